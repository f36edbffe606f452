/*
 * Shows the user's points total and a paged list of point records, loading one page per request
 * and asking for the next page when the list wants more. initData sets up the title, sends the
 * first request and builds the adapter over mList, and initEvent wires load-more and the rules
 * link. httpCallBack sends the reply for request 13 to refresh, which passes the rows to the
 * adapter with a flag set only for page 1. The page and totalPage fields hold the paging state
 * across these calls. The back button and the back key both close the screen and open the welcome
 * screen when MainActivity.mInstance is null.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.IntegralBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.TimeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.score_view)
    TextView scoreView;
    @BindView(R.id.score_desc_view)
    TextView scoreDescView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;

    /**
     * Page count from the last successful reply; it starts at 0 and is overwritten on each
     * success.
     */
    private int totalPage = 0;
    /**
     * Page number starting at 1, sent as "p"; it goes up by one before each load-more request.
     */
    private int page = 1;

    private CommonRecyclerViewAdapter<IntegralBean.ListBean> mAdapter;
    private List<IntegralBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("积分");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);

        // This runs before mAdapter exists, so the page-1 reset in getlistPost is skipped on this
        // first call; the reply is handled later in httpCallBack.
        getlistPost();

        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommonRecyclerViewAdapter<IntegralBean.ListBean>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, IntegralBean.ListBean entity, int position) {
                if (entity != null) {
                    holder.setText(R.id.score_view, entity.getPoint());
                    holder.setText(R.id.type_view, entity.getReason());
                    // create_time holds seconds as a decimal string, scaled to milliseconds for
                    // formatting, e.g. "1500000000" becomes 1500000000000; a non-numeric value
                    // makes Long.parseLong throw.
                    holder.setText(R.id.date_view, "获得时间" + TimeUtil.format(Long.parseLong(entity.getCreate_time()) * 1000, "yyyy年MM月dd日"));
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_integral;
            }
        };
        mAdapter.setLoadMore(true);
        rvView.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        mAdapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // The page is advanced before the request, so refresh treats the reply as a later
                // page rather than page 1.
                page++;
                getlistPost();

            }
        });
        scoreDescView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(IntegralActivity.this, TextNomalWebViewActivity.class)
                        .putExtra("mark","jifen"));
            }
        });
    }
    public void getlistPost() {
        // Only a first-page load resets the adapter's load-more state, and only once the adapter
        // has been built.
        if (page == 1 && mAdapter != null) {
            mAdapter.loadMoreComplete(false);

        }
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(IntegralActivity.this, "token"));
        map.put("p", String.valueOf(page));
        // Request id 13 is what httpCallBack matches to recognise this reply.
        post(13, "https://app.example/Member/points", map);
    }
    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // The dialog is dismissed for every reply, whatever its id or result.
        cancelProgressDialog();
        switch (requestId) {

            case 13:
                if (responseCode == HttpManager.SUCCESS) {
                    IntegralBean mIntegralBean = JsonUtil.fromJson(returnStr, new TypeReference<IntegralBean>() {
                    });
                    // A body that doesn't parse is passed on as a null list.
                    if (mIntegralBean == null) {
                        refresh(null);
                        return;
                    }

                    scoreView.setText(mIntegralBean.getSum()+"分");
                    totalPage = mIntegralBean.getPage_num();
                    List<IntegralBean.ListBean> mInfoList = mIntegralBean.getList();

                    // Asking past the last page adds no rows: with page_num 3, a fourth load sends
                    // p=4 and the returned list is emptied before refresh.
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

    private void refresh(List<IntegralBean.ListBean> mInfoList) {
        // Page 1 is passed with true and every later page with false.
        if (page == 1) {
            mAdapter.refreshDatas(mInfoList,true);
        } else {
            mAdapter.refreshDatas(mInfoList,false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_left:
                finish();
                // When MainActivity.mInstance is null, the welcome screen is opened after this one
                // finishes.
                if (MainActivity.mInstance == null) {
                    startActivity(new Intent(this, WelcomeActivity.class));
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            if (MainActivity.mInstance == null) {
                startActivity(new Intent(this, WelcomeActivity.class));
            }
            // Returning true consumes the back press, so the default handling is skipped.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
