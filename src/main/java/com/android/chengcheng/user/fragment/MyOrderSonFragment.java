/*
 * Shows one order list, filtered by state, in a RecyclerView with pull-to-refresh and page-by-page
 * load-more. initData requests the first page and builds the row adapter, and initEvent wires
 * pull-to-refresh and load-more to getlistPost. Bundle events from EventBus also reload page one.
 * Every request goes through getlistPost and the shared page counter. httpCallBack parses the
 * reply, sets load-more from the total page count and passes the rows to refresh. Tapping a row
 * opens a detail screen chosen by the order's state.
 */
package com.android.chengcheng.user.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.activity.CompleteOrderActivity;
import com.android.chengcheng.user.activity.OnGoingOrderActivity;
import com.android.chengcheng.user.activity.PayOrderActivity;
import com.android.chengcheng.user.activity.WaitOrderActivity;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseFragment;
import com.android.chengcheng.user.bean.ListOrderBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyOrderSonFragment extends BaseFragment {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    Unbinder unbinder;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    @BindView(R.id.no_data_view)
    ImageView noDataView;
    /**
     * Handed to the adapter at construction; onItemClick reads rows from it by adapter position,
     * so it must match what the adapter shows.
     */
    private List<ListOrderBean.ListBean> mList = new ArrayList<>();
    private CommonRecyclerViewAdapter<ListOrderBean.ListBean> mAdapter;
    /**
     * Sent as the "state" parameter of every request; taken from the "type" argument in initView,
     * so the fragment needs arguments carrying that key.
     */
    private String type = "";//订单状态筛选
    /**
     * A 1-based page number sent as "p"; every reload resets it to 1 and load-more increments it.
     */
    private int page = 1;//请求页码
    /**
     * Page count from the last successful reply; load-more is enabled only when it is above 1.
     */
    private int totalPage = 0;//总页数


    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_recylerview, null);
        // getArguments() must be non-null here or this line throws.
        type = getArguments().getString("type");
        // Unregistering first stops a repeated initView on the same instance from registering
        // twice, which EventBus rejects with an exception; unregistering a subscriber that is not
        // registered only logs.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        return view;
    }


    @Override
    protected void initData() {
        // Requests page one before the adapter is built; getlistPost checks mAdapter for null
        // because of this call.
        page = 1;
        getlistPost();
        rvView.setLayoutManager(new LinearLayoutManager(mContext));
        // Binds each order row: the booking badge, the type and state names, and a start/end
        // address pair whose labels and visibility depend on the order type.
        mAdapter = new CommonRecyclerViewAdapter<ListOrderBean.ListBean>(mContext, mList) {

            @Override
            public void convert(CommonRecyclerViewHolder holder, ListOrderBean.ListBean entity, int position) {
                if (entity != null) {
                    TextView isYuYueView = holder.getView(R.id.is_yuyue_view);
                    // The badge is shown only when is_yuyue is exactly "1"; null or any other
                    // value hides it.
                    if ("1".equals(entity.getIs_yuyue())) {
                        isYuYueView.setVisibility(View.VISIBLE);
                    } else {
                        isYuYueView.setVisibility(View.GONE);
                    }
                    holder.setText(R.id.type_view, entity.getOrder_type_name());
                    holder.setText(R.id.status_view, entity.getState_name());
                    TextView startCircleView = holder.getView(R.id.start_circle_view);
                    TextView startAddressView = holder.getView(R.id.start_address_view);
                    TextView endCircleView = holder.getView(R.id.end_circle_view);
                    TextView endAddressView = holder.getView(R.id.end_address_view);
                    View splitView = holder.getView(R.id.split_view);
                    String startAddress = entity.getStart_address();
                    String endAddress = entity.getEnd_address();
                    //地址中"$"之后的部分不显示
                    if (!TextUtils.isEmpty(startAddress) && startAddress.contains("$")) {
                        startAddress = startAddress.substring(0, startAddress.indexOf("$"));
                    }
                    if (!TextUtils.isEmpty(endAddress) && endAddress.contains("$")) {
                        endAddress = endAddress.substring(0, endAddress.indexOf("$"));
                    }
                    // Types 1, 2, 3, 6 and 7 show both endpoints and the separator, while 4 and 5
                    // show only the start; any other value leaves the views as a recycled holder
                    // last set them.
                    switch (entity.getOrder_type()) {
                        case 1:
                            startCircleView.setText("买");
                            endCircleView.setText("收");
                            // A start address of "0" is replaced by a fixed label instead of being
                            // shown.
                            if (!"0".equals(startAddress)) {
                                startAddressView.setText(startAddress);
                            } else {
                                startAddressView.setText("骑手就近购买");
                            }
                            endAddressView.setText(endAddress);
                            splitView.setVisibility(View.VISIBLE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.VISIBLE);
                            endAddressView.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            startCircleView.setText("送");
                            endCircleView.setText("收");
                            startAddressView.setText(startAddress);
                            endAddressView.setText(endAddress);
                            splitView.setVisibility(View.VISIBLE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.VISIBLE);
                            endAddressView.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            startCircleView.setText("取");
                            endCircleView.setText("收");
                            startAddressView.setText(startAddress);
                            endAddressView.setText(endAddress);
                            splitView.setVisibility(View.VISIBLE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.VISIBLE);
                            endAddressView.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            startCircleView.setText("排");
                            startAddressView.setText(startAddress);
                            // These types carry a single address, so the end views and separator
                            // are hidden.
                            splitView.setVisibility(View.GONE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.GONE);
                            endAddressView.setVisibility(View.GONE);
                            break;
                        case 5:
                            startCircleView.setText("帮");
                            startAddressView.setText(startAddress);
                            splitView.setVisibility(View.GONE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.GONE);
                            endAddressView.setVisibility(View.GONE);
                            break;
                        case 6:
                            startCircleView.setText("起");
                            endCircleView.setText("止");
                            startAddressView.setText(startAddress);
                            endAddressView.setText(endAddress);
                            splitView.setVisibility(View.VISIBLE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.VISIBLE);
                            endAddressView.setVisibility(View.VISIBLE);
                            break;
                        case 7:
                            startCircleView.setText("寄");
                            endCircleView.setText("收");
                            startAddressView.setText(startAddress);
                            endAddressView.setText(endAddress);
                            splitView.setVisibility(View.VISIBLE);
                            startCircleView.setVisibility(View.VISIBLE);
                            startAddressView.setVisibility(View.VISIBLE);
                            endCircleView.setVisibility(View.VISIBLE);
                            endAddressView.setVisibility(View.VISIBLE);
                            break;
                    }
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_order;
            }
        };
        rvView.setAdapter(mAdapter);
        // Opens a screen picked by the tapped order's state (1 to 4) and passes its order_no.
        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent mIntent = new Intent();
                switch (mList.get(position).getState()) {
                    case 1:
                        mIntent.setClass(mContext, PayOrderActivity.class);
                        break;
                    case 2:
                        mIntent.setClass(mContext, WaitOrderActivity.class);
                        break;
                    case 3:
                        mIntent.setClass(mContext, OnGoingOrderActivity.class);
                        break;
                    case 4:
                        mIntent.setClass(mContext, CompleteOrderActivity.class);
                        break;
                }
                // A state-5 order opens nothing.
                if (mList.get(position).getState() != 5) {
                    mIntent.putExtra("order_no", mList.get(position).getOrder_no());
                    startActivity(mIntent);
                }
            }
        });
    }


    @Override
    protected void initEvent() {
        // Pull-to-refresh restarts from page one.
        swView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getlistPost();
            }
        });
        mAdapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // Asks for the next page; refresh appends the reply because page is then above 1.
                page++;
                getlistPost();

            }
        });
    }

    @Subscribe
    public void onEvent(Bundle bundle) {
        // getBoolean yields false when the key is absent, so bundles without it do not trigger
        // this reload.
        boolean isRefresh = bundle.getBoolean("isRefresh");
        if (isRefresh) {
            page = 1;
            getlistPost();
        }
        String refreshPushMessage = bundle.getString("refreshPushMessage");
        if (!TextUtils.isEmpty(refreshPushMessage)) {
            page = 1;
            getlistPost();
        }
    }

    public void getlistPost() {
        // The dialog is dismissed in httpCallBack.
        showProgressDialog("");
        // On a reload, tells the adapter that any earlier load-more has ended; this is skipped on
        // the first call from initData, where the adapter does not exist yet.
        if (page == 1) {
            if (mAdapter != null) {
                mAdapter.loadMoreComplete(false);
            }
        }
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(getContext(), "token"));
        map.put("state", type);
        map.put("p", String.valueOf(page));
        // Request id 40 routes the reply to the matching case in httpCallBack.
        post(40, "https://api.example/Order/index", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode,
                             String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        // After onDestroyView the binding sets swView to null, so a reply arriving then is dropped
        // before it touches any view.
        if (swView != null) {
            swView.setRefreshing(false);
        } else {
            return;
        }

        switch (requestId) {
            case 40:
                if (responseCode == HttpManager.SUCCESS) {
                    ListOrderBean mListOrderBean = JsonUtil.fromJson(returnStr, new TypeReference<ListOrderBean>() {
                    });
                    // An unparsable reply counts as an empty batch; on page one this shows the
                    // no-data image.
                    if (mListOrderBean == null) {
                        refresh(null);
                        return;
                    }
                    totalPage = mListOrderBean.getPage_num();
                    // For example, page_num 3 enables load-more, while 1 or 0 disables it.
                    if (totalPage > 1) {
                        mAdapter.setLoadMore(true);
                    } else {
                        mAdapter.setLoadMore(false);
                    }
                    List<ListOrderBean.ListBean> mInfoList = mListOrderBean.getList();
                    // When load-more runs past the last page, e.g. page 4 with totalPage 3, the
                    // rows are cleared so nothing is appended.
                    if (page > totalPage) {
                        mInfoList.clear();
                    }
                    refresh(mInfoList);

                } else {
                    // On failure the returned string becomes the toast text and the list is left
                    // as it was.
                    showToast(returnStr);
                }
                break;
        }
    }

    private void refresh(List<ListOrderBean.ListBean> mInfoList) {
        // A null list is handled as an empty one.
        if (mInfoList == null) {
            mInfoList = new ArrayList<>();
        }
        // The no-data image is updated only on page one, so an empty later page leaves both the
        // rows and the image unchanged.
        if (page == 1) {
            if (mInfoList.size() == 0) {
                noDataView.setVisibility(View.VISIBLE);
            } else {
                noDataView.setVisibility(View.GONE);
            }
            // Passes true only for page one, which every reload resets page to; later pages pass
            // false.
            mAdapter.refreshDatas(mInfoList, true);
        } else {
            mAdapter.refreshDatas(mInfoList, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds after super has inflated the view, so the @BindView fields stay null until this
        // returns.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which httpCallBack detects through swView.
        unbinder.unbind();
    }
}
