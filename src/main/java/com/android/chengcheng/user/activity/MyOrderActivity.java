/*
 * Shows the member's orders in five tabs, one MyOrderSonFragment per order status. The pager
 * adapter builds each fragment with a type argument taken from mTypes at the same index as its tab
 * title in mTitles, so both arrays must keep the same length and order. getCount follows mTitles,
 * so a shorter mTypes would throw when its missing page is built.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.fragment.MyOrderSonFragment;
import com.flyco.tablayout.SlidingTabLayout;

//我的订单
public class MyOrderActivity extends BaseActivity {

    private String[] mTitles = {"全部", "待支付", "待接单", "进行中", "已完成"};
    //各页的订单状态筛选，空为全部
    private String[] mTypes = {"", "1", "2", "3", "4"};

    private SlidingTabLayout tabLayout;
    private ViewPager viewpager;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_order);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabs);
        viewpager = (ViewPager) findViewById(R.id.viewpager);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("我的订单");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter keeps created fragments in the fragment manager, so getItem
                // runs only when a page is first needed; e.g. position 2 gets type "2" under the
                // title 待接单.
                MyOrderSonFragment fragment = new MyOrderSonFragment();
                Bundle bundle = new Bundle();
                bundle.putString("type", mTypes[position]);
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
        });
        // The tab strip reads its count and titles from the adapter, so it is attached only after
        // setAdapter.
        tabLayout.setViewPager(viewpager);
        viewpager.setCurrentItem(0);
    }

    @Override
    protected void initEvent() {
    }
}
