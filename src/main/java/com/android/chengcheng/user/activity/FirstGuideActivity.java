/*
 * Shows a three-page first-run guide of local images in a ViewPager and reveals the confirm view
 * only on the last page. initAdData builds placeholder Banner objects and one inflated view per
 * banner, then hands both lists to BannerAdapter. Tapping confirm stores "first" as "true" in
 * SPHelper, opens LoginActivity and finishes the guide.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.BannerAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.Banner;
import com.android.chengcheng.user.utils.GlideUtils;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

public class FirstGuideActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.sure_view)
    TextView sureView;
    private List<View> mBannerViews = new ArrayList<>();
    private List<Banner> mBannerList = new ArrayList<>();
    /**
     * Page i shows guideImageIds[i], so this array needs at least as many entries as the banners
     * created in initAdData.
     */
    private int[]guideImageIds={R.mipmap.welcome1
            ,R.mipmap.welcome2,R.mipmap.welcome3};

    @Override
    protected void initView() {
        setContentView(R.layout.activity_first_guide);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        initAdData();

    }

    private void initAdData() {
        Banner mBanner;
        // The loop count sets the page count; with more than three pages, guideImageIds[i] below
        // would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i <3; i++) {
            mBanner = new Banner();
            mBannerList.add(mBanner);
        }
        mBannerViews.clear();
        View mView;
        // One view per banner keeps mBannerViews and mBannerList the same length for the adapter.
        for (int i = 0; i < mBannerList.size(); i++) {
            // Inflated without a parent, so the view is not attached to anything here.
            mView = LayoutInflater.from(this).inflate(R.layout.banner_son_view, null);
            ImageView mNiceImageView = (ImageView) mView.findViewById(R.id.iv_image);
            GlideUtils.loadLocalImage(this, guideImageIds[i], mNiceImageView);
            mBannerViews.add(mView);
        }
        BannerAdapter mBannerAdapter = new BannerAdapter(this);
        mBannerAdapter.setInfoList(mBannerList, mBannerViews);
        mViewPager.setAdapter(mBannerAdapter);
        mViewPager.setOnPageChangeListener(new MyPageChangeListener());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    @Override
    protected void initEvent() {
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SPHelper.setString(FirstGuideActivity.this, "first", "true");
                startActivity(new Intent(FirstGuideActivity.this, LoginActivity.class));
                finish();
            }
        });
    }

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        private int oldPosition = 0;

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            oldPosition = position;
            // Position 2 is the last of the three pages, so this literal must change if the page
            // count does.
            if(position==2){
                sureView.setVisibility(View.VISIBLE);
            }else{
                // GONE also gives up the view's layout space on earlier pages, and hides it again
                // when the user swipes back.
                sureView.setVisibility(View.GONE);
            }
        }
    }
}
