/*
 * Displays one web page in a WebView, with the title bar text and the page address both taken from
 * the starting intent's title and url extras.
 */
package com.android.chengcheng.user.activity;

import android.webkit.WebView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;

/**
 * 普通的webView展示：打开轮播图的链接，标题为轮播图的标题
 */
public class NomalWebViewActivity extends BaseActivity {

    private WebView mWebView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_nomal_webview);
        mWebView = findViewById(R.id.webview);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitle(getIntent().getStringExtra("title"));
        // JavaScript and DOM storage are switched on before loadUrl so the first page load already
        // runs with them.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initEvent() {

    }
}
