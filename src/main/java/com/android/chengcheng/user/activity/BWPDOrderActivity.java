/*
 * Order screen for queuing on the user's behalf, at a single location kept entirely in
 * mSearchAddressBean. Views are looked up by hand in the one-place layout, and clicks are wired in
 * initEvent to onClick. onClick handles the address and price-detail views and forwards every
 * other id to onViewClicked. The fee is a single service fee, and the cost, order and map hooks
 * all read the same bean's coordinates.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.utils.AppUtils;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 帮我排队  下单界面：排队地址在 SearchAddressBean 的地址字段里，选地址时 jumpType 为 6。
 * 和万能帮一样是单个地点，所以用万能帮的布局。
 */
public class BWPDOrderActivity extends BaseOrderActivity {
    /**
     * Filled by findViewById in initView, so they are null before that.
     */
    private TextView helpMeTypeView;
    private TextView endAddressView;
    private TextView endPhoneView;
    private TextView helpTimeView;
    private EditText servicePriceView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wnb_order);
        mMapView = (MapView) findViewById(R.id.m_map_view);
        helpMeTypeView = (TextView) findViewById(R.id.help_me_type_view);
        endAddressView = (TextView) findViewById(R.id.end_address_view);
        endPhoneView = (TextView) findViewById(R.id.end_phone_view);
        helpTimeView = (TextView) findViewById(R.id.help_time_view);
        // couponsView and priceDetailView are inherited fields, assigned here because this layout
        // is not bound by annotation.
        couponsView = (EditText) findViewById(R.id.coupons_view);
        servicePriceView = (EditText) findViewById(R.id.service_price_view);
        priceDetailView = (TextView) findViewById(R.id.price_detail_view);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mSearchAddressBean = (SearchAddressBean) getIntent().getSerializableExtra("SearchAddressBean");
        orderType = "4";
        costJumpType = 3;
        // Order type "4", cost jump type 3, and only an end jump type (6), since there is no start
        // point.
        endJumpType = 6;//排队地址，没有起点
        helpMeTypeView.setText("帮我排队：" + mSearchAddressBean.getContent());
        showAddress();
        initOrder("立即排队", helpTimeView);
    }

    @Override
    protected void initEvent() {
        servicePriceView.addTextChangedListener(watcher);
        // Each id must exist in the layout, otherwise findViewById returns null and attaching the
        // listener fails.
        int[] ids = {R.id.back_view, R.id.base_end_view, R.id.end_often_address_view, R.id.help_time_view, R.id.coupons_view, R.id.plan_order_view, R.id.base_price_detail_view};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    /**
     * 服务费用超过1000只提示
     */
    @Override
    protected boolean isOverLimit() {
        return isOverLimit(servicePriceView, "服务费用不能超过1000元");
    }

    /**
     * 没填服务费用时才可以余额支付
     */
    @Override
    protected boolean noFee() {
        return TextUtils.isEmpty(servicePriceView.getText().toString());
    }

    @Override
    protected void putFee(Map<String, String> map) {
        map.put("server_money", servicePriceView.getText().toString());
    }

    @Override
    protected void putCostAddress(Map<String, String> map) {
        // The cost request gets only the single location's coordinates.
        map.put("lat", String.valueOf(mSearchAddressBean.getLat()));
        map.put("lon", String.valueOf(mSearchAddressBean.getLon()));
    }

    @Override
    protected void putOrderInfo(Map<String, String> map) {
        map.put("cate_name", mSearchAddressBean.getCateName());
        map.put("content", mSearchAddressBean.getContent());
        // Address, phone, name and coordinates all come from the one bean. An empty name is sent
        // as "".
        map.put("address", AppUtils.getAddress(mSearchAddressBean.getAddress(), mSearchAddressBean.getDetailAddress(), mSearchAddressBean.getAddressNo()));
        map.put("mobile", mSearchAddressBean.getPhone());
        map.put("username", TextUtils.isEmpty(mSearchAddressBean.getName()) ? "" : mSearchAddressBean.getName());
        map.put("lat", String.valueOf(mSearchAddressBean.getLat()));
        map.put("lon", String.valueOf(mSearchAddressBean.getLon()));
    }

    /**
     * 只有一个地点，不显示距离
     */
    @Override
    protected void showCost() {
        // Shows only the amount: 12 becomes "¥12".
        priceDetailView.setText("¥" + mPriceDetailBean.getAmount());
    }

    @Override
    public void onClick(View view) {
        // super.onClick runs first. Ids not matched here are then forwarded to onViewClicked.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.base_end_view://排队地址
                // The jump type is written onto mSearchAddressBean itself before it is passed to
                // the search screen.
                mSearchAddressBean.setJumpType(endJumpType);
                startActivity(new Intent(this, SearchAddressActivity.class).putExtra("title", "排队").putExtra("SearchAddressBean", mSearchAddressBean));
                break;
            case R.id.base_price_detail_view://费用明细
                // The price detail uses the queuing location's coordinates.
                showCostDetail(mSearchAddressBean.getLat(), mSearchAddressBean.getLon());
                break;
            default:
                onViewClicked(view);
                break;
        }
    }

    @Override
    protected void setEnd(SearchAddressBean mBean) {//排队地址
        // The chosen location replaces the search bean, and with it the address, phone and
        // coordinates used above.
        setSearchAddress(mBean);
    }

    @Override
    protected void showAddress() {
        endAddressView.setText(mSearchAddressBean.getAddress());
        endPhoneView.setText(mSearchAddressBean.getPhone());
    }

    /**
     * 排队地址一个标记，地图移到那里
     */
    @Override
    protected void refreshView() {
        if (mBaiduMap == null) {
            return;
        }
        mBaiduMap.clear();
        // One marker at the bean's coordinates, zoomed to 17, closer than the 15 used by the buy
        // screen.
        LatLng ll = new LatLng(mSearchAddressBean.getLat(), mSearchAddressBean.getLon());
        mBaiduMap.addOverlay(new MarkerOptions().position(ll).icon(getBitmapDescriptor(R.mipmap.start, "排")).zIndex(17));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(17f).build()));
    }
}
