/*
 * Lets a signed-in user change the login password. Tapping the confirm view runs local checks,
 * then posts the old, new and repeated password with the stored token as request 11. httpCallBack
 * matches that code and, on success, closes this screen and opens the login screen. Validation
 * stops at the first failing check and shows one toast, and no request is sent unless every check
 * passes.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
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

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.old_password_view)
    EditText oldPasswordView;
    @BindView(R.id.new_password_view)
    EditText newPasswordView;
    @BindView(R.id.confirm_password_view)
    EditText confirmPasswordView;
    @BindView(R.id.sure_view)
    TextView sureView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("登录密码修改");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * Checks run in order: the old password is non-empty, the new one is 6 to 12 characters after
     * trimming, and the confirmation equals the new one. For example, a 5-character new password
     * shows the length toast even if the confirmation also differs.
     */
    private void updatePasswordPost() {
        if (TextUtils.isEmpty(oldPasswordView.getText().toString().trim())) {
            showToast("请输入原密码");
        } else if (newPasswordView.getText().toString().trim().length() < 6 || newPasswordView.getText().toString().trim().length() > 12) {
            showToast("请设置长度为6-12的新密码");
        } else if (!confirmPasswordView.getText().toString().trim().equals(newPasswordView.getText().toString().trim())) {
            showToast("确认密码和新密码不一致");
        } else {
            Map<String, String> map = new HashMap<>();
            // The token is read from shared preferences. Request code 11 lets httpCallBack tell
            // this reply apart from others.
            map.put("token", SPHelper.getString(this, "token"));
            map.put("old_password", oldPasswordView.getText().toString().trim());
            map.put("new_password", newPasswordView.getText().toString().trim());
            map.put("re_password", confirmPasswordView.getText().toString().trim());
            post(11, "https://api.example/Member/editPassword", map);
        }
    }

    @Override
    public void httpCallBack(int requestCode, int resultCode, String jsonStr, String jsonMsg) {
        // Base handling runs first for every reply, before the request code is matched.
        super.httpCallBack(requestCode, resultCode, jsonStr, jsonMsg);
        switch (requestCode) {
            case 11:
                // On success the user is told to sign in again, so this screen closes and login
                // opens. On failure the response text is shown as the toast.
                if (resultCode == HttpManager.SUCCESS) {
                    showToast("密码修改成功，请重新登录");
                    finish();
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showToast(jsonStr);
                }
                break;
        }
    }

    @OnClick(R.id.sure_view)
    public void onViewClicked(View view) {
        // Only sure_view is wired to this handler, so any other id falls through without effect.
        switch (view.getId()) {
            case R.id.sure_view:
                updatePasswordPost();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
