/*
 * Shows a tabbed coupon screen where a ViewPager holds one CouponsSonFragment per entry in mTitles
 * and a SlidingTabLayout follows the pager. BaseActivity drives setup through initView, which
 * inflates and binds the views, and then initData, which styles the title bar and builds the
 * pager, so the views must be bound before setViewPager runs. The left title button and the
 * hardware back key both close the screen and open WelcomeActivity when MainActivity.mInstance is
 * null. The right title text opens TextNomalWebViewActivity with mark "coupon_info".
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.fragment.CouponsSonFragment;
import com.flyco.tablayout.SlidingTabLayout;

//优惠券
public class CouponsActivity extends BaseActivity {

    /**
     * The array length sets the page count, and each index gives both the tab label and the type
     * argument of that page's fragment.
     */
    private String[] mTitles = {"未使用", "已使用", "已失效"};

    @BindView(R.id.tabs)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("优惠券");
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        mBaseTitle.setTitleColor(R.color.white);
        //右边显示使用规则
        mBaseTitle.setRightText("使用规则");
        mBaseTitle.setSildeTextColor(R.color.white);
        setViewPager();
    }

    private void setViewPager() {
        // Each call to getItem builds a new fragment with its own arguments; the adapter's
        // fragment manager keeps fragments it has already added instead of asking again.
        FragmentPagerAdapter mFragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                CouponsSonFragment fragment = new CouponsSonFragment();
                Bundle bundle = new Bundle();
                // The type argument is one-based, so position 0 passes "1", position 1 passes "2"
                // and position 2 passes "3".
                bundle.putString("type", String.valueOf(position + 1));
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };

        viewpager.setAdapter(mFragmentPagerAdapter);
        tabLayout.setViewPager(viewpager);
        // Keeps the tab indicator on the page the user swipes to.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_left:
                finish();
                // This is checked after finish() so that, when no MainActivity instance is
                // recorded, the user reaches the welcome screen instead of leaving the app.
                if (MainActivity.mInstance == null) {
                    startActivity(new Intent(this, WelcomeActivity.class));
                }
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, TextNomalWebViewActivity.class)
                        .putExtra("mark", "coupon_info"));
                break;

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击回退键时关闭当前页面，首页不存在时重新进入欢迎页
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // The back key follows the same path as the left title button, and returning true
            // consumes the key so the default back handling does not also run.
            finish();
            if (MainActivity.mInstance == null) {
                startActivity(new Intent(this, WelcomeActivity.class));
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
