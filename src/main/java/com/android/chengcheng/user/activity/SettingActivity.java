/*
 * Shows the settings screen: the saved nickname and avatar, the local cache size, and rows that
 * open phone and password screens, dial support, clear the cache, log out or check for an update.
 * Clearing the cache and logging out share one confirmation dialog, whose type argument picks the
 * action. Logout posts with request code 9, and httpCallBack returns to login on success. The
 * update row hands a version request to a version-checker library. Its success callback turns the
 * server reply into dialog data, or null, through crateUIData.
 */
package com.android.chengcheng.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.android.chengcheng.user.MyApplication;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.UpdateBean;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.AtyUtils;
import com.android.chengcheng.user.utils.DataCleanManager;
import com.android.chengcheng.user.utils.GlideUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.JSONTools;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.head_view)
    CircleImageView headView;
    @BindView(R.id.nickname_view)
    TextView nicknameView;
    @BindView(R.id.cache_view)
    TextView cacheView;
    /**
     * Kept as a field because crateUIData, called inside the request callback, attaches its
     * force-update listener to this same builder.
     */
    private DownloadBuilder builder;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("设置");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        // Nickname and avatar come from values stored with SPHelper, not from a request, so they
        // show what was saved earlier.
        nicknameView.setText(SPHelper.getString(this, "nick_name"));
        GlideUtils.loadCircleImage(this, SPHelper.getString(this, "head_iamge"), headView);
        // If computing the cache size throws, the label keeps the text the layout gave it.
        try {
            cacheView.setText(DataCleanManager.getTotalCacheSize(getApplicationContext()));
        } catch (Exception e) {

        }
    }

    @Override
    protected void initEvent() {

    }


    /**
     * Bound to seven row ids. Each case starts another screen, opens the confirmation dialog with
     * type 1 or 2, dials the number in R.string.phone, or starts the update check.
     */
    @OnClick({R.id.update_phone_view, R.id.update_login_password_view, R.id.update_pay_password_view, R.id.clear_cache_view, R.id.customer_servie_center_view, R.id.logout_view, R.id.update_verson_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.update_phone_view:
                startActivity(new Intent(this, UpdatePhoneActivity.class));
                break;
            case R.id.update_login_password_view:
                startActivity(new Intent(this, UpdatePasswordActivity.class));
                break;
            case R.id.update_pay_password_view:
                startActivity(new Intent(this, UpdatePayPasswordActivity.class));
                break;
            case R.id.clear_cache_view:
                logoutDialog(1, "确定清除本地缓存？");
                break;
            case R.id.customer_servie_center_view:
                AtyUtils.callPhone(this, getString(R.string.phone));
                break;
            case R.id.logout_view:
                logoutDialog(2, "确定退出登录？");
                break;
            case R.id.update_verson_view:
                updateApk();
                break;

        }
    }

    private void loginoutPost() {
        showProgressDialog("");
        String url = "https://api.example/Login/loginout";
        Map<String, String> mMap = new HashMap<String, String>();
        mMap.put("token", SPHelper.getString(this, "token"));
        // Request code 9 ties the reply to its case in httpCallBack.
        post(9, url, mMap);
    }

    /**
     * Builds a two-button dialog from layout_logout. Cancel only dismisses it. Confirm dismisses
     * it and then, for type 1, clears all cache and sets the label to "0K". Any other type, such
     * as 2 from the logout row, sends the logout request.
     */
    private void logoutDialog(int type, String title) {
        View popupView = getLayoutInflater().inflate(R.layout.layout_logout, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        final AlertDialog dialog = builder.setView(popupView).create();
        TextView mTitleTextView = (TextView) popupView.findViewById(R.id.title_view);
        TextView mCancelTextView = (TextView) popupView.findViewById(R.id.cancle_view);
        TextView mSureTextView = (TextView) popupView.findViewById(R.id.sure_view);
        mTitleTextView.setText(title);
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (type == 1) {
                    DataCleanManager.clearAllCache(getApplicationContext());
                    cacheView.setText("0K");
                } else {
                    loginoutPost();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void httpCallBack(int requestCode, int status, String datas, String msg) {
        super.httpCallBack(requestCode, status, datas, msg);
        // The progress dialog is closed for every reply before the request code is examined.
        cancelProgressDialog();
        switch (requestCode) {
            case 9:
                if (status == HttpManager.SUCCESS) {
                    // Only a successful logout reply leaves this screen; on failure datas is shown
                    // as a toast.
                    MyApplication.getInstance().backToLogin();
                } else {
                    showToast(datas);
                }
                break;
        }
    }

    /**
     * Queries the version endpoint with type "2". The library calls crateUIData on success and
     * shows a network toast on failure. executeMission starts the check from this activity.
     */
    private void updateApk() {
        HttpParams mHttpParams = new HttpParams();
        mHttpParams.put("type", "2");
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://api.example/member/promoter")
                .setRequestParams(mHttpParams)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        return crateUIData(result);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        showToast("网络异常");
                    }
                });
        builder.setForceRedownload(true);
        builder.executeMission(this);
    }

    /**
     * Reads code, msg and data from the JSON reply and maps data to an UpdateBean. An update is
     * offered only when code is 1 and the app's version name differs from promoter_no. For
     * example, installed "1.0.3" against promoter_no "1.0.4" yields data with down_url as the
     * download address and promoter_no as the content. Equal versions, or any other code, show a
     * toast that the app is current and return null, so no update data is supplied.
     */
    private UIData crateUIData(String result) {
        JSONObject obj = JSONTools.parseJSON(result);
        int status = JSONTools.getInt(obj, "code");
        String msg = JSONTools.getString(obj, "msg");
        String data = JSONTools.getString(obj, "data");
        UpdateBean mUpdateBean = JsonUtil.fromJson(data, new TypeReference<UpdateBean>() {
        });
        if (status == 1 && !AppUtils.getAppVersionName().equals(mUpdateBean.getPromoter_no())) {
            builder.setForceUpdateListener(new ForceUpdateListener() {
                @Override
                public void onShouldForceUpdate() {

                }
            });
            UIData uiData = UIData.create();
            uiData.setTitle("版本更新");
            uiData.setDownloadUrl(mUpdateBean.getDown_url());
            uiData.setContent(mUpdateBean.getPromoter_no());
            return uiData;
        } else {
            showToast("当前已经是最新版");
            return null;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
