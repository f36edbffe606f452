/*
 * Resets a forgotten password by phone in two requests: getCodePost asks for an SMS code under
 * request id 8, and findPasswordPost sends the phone, code and new password under request id 4.
 * httpCallBack matches the ids. A sent code starts the 60-second TimeCount, which keeps the
 * get-code view disabled and shows the seconds left. A successful reset opens LoginActivity and
 * finishes this screen. The get-code view stays disabled from the moment a code is requested until
 * that request fails or the countdown ends.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.garvalio.baseframe.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FindPasswordActivity extends BaseActivity {


    @BindView(R.id.phone_view)
    EditText phoneView;
    @BindView(R.id.code_view)
    EditText codeView;
    @BindView(R.id.get_code_view)
    TextView getCodeView;
    @BindView(R.id.password_view)
    EditText passwordView;
    @BindView(R.id.sure_view)
    TextView sureView;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("找回密码");
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        // The timer runs 60000 ms in 1000 ms steps, so the label counts down from about 60 seconds
        // to 1 before onFinish re-enables the view.
        time=new TimeCount(60000, 1000);
    }

    @Override
    protected void initEvent() {

    }



    private void getCodePost() {
        Map<String,String> map=new HashMap<>();
        // The phone number is trimmed before the check, and the same trimmed text is what gets
        // sent.
        if( !StringUtil.isPhoneNo(phoneView.getText().toString().trim())){
            showToast("请输入有效手机号");
            return;
        }
        if( !StringUtil.isPhoneNo(phoneView.getText().toString().trim())){
            showToast("请输入有效手机号");
            return;
        }
        // Disabled before posting so a second tap cannot send another request while this one is
        // pending; httpCallBack re-enables it on failure.
        getCodeView.setEnabled(false);
        map.put("mobile",phoneView.getText().toString().trim());
        post(8, "https://app.example/SendCode/findCode",map);
    }

    private void findPasswordPost() {
        if( !StringUtil.isPhoneNo(phoneView.getText().toString().trim())){
            showToast("请输入有效手机号");
            return;
        }
        if( TextUtils.isEmpty(codeView.getText().toString().trim())){
            showToast("请输入有效验证码");
            return;
        }
        // The trimmed length must be 6 to 12 inclusive: "12345" is rejected and "123456" passes.
        // The trimmed value is what gets sent.
        if( passwordView.getText().toString().trim().length()<6||passwordView.getText().toString().trim().length()>12){
            showToast("请设置长度为6-12的密码");
            return;
        }
        Map<String,String> map=new HashMap<>();
        map.put("mobile",phoneView.getText().toString().trim());
        map.put("password",passwordView.getText().toString().trim());
        map.put("code",codeView.getText().toString().trim());
        post(4, "https://app.example/Member/findPassword",map);
    }

    @OnClick({R.id.get_code_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_code_view:
                getCodePost();
                break;
            case R.id.sure_view:
                findPasswordPost();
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
        // Cancelling stops onTick and onFinish from changing the get-code view after the screen is
        // gone.
        time.cancel();
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId){
            case 8:
                if (responseCode == HttpManager.SUCCESS) {
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves no timer running.
                    time.start();
                } else {
                    getCodeView.setEnabled(true);
                    showToast(returnStr);
                }
                break;
            case 4:
                if (responseCode == HttpManager.SUCCESS) {
                    // A new LoginActivity is started and this screen is finished, so pressing back
                    // does not return to the reset form.
                    startActivity(new Intent(FindPasswordActivity.this, LoginActivity.class));
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }
    /**
     * 验证码倒计时
     */
    private FindPasswordActivity.TimeCount time;

    /* 定义一个倒计时的内部类 */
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
            // Integer division drops the remainder, so 45300 ms left shows "45秒后重新发送".
            getCodeView.setText(millisUntilFinished / 1000 + "秒后重新发送");
            getCodeView.setEnabled(false);

        }
    }

}
