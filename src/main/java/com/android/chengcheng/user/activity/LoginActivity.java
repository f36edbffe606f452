/*
 * Signs a user in, either with a phone number and password or through a third-party authorization
 * that returns an openid, then saves the session and opens MainActivity. initData first removes
 * the push alias for any phone number saved earlier. A click on sure_view checks the input and
 * posts with request id 3. The authorization flow runs through authListener, whose onComplete
 * posts with request id 51. httpCallBack routes each response by that id to setInfo, which saves
 * the session values in SPHelper, registers the phone as a push alias and closes this screen. The
 * openid field carries the authorization result from onComplete to the failure branch for id 51.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.FindPasswordDialog;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.PackageManagerUtil;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * 登陆页面
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.phone_view)
    EditText phoneView;
    @BindView(R.id.password_view)
    EditText passwordView;
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.register_view)
    LinearLayout registerView;
    @BindView(R.id.findpassword_view)
    TextView findpasswordView;
    /**
     * Created in initView with this activity as its context, and shown on a findpassword_view
     * click.
     */
    private FindPasswordDialog mFindPasswordDialog;
    /**
     * Null until authListener.onComplete sets it. httpCallBack reads it for request id 51, so a
     * failed login passes this same id on to RegisterActivity.
     */
    private String openid;//微信openid

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
        // Binding must follow setContentView because it looks up ids in the inflated layout; the
        // @BindView fields stay null until this call.
        ButterKnife.bind(this);
        mFindPasswordDialog = new FindPasswordDialog(this);
    }

    @Override
    protected void initData() {
        // An empty or missing saved phone skips this. Otherwise the alias from the last login is
        // removed, and the callback blanks the saved phone whatever isSuccess reports.
        if (!TextUtils.isEmpty(SPHelper.getString(this, "phone"))) {
            PushAgent mPushAgent = PushAgent.getInstance(this);
            mPushAgent.removeAlias(SPHelper.getString(this, "phone"), "自定义类型", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.e("tag", message);
                    SPHelper.setString(LoginActivity.this, "phone", "");
                }
            });
        }
    }

    @Override
    protected void initEvent() {

    }

    /**
     * One handler serves four ids. weixin_view has no field but is still bound for clicks.
     */
    @OnClick({R.id.findpassword_view, R.id.register_view, R.id.sure_view, R.id.weixin_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.findpassword_view:
                mFindPasswordDialog.show();
                break;
            case R.id.register_view:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.sure_view:
                loginPost();
                break;
            case R.id.weixin_view:
                // Authorization starts only when PackageManagerUtil reports this package as
                // installed; otherwise only a toast is shown.
                if (PackageManagerUtil.isHave(this, "com.tencent.mm")) {
                    loginThird(SHARE_MEDIA.WEIXIN);
                } else {
                    showToast("请安装微信客户端");
                }
                break;
        }
    }

    //登陆
    private void loginPost() {
        // The phone format is checked first, then a non-empty password. Only when both pass is a
        // dialog shown and the request sent. The trimmed text is what gets sent, so surrounding
        // spaces in the password are dropped.
        if (!StringUtil.isPhoneNo(phoneView.getText().toString().trim())) {
            showToast("请输入有效手机号");
        } else if (TextUtils.isEmpty(passwordView.getText().toString().trim())) {
            showToast("请输入密码");
        } else {
            showProgressDialog("");
            Map<String, String> map = new HashMap<>();
            map.put("mobile", phoneView.getText().toString().trim());
            map.put("password", passwordView.getText().toString().trim());
            map.put("shebei", "a");
            // Request id 3 is the key httpCallBack switches on, so the two values must stay equal.
            post(3, "https://api.example/Login/login", map);
        }
    }

    //第三方登陆
    private void thirdLoginPost(String openid) {
        // httpCallBack dismisses this dialog for every response, success or failure.
        showProgressDialog("");
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("shebei", "a");
        post(51, "https://api.example/Login/WxLogin", map);
    }

    /**
     * Ids 3 and 51 both send a success to setInfo. They differ on failure: id 51 also opens
     * RegisterActivity with the openid and a title extra, so an openid without an account is sent
     * to binding. Any other id only gets the base handling and the dismissed dialog.
     */
    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        switch (requestId) {
            case 3:
                if (responseCode == HttpManager.SUCCESS) {
                    setInfo(returnStr);
                } else {
                    showToast(returnStr);
                }
                break;
            case 51:
                if (responseCode == HttpManager.SUCCESS) {
                    setInfo(returnStr);
                } else {
                    showToast(returnStr);
                    startActivity(new Intent(this, RegisterActivity.class).putExtra("openid", openid).putExtra("title", "绑定"));
                }
                break;
        }
    }

    /**
     * If returnStr does not parse into a LoginBean, nothing is saved and the screen stays open
     * without a message. The phone is saved before addAlias because the alias is read back from
     * SPHelper.
     */
    private void setInfo(String returnStr) {
        LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
        });
        if (mBean != null) {
            SPHelper.setString(LoginActivity.this, "token", mBean.getToken());
            SPHelper.setString(LoginActivity.this, "equipment_id", mBean.getEquipment_id());
            SPHelper.setString(LoginActivity.this, "phone", mBean.getMobile());
            PushAgent mPushAgent = PushAgent.getInstance(LoginActivity.this);
            mPushAgent.addAlias(SPHelper.getString(LoginActivity.this, "phone"), "自定义类型", new UTrack.ICallBack() {
                @Override
                public void onMessage(boolean isSuccess, String message) {
                    Log.e("tag", message);
                }
            });
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            // finish removes the login screen from the back stack, so pressing back in
            // MainActivity does not return here.
            finish();
        }
    }

    /**
     * Both the removal and the verification get the same authListener. onComplete acts only on
     * non-null data for the WEIXIN platform.
     */
    private void loginThird(SHARE_MEDIA mSHARE_MEDIA) {
        UMShareAPI mShareAPI = UMShareAPI.get(this);
        //登录前先移除授权信息，再发起授权
        UMShareAPI.get(getApplicationContext()).deleteOauth(this, mSHARE_MEDIA, authListener);
        mShareAPI.doOauthVerify(this, mSHARE_MEDIA, authListener);
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            String plat = platform.toString();
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // A null data map, or any other platform, leaves openid unchanged and sends nothing.
            if (data != null && platform == SHARE_MEDIA.WEIXIN) {
                openid = data.get("openid");
                thirdLoginPost(openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(getApplicationContext(), "失败：" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result of the screen the share API opened back to it, so it can finish the
        // authorization it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
