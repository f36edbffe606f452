/*
 * Shows one order's details: its type name, service status, line items and whether it has been
 * reviewed. The data comes from request 41, sent with the saved token and the "order_no" extra.
 * The request runs on every onResume and on pull-to-refresh, and the response is parsed into
 * CPCOrderDetailBean. When is_comment is "1", view3 is labelled as already reviewed and tapping it
 * does nothing; otherwise a tap opens CommentActivity. A tap on view4 always opens
 * ExceptionalActivity with the same order number.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.android.chengcheng.user.view.SwipRefreshViewCommon;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;

public class CompleteOrderActivity extends BaseActivity {
    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.view3)
    TextView view3;
    @BindView(R.id.view4)
    TextView view4;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    private OrderDetailAdapter mOrderDetailAdapter;
    private String order_no;
    /**
     * The last is_comment string returned by the server; it is null until the first successful
     * response, and any value other than "1" counts as not reviewed.
     */
    private String is_comment;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_complete_order);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("详情");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        mOrderDetailAdapter = new OrderDetailAdapter(CompleteOrderActivity.this);
        listview.setAdapter(mOrderDetailAdapter);
        order_no = getIntent().getStringExtra("order_no");
    }

    /**
     * Fetching on every resume, not just once, means that coming back from CommentActivity reloads
     * the details and the review label.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetailPost();
    }

    private void getOrderDetailPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", order_no);
        post(41, "https://app.example/Order/show", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // Stops the spinner for every response that reaches here, failures included, so a
        // pull-to-refresh does not stay spinning.
        swView.setRefreshing(false);
        switch (requestId) {
            case 41:
                if (responseCode == HttpManager.SUCCESS) {
                    CPCOrderDetailBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<CPCOrderDetailBean>() {
                    });
                    // If parsing returns null, the screen keeps whatever it showed before.
                    if (mBean != null) {
                        typeView.setText(mBean.getType_name());
                        statusView.setText("服务状态：" + mBean.getState_name());
                        mOrderDetailAdapter.setInfoList(mBean.getInfo());
                        is_comment = mBean.getIs_comment();
                        // Only the exact string "1" counts as reviewed; null or any other value
                        // shows the label that invites a review.
                        if ("1".equals(is_comment)){
                            view3.setText("已评价");
                        }else{
                            view3.setText("去评价");
                        }
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        swView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getOrderDetailPost();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.view3, R.id.view4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view3:    //去评价
                // Before the first response is_comment is null, so a tap at that point still opens
                // the review screen.
                if (!"1".equals(is_comment))
                    startActivity(new Intent(CompleteOrderActivity.this, CommentActivity.class).putExtra("order_no", order_no));
                break;
            case R.id.view4:
                startActivity(new Intent(CompleteOrderActivity.this, ExceptionalActivity.class).putExtra("order_no", order_no));
                break;
        }
    }
}
