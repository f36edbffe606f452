/*
 * Screen for choosing a reason and cancelling an order. initData reads the order number from the
 * intent, requests the order detail, and fills a single-choice list from Constant.reasonArray with
 * the first reason pre-checked. Row taps keep exactly one reason checked, and the submit button
 * sends that reason with the order number and the stored token. Both requests go through post with
 * a numeric id that httpCallBack switches on. On success, 41 fills the order type, while 57 posts
 * a refresh Bundle on EventBus and closes the screen. A failure of either shows the returned text
 * as a toast.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CancelOrderReasonAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.CPCOrderDetailBean;
import com.android.chengcheng.user.bean.TypeBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.MyListView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.Constant;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CancelOrderActivity extends BaseActivity {

    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.submit_view)
    TextView submitView;
    private String order_no;
    private CancelOrderReasonAdapter mCancelOrderReasonAdapter;
    /**
     * Holds one TypeBean per entry of Constant.reasonArray and is handed to the adapter. Its
     * checked flags are the selection state that is read at submit.
     */
    private List<TypeBean> mTypeBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cancel_order);

        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("详情");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);

        // order_no comes from the launching intent and is sent with both requests; nothing here
        // checks it.
        order_no = getIntent().getStringExtra("order_no");

        // Status text is fixed here and is not taken from the order detail response.
        statusView.setText("服务状态：取消订单");
        getOrderDetailPost();

        mCancelOrderReasonAdapter = new CancelOrderReasonAdapter(this);
        listview.setAdapter(mCancelOrderReasonAdapter);

        // Builds the list in reasonArray order with only index 0 checked, so submitting without
        // tapping sends the first reason.
        for (int i = 0; i < Constant.reasonArray.length; i++) {
            TypeBean mTypeBean = new TypeBean();
            if (i == 0) {
                mTypeBean.setChecked(true);
            } else {
                mTypeBean.setChecked(false);
            }
            mTypeBean.setName(Constant.reasonArray[i]);
            mTypeBeanList.add(mTypeBean);
        }
        mCancelOrderReasonAdapter.setInfoList(mTypeBeanList);
    }

    private void getOrderDetailPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", order_no);
        post(41, "https://api.example/Order/show", map);
    }

    private void submitReasonlPost() {
        // The progress dialog is shown only for submit, but httpCallBack cancels it on every
        // response, including the detail one.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", order_no);

        // Starts from the first reason and is overwritten by each checked row's name, so the last
        // checked row wins. The click handler keeps one row checked, so tapping row 2 sends
        // reasonArray[2]. An empty reasonArray makes this index throw.
        String cancel_reason = Constant.reasonArray[0];
        for (int i = 0; i < mTypeBeanList.size(); i++) {
            if (mTypeBeanList.get(i).isChecked()) {
                cancel_reason = mTypeBeanList.get(i).getName();
            }
        }
        map.put("cancel_reason", cancel_reason);
        post(57, "https://api.example/Order/AppCancel", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        // Ids must match those passed to post. Any other id is ignored after the dialog has been
        // cancelled.
        switch (requestId) {
            case 41:
                if (responseCode == HttpManager.SUCCESS) {
                    CPCOrderDetailBean mBean =
                            JsonUtil.fromJson(returnStr, new TypeReference<CPCOrderDetailBean>() {
                            });
                    // A null parse result leaves the type text unchanged instead of failing.
                    if (mBean != null) {
                        typeView.setText(mBean.getType_name());
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 57:
                if (responseCode == HttpManager.SUCCESS) {
                    // The Bundle carrying isRefresh=true is posted before finish, so subscribers
                    // hear of the cancellation while this screen closes.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRefresh", true);
                    EventBus.getDefault().post(bundle);
                    showToast("提交成功！");
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clears every row, then checks position i, which keeps the single-choice rule.
                // Here i indexes mTypeBeanList directly, the same list given to the adapter
                // through setInfoList.
                for (int j = 0; j < mTypeBeanList.size(); j++) {
                    mTypeBeanList.get(j).setChecked(false);
                }
                mTypeBeanList.get(i).setChecked(true);
                mCancelOrderReasonAdapter.notifyDataSetChanged();
            }
        });

        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitReasonlPost();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
