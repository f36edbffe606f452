/*
 * Order screen for sending or picking up a package. The mail screen extends it. chooseType from
 * the intent selects the label, order type and address jump types. Start and end addresses live in
 * the AddressBwsqBean carried by the incoming SearchAddressBean. The goods type and insured value
 * are picked in dialogs and stored in fields. putFee and putOrderInfo later put those fields, the
 * tip and the remark into the request map.
 */
package com.android.chengcheng.user.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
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
 * 帮我送 / 帮我取  下单界面（帮我寄 BWJOrderActivity 在此基础上加服务费用）
 * "chooseType" 是首页的服务类型：1 送，2 取，5 寄。起点终点都在 AddressBwsqBean 里。
 */
public class BWSQOrderActivity extends BaseOrderActivity {
    @BindView(R.id.start_view)
    TextView startView;
    @BindView(R.id.start_address_view)
    TextView startAddressView;
    @BindView(R.id.start_phone_view)
    TextView startPhoneView;
    @BindView(R.id.start_address_detail_view)
    TextView startAddressDetailView;
    @BindView(R.id.start_often_address_view)
    RelativeLayout startOftenAddressView;
    @BindView(R.id.end_view)
    TextView endView;
    @BindView(R.id.end_address_view)
    TextView endAddressView;
    @BindView(R.id.end_phone_view)
    TextView endPhoneView;
    @BindView(R.id.end_address_detail_view)
    TextView endAddressDetailView;
    @BindView(R.id.end_often_address_view)
    RelativeLayout endOftenAddressView;
    @BindView(R.id.goods_type_view)
    TextView goodsTypeView;
    @BindView(R.id.buy_time_view)
    TextView buyTimeView;
    @BindView(R.id.a_tip_view)
    EditText aTipView;
    @BindView(R.id.remark_view)
    EditText remarkView;
    @BindView(R.id.service_view)
    TextView serviceView;
    @BindView(R.id.valuntion_view)
    TextView valuntionView;
    @BindView(R.id.base_price_detail_view)
    LinearLayout basePriceDetailView;
    @BindView(R.id.plan_order_view)
    TextView planOrderView;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.base_start_view)
    LinearLayout baseStartView;
    @BindView(R.id.base_end_view)
    LinearLayout baseEndView;
    @BindView(R.id.time_type_view)
    TextView timeTypeView;

    /**
     * Used in the start label, the time label, the start search title and the map label.
     */
    private String startName;//送 取 寄
    /**
     * Sent as "" until a type is picked from the dialog.
     */
    private String goodsType = "";
    /**
     * Raw text from the insurance dialog, sent as insure_money; "" while unset.
     */
    private String valuation = "";//保价的物品价值

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bwsq_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mSearchAddressBean = (SearchAddressBean) getIntent().getSerializableExtra("SearchAddressBean");
        mAddressBwsqBean = mSearchAddressBean.getAddressBwsqBean();
        // Defaults to 1 when the extra is missing. Any value other than 1 or 2 takes the mail
        // branch. For example, 2 gives "取", order type "3", start jump 4 and end jump 5.
        int chooseType = getIntent().getIntExtra("chooseType", 1);
        // The cost jump type is the raw chooseType: 1, 2 or 5 for the three services.
        costJumpType = chooseType;
        //订单类型 2送 3取 7寄；选择起点时的 jumpType，终点为它加 1：送 2/3，取 4/5，寄 9/10
        if (chooseType == 1) {
            startName = "送";
            orderType = "2";
            startJumpType = 2;
        } else if (chooseType == 2) {
            startName = "取";
            orderType = "3";
            startJumpType = 4;
        } else {
            startName = "寄";
            orderType = "7";
            startJumpType = 9;
        }
        // The end jump type is always one more than the start: 3, 5 or 10.
        endJumpType = startJumpType + 1;
        startView.setText(startName);
        endView.setText("收");
        timeTypeView.setText(startName + "件时间");
        showAddress();
        initOrder("立即取件", buyTimeView);
    }

    @Override
    protected void initEvent() {
        aTipView.addTextChangedListener(watcher);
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
        map.put("tip", aTipView.getText().toString());
        map.put("insure_money", valuation);
    }

    @Override
    protected void putOrderInfo(Map<String, String> map) {
        putStartEnd(map);
        map.put("goods_type", goodsType);
        map.put("remark", remarkView.getText().toString());
    }

    @OnClick({R.id.start_often_address_view, R.id.end_often_address_view, R.id.goods_type_view, R.id.buy_time_view, R.id.coupons_view, R.id.service_view, R.id.valuntion_view, R.id.base_price_detail_view, R.id.plan_order_view, R.id.back_view, R.id.base_start_view, R.id.base_end_view})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.base_start_view://起点
                // The search title is the label plus "货", for example "送货".
                searchStart(startName + "货");
                break;
            case R.id.base_end_view://终点
                searchEnd("收货");
                break;
            case R.id.goods_type_view://物品类型
                final String[] types = {"文件", "食品", "鲜花", "蛋糕", "数码产品", "其他"};
                new AlertDialog.Builder(this).setTitle("物品类型").setItems(types, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes the same array shown in the dialog, so it always falls
                        // within the six types.
                        goodsType = types[which];
                        goodsTypeView.setText(goodsType);
                    }
                }).show();
                break;
            case R.id.valuntion_view://物品保价
                final EditText valuationView = new EditText(this);
                // Digits and a decimal point only. The value itself is not checked here.
                valuationView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                valuationView.setHint("物品价值（元）");
                new AlertDialog.Builder(this).setTitle("物品保价").setView(valuationView).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        valuation = valuationView.getText().toString();
                        // For example, "50" is shown as "50 元 ", and an empty entry clears the
                        // text. The cost is then requested again. Cancel leaves the previous value
                        // in place.
                        valuntionView.setText(TextUtils.isEmpty(valuation) ? "" : valuation + " 元 ");
                        getCostPost();
                    }
                }).setNegativeButton("取消", null).show();
                break;
            default:
                super.onViewClicked(view);
                break;
        }
    }

    @Override
    protected void showAddress() {
        startAddressView.setText(mAddressBwsqBean.getBwsqStartAddress());
        // notNull keeps a missing part from printing as "null" in the concatenated text.
        startAddressDetailView.setText(notNull(mAddressBwsqBean.getStartAddressDetail()) + notNull(mAddressBwsqBean.getStartAddressNo()));
        // Name and phone are joined by a space, so with both missing the view shows a single
        // space.
        startPhoneView.setText(notNull(mAddressBwsqBean.getStartName()) + " " + notNull(mAddressBwsqBean.getBwsqStartPhone()));
        endAddressView.setText(mAddressBwsqBean.getBwsqEndAddress());
        endAddressDetailView.setText(notNull(mAddressBwsqBean.getEndAddressDetail()) + notNull(mAddressBwsqBean.getEndAddressNo()));
        endPhoneView.setText(notNull(mAddressBwsqBean.getEndName()) + " " + notNull(mAddressBwsqBean.getBwsqEndPhone()));
    }

    private String notNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void refreshView() {
        // The map labels are the service label for the start and "收" for the end.
        refreshStartEnd(startName, "收");
    }
}
