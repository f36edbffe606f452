/*
 * Registers a new account by phone number, SMS code and password. Tapping get_code_view validates
 * the number and posts request 1; on success a 60-second TimeCount keeps the button disabled while
 * showing the seconds left, and on failure the button is re-enabled. The confirm button runs
 * registerPost, which checks its inputs in order and then posts request 2 with an optional label
 * and an openid taken from the launching Intent. A successful registration passes the phone number
 * to LoginActivity and closes this screen.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.android.chengcheng.user.base.BaseActivity;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterActivity extends BaseActivity{
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.top_textview)
    TextView topTextview;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.phone_view)
    EditText phoneView;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.code_view)
    EditText codeView;
    @BindView(R.id.get_code_view)
    TextView getCodeView;
    @BindView(R.id.ll_code)
    RelativeLayout llCode;
    @BindView(R.id.password_view)
    EditText passwordView;
    @BindView(R.id.view2)
    RelativeLayout view2;
    @BindView(R.id.is_check_view)
    ImageView isCheckView;
    @BindView(R.id.agreement_view)
    LinearLayout agreementView;
    @BindView(R.id.view3)
    LinearLayout view3;
    @BindView(R.id.the_label_view)
    EditText theLabelView;

    /**
     * Created in initData and cancelled in onDestroy, so no tick touches getCodeView after the
     * activity is gone.
     */
    private TimeCount time;
    /**
     * Both come from the launching Intent: a non-empty title replaces the button and header text,
     * and a non-empty openid is sent with registration.
     */
    private String title,openid;
    /**
     * Agreement checkbox state, toggled by is_check_view; registerPost refuses to send while it is
     * false.
     */
    private boolean isCheck = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        if (!TextUtils.isEmpty(title)) {
            sureView.setText(title);
            topTextview.setText(title);
        }
        mBaseTitle.hidenBottomView();
        mBaseTitle.setTitle("");
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setBgColor(R.color.transparent);

        // 60000 ms in total with 1000 ms ticks; onTick shows the whole seconds left, e.g. 45300 ms
        // left reads 45, and onFinish re-enables the button.
        time = new TimeCount(60000, 1000);
        openid = getIntent().getStringExtra("openid");
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        time.cancel();
    }



    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 1:
                if (responseCode == HttpManager.SUCCESS) {
                    // The countdown starts only after the server accepts the code request;
                    // getCodePost already disabled the button, so it stays disabled until
                    // onFinish.
                    time.start();
                } else {
                    // Failure re-enables the button so the user can retry at once.
                    getCodeView.setEnabled(true);
                    showToast(returnStr);
                }
                break;
            case 2:
                if (responseCode == HttpManager.SUCCESS) {
                    showToast("注册成功，请登录");
                    // The entered number goes along as the "phone" extra, and finish removes the
                    // registration screen from the back stack.
                    startActivity(new Intent(RegisterActivity.this,LoginActivity.class).putExtra("phone",phoneView.getText().toString()));
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    //计时器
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
            // Integer division floors the value, so 9999 ms left reads as 9, and the button is
            // disabled again on every tick for the whole count.
            getCodeView.setText(millisUntilFinished / 1000 + "秒后重新发送");
            getCodeView.setEnabled(false);
        }
    }

    /**
     * The phone check runs before the button is disabled, so an invalid number leaves it
     * clickable; the map is created first but only filled once the check passes.
     */
    private void getCodePost() {
        Map<String, String> map = new HashMap<>();
        if (!StringUtil.isPhoneNo(phoneView.getText().toString().trim())) {
            showToast("请输入有效手机号");
            return;
        }
        getCodeView.setEnabled(false);
        map.put("mobile", phoneView.getText().toString().trim());
        String url = "https://api.example/SendCode/regCode";
        post(1, url, map);
    }
    /**
     * Checks run in a fixed order and stop at the first failure with its own toast: phone format,
     * non-empty code, password length, then agreement.
     */
    private void registerPost() {
        if (!StringUtil.isPhoneNo(phoneView.getText().toString().trim())) {
            showToast("请输入有效手机号");
            return;
        }

        if (TextUtils.isEmpty(codeView.getText().toString().trim())) {
            showToast("请输入有效验证码");
            return;
        }
        // Length is measured on the trimmed text, e.g. "  abc123  " counts as 6 and passes, and
        // the same trimmed value is sent.
        if(passwordView.getText().toString().trim().length()<6||passwordView.getText().toString().trim().length()>12){

            showToast("请设置长度为6-12的密码");
            return;
        }
        if(!isCheck){

            showToast("请同意用户协议");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phoneView.getText().toString().trim());
        map.put("password", passwordView.getText().toString().trim());
        map.put("code", codeView.getText().toString().trim());
        // Optional fields are added only when non-empty, so a blank label or missing openid sends
        // no key at all.
        if (!TextUtils.isEmpty(theLabelView.getText().toString().trim())) {
            map.put("label", theLabelView.getText().toString().trim());
        }
        if(!TextUtils.isEmpty(openid)){

            map.put("wx_app_openid",openid);
        }
        String url = "https://api.example/Register/register";
        post(2, url, map);
    }

    @OnClick({R.id.get_code_view, R.id.sure_view, R.id.is_check_view, R.id.agreement_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.get_code_view:
                getCodePost();
                break;
            case R.id.is_check_view:
                // Toggles the flag and swaps the checkbox image to match: cancel_order when
                // checked, red_null when not.
                if(isCheck==false){
                    isCheck=true;
                    isCheckView.setBackgroundResource(R.mipmap.cancel_order);
                }else {
                    isCheck=false;
                    isCheckView.setBackgroundResource(R.mipmap.red_null);
                }

                break;
            case R.id.sure_view:
                registerPost();

                break;
            case R.id.agreement_view:
                // Opens the agreement screen, passing "member_register_des" as the "mark" extra.
                startActivity(new Intent(this, TextNomalWebViewActivity.class).putExtra("mark", "member_register_des"));
                break;
        }
    }
}
