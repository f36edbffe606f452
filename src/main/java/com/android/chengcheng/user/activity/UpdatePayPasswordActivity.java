/*
 * Resets the payment password using an SMS code sent to the phone number saved in preferences. The
 * get-code view disables itself and posts request 27. A successful reply starts a 60-second
 * TimeCount that shows the remaining seconds and re-enables the view at the end, while a failed
 * reply re-enables it at once. The confirm view checks the phone, the code and a six-character
 * password before posting request 28. Success of request 28 stores a marker in preferences and
 * closes the screen. The timer is created in initData and cancelled in onDestroy.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePayPasswordActivity extends BaseActivity {

    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.code_view)
    EditText codeView;
    @BindView(R.id.get_code_view)
    TextView getCodeView;
    @BindView(R.id.password_view)
    EditText passwordView;
    @BindView(R.id.sure_view)
    TextView sureView;

    /**
     * Countdown for the resend view. It is null until initData runs, yet onDestroy calls cancel on
     * it unconditionally.
     */
    private TimeCount time;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_pay_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("设置支付密码");
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        passwordView.setHint("请设置6位数字的支付密码");
        // Restricts the keyboard to digits, matching the six-digit hint.
        passwordView.setInputType(InputType.TYPE_CLASS_NUMBER);
        // 60,000 ms in total with 1,000 ms ticks gives a 60-second wait before a code can be
        // requested again.
        time = new TimeCount(60000, 1000);
        // The phone number shown and posted is the stored one, not typed input, since phoneView is
        // a plain TextView.
        phoneView.setText(SPHelper.getString(this, "phone"));
    }

    @Override
    protected void initEvent() {

    }

    private void getCodePost() {
        Map<String, String> map = new HashMap<>();
        if (!StringUtil.isPhoneNo(phoneView.getText().toString().trim())) {
            showToast("请输入有效手机号");
        } else {
            // Disabled before posting so repeat taps cannot send another code request while this
            // one is pending. httpCallBack re-enables the view if the request fails.
            getCodeView.setEnabled(false);
            map.put("mobile", phoneView.getText().toString().trim());
            post(27, "https://api.example/SendCode/payCode", map);
        }
    }

    private void updatePayPasswordPost() {
        if (!StringUtil.isPhoneNo(phoneView.getText().toString().trim())) {
            showToast("请输入有效手机号");
        } else if (TextUtils.isEmpty(codeView.getText().toString().trim())) {
            showToast("请输入有效验证码");
        } else if (passwordView.getText().toString().trim().length() < 6 || passwordView.getText().toString().trim().length() > 6) {
            showToast("请设置6位数字的支付密码");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", SPHelper.getString(this, "token"));
            map.put("mobile", phoneView.getText().toString().trim());
            map.put("code", codeView.getText().toString().trim());
            map.put("pay_password", passwordView.getText().toString().trim());
            post(28, "https://api.example/Member/reSetPayPassword", map);
        }
    }

    @OnClick({R.id.get_code_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_view:
                getCodePost();
                break;
            case R.id.sure_view:
                updatePayPasswordPost();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they no longer update views of this activity after it is
        // destroyed.
        time.cancel();
    }

    @Override
    public void httpCallBack(int requestCode, int resultCode, String jsonStr, String jsonMsg) {
        super.httpCallBack(requestCode, resultCode, jsonStr, jsonMsg);
        switch (requestCode) {
            case 27:
                if (resultCode == HttpManager.SUCCESS) {
                    // The countdown keeps the view disabled on every tick, and onFinish re-enables
                    // it.
                    time.start();
                } else {
                    getCodeView.setEnabled(true);
                    showToast(jsonStr);
                }
                break;
            case 28:
                if (resultCode == HttpManager.SUCCESS) {
                    // Stores a marker under the cipher key saying the payment password has been
                    // set.
                    SPHelper.setString(this, "cipher", "已设置");
                    finish();
                } else {
                    showToast(jsonStr);
                }
                break;
        }
    }
    public class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getCodeView.setText("重新发送");
            getCodeView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Integer division truncates the remaining time. For example, 59,400 ms left shows 59.
            getCodeView.setText(millisUntilFinished / 1000 + "秒后重新发送");
            getCodeView.setEnabled(false);
        }
    }

}
