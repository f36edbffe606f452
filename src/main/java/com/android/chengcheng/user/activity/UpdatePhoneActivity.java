/*
 * Changes the account's phone number using two SMS codes, one for the old number and one for the
 * new. Each get-code view sets type to choose which number getCodePost checks and sends.
 * getCodePost disables that view and posts request 7 for the old number or 15 for the new one,
 * both to the same endpoint. httpCallBack then starts TimeCount1 or TimeCount2 on success, or
 * re-enables the matching view on failure. The confirm view posts both numbers and both codes as
 * request 10, and success closes the screen and opens login.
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
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class UpdatePhoneActivity extends BaseActivity {

    @BindView(R.id.old_phone_view)
    EditText oldPhoneView;
    @BindView(R.id.old_code_view)
    EditText oldCodeView;
    @BindView(R.id.get_old_code_view)
    TextView getOldCodeView;
    @BindView(R.id.new_phone_view)
    EditText newPhoneView;
    @BindView(R.id.new_code_view)
    EditText newCodeView;
    @BindView(R.id.get_new_code_view)
    TextView getNewCodeView;
    @BindView(R.id.sure_view)
    TextView sureView;

    /**
     * Separate countdowns, so the old-number and new-number views can each be in their own
     * 60-second resend wait at the same time.
     */
    private TimeCount1 time1;
    private TimeCount2 time2;
    /**
     * Selects the number for the next code request: 0 for the old number, anything else for the
     * new one. onViewClicked sets it just before calling getCodePost.
     */
    private int type = 0;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_phone);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("修改手机号");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        time1 = new TimeCount1(60000, 1000);
        time2 = new TimeCount2(60000, 1000);
    }

    private void getCodePost() {
        Map<String, String> map = new HashMap<>();
        // The reply is matched by request code, not by type, because type can change through
        // another click before the reply arrives.
        if (type == 0) {
            if (!StringUtil.isPhoneNo(oldPhoneView.getText().toString().trim())) {
                showToast("请输入有效旧手机号");
            } else {
                getOldCodeView.setEnabled(false);
                map.put("mobile", oldPhoneView.getText().toString().trim());
                // Request code 7 marks the old number, so httpCallBack starts TimeCount1 or
                // re-enables getOldCodeView.
                post(7, "https://api.example/SendCode/editMobileCode", map);
            }
        } else {
            if (!StringUtil.isPhoneNo(newPhoneView.getText().toString().trim())) {
                showToast("请输入有效新手机号");
            } else {
                getNewCodeView.setEnabled(false);
                map.put("mobile", newPhoneView.getText().toString().trim());
                // Same endpoint as above; request code 15 routes the reply to TimeCount2 and
                // getNewCodeView.
                post(15, "https://api.example/SendCode/editMobileCode", map);
            }
        }
    }

    @Override
    protected void initEvent() {

    }

    private void updatePhonePost() {
        // Only emptiness is checked for the four inputs here. The phone-number format is checked
        // only when a code is requested. The last check rejects a new number equal to the old one.
        if (TextUtils.isEmpty(oldPhoneView.getText().toString().trim())) {
            showToast("请输入原始手机号");
        } else if (TextUtils.isEmpty(oldCodeView.getText().toString().trim())) {
            showToast("请输入原始手机号的验证码");
        } else if (TextUtils.isEmpty(newPhoneView.getText().toString().trim())) {
            showToast("请输入新手机号");
        } else if (TextUtils.isEmpty(newCodeView.getText().toString().trim())) {
            showToast("请输入新手机号的验证码");
        } else if (oldPhoneView.getText().toString().trim().equals(newPhoneView.getText().toString().trim())) {
            showToast("原始手机号和新手机号不能相公，请更换");
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("token", SPHelper.getString(this, "token"));
            map.put("old_mobile", oldPhoneView.getText().toString().trim());
            // code carries the old number's code, and code1 carries the new number's code.
            map.put("code", oldCodeView.getText().toString().trim());
            map.put("new_mobile", newPhoneView.getText().toString().trim());
            map.put("code1", newCodeView.getText().toString().trim());
            post(10, "https://api.example/Member/editMobile", map);
        }
    }

    @Override
    public void httpCallBack(int requestCode, int resultCode, String jsonStr, String jsonMsg) {
        super.httpCallBack(requestCode, resultCode, jsonStr, jsonMsg);
        switch (requestCode) {
            case 7:
            // Both code requests share this branch, and the request code picks the old or new view
            // inside it.
            case 15:
                if (resultCode == HttpManager.SUCCESS) {
                    if (requestCode == 7) {
                        // Starting the timer keeps the view disabled until onFinish re-enables it
                        // after 60 seconds.
                        time1.start();
                    } else {
                        time2.start();
                    }
                } else {
                    if (requestCode == 7) {
                        getOldCodeView.setEnabled(true);
                    } else {
                        getNewCodeView.setEnabled(true);
                    }
                    showToast(jsonStr);
                }
                break;
            case 10:
                if (resultCode == HttpManager.SUCCESS) {
                    // The number change ends the session here: this screen closes and the login
                    // screen opens.
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showToast(jsonStr);
                }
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
        // Both timers are cancelled even if only one was started. Like the timer fields, this
        // relies on initData having created both.
        time1.cancel();
        time2.cancel();
    }

    public class TimeCount1 extends CountDownTimer {
        public TimeCount1(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getOldCodeView.setText("重新发送");
            getOldCodeView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Shows whole seconds left, truncated. For example, 42,800 ms left shows 42, and the
            // view stays disabled for the whole countdown.
            getOldCodeView.setText(millisUntilFinished / 1000 + "秒后重新发送");
            getOldCodeView.setEnabled(false);
        }
    }

    public class TimeCount2 extends CountDownTimer {
        public TimeCount2(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            getNewCodeView.setText("重新发送");
            getNewCodeView.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            // Same display as TimeCount1, but for the new-number view.
            getNewCodeView.setText(millisUntilFinished / 1000 + "秒后重新发送");
            getNewCodeView.setEnabled(false);
        }
    }

    @OnClick({R.id.get_new_code_view, R.id.get_old_code_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.get_new_code_view:
                // type must be set before getCodePost runs, because getCodePost reads it to choose
                // the number.
                type = 1;
                getCodePost();
                break;
            case R.id.get_old_code_view:
                type = 0;
                getCodePost();
                break;
            case R.id.sure_view:
                updatePhonePost();
                break;
        }
    }
}
