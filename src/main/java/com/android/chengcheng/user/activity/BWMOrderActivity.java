/*
 * Order screen for buying goods for the user. It combines a purchase place from the incoming
 * SearchAddressBean with a receiving address held in a fresh AddressBwsqBean. The isJJGM toggle
 * chooses between buying at a given place and buying nearby. That choice changes which views are
 * shown, which coordinates go to the cost request, what start_address the order carries, and which
 * map markers appear. The overridden hooks supply the tip limit, balance-payment rule, fee fields,
 * cost coordinates, order fields and map drawing that BaseOrderActivity works with.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.utils.AppUtils;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 帮我买  下单界面
 * 购买地址在 mSearchAddressBean 的地址字段里（就近购买时没有），收货地址在它的 AddressBwsqBean 的终点字段里。
 */
public class BWMOrderActivity extends BaseOrderActivity {
    @BindView(R.id.help_me_buy_type_view)
    TextView helpMeBuyTypeView;
    @BindView(R.id.choose_address_view)
    TextView chooseAddressView;
    @BindView(R.id.no_choose_address_view)
    TextView noChooseAddressView;
    @BindView(R.id.jjgm_view)
    TextView jjgmView;
    @BindView(R.id.start_address_view)
    EditText startAddressView;
    @BindView(R.id.base_view1)
    RelativeLayout baseView1;
    @BindView(R.id.end_address_view)
    EditText endAddressView;
    @BindView(R.id.end_phone_view)
    TextView endPhoneView;
    @BindView(R.id.base_end_view)
    RelativeLayout baseEndView;
    @BindView(R.id.buy_time_view)
    TextView buyTimeView;
    @BindView(R.id.goods_price_view)
    EditText goodsPriceView;
    @BindView(R.id.a_tip_view)
    EditText aTipView;
    @BindView(R.id.service_view)
    TextView serviceView;
    @BindView(R.id.base_price_detail_view)
    LinearLayout basePriceDetailView;
    @BindView(R.id.plan_order_view)
    TextView planOrderView;
    @BindView(R.id.back_view)
    ImageView backView;

    /**
     * Changed only through setJJGM, which is first called with the incoming bean's value and then
     * by the two toggle views.
     */
    private boolean isJJGM;//就近购买

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bwm_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mSearchAddressBean = (SearchAddressBean) getIntent().getSerializableExtra("SearchAddressBean");
        // Starts empty, so there is no receiving address until one is chosen. The end coordinates
        // keep the bean's default value until then.
        mAddressBwsqBean = new AddressBwsqBean();
        // Order type "1". Jump type 0 marks the purchase address and 1 the receiving address when
        // searching.
        orderType = "1";
        costJumpType = 0;
        startJumpType = 0;//购买地址
        endJumpType = 1;//收货地址
        helpMeBuyTypeView.setText("帮我买：" + mSearchAddressBean.getContent());
        setJJGM(mSearchAddressBean.isJJGM());
        showAddress();
        initOrder("立即购买", buyTimeView);
    }

    @Override
    protected void initEvent() {
        goodsPriceView.addTextChangedListener(watcher);
        aTipView.addTextChangedListener(watcher);
    }

    /**
     * Highlights the active choice in the main color. In nearby mode it shows the nearby label and
     * hides the purchase-address row.
     */
    private void setJJGM(boolean JJGM) {
        isJJGM = JJGM;
        chooseAddressView.setTextColor(getResources().getColor(JJGM ? R.color.color_999 : R.color.main_color));
        noChooseAddressView.setTextColor(getResources().getColor(JJGM ? R.color.main_color : R.color.color_999));
        jjgmView.setVisibility(JJGM ? View.VISIBLE : View.GONE);
        baseView1.setVisibility(JJGM ? View.GONE : View.VISIBLE);
    }

    /**
     * 小费超过1000只提示
     */
    @Override
    protected boolean isOverLimit() {
        return isOverLimit(aTipView, "小费不能超过1000元");
    }

    /**
     * 没填小费时才可以余额支付
     */
    @Override
    protected boolean noFee() {
        return TextUtils.isEmpty(aTipView.getText().toString());
    }

    @Override
    protected void putFee(Map<String, String> map) {
        // Goods price and tip are sent as typed, and may be empty strings.
        map.put("goods_price", goodsPriceView.getText().toString());
        map.put("tip", aTipView.getText().toString());
    }

    /**
     * 计算帮我买费用用收货地址，指定地址购买时还有购买地址
     */
    @Override
    protected void putCostAddress(Map<String, String> map) {
        // The receiving coordinates are always sent. The purchase coordinates are added only for a
        // given place, because nearby buying has no fixed start.
        map.put("lat", String.valueOf(mAddressBwsqBean.getEndLat()));
        map.put("lon", String.valueOf(mAddressBwsqBean.getEndLon()));
        if (!isJJGM) {
            map.put("start_lat", String.valueOf(mSearchAddressBean.getLat()));
            map.put("start_lon", String.valueOf(mSearchAddressBean.getLon()));
        }
    }

    /**
     * 下单并支付；就近购买的购买地址记为 "0"
     */
    @Override
    protected void putOrderInfo(Map<String, String> map) {
        map.put("cate_name", mSearchAddressBean.getCateName());
        map.put("content", mSearchAddressBean.getContent());
        if (isJJGM) {
            // Nearby buying sends "0" as the purchase address and no start coordinates.
            map.put("start_address", "0");
        } else {
            // The purchase address is built by AppUtils.getAddress from the text shown in the
            // field plus the bean's detail address and number.
            map.put("start_address", AppUtils.getAddress(startAddressView.getText().toString(), mSearchAddressBean.getDetailAddress(), mSearchAddressBean.getAddressNo()));
            map.put("start_lat", String.valueOf(mSearchAddressBean.getLat()));
            map.put("start_lon", String.valueOf(mSearchAddressBean.getLon()));
        }
        map.put("address", AppUtils.getAddress(endAddressView.getText().toString(), mAddressBwsqBean.getEndAddressDetail(), mAddressBwsqBean.getEndAddressNo()));
        map.put("mobile", endPhoneView.getText().toString());
        // An empty or missing name is sent as "", so the map never holds null for username.
        map.put("username", TextUtils.isEmpty(mAddressBwsqBean.getEndName()) ? "" : mAddressBwsqBean.getEndName());
        map.put("lat", String.valueOf(mAddressBwsqBean.getEndLat()));
        map.put("lon", String.valueOf(mAddressBwsqBean.getEndLon()));
    }

    @OnClick({R.id.choose_address_view, R.id.no_choose_address_view, R.id.start_address_view, R.id.base_end_view, R.id.buy_time_view, R.id.coupons_view, R.id.service_view, R.id.base_price_detail_view, R.id.plan_order_view, R.id.back_view, R.id.start_often_address_view, R.id.end_often_address_view})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_address_view://指定地址购买
                setJJGM(false);
                // The cost is requested again because putCostAddress depends on isJJGM.
                getCostPost();
                break;
            case R.id.no_choose_address_view://就近购买
                setJJGM(true);
                getCostPost();
                break;
            case R.id.start_address_view://购买地址
                // A new bean carries only the address, name, phone and coordinates. Setting its
                // jumpType to 0 therefore leaves mSearchAddressBean's own jumpType unchanged.
                SearchAddressBean startBean = new SearchAddressBean();
                startBean.setAddress(mSearchAddressBean.getAddress());
                startBean.setName(mSearchAddressBean.getName());
                startBean.setPhone(mSearchAddressBean.getPhone());
                startBean.setLat(mSearchAddressBean.getLat());
                startBean.setLon(mSearchAddressBean.getLon());
                startBean.setJumpType(startJumpType);
                startActivity(new Intent(this, SearchAddressActivity.class).putExtra("title", "购买").putExtra("SearchAddressBean", startBean));
                break;
            case R.id.base_end_view://收货地址
                searchEnd("收货");
                break;
            case R.id.plan_order_view:
                // The order is passed to the base handler only once a receiving address is shown.
                // Otherwise a toast asks for one.
                if (TextUtils.isEmpty(endAddressView.getText().toString())) {
                    showToast("请选择收货地址");
                } else {
                    super.onViewClicked(view);
                }
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    protected void setStart(SearchAddressBean mBean) {//购买地址
        // The chosen purchase place replaces the search bean through setSearchAddress.
        setSearchAddress(mBean);
    }

    @Override
    protected void showAddress() {
        startAddressView.setText(mSearchAddressBean.getAddress());
        endAddressView.setText(mAddressBwsqBean.getBwsqEndAddress());
        endPhoneView.setText(mAddressBwsqBean.getBwsqEndPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 购买地址标“买”，收货地址标“收”，地图移到收货地址（没有时移到购买地址）
     */
    @Override
    protected void refreshView() {
        // Returns without drawing when the map is not available yet.
        if (mBaiduMap == null) {
            return;
        }
        mBaiduMap.clear();
        LatLng center = null;
        // A latitude of 0 means no place has been set. The purchase marker is skipped in nearby
        // mode.
        if (!isJJGM && mSearchAddressBean.getLat() != 0) {
            center = new LatLng(mSearchAddressBean.getLat(), mSearchAddressBean.getLon());
            mBaiduMap.addOverlay(new MarkerOptions().position(center).icon(getBitmapDescriptor(R.mipmap.start, "买")).zIndex(17));
        }
        // The receiving marker is placed second, so the map centers on it. With both set, the
        // center is the receiving point. With only the purchase place, it is the purchase point.
        // With neither, the map is cleared and not moved.
        if (mAddressBwsqBean.getEndLat() != 0) {
            center = new LatLng(mAddressBwsqBean.getEndLat(), mAddressBwsqBean.getEndLon());
            mBaiduMap.addOverlay(new MarkerOptions().position(center).icon(getBitmapDescriptor(R.mipmap.start, "收")).zIndex(17));
        }
        if (center != null) {
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(center).zoom(15f).build()));
        }
    }
}
