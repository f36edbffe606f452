/*
 * Lets the user pay one order, received by intent, from their account balance, with Alipay or with
 * WeChat. initData fills the order views and asks for fresh member info (request 6), which the
 * response handler stores in shared preferences. The confirm button then reads the "balance" and
 * "cipher" values from there. The balance path goes through the password dialog, whose callback
 * sends a password check (request 29) and, on success, the pay request (request 42). Alipay and
 * WeChat send request 42 directly. Its response is routed by payType, and every successful path
 * ends in paySuccess, which posts an EventBus refresh bundle and closes the screen.
 */
package com.android.chengcheng.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.CPCOrderDetailBean;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.pay.PayResult;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.CheckPayPasswordDialog;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.PackageManagerUtil;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 在线支付
 */
public class OnLinePayActivity extends BaseActivity implements CheckPayPasswordDialog.OnCheckPayPasswordItemClickListener {

    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.price_view)
    TextView priceView;
    @BindView(R.id.yue_imageview)
    ImageView yueImageview;
    @BindView(R.id.yue_base_view)
    RelativeLayout yueBaseView;
    @BindView(R.id.ali_pay_view)
    ImageView aliPayView;
    @BindView(R.id.ali_pay_base_view)
    RelativeLayout aliPayBaseView;
    @BindView(R.id.weixin_pay_view)
    ImageView weixinPayView;
    @BindView(R.id.weixin_pay_base_view)
    RelativeLayout weixinPayBaseView;
    @BindView(R.id.sure_view)
    TextView sureView;
    /**
     * Built in initData with this activity as its listener, so the code the user types arrives in
     * onCheckPayPasswordItemClick.
     */
    private CheckPayPasswordDialog mCheckPayPasswordDialog;
    /**
     * Set in initView and cleared in onDestroy, but only while it still points at this instance,
     * so an older instance being destroyed cannot null out a newer one.
     */
    public static OnLinePayActivity mInstance = null;
    /**
     * Selected method, sent as pay_type: the click handler maps "3" to balance, "2" to Alipay and
     * "1" to WeChat. It starts as balance.
     */
    private String payType = "3";
    /**
     * Null when the intent has no "CPCOrderDetailBean" extra; the confirm branch then does
     * nothing, and getPayPost relies on that check.
     */
    private CPCOrderDetailBean mCPCOrderDetailBean;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what == 1 is handled, and only pay() sends it, with the raw Alipay result
            // string as obj.
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    Log.i("TAG", "payresult:" + payResult.toString());
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess();
                    } else {
                        // 6001 is reported as a cancellation; any other non-9000 status is logged
                        // and reported as a failure.
                        if (TextUtils.equals(resultStatus, "6001")) {
                            showToast("支付取消");
                        } else {
                            Log.i("TAG", "错误码:" + resultStatus);
                            showToast("支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_on_line_pay);
        ButterKnife.bind(this);
        mInstance = this;
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("在线支付");
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);
        mCPCOrderDetailBean = (CPCOrderDetailBean) getIntent().getSerializableExtra("CPCOrderDetailBean");
        if (mCPCOrderDetailBean != null) {
            priceView.setText(mCPCOrderDetailBean.getPrice());
            typeView.setText(mCPCOrderDetailBean.getType_name());
            statusView.setText("服务状态：" + mCPCOrderDetailBean.getState_name());
        }
        // Refreshes the stored balance and pay-password values so the confirm checks below read
        // current data.
        userInfoPost();
        mCheckPayPasswordDialog = new CheckPayPasswordDialog(this);
        mCheckPayPasswordDialog.setOnCheckPayPasswordItemClickListener(this);
    }

    private void userInfoPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        // Request id 6 routes the response to the member-info branch of httpCallBack.
        post(6, "https://api.example/Member/memberInfo", map);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.yue_base_view, R.id.ali_pay_base_view, R.id.weixin_pay_base_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yue_base_view:
                payType = "3";
                yueImageview.setVisibility(View.VISIBLE);
                aliPayView.setVisibility(View.GONE);
                weixinPayView.setVisibility(View.GONE);
                break;
            case R.id.ali_pay_base_view:
                payType = "2";
                yueImageview.setVisibility(View.GONE);
                aliPayView.setVisibility(View.VISIBLE);
                weixinPayView.setVisibility(View.GONE);
                break;
            case R.id.weixin_pay_base_view:
                payType = "1";
                yueImageview.setVisibility(View.GONE);
                aliPayView.setVisibility(View.GONE);
                weixinPayView.setVisibility(View.VISIBLE);
                break;
            case R.id.sure_view:
                // 订单信息未传入时无法支付
                if (mCPCOrderDetailBean == null)
                    break;
                // Repeated quick taps are ignored, so a single press cannot start two payments.
                if (!AppUtils.isFastDoubleClick()) {
                    if ("3".equals(payType)) {
                        // Empty stored balance or empty price each count as 0. Example: balance
                        // "20.5" and price "30" gives 20.5 < 30, so the toast shows and no request
                        // is sent. A balance of "30" with price "30" passes.
                        float yueFloat = 0;
                        if (!TextUtils.isEmpty(SPHelper.getString(this, "balance")))
                            yueFloat = Float.parseFloat(SPHelper.getString(this, "balance"));
                        float priceFloat = 0;
                        if (!TextUtils.isEmpty(mCPCOrderDetailBean.getPrice()))
                            priceFloat = Float.parseFloat(mCPCOrderDetailBean.getPrice());
                        if (yueFloat < priceFloat) {
                            showToast("您的余额不足，请充值或者使用其他支付方式");
                            return;
                        }
                        // With no stored pay password, the user is sent to set one; otherwise the
                        // dialog asks for it before anything is charged.
                        if (TextUtils.isEmpty(SPHelper.getString(this, "cipher")))
                            startActivity(new Intent(this, UpdatePayPasswordActivity.class));
                        else
                            mCheckPayPasswordDialog.show();
                    } else if ("2".equals(payType)) {//支付宝支付
                        getPayPost();
                    } else if ("1".equals(payType)) {//微信支付
                        // WeChat is only attempted when the package is installed; otherwise only a
                        // toast appears.
                        if (PackageManagerUtil.isHave(this, "com.tencent.mm"))
                            getPayPost();
                        else
                            showToast("请安装微信客户端");
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckPayPasswordItemClick(String code) {
        getCheckPayPasswordPost(code);
    }

    /**
     * Request 29; a successful response goes straight on to getPayPost, so balance payment needs
     * two round trips.
     */
    private void getCheckPayPasswordPost(String pay_password) {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("pay_password", pay_password);
        post(29, "https://api.example/Member/checkPassWord", map);
    }

    private void getPayPost() {
        // Dismissed at the top of httpCallBack, whichever request answers first.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", mCPCOrderDetailBean.getOrder_no());
        map.put("price", mCPCOrderDetailBean.getPrice());
        map.put("pay_type", payType);
        // Request 42 carries the order number, price and selected method; the server's reply is
        // the payment data used below.
        post(42, "https://api.example/Pay/appPay", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // Runs for every request id, including 6 and 29, not only for request 42.
        cancelProgressDialog();
        switch (requestId) {
            case 42:
                if (responseCode == HttpManager.SUCCESS) {
                    // Routes on the payType value at the moment the response arrives. The WeChat
                    // and Alipay branches pass returnStr to their SDK, while balance needs no
                    // client step and counts as paid.
                    if ("1".equals(payType))
                        AppUtils.weixinPay(this, returnStr, false);
                    else if ("2".equals(payType)) {
                        pay(returnStr);
                    } else if ("3".equals(payType))
                        paySuccess();
                } else {
                    showToast(returnStr);
                }
                break;
            case 29:
                if (responseCode == HttpManager.SUCCESS) {
                    getPayPost();
                } else {
                    showToast(returnStr);
                }
                break;
            case 6:
                if (responseCode == HttpManager.SUCCESS) {
                    // When parsing gives null, nothing is stored and the earlier preference values
                    // remain.
                    LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
                    });
                    if (mBean != null) {
                        SPHelper.setString(this, "id", mBean.getId());
                        SPHelper.setString(this, "nick_name", mBean.getNickname());
                        SPHelper.setString(this, "label", mBean.getLabel());
                        SPHelper.setString(this, "phone", mBean.getMobile());
                        SPHelper.setString(this, "head_iamge", mBean.getAvatar_url());
                        SPHelper.setString(this, "balance", mBean.getBalance());
                        SPHelper.setString(this, "points", mBean.getPoints());
                        // The stored value is only checked for emptiness by the confirm branch, to
                        // choose between the setup screen and the password dialog.
                        SPHelper.setString(this, "cipher", mBean.getPay_password());
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    /**
     * The refresh bundle reaches PayOrderActivity's subscriber, which finishes on it, so both the
     * detail and the payment screens close after paying.
     */
    private void paySuccess() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isRefresh", true);
        EventBus.getDefault().post(bundle);
        showToast("支付成功");
        finish();
    }

    /**
     * 支付宝支付业务
     */
    private void pay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result is handed to mHandler as message 1 for the UI thread.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OnLinePayActivity.this);                         //调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if no newer instance has replaced it.
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
