/*
 * Shows one order that is waiting to be taken. initData reads order_no from the launching Intent
 * and posts request 41 for the order's details, and httpCallBack fills the type, the status text
 * and the detail list from the parsed response. The confirm button opens a custom dialog whose
 * confirm choice starts CancelOrderActivity with the same order_no. The activity also listens on
 * the default EventBus and finishes when a Bundle with isRefresh true is posted; it registers in
 * initView and unregisters in onDestroy.
 */
package com.android.chengcheng.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
 * 待接单
 */

public class WaitOrderActivity extends BaseActivity {

    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.listview)
    MyListView listview;

    /**
     * Adapter behind listview, created in initData and filled from the response's info list.
     */
    private OrderDetailAdapter mOrderDetailAdapter;
    /**
     * Read from the launching Intent; if the extra is missing it is null and goes unchanged into
     * the request map and the cancel Intent.
     */
    private String order_no;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wait_order);
        ButterKnife.bind(WaitOrderActivity.this);
        // Pairs with the unregister in onDestroy; without it onEvent would never receive Bundles.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("详情");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);

        order_no = getIntent().getStringExtra("order_no");

        mOrderDetailAdapter = new OrderDetailAdapter(WaitOrderActivity.this);
        listview.setAdapter(mOrderDetailAdapter);

        getOrderDetailPost();
    }

    /**
     * 订单详情
     */
    private void getOrderDetailPost() {
        Map<String, String> map = new HashMap<String, String>();
        // The token stored at login is read from shared preferences and sent with the request.
        map.put("token", SPHelper.getString(WaitOrderActivity.this, "token"));
        map.put("order_no", order_no);
        // 41 is the id httpCallBack switches on to recognise this response, so the two values must
        // stay equal.
        post(41, "https://app.example/Order/show", map);
    }

    @Override
    protected void initEvent() {
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelDialog("确定要取消订单吗？");
            }
        });
    }

    private void cancelDialog(String str) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_logout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(WaitOrderActivity.this, R.style.dialog_style);
        // The dialog shows the inflated layout, so its title and buttons are looked up in
        // popupView, not in the activity.
        final AlertDialog dialog = builder.setView(popupView).create();

        TextView mTitleTextView = popupView.findViewById(R.id.title_view);
        TextView mCancelTextView = popupView.findViewById(R.id.cancle_view);
        TextView mSureTextView = popupView.findViewById(R.id.sure_view);

        mTitleTextView.setText(str);
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed before the cancel screen opens; this activity is not
                // finished here.
                startActivity(new Intent(WaitOrderActivity.this, CancelOrderActivity.class)
                        .putExtra("order_no", order_no));
            }
        });

        dialog.show();
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 41:
                if (responseCode == HttpManager.SUCCESS) {
                    // If the body parses to null, nothing on screen changes and no toast is shown.
                    CPCOrderDetailBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<CPCOrderDetailBean>() {
                    });
                    if (mBean != null) {
                        typeView.setText(mBean.getType_name());
                        String is_yuyue = mBean.getIs_yuyue();
                        // Calling equals on the literal means a null is_yuyue counts as not "1"
                        // instead of throwing.
                        if ("1".equals(is_yuyue)) {
                            statusView.setText("服务状态：待接单（预约单）");
                        } else {
                            statusView.setText("服务状态：待接单");
                        }
                        //详情数据
                        if (mBean.getInfo() != null) {
                            mOrderDetailAdapter.setInfoList(mBean.getInfo());
                        }
                    }
                } else {
                    // On failure returnStr itself is shown as the toast text.
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 响应EventBus事件
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        // getBoolean returns false when the key is absent, so a Bundle without isRefresh is
        // ignored.
        boolean isRefresh = bundle.getBoolean("isRefresh");
        if (isRefresh) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
