/*
 * Shows the signed-in member's profile summary and links to the account sub-pages. Each time it
 * resumes it first paints the cached avatar, nickname, balance and points from SPHelper, then asks
 * the member-info endpoint for fresh values; on success httpCallBack writes them back into
 * SPHelper and paints again. Taps on the ten menu rows arrive at onClick, which opens the matching
 * screen. mInstance points at the live instance from initView until onDestroy.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.utils.GlideUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.CircleImageView;

import java.util.HashMap;
import java.util.Map;

/**
 * 个人中心
 */
public class MyActivity extends BaseActivity {
    /**
     * Set in initView and reset in onDestroy, so it is null before the screen is built and after
     * it is destroyed.
     */
    public static MyActivity mInstance;
    private CircleImageView mHeadView;
    private TextView mNicknameView;
    private TextView mBalanceView;
    private TextView mPointsView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my);
        mInstance = this;
        mHeadView = (CircleImageView) findViewById(R.id.head_view);
        mNicknameView = (TextView) findViewById(R.id.nickname_view);
        mBalanceView = (TextView) findViewById(R.id.balance_view);
        mPointsView = (TextView) findViewById(R.id.points_view);
    }

    @Override
    protected void initData() {
        // Title bar styling comes from the base class's mBaseTitle, so it is applied in initData
        // rather than initView.
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("个人中心");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
    }

    @Override
    protected void initEvent() {
        // Each id must exist in activity_my, because findViewById returning null would throw on
        // setOnClickListener; a tap only does something if onClick has a case for the id.
        int[] ids = {R.id.person_info_view, R.id.my_order_view, R.id.address_view, R.id.coupons_view, R.id.top_up_view,
                R.id.integral_view, R.id.yaoqing_view, R.id.feedback_view, R.id.customer_service_view, R.id.setting_view};
        for (int id : ids) {
            // The activity itself is the listener, so every tap goes through the overridden
            // onClick below.
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cached values are painted first so the page is filled before the network reply, which
        // may repaint it.
        setInfo();
        userInfoPost();
    }

    private void userInfoPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        // Request id 6 ties this call to the case 6 branch of httpCallBack.
        post(6, "https://api.example/Member/memberInfo", map);
    }

    private void setInfo() {
        // The key head_iamge must stay spelled exactly as in httpCallBack, or the avatar would
        // read a key nobody writes.
        GlideUtils.loadHeadImage(this, SPHelper.getString(this, "head_iamge"), mHeadView);
        mNicknameView.setText(SPHelper.getString(this, "nick_name"));
        // The cached string is inserted as is, e.g. a balance of 12.50 shows as 余额：12.50元.
        mBalanceView.setText("余额：" + SPHelper.getString(this, "balance") + "元");
        mPointsView.setText("积分：" + SPHelper.getString(this, "points"));
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        // The base class sees every reply first; only the member-info id is handled here.
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 6:
                if (responseCode == HttpManager.SUCCESS) {
                    // A null bean leaves both the cache and the screen as they were.
                    LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
                    });
                    if (mBean != null) {
                        // Overwrites every cached profile key, including the pay password under
                        // cipher, before repainting from the cache.
                        SPHelper.setString(this, "id", mBean.getId());
                        SPHelper.setString(this, "nick_name", mBean.getNickname());
                        SPHelper.setString(this, "label", mBean.getLabel());
                        SPHelper.setString(this, "phone", mBean.getMobile());
                        SPHelper.setString(this, "head_iamge", mBean.getAvatar_url());
                        SPHelper.setString(this, "balance", mBean.getBalance());
                        SPHelper.setString(this, "points", mBean.getPoints());
                        SPHelper.setString(this, "cipher", mBean.getPay_password());
                        setInfo();
                    }
                } else {
                    // On any non-success code the raw response text is shown as the toast.
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; ids without a case below fall through without
        // effect.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.person_info_view:
                startActivity(new Intent(this, PersonInfoActivity.class));
                break;
            case R.id.my_order_view:
                startActivity(new Intent(this, MyOrderActivity.class));
                break;
            case R.id.address_view:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.coupons_view:
                startActivity(new Intent(this, CouponsActivity.class));
                break;
            case R.id.top_up_view:
                startActivity(new Intent(this, TopUpActivity.class));
                break;
            case R.id.integral_view:
                startActivity(new Intent(this, IntegralActivity.class));
                break;
            case R.id.yaoqing_view:
                startActivity(new Intent(this, YaoQingActivity.class));
                break;
            case R.id.feedback_view:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
            case R.id.customer_service_view:
                // Customer service opens a shared web page screen, chosen by the mark extra rather
                // than by a dedicated activity.
                startActivity(new Intent(this, TextNomalWebViewActivity.class).putExtra("mark", "member_customer_service"));
                break;
            case R.id.setting_view:
                startActivity(new Intent(this, SettingActivity.class));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping the static reference keeps a destroyed activity from being reached through
        // mInstance.
        mInstance = null;
    }
}
