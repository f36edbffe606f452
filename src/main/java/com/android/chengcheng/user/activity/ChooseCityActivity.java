/*
 * Shows a fixed list of city names and, when the user taps one, posts that name on the default
 * EventBus in a Bundle under the key "SearchCityName", then closes. initData turns the dataStr
 * array into TypeBean entries in mInfoList and sets up the adapter. It then calls refresh once
 * with page at 1, which toggles the empty view and hands the list to the adapter. No request is
 * sent from this screen; httpCallBack only dismisses the progress dialog and stops the refresh
 * spinner.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.TypeBean;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市
 */
public class ChooseCityActivity extends BaseActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private int totalPage = 0;
    private int page = 1;
    private CommonRecyclerViewAdapter<TypeBean> mAdapter;
    private List<TypeBean> mList = new ArrayList<>();
    /**
     * City names in display order; initData turns each one into a TypeBean, so list position i
     * holds dataStr[i].
     */
    private String[] dataStr = {"郑州", "开封", "洛阳", "平顶山", "安阳", "鹤壁",
            "新乡", "焦作", "濮阳", "许昌", "漯河", "三门峡", "南阳", "商丘", "信阳", "周口", "驻马店", "南京"};
    /**
     * Built once from dataStr; the click listener reads the tapped name from this list by position
     * rather than from mList.
     */
    private List<TypeBean> mInfoList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("选择城市");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);
        for (int i = 0; i < dataStr.length; i++) {
            TypeBean mTypeBean = new TypeBean();
            mTypeBean.setName(dataStr[i]);
            mInfoList.add(mTypeBean);
        }
        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // convert only fills the item's text with the city name and skips null entries.
        mAdapter = new CommonRecyclerViewAdapter<TypeBean>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, TypeBean entity, int position) {
                if (entity != null) {
                    holder.setText(R.id.textview, entity.getName());
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_choose_city;
            }

        };
        rvView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                // A receiver must read the key "SearchCityName" from the posted Bundle; finish()
                // follows at once, so the screen closes right after the post.
                bundle.putString("SearchCityName", mInfoList.get(position).getName());
                EventBus.getDefault().post(bundle);
                finish();
            }
        });
        refresh(mInfoList);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        swView.setRefreshing(false);
    }

    /**
     * page is never changed from 1 in this class, so only the first branch runs. The empty view is
     * hidden when the list has at least one entry (18 here) and shown when the list is null or
     * empty. The list then goes to the adapter with the flag set to true.
     */
    private void refresh(List<TypeBean> mInfoList) {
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
}
