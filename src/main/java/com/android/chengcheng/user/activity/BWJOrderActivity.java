/*
 * Adds a service-fee field to the send/take order screen for the mail order type. Each fee hook
 * calls the parent first, then adds the service-fee part: the watcher, the limit check, the
 * balance-payment check and the extra server_money field sent with the order.
 */
package com.android.chengcheng.user.activity;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 帮我寄  下单界面："chooseType" 为 5，和帮我送/取一样，另有服务费用（超过1000只提示）。
 */
public class BWJOrderActivity extends BWSQOrderActivity {
    @BindView(R.id.service_price_view)
    EditText servicePriceView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_bwj_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // super.initEvent attaches the watcher to the tip field first, so edits to either fee go
        // through the same watcher.
        servicePriceView.addTextChangedListener(watcher);
    }

    @Override
    protected boolean isOverLimit() {
        // The || stops at the first failing check, so when the tip is already over the limit only
        // the tip message appears.
        return super.isOverLimit() || isOverLimit(servicePriceView, "服务费用不能超过1000元");
    }

    @Override
    protected boolean noFee() {
        // Balance payment needs both the tip and the service fee to be empty.
        return super.noFee() && TextUtils.isEmpty(servicePriceView.getText().toString());
    }

    @Override
    protected void putFee(Map<String, String> map) {
        super.putFee(map);
        map.put("server_money", servicePriceView.getText().toString());
    }
}
