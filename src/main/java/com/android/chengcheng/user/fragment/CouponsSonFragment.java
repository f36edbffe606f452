/*
 * Shows one list of coupons with pull-to-refresh, chosen by the type string in the fragment
 * arguments. onCreateView inflates the layout and binds views; initData then builds the adapter
 * and sends the first request; initEvent wires the refresh gesture to reset page to 1 and send it
 * again. Each reply comes back to httpCallBack under request id 12, is parsed into ConponsBean
 * objects and handed to refresh. refresh passes true to refreshDatas when page is 1 and false
 * otherwise. The same type also picks how every row is styled.
 */
package com.android.chengcheng.user.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.activity.MyActivity;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseFragment;
import com.android.chengcheng.user.bean.ConponsBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.okhttp3.OkHttpUtils;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券
 */

public class CouponsSonFragment extends BaseFragment {

    @BindView(R.id.rv_view)
    RecyclerView rvView;
    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    private CommonRecyclerViewAdapter<ConponsBean> mAdapter;
    private List<ConponsBean> mList = new ArrayList<>();//数据集合
    private String type = "1";//优惠券状态：1.未使用 2.已使用 3.失效
    /**
     * Read by getlistPost and refresh to tell a first load from a later one.
     */
    private int page=1;
    private int totalPage=0;
    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container.
        View inflate = inflater.inflate(R.layout.fragment_recylerview, null);
        // Replaces the default with the argument value. getArguments must be non-null and hold a
        // type that parses as an integer, or binding rows fails in parseInt.
        type = getArguments().getString("type");
        return inflate;
    }

    @Override
    protected void initData() {
        // Runs after the ButterKnife binding in onCreateView, so rvView is already set here.
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommonRecyclerViewAdapter<ConponsBean>(mContext, mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, final ConponsBean entity, int position) {
                // Null entries leave the row views as the holder had them.
                if (entity == null) {
                    return;
                }

                holder.setText(R.id.price_view, entity.getMoney()+" 元 ");
                holder.setText(R.id.date_view, "有效期至" + entity.getDue_time());

                ImageView leftView = (ImageView) holder.getView(R.id.left_view);
                TextView rightView = (TextView) holder.getView(R.id.right_view);
                TextView typeView = (TextView) holder.getView(R.id.type_view);
                // Every row uses the fragment-wide type, so one list shares one style; types other
                // than 1, 2 or 3 leave the row with its layout defaults.
                switch (Integer.parseInt(type)){
                    //未使用
                    case 1:
                        leftView.setBackgroundColor(getResources().getColor(R.color.main_color));
                        rightView.setText("去使用");
                        rightView.setBackgroundResource(R.drawable.red_all_bg);
                        typeView.setTextColor(getResources().getColor(R.color.black_normal));

                        rightView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the host activity and, when it is set, the static
                                // MyActivity instance, so both screens close.
                                getActivity().finish();

                                if(MyActivity.mInstance!=null){
                                    MyActivity.mInstance.finish();
                                }

                            }
                        });

                        break;
                    //已使用
                    case 2:
                        leftView.setBackgroundResource(R.color.color_999);
                        rightView.setText("已使用");
                        rightView.setBackgroundResource(R.drawable.gray_all_bg);
                        typeView.setTextColor(getResources().getColor(R.color.black_normal));
                        break;
                    //失效
                    case 3:
                        leftView.setBackgroundResource(R.color.color_999);
                        rightView.setText("已失效");
                        rightView.setBackgroundResource(R.drawable.gray_all_bg);
                        typeView.setTextColor(getResources().getColor(R.color.color_999));

                        break;
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_coupons;
            }


        };
        rvView.setAdapter(mAdapter);

        // The first load happens here, once the adapter exists.
        getlistPost();
    }

    @Override
    protected void initEvent() {
        swView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getlistPost();
            }
        });
    }

    public void getlistPost() {
        // An empty message means the dialog's text is not changed.
        showProgressDialog("");

        // On a first page the adapter's load-more state is reset with false; the null check covers
        // calls made before initData builds the adapter.
        if (page == 1 && mAdapter != null) {
            mAdapter.loadMoreComplete(false);
        }
        Map<String, String> map = new HashMap<>();
        // The token goes into the form fields, in addition to the copy that post passes to
        // HttpManager.
        map.put("token", SPHelper.getString(getContext(), "token"));
        map.put("type", type);
        // Request id 12 ties this call to the matching case in httpCallBack and to the cancelTag
        // call in onDestroy.
        post(12, "https://app.example/Coupon/getCouponAll", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        // The base class handles response code 99 and closes the dialog before this method's own
        // handling.
        super.httpCallBack(requestId, responseCode, returnStr, msg);

        cancelProgressDialog();
        // After onDestroyView the binder has cleared swView, so replies that arrive late stop here
        // instead of touching released views.
        if (swView == null) {
            return;
        }
        swView.setRefreshing(false);

        switch (requestId) {
            case 12:
                if (responseCode == HttpManager.SUCCESS) {
                    // If JsonUtil returns null, refresh receives null.
                    List<ConponsBean> mConponsBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<ConponsBean>>() {
                    });
                    if (mConponsBeanList == null) {
                        refresh(null);
                    } else {
                        refresh(mConponsBeanList);
                    }
                } else {
                    // On other codes, the returned text itself is shown as the toast.
                    showToast(returnStr);
                }
                break;
        }
    }

    private void refresh(List<ConponsBean> mInfoList) {
        // Page 1 passes true to refreshDatas, and any other page passes false.
        if (page == 1) {
            mAdapter.refreshDatas(mInfoList, true);
        } else {
            mAdapter.refreshDatas(mInfoList, false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding right after inflating puts rvView and swView in place before BaseFragment later
        // calls initData.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields so the list and refresh views are not held after the view is
        // gone.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks OkHttpUtils to cancel requests under tag 12, the same number getlistPost uses as
        // its request id.
        OkHttpUtils.getInstance().cancelTag(12);
    }

}
