/*
 * Routes the launch with no layout of its own: initData picks one screen and then finishes, so
 * pressing back does not return here.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.text.TextUtils;

import com.android.chengcheng.user.base.BaseActivity;
import com.garvalio.baseframe.utils.SPHelper;

/**
 * 启动页：首次进入显示引导页，未登录进入登录页，否则进入首页
 */
public class WelcomeActivity extends BaseActivity {

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        // The keys are checked in order, and an empty or missing value counts as unset: with
        // "first" saved but no "token", the user lands on LoginActivity.
        if (TextUtils.isEmpty(SPHelper.getString(this, "first"))) {
            startActivity(new Intent(this, FirstGuideActivity.class));
        } else if (TextUtils.isEmpty(SPHelper.getString(this, "token"))) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        finish();
    }

    @Override
    protected void initEvent() {
    }
}
