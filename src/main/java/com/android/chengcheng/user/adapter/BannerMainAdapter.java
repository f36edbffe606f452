/*
 * Pages the home carousel through views the caller builds, and reports which page was tapped.
 * setInfoList stores only the view list, getCount follows it, and each view is its own page key. A
 * click listener set on the view when the page is created passes the page position to an optional
 * OnClickListener.
 */
package com.android.chengcheng.user.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.android.chengcheng.user.bean.BannerMain;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图的adapter，每张图一页，点击回调其位置
 */
public class BannerMainAdapter extends PagerAdapter {
    private Context context;
    private List<View> mViewList = new ArrayList<>();
    private OnClickListener mOnClickListener;

    public BannerMainAdapter(Context context) {
        super();
        this.context = context;
    }

    public void setInfoList(List<BannerMain> mBannerList, List<View> mViewList) {
        this.mViewList = mViewList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View mView = mViewList.get(position);
        container.addView(mView);
        // This is set again each time the page is created, replacing any earlier listener on the
        // same view; position is final so the inner class can capture it.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after the pages exist still
                // gets clicks; with none set, taps are ignored.
                if (mOnClickListener != null) {
                    mOnClickListener.itemClick(position);
                }
            }
        });
        return mView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public interface OnClickListener {
        void itemClick(int pos);
    }
}
