/*
 * Fills in an order form on top of BaseOrderActivity. initData reads the SearchAddressBean from
 * the launching intent, sets the order type and jump codes kept in base fields, shows the start
 * and end addresses and phones, and passes the time view to initOrder. The overrides below supply
 * what is specific to this screen: the service-fee limit check, whether a fee was entered, the fee
 * and order fields of the request map, the address display and the refresh labels.
 */
package com.android.chengcheng.user.activity;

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
import com.android.chengcheng.user.bean.SearchAddressBean;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 万能帮 代驾  下单界面：起点终点都在 AddressBwsqBean 里，选地址时 jumpType 起点 7、终点 8。
 */
public class WnbDriverOrderActivity extends BaseOrderActivity {
    @BindView(R.id.help_me_view)
    TextView helpMeView;
    @BindView(R.id.start_address_view)
    EditText startAddressView;
    @BindView(R.id.start_phone_view)
    TextView startPhoneView;
    @BindView(R.id.base_start_view)
    RelativeLayout baseStartView;
    @BindView(R.id.end_address_view)
    EditText endAddressView;
    @BindView(R.id.end_phone_view)
    TextView endPhoneView;
    @BindView(R.id.base_end_view)
    RelativeLayout baseEndView;
    @BindView(R.id.help_time_view)
    TextView helpTimeView;
    @BindView(R.id.service_price_view)
    EditText servicePriceView;
    @BindView(R.id.base_price_detail_view)
    LinearLayout basePriceDetailView;
    @BindView(R.id.plan_order_view)
    TextView planOrderView;
    @BindView(R.id.back_view)
    ImageView backView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_wnb_driver_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // The extra must be present; if it is missing, the next line throws a
        // NullPointerException.
        mSearchAddressBean = (SearchAddressBean) getIntent().getSerializableExtra("SearchAddressBean");
        mAddressBwsqBean = mSearchAddressBean.getAddressBwsqBean();
        orderType = "6";
        costJumpType = 4;
        startJumpType = 7;
        endJumpType = 8;
        helpMeView.setText("帮我：" + mSearchAddressBean.getContent());
        // Runs only after mAddressBwsqBean is set on the line above, since showAddress reads its
        // four fields.
        showAddress();
        initOrder("立即前往", helpTimeView);
    }

    @Override
    protected void initEvent() {
        // Attaches the base class's watcher to the fee field, so edits to the service price reach
        // it.
        servicePriceView.addTextChangedListener(watcher);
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
        // An empty fee field makes this true; whitespace alone does not count as empty.
        return TextUtils.isEmpty(servicePriceView.getText().toString());
    }

    @Override
    protected void putFee(Map<String, String> map) {
        // The raw field text is sent as is, with no number parsing here, so an unfilled field puts
        // an empty string.
        map.put("server_money", servicePriceView.getText().toString());
    }

    @Override
    protected void putOrderInfo(Map<String, String> map) {
        map.put("cate_name", mSearchAddressBean.getCateName());
        map.put("content", mSearchAddressBean.getContent());
        // Category and content come from the search bean; the start and end fields are added by
        // the base helper.
        putStartEnd(map);
    }

    @OnClick({R.id.base_start_view, R.id.base_end_view, R.id.help_time_view, R.id.coupons_view, R.id.base_price_detail_view, R.id.plan_order_view, R.id.back_view, R.id.start_often_address_view, R.id.end_often_address_view})
    @Override
    public void onViewClicked(View view) {
        // The start and end rows pass "帮忙" to the base search methods; the remaining ids,
        // including coupons and the saved-address buttons, fall through to super.onViewClicked.
        switch (view.getId()) {
            case R.id.base_start_view://起点
                searchStart("帮忙");
                break;
            case R.id.base_end_view://终点
                searchEnd("帮忙");
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    protected void showAddress() {
        startAddressView.setText(mAddressBwsqBean.getBwsqStartAddress());
        startPhoneView.setText(mAddressBwsqBean.getBwsqStartPhone());
        endAddressView.setText(mAddressBwsqBean.getBwsqEndAddress());
        endPhoneView.setText(mAddressBwsqBean.getBwsqEndPhone());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void refreshView() {
        refreshStartEnd("起", "止");
    }
}
