/*
 * Lists the user's past feedback along with any replies. initData sets up the RecyclerView adapter
 * over mList and posts the token under request id 48, and a swipe refresh sets page to 1 and posts
 * again. httpCallBack clears the progress dialog and the refresh spinner, parses the JSON into
 * FeedbackBean objects and hands them to refresh. refresh passes true to the adapter's
 * refreshDatas when page is 1 and false otherwise. page is only ever set to 1 in this class, so
 * every reply takes the true path.
 */
package com.android.chengcheng.user.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.FeedbackBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryFeedbackActivity extends BaseActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    private CommonRecyclerViewAdapter<FeedbackBean> mAdapter;
    private int totalPage = 0;
    private int page = 1;
    private int timeSort = 0;
    private List<FeedbackBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_feedback);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("历史反馈");
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        mBaseTitle.setTitleColor(R.color.white);

        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommonRecyclerViewAdapter<FeedbackBean>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, FeedbackBean entity, int position) {
                // A null entry leaves the row's views as they are.
                if (entity != null) {
                    holder.setText(R.id.view1, entity.getContent());
                    // create_time is a string of seconds, and multiplying by 1000 gives
                    // milliseconds for TimeUtil.format, so "60" becomes 60000. A non-numeric
                    // string makes Long.parseLong throw NumberFormatException.
                    holder.setText(R.id.view2, TimeUtil.format(Long.parseLong(entity.getCreate_time()) * 1000, "yyyy年MM月dd日 HH:mm"));
                    // reply_time is parsed only when a reply exists. Otherwise both reply views
                    // are set to empty so a reused row does not keep an earlier reply.
                    if(!TextUtils.isEmpty(entity.getReply())){
                        holder.setText(R.id.view3, entity.getReply());
                        holder.setText(R.id.view4, TimeUtil.format(Long.parseLong(entity.getReply_time()) * 1000, "yyyy年MM月dd日 HH:mm"));
                    } else {
                        holder.setText(R.id.view3, "");
                        holder.setText(R.id.view4, "");
                    }
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_history_feedback;
            }
        };
        // Load more is switched off, and the list comes from the single request below.
        mAdapter.setLoadMore(false);
        rvView.setAdapter(mAdapter);

        getListPost();

    }

    private void getListPost() {
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        post(48, "https://app.example//Member/feedBackList", map);
    }

    @Override
    protected void initEvent() {
        swView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getListPost();
            }
        });
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        // The dialog and the spinner are cleared for every reply, whatever the request id or
        // result.
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        swView.setRefreshing(false);
        switch (requestId) {
            case 48:
                if (responseCode == HttpManager.SUCCESS) {
                    List<FeedbackBean> mFeedbackBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<FeedbackBean>>() {
                    });

                    // A null list from JsonUtil is passed on to refresh unchanged.
                    if (mFeedbackBeanList == null) {
                        refresh(null);
                    } else {
                        refresh(mFeedbackBeanList);

                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    private void refresh(List<FeedbackBean> mInfoList) {
        // Page 1 calls the adapter with true; any other page value would call it with false.
        if (page == 1) {
            mAdapter.refreshDatas(mInfoList, true);
        } else {
            mAdapter.refreshDatas(mInfoList, false);
        }
    }
}
