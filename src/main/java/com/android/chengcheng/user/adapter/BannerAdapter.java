/*
 * Pages a ViewPager through views the caller builds. setInfoList swaps in the view list and
 * notifies the pager, and getCount follows that list. Each page's view is its own page key: it is
 * added to the container when shown and removed when dropped.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.chengcheng.user.bean.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播页的适配器，每页显示一个传入的View
 */
public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<Banner> mBannerList = new ArrayList<>();
    private List<View> mViewList = new ArrayList<>();

    public BannerAdapter(Context context) {
        this.mContext = context;
    }

    public void setInfoList(List<Banner> mBannerList, List<View> mViewList) {
        this.mBannerList = mBannerList;
        this.mViewList = mViewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because instantiateItem returns the very view it added as the
        // page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // addView throws if the view still has a parent, so each list entry must be a separate
        // View.
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
