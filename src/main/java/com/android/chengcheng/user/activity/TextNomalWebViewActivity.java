/*
 * Shows a text page whose content comes from the server. The "mark" extra from the launching
 * intent is sent with the stored token in request 52, and the response's content and title fill
 * the web view and the title bar. initView binds the layout, initData sets up the title bar and
 * web view and then starts the request, and httpCallBack renders the result. The same mark decides
 * whether the call bar is shown, and tapping that bar dials the number held in the phone string
 * resource.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.TextBean;
import com.android.chengcheng.user.utils.AtyUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.utils.SPHelper;

import im.delight.android.webview.AdvancedWebView;

import java.util.HashMap;
import java.util.Map;

/**
 * 普通的webView展示
 */

public class TextNomalWebViewActivity extends BaseActivity {


    @BindView(R.id.webview)
    AdvancedWebView webview;
    @BindView(R.id.call_view)
    RelativeLayout callView;

    private String mark;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_customer_service);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        // Read once here and used both to choose whether the call bar shows and as the request
        // parameter; TopUpActivity opens this screen with "top_up".
        mark = getIntent().getStringExtra("mark");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        // Starts blank so no stale title shows while the request is pending; httpCallBack replaces
        // it with the server title.
        mBaseTitle.setTitle("");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
        }
        if ("member_customer_service".equals(mark)) {
            callView.setVisibility(View.VISIBLE);
        } else {
            callView.setVisibility(View.GONE);
        }
        // These settings are applied before getTextPost so they are in place when the response
        // content is loaded.
        webview.getSettings().setDomStorageEnabled(true);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        webview.getSettings().setSupportZoom(false);
        getTextPost();
    }

    private void getTextPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("mark", mark);
        post(52, "https://api.example/Text/getText", map);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // Only request 52 is handled; a null parse result leaves the page blank and the title
        // empty.
        switch (requestId) {
            case 52:
                TextBean mTextBean = JsonUtil.fromJson(returnStr, new TypeReference<TextBean>() {
                });
                if (mTextBean != null) {
                    // The content string is wrapped by getHtmlData and loaded as inline UTF-8 HTML
                    // with no base URL.
                    webview.loadDataWithBaseURL(null, getHtmlData(mTextBean.getContent()), "text/html", "UTF-8", null);
                    mBaseTitle.setTitle(mTextBean.getTitle());
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.call_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.call_view:
                AtyUtils.callPhone(this, getString(R.string.phone));
                break;
        }
    }
}
