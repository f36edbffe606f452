/*
 * Shows a paged list of messages from the server, with pull-to-refresh and load-more. page is the
 * shared cursor: refresh sets it to 1, load-more increments it, and getlistPost sends it with the
 * saved token under request id 56. httpCallBack parses the reply, records totalPage and hands the
 * list to refresh. refresh calls the adapter's refreshDatas with a flag that is true only for page
 * 1, and on page 1 it also toggles the empty view. Leaving through the title's left button or the
 * back key starts WelcomeActivity when MainActivity.mInstance is null.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.MyApplication;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.MessageBean;
import com.android.chengcheng.user.utils.GlideUtils;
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

/**
 * 消息中心
 */

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    /**
     * Stays 0 until a successful reply sets it from page_num.
     */
    private int totalPage = 0;
    /**
     * A 1-based page number, sent as "p".
     */
    private int page = 1;
    private List<MessageBean.ListBean> mList = new ArrayList<>();
    private CommonRecyclerViewAdapter<MessageBean.ListBean> mAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        // Reset each time the screen's views are created.
        MyApplication.hongdian = "0";
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("消息列表");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);
        // This first call runs before mAdapter exists, so getlistPost skips its loadMoreComplete
        // step this time.
        getlistPost();
        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommonRecyclerViewAdapter<MessageBean.ListBean>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, MessageBean.ListBean entity, int position) {
                TextView typeView = holder.getView(R.id.type_view);
                ImageView typeImageview = holder.getView(R.id.type_imageview);
                if (entity != null) {
                    if (!TextUtils.isEmpty(entity.getType())) {
                        // Types 1, 2 and 3 each set a label and a local icon. Any other number
                        // sets neither, and an empty type skips the switch.
                        switch (Integer.parseInt(entity.getType())) {
                            case 1:
                                typeView.setText("系统消息");
                                GlideUtils.loadLocalImage(MessageCenterActivity.this, R.mipmap.xitong, typeImageview);
                                break;
                            case 2:
                                typeView.setText("收益奖励");
                                GlideUtils.loadLocalImage(MessageCenterActivity.this, R.mipmap.shouyi, typeImageview);
                                break;
                            case 3:
                                typeView.setText("优惠券发放");
                                GlideUtils.loadLocalImage(MessageCenterActivity.this, R.mipmap.shouyuijuan, typeImageview);
                                break;
                        }
                    }
                    holder.setText(R.id.title_view, entity.getTitle());
                    holder.setText(R.id.content_view, entity.getContent());
                    // create_time is read as seconds and multiplied by 1000 to give milliseconds.
                    // For example, "1500000000" becomes 1500000000000 ms, which is then formatted
                    // as month-day hour:minute.
                    holder.setText(R.id.date_view, TimeUtil.format(Long.parseLong(entity.getCreate_time()) * 1000, "MM-dd HH:mm"));
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_message_center;
            }
        };
        mAdapter.setLoadMore(true);
        rvView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        swView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting page before the fetch makes refresh treat the reply as a fresh first
                // page.
                page = 1;
                getlistPost();
            }
        });
        mAdapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                page++;
                getlistPost();
            }
        });
    }

    public void getlistPost() {
        // On page 1 the adapter's loadMoreComplete is called with false before the request is
        // sent.
        if (page == 1 && mAdapter != null) {
            mAdapter.loadMoreComplete(false);
        }
        showProgressDialog("");
        Map<String, String> maps = new HashMap<>();
        maps.put("token", SPHelper.getString(MessageCenterActivity.this, "token"));
        maps.put("p", String.valueOf(page));
        // The id 56 must match the case in httpCallBack.
        post(56, "https://api.example/Member/message", maps);//消息列表
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // The dialog and the refresh spinner are stopped for every response, for any id and any
        // result.
        cancelProgressDialog();
        swView.setRefreshing(false);
        switch (requestId) {
            case 56:
                if (responseCode == HttpManager.SUCCESS) {
                    MessageBean mMessageBean = JsonUtil.fromJson(returnStr, new TypeReference<MessageBean>() {
                    });
                    // A reply that does not parse is handled as an empty list. On page 1 this
                    // shows the empty view.
                    if (mMessageBean == null) {
                        refresh(null);
                        return;
                    }
                    totalPage = mMessageBean.getPage_num();
                    List<MessageBean.ListBean> mInfoList = mMessageBean.getList();
                    // Past the last page, the returned items are cleared. For example, with
                    // page_num 3, a load-more that asks for page 4 passes an empty list with the
                    // flag false.
                    if (page > totalPage) {
                        mInfoList.clear();
                    }
                    refresh(mInfoList);
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    private void refresh(List<MessageBean.ListBean> mInfoList) {
        // Only page 1 decides whether the empty view is shown. Later pages leave it as it is.
        if (page == 1) {
            if (mInfoList != null && mInfoList.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            mAdapter.refreshDatas(mInfoList, true);
        } else {
            mAdapter.refreshDatas(mInfoList, false);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tv_left is the title's left view. The same finish-then-WelcomeActivity path runs in
        // onKeyDown.
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                if (MainActivity.mInstance == null) {
                    startActivity(new Intent(this, WelcomeActivity.class));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the down action of the back key is handled here. Returning true stops the default
        // back handling from running as well.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            if (MainActivity.mInstance == null) {
                startActivity(new Intent(this, WelcomeActivity.class));
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
