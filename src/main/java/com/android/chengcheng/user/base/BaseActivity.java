/*
 * Base for screens that talk to the server. onCreate builds the HttpManager, then runs initView,
 * title setup, initData and initEvent in that order. Requests go through post, postImage and get,
 * which add the saved token. Replies come back to httpCallBack on this activity, which closes the
 * progress dialog opened by showProgressDialog. Clicks on the shared title bar land in onClick,
 * where the left button goes back.
 */
package com.android.chengcheng.user.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.android.chengcheng.user.MyApplication;
import com.android.chengcheng.user.R;
import com.garvalio.baseframe.okhttp3.HttpCallback;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.BaseTitle;
import com.garvalio.baseframe.view.BaseToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base for the app's screens, the activity twin of BaseFragment. Subclasses supply initView (which
 * sets the content view), initData and initEvent. Screens register with EventBus themselves.
 */
public abstract class BaseActivity extends FragmentActivity implements
        View.OnClickListener, HttpCallback {

    private HttpManager mHttpManager;
    private ProgressDialog mProgressDialog;
    protected Context mContext;

    protected BaseTitle mBaseTitle;

    /**
     * Drops emoji and other symbols outside the basic plane as they are typed.
     */
    protected InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" drops the whole inserted chunk if any single character matches, so
            // pasting "ab" followed by an emoji inserts nothing; returning null keeps the input
            // unchanged.
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }
    };

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initEvent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The HttpManager is made before initView, so subclasses can send requests from any init
        // step.
        mHttpManager = new HttpManager(this);
        // initView must set the content view first, because initTitleView looks up base_title in
        // it.
        initView();
        initTitleView();
        initData();
        initEvent();
    }

    protected void initTitleView() {
        mBaseTitle = (BaseTitle) findViewById(R.id.base_title);
        // A layout without base_title leaves mBaseTitle null, so subclasses must check it before
        // use.
        if (mBaseTitle != null) {
            mBaseTitle.setTitleColor(R.color.black);
            mBaseTitle.setSildeTextColor(R.color.white);
            mBaseTitle.setBgImage(R.drawable.blue_jianbian);
            mBaseTitle.setTitle(R.string.app_name);

            // Both buttons report to onClick, but only the left one is handled here; handling the
            // right one needs an override that calls super to keep back navigation.
            mBaseTitle.setLeftOnClickListener(this);
            mBaseTitle.setRightOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            onBackPressed();
        }
    }

    protected void post(int requestID, String url, Map<String, String> map) {
        // A null map becomes an empty one, so HttpManager always gets a map. The token is read on
        // each call, so a newly saved token applies to the next request.
        if (map == null) {
            map = new HashMap<String, String>();
        }
        mHttpManager.doPOST(requestID, this, url, map, SPHelper.getString(this, "token"));
    }

    protected void postImage(int requestID, String url, Map<String, String> map,
                             Map<String, File> file) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        mHttpManager.doPOST(requestID, this, url, map, file, SPHelper.getString(this, "token"));
    }

    protected void get(int requestID, String url, Map<String, String> map) {
        if (map == null) {
            map = new HashMap<String, String>();
        }
        mHttpManager.doGET(requestID, this, url, map, SPHelper.getString(this, "token"));
    }

    /**
     * Every response closes the progress dialog. Code 99 shows returnStr and sends the user back
     * to login. Subclasses call super before their own handling.
     */
    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        cancelProgressDialog();
        if (responseCode == 99) {
            showToast(returnStr);
            MyApplication.getInstance().backToLogin();
        }
    }

    protected void showProgressDialog(String msg) {
        // Showing a dialog on a finishing activity can fail to attach its window. The dialog is
        // made once and reused, and show is skipped while it is already up.
        if (isFinishing()) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(true);
        }
        mProgressDialog.setMessage(getString(R.string.waiting));
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    protected void cancelProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void showToast(String msg) {
        new BaseToast(this).showShortToast(msg);
    }

    protected void hideKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to use, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Wraps an HTML body so that it fits the screen's width.
     */
    protected String getHtmlData(String bodyHTML) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important; height:auto;} body{word-wrap:break-word;}</style></head>";
        // For example, getHtmlData(null) gives the head and an empty body.
        return "<html>" + head + "<body>" + (TextUtils.isEmpty(bodyHTML) ? "" : bodyHTML) + "</body></html>";
    }

    /**
     * Asks for the location and storage permissions that the map screens need.
     */
    protected void getPersimmions() {
        // Before API 23 these permissions are granted at install, so there is nothing to ask for.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        List<String> permissions = new ArrayList<>();
        String[] wanted = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        for (String permission : wanted) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(permission);
            }
        }
        // Only the missing permissions are requested; the result comes back to
        // onRequestPermissionsResult with request code 127.
        if (!permissions.isEmpty()) {
            requestPermissions(permissions.toArray(new String[0]), 127);
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super so its window is not left attached to a destroyed
        // activity.
        cancelProgressDialog();
        super.onDestroy();
    }
}
