/*
 * Lets the user tip on an order with Alipay or the weixin pay path. initData fills the grid with
 * five preset amounts, with the first one checked. Picking a preset clears the typed amount, and
 * typing clears every preset 800 ms after the last edit and sets choosePosition to 999. The
 * confirm button posts request 45 with the pay type, amount and order_no. httpCallBack then passes
 * the returned payment string to AppUtils.weixinPay or to Alipay on a worker thread, whose result
 * comes back through mHandler as a toast.
 */
package com.android.chengcheng.user.activity;

import android.annotation.SuppressLint;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.ExceptionalAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.TypeBean;
import com.android.chengcheng.user.pay.PayResult;
import com.android.chengcheng.user.utils.AppUtils;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//打赏
public class ExceptionalActivity extends BaseActivity {

    /**
     * Static handle to the open screen, set in initView and cleared in onDestroy only if it still
     * points to this instance.
     */
    public static ExceptionalActivity mInstance;
    /**
     * "2" selects Alipay and "1" selects the weixin path, with Alipay as the starting choice.
     */
    private String payType = "2";
    @BindView(R.id.ali_pay_view)
    ImageView aliPayView;
    @BindView(R.id.ali_pay_base_view)
    RelativeLayout aliPayBaseView;
    @BindView(R.id.weixin_pay_view)
    ImageView weixinPayView;
    @BindView(R.id.weixin_pay_base_view)
    RelativeLayout weixinPayBaseView;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.sure_view)
    TextView sureView;
    private ExceptionalAdapter mExceptionalAdapter;
    private List<TypeBean> mTypeBeanList = new ArrayList<>();
    //选择打赏的那个标号
    private int choosePosition = 0;
    private String order_no;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_exceptional);
        ButterKnife.bind(this);
        mInstance = this;
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("打赏");
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);

        order_no = getIntent().getStringExtra("order_no");
        mExceptionalAdapter = new ExceptionalAdapter(this);
        gridview.setAdapter(mExceptionalAdapter);
        // Index 0 starts checked, so an amount is selected before the user makes any choice.
        String[] priceArray = new String[]{"1", "5", "10", "20", "50"};

        for (int i = 0; i < priceArray.length; i++) {
            TypeBean mTypeBean = new TypeBean();
            mTypeBean.setChecked(false);
            if (i == 0) {
                mTypeBean.setChecked(true);
            }
            mTypeBean.setPrice(priceArray[i]);
            mTypeBeanList.add(mTypeBean);
        }
        mExceptionalAdapter.setInfoList(mTypeBeanList);
    }

    @Override
    protected void initEvent() {
        //点击那个打赏的项目
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mTypeBeanList.size(); i++) {
                    mTypeBeanList.get(i).setChecked(false);
                }
                mTypeBeanList.get(position).setChecked(true);
                mExceptionalAdapter.notifyDataSetChanged();
                choosePosition = position;
                //不管地方有没有输入东西，都直接使用这个按钮的金额
                contentView.setText("");
                handler.removeCallbacks(delayRun);
            }
        });

        //输入框文字变化监听
        contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit cancels the pending clear and schedules it again, so it runs 800 ms
                // after the last keystroke. Deleting all the text schedules nothing, and presets
                // already cleared stay cleared.
                if (s.length() > 0) {
                    //取消所有的打赏选择...
                    if (delayRun != null) {
                        handler.removeCallbacks(delayRun);
                    }
                    handler.postDelayed(delayRun, 800);

                }
            }
        });
    }

    /**
     * Created on the main thread, so delayRun also runs there and can update the adapter.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {

        @Override
        public void run() {
            choosePosition = 999;
            for (int i = 0; i < mTypeBeanList.size(); i++) {
                mTypeBeanList.get(i).setChecked(false);
            }
            mExceptionalAdapter.notifyDataSetChanged();
        }
    };


    private void setExceptionalRequest() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(ExceptionalActivity.this, "token"));
        map.put("pay_type", payType);
        // A non-blank typed amount wins. Otherwise choosePosition is used as an index, which the
        // confirm check keeps valid by rejecting blank text when the value is 999.
        if (TextUtils.isEmpty(contentView.getText().toString().trim())) {
            map.put("money", mTypeBeanList.get(choosePosition).getPrice());
        } else {
            map.put("money", contentView.getText().toString());
        }
        map.put("order_no", order_no);

        post(45, "https://app.backend.example/Member/MemberAppReward", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 45: {
                if (responseCode == HttpManager.SUCCESS) {
                    // The server reply is the payment order string, passed straight to the chosen
                    // payment path.
                    if ("1".equals(payType)) {
                        AppUtils.weixinPay(this, returnStr, false);
                    } else if ("2".equals(payType)) {
                        pay(returnStr);
                    }
                } else {
                    showToast(returnStr);
                }
            }
            break;
        }
    }


    /**
     * PayTask.pay blocks, so it runs on a new thread and sends its result string to mHandler as
     * message 1.
     */
    private void pay(final String payInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask aliPay = new PayTask(ExceptionalActivity.this);
                // 调用支付接口，获取支付结果
                String result = aliPay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    PayResult payResult = new PayResult((String) msg.obj);
                    Log.i("TAG", "payresult:" + payResult.toString());
                    payResult.getResult();

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        showToast("支付成功");
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户中途取消
                        showToast("支付取消");
                    } else {
                        Log.i("TAG", "错误码:" + resultStatus);
                        showToast("支付失败");
                    }
                }
                default:
                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.ali_pay_base_view, R.id.weixin_pay_base_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ali_pay_base_view:
                aliPayView.setVisibility(View.VISIBLE);
                weixinPayView.setVisibility(View.GONE);
                payType = "2";
                break;
            case R.id.weixin_pay_base_view:
                aliPayView.setVisibility(View.GONE);
                weixinPayView.setVisibility(View.VISIBLE);
                payType = "1";
                break;
            case R.id.sure_view:
                //确认打赏
                if ("".equals(contentView.getText().toString().trim()) && choosePosition == 999) {
                    showToast("请输入打赏金额");
                } else {
                    setExceptionalRequest();
                }

                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
