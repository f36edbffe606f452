/*
 * Logs a user in either with phone number and password or through an authorization with
 * SHARE_MEDIA.WEIXIN. Clicks on the four listed views go to onViewClicked, which opens the
 * find-password or register screen, validates and posts request 3, or starts the authorization. A
 * successful request 3 stores token and phone in shared preferences, opens MainActivity and
 * finishes this activity; the third-party path only reports its outcome in a toast.
 * onActivityResult forwards each result to UMShareAPI so the authorization can deliver its
 * callback.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录
 */

public class WeiXinLoginActivity extends BaseActivity {

    @BindView(R.id.phone_view)
    EditText phoneView;
    @BindView(R.id.password_view)
    EditText passwordView;
    @BindView(R.id.findpassword_view)
    TextView findpasswordView;
    @BindView(R.id.register_view)
    TextView registerView;
    @BindView(R.id.sure_view)
    TextView sureView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_weixin_login);
        ButterKnife.bind(WeiXinLoginActivity.this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("登录");
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.transparent);
    }

    @Override
    protected void initEvent() {

    }

    /**
     * The annotation routes clicks on these four ids here; weixin_view has no field and is bound
     * only for this method.
     */
    @OnClick({R.id.findpassword_view, R.id.register_view, R.id.sure_view, R.id.weixin_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpassword_view:
                startActivity(new Intent(WeiXinLoginActivity.this,FindPasswordActivity.class));
                break;
            case R.id.register_view:
                startActivity(new Intent(WeiXinLoginActivity.this,RegisterActivity.class));
                break;
            case R.id.sure_view:
                loginPost();
                break;

            case R.id.weixin_view:
                loginThird(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    private void loginPost() {
        // Checks run in order and stop at the first failure, so an invalid phone number hides the
        // empty-password message; input is trimmed for both checks and again when sent.
        if (!StringUtil.isPhoneNo(phoneView.getText().toString().trim())) {
            showToast("请输入有效手机号");
        } else if (TextUtils.isEmpty(passwordView.getText().toString().trim())) {
            showToast("请输入密码");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("mobile", phoneView.getText().toString().trim());
            map.put("password", passwordView.getText().toString().trim());
            // The id 3 must match the case in httpCallBack that handles the login response.
            post(3, "https://app.example/Login/login", map);
        }
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 3:
                if (responseCode == HttpManager.SUCCESS) {
                    LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
                    });
                    // When the body parses to null the success branch does nothing, with no toast
                    // and no navigation.
                    if (mBean != null) {
                        // Later requests read these stored values, e.g. the token sent by
                        // WaitOrderActivity's detail request.
                        SPHelper.setString(WeiXinLoginActivity.this, "token", mBean.getToken());
                        SPHelper.setString(WeiXinLoginActivity.this, "phone", mBean.getMobile());
                        startActivity(new Intent(WeiXinLoginActivity.this, MainActivity.class));
                        // Finishing removes the login screen, so pressing back in MainActivity
                        // does not return here.
                        finish();
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    private void loginThird(final SHARE_MEDIA platform) {
        // The result of the authorization comes back through authListener, not as a return value.
        UMShareAPI mShareAPI = UMShareAPI.get( this );
        mShareAPI.doOauthVerify(WeiXinLoginActivity.this, platform, authListener);
    }

    /**
     * Callback for doOauthVerify; each branch only shows a toast, and none sends a request or
     * stores data.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // type and id stay empty for any platform other than the three handled; WEIXIN takes
            // its id from the openid key, QQ and SINA from uid.
            String type = "";
            String id = "";
            if (platform == SHARE_MEDIA.WEIXIN) {
                type = "weixin";
                id = data.get("openid");
            } else if (platform == SHARE_MEDIA.QQ) {
                type = "qq";
                id = data.get("uid");
            } else if (platform == SHARE_MEDIA.SINA) {
                type = "sina";
                id = data.get("uid");
            }
            // The application context keeps the toast independent of whether this activity is
            // still shown.
            Toast.makeText(WeiXinLoginActivity.this.getApplicationContext(), "成功了" + ",type=" + type + "---id=" + id + "--name=" + data.get("name"), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(WeiXinLoginActivity.this.getApplicationContext(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(WeiXinLoginActivity.this.getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the authorization started in loginThird would not reach
        // authListener.
        UMShareAPI.get( this ).onActivityResult( requestCode, resultCode, data);
    }
}
