/*
 * Shows one unpaid order, loaded by the order_no extra, and lets the user cancel it or pay for it.
 * initData starts the detail request (request 41), whose parsed bean fills the type, status and
 * OrderDetailAdapter list and is later handed to OnLinePayActivity. Cancel opens a confirmation
 * dialog that leads to CancelOrderActivity. The screen is registered on EventBus from initView
 * until onDestroy, and it closes itself when a Bundle with isRefresh true arrives, which
 * OnLinePayActivity posts after a successful payment.
 */
package com.android.chengcheng.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.OrderDetailAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.CPCOrderDetailBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.MyListView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待支付订单详情
 */
public class PayOrderActivity extends BaseActivity {

    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.cancel_view)
    TextView cancelView;
    @BindView(R.id.go_to_pay)
    TextView goToPay;
    private String order_no;
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Null until request 41 succeeds and parses; tapping pay before then passes a null extra, and
     * OnLinePayActivity then refuses to pay.
     */
    private CPCOrderDetailBean mCPCOrderDetailBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);
        // Registration here pairs with unregister in onDestroy, so onEvent only receives while
        // this screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("详情");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        order_no = getIntent().getStringExtra("order_no");
        mOrderDetailAdapter = new OrderDetailAdapter(this);
        // The adapter is attached empty and only gets rows when the detail response calls
        // setInfoList.
        listview.setAdapter(mOrderDetailAdapter);
        getOrderDetailPost();
    }

    private void getOrderDetailPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", order_no);
        // Request id 41 routes the reply to the only branch in httpCallBack.
        post(41, "https://api.example/Order/show", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 41:
                if (responseCode == HttpManager.SUCCESS) {
                    // Replaced on every successful response; when parsing yields null the views
                    // keep their previous text.
                    mCPCOrderDetailBean = JsonUtil.fromJson(returnStr, new TypeReference<CPCOrderDetailBean>() {
                    });
                    if (mCPCOrderDetailBean != null) {
                        typeView.setText(mCPCOrderDetailBean.getType_name());
                        statusView.setText("服务状态：" + mCPCOrderDetailBean.getState_name());
                        mOrderDetailAdapter.setInfoList(mCPCOrderDetailBean.getInfo());
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel_view, R.id.go_to_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_view:
                cancelDialog("确定要取消订单吗？");
                break;
            case R.id.go_to_pay:
                // The whole bean goes to the payment screen under the key it reads, providing the
                // order number and price there.
                startActivity(new Intent(this, OnLinePayActivity.class).putExtra("CPCOrderDetailBean", mCPCOrderDetailBean));
                break;
        }
    }

    /**
     * 取消订单dialog
     */
    private void cancelDialog(String title) {
        // The logout layout is reused for the confirmation; its title is replaced with the given
        // text.
        View popupView = getLayoutInflater().inflate(R.layout.layout_logout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        final AlertDialog dialog = builder.setView(popupView).create();
        TextView mTitleTextView = (TextView) popupView.findViewById(R.id.title_view);
        TextView mCancelTextView = (TextView) popupView.findViewById(R.id.cancle_view);
        TextView mSureTextView = (TextView) popupView.findViewById(R.id.sure_view);
        mTitleTextView.setText(title);
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The dialog closes before the cancel screen opens, and this screen stays open
                // behind it.
                startActivity(new Intent(PayOrderActivity.this, CancelOrderActivity.class).putExtra("order_no", order_no));
            }
        });
        dialog.show();
    }

    @Subscribe
    public void onEvent(Bundle bundle) {
        if (bundle.getBoolean("isRefresh"))
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
