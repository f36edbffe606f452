/*
 * Wallet top-up screen: it loads the account balance and a list of preset recharge options, lets
 * the user pick one or type a custom amount, then orders the recharge from the server and hands
 * the returned payment string to WeChat or Alipay. Request ids route responses in httpCallBack: 6
 * refreshes the cached member profile and balance, 43 fills the option grid, and 44 returns the
 * order used for payment. choosePosition and the typed amount together decide the money sent, and
 * 999 means no preset is chosen. The Alipay call runs on a worker thread and reports back through
 * mHandler, which refreshes the balance on success.
 */
package com.android.chengcheng.user.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.TopUpAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.bean.TypeBean;
import com.android.chengcheng.user.pay.PayResult;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.MyGridView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.PackageManagerUtil;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 钱包充值页
 */

public class TopUpActivity extends BaseActivity {


    @BindView(R.id.the_balance_of_view)
    TextView theBalanceOfView;
    @BindView(R.id.top_up_price_view)
    EditText topUpPriceView;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.agreement_view)
    TextView agreementView;
    @BindView(R.id.recommend_view)
    MyGridView mygridview;
    @BindView(R.id.top_type_view)
    TextView topTypeView;

    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy only if it still
     * points at this instance, so destroying an older instance does not clear a newer one.
     */
    public static TopUpActivity mInstance;

    private TopUpAdapter mTopUpAdapter;

    /**
     * Holds the server options plus one trailing custom-amount entry appended in httpCallBack; the
     * grid adapter and both selection paths index into it.
     */
    private List<TypeBean> mTypeBeanList = new ArrayList<>();

    /**
     * Index of the chosen preset in mTypeBeanList, or 999 when none is chosen (custom amount, or
     * options not loaded); onViewClicked and setTopUpRequest rely on this value.
     */
    private int choosePosition = 999;
    /**
     * Sent as pay_type: "2" routes the order response to pay() (Alipay), "1" to
     * AppUtils.weixinPay; reset whenever a channel is picked in payDialog.
     */
    private String payType = "2";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    Log.i("TAG", "payresult:" + payResult.toString());
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        showToast("支付成功");
                        // Requests the member profile again so the on-screen balance reflects the
                        // payment.
                        userInfoPost();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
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
        setContentView(R.layout.activity_topup);
        ButterKnife.bind(this);
        mInstance = this;
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("充值");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);
        mTopUpAdapter = new TopUpAdapter(this);
        mygridview.setAdapter(mTopUpAdapter);
        getRechargeViewPost();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so the balance is refreshed after coming back from
        // the agreement page or a payment app.
        userInfoPost();
    }

    private void userInfoPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        post(6, "https://api.example/Member/memberInfo", map);
    }

    private void getRechargeViewPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        post(43, "https://api.example/Member/rechargeView", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // Dismisses any progress dialog for every request id before the response is routed.
        cancelProgressDialog();
        switch (requestId) {
            case 6:
                if (responseCode == HttpManager.SUCCESS) {
                    LoginBean mBean = JsonUtil.fromJson(returnStr,
                            new TypeReference<LoginBean>() {
                            });
                    if (mBean != null) {
                        // The profile is cached in shared preferences under fixed keys; the
                        // balance label is then filled from the cached value.
                        SPHelper.setString(this, "id", mBean.getId());
                        SPHelper.setString(this, "nick_name", mBean.getNickname());
                        SPHelper.setString(this, "label", mBean.getLabel());
                        SPHelper.setString(this, "phone", mBean.getMobile());
                        SPHelper.setString(this, "head_iamge", mBean.getAvatar_url());
                        SPHelper.setString(this, "balance", mBean.getBalance());
                        SPHelper.setString(this, "points", mBean.getPoints());
                        SPHelper.setString(this, "cipher", mBean.getPay_password());
                        theBalanceOfView.setText(SPHelper.getString(this, "balance"));
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 43:
                if (responseCode == HttpManager.SUCCESS) {
                    mTypeBeanList.clear();
                    mTypeBeanList = JsonUtil.fromJson(returnStr,
                            new TypeReference<List<TypeBean>>() {
                            });
                    if (mTypeBeanList == null) {
                        mTypeBeanList = new ArrayList<>();
                    }
                    // An empty option list gets no custom entry and leaves choosePosition
                    // unchanged.
                    if (mTypeBeanList.size() != 0) {
                        // Example: options keyed 100, 200 and 500 become four grid items, the last
                        // keyed "其他金额" with no value; the first is preselected, so with a value of
                        // 20 the hint reads "充100元，送20元余额".
                        TypeBean mTypeBean = new TypeBean();
                        mTypeBean.setKey("其他金额");
                        mTypeBeanList.add(mTypeBean);
                        choosePosition = 0;
                        mTypeBeanList.get(choosePosition).setChecked(true);
                        topTypeView.setText("充" + mTypeBeanList.get(choosePosition).getKey() +
                                "元，送" + mTypeBeanList.get(choosePosition).getValue() + "元余额");
                        mTopUpAdapter.setInfoList(mTypeBeanList);
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 44:
                if (responseCode == HttpManager.SUCCESS) {
                    // The order string in returnStr is passed unchanged to whichever payment path
                    // payType selected when the order was placed.
                    if ("1".equals(payType)) {
                        AppUtils.weixinPay(this, returnStr, false);
                    } else if ("2".equals(payType)) {
                        pay(returnStr);
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }

    }

    /**
     * 支付宝支付业务
     *
     * @param payInfo
     */
    private void pay(final String payInfo) {
        // PayTask.pay blocks until the Alipay flow finishes, so it runs on a new thread and its
        // raw result string is sent back to mHandler as message 1.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask aliPay = new PayTask(TopUpActivity.this);
                String result = aliPay.pay(payInfo, true);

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
    protected void initEvent() {
        mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Clears every checked flag first so exactly one grid item is checked after the
                // tap.
                for (int i = 0; i < mTypeBeanList.size(); i++) {
                    mTypeBeanList.get(i).setChecked(false);
                }
                mTypeBeanList.get(position).setChecked(true);
                mTopUpAdapter.notifyDataSetChanged();
                // Example: with four items, tapping position 3 (the custom entry) sets 999 and
                // keeps any typed amount; tapping position 1 selects that preset and empties the
                // amount field.
                if (position == mTypeBeanList.size() - 1) {
                    choosePosition = 999;
                    topTypeView.setText("多充多送，充值下单更方便");
                } else {
                    choosePosition = position;
                    // Emptying the field fires afterTextChanged with length 0, which schedules
                    // nothing, so the preset choice stays.
                    topUpPriceView.setText("");
                    topTypeView.setText("充" + mTypeBeanList.get(position).getKey() +
                            "元，送" + mTypeBeanList.get(position).getValue() + "元余额");
                }

            }
        });
        topUpPriceView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit cancels the pending delayRun and posts it again, so the
                // selection moves to the custom entry only 800 ms after typing stops; emptying the
                // field schedules nothing.
                if (editable.length() > 0) {
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 800);
                }
            }
        });
    }

    private Handler handler = new Handler();
    /**
     * Moves the check to the trailing custom entry and sets 999, because a typed amount replaces
     * any preset.
     */
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            choosePosition = 999;
            topTypeView.setText("多充多送，充值下单更方便");
            for (int i = 0; i < mTypeBeanList.size(); i++) {
                mTypeBeanList.get(i).setChecked(false);
            }
            // Guarded so typing before the options load only resets choosePosition and the hint.
            if (mTypeBeanList.size() != 0) {
                mTypeBeanList.get(mTypeBeanList.size() - 1).setChecked(true);
            }
            mTopUpAdapter.notifyDataSetChanged();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.sure_view, R.id.agreement_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_view:
                // Stops the order only when the typed amount is blank and no preset is chosen;
                // either one is enough to continue.
                if ("".equals(topUpPriceView.getText().toString().trim()) && choosePosition == 999) {
                    showToast("请输入充值金额");
                    return;
                }
                payDialog();
                break;
            case R.id.agreement_view:
                // Opens the text page with mark "top_up", so it requests the content stored under
                // that key.
                startActivity(new Intent(this, TextNomalWebViewActivity.class).putExtra("mark", "top_up"));
                break;
        }
    }

    /**
     * Shows a full-screen sheet for choosing a channel; each choice sets payType, dismisses the
     * sheet and sends the order, while the close icon only dismisses.
     */
    private void payDialog() {
        final View popupView = getLayoutInflater().inflate(R.layout.layout_pay_type, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Dialog_Fullscreen);
        final AlertDialog mPayDialog = builder.setView(popupView).create();
        ImageView closeView = popupView.findViewById(R.id.close_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPayDialog.dismiss();
            }
        });
        RelativeLayout aliBaseView = popupView.findViewById(R.id.ali_pay_base_view);
        RelativeLayout weixinBaseView = popupView.findViewById(R.id.weixin_pay_base_view);
        aliBaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payType = "2";
                mPayDialog.dismiss();
                setTopUpRequest();
            }
        });
        weixinBaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat is accepted only when its package is installed; otherwise the sheet stays
                // open and payType is unchanged.
                if (PackageManagerUtil.isHave(TopUpActivity.this, "com.tencent.mm")) {
                    payType = "1";
                    mPayDialog.dismiss();
                    setTopUpRequest();
                } else {
                    showToast("请安装微信客户端");
                }
            }
        });
        mPayDialog.show();
    }

    private void setTopUpRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("pay_type", payType);
        // A typed amount takes priority over the preset. A blank field means onViewClicked already
        // required a preset, so choosePosition holds a real option index here. The typed text is
        // sent untrimmed.
        if (TextUtils.isEmpty(topUpPriceView.getText().toString().trim())) {
            map.put("money", mTypeBeanList.get(choosePosition).getKey());
        } else {
            map.put("money", topUpPriceView.getText().toString());
        }
        post(44, "https://api.example/Member/MemberAppRecharge", map);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
