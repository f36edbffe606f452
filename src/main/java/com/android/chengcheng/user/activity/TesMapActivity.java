/*
 * Shows a Baidu MapView and forwards the activity's resume, pause and destroy callbacks to it,
 * each after the matching super call. The view is bound in initView, so initView must have run
 * before the first onResume, or these calls hit a null field.
 */
package com.android.chengcheng.user.activity;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.baidu.mapapi.map.MapView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 地图测试页：只显示地图
 */
public class TesMapActivity extends BaseActivity {
    @BindView(R.id.m_map_view)
    MapView mMapView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_tes_map);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
