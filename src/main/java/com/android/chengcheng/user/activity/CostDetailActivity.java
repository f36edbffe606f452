/*
 * Shows one computed price in detail: the total, the distance when present, one list row per fee
 * item, and a map centered on the end point with a single marker. Everything comes from the Intent
 * started by the order screen: the serialized PriceDetailBean plus endLat and endLon; no request
 * is made here.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.PriceDetailBean;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 费用明细：总价、距离和每一项费用，地图标出终点。
 */
public class CostDetailActivity extends BaseActivity {
    @BindView(R.id.m_map_view)
    TextureMapView mMapView;
    @BindView(R.id.total_view)
    TextView totalView;
    @BindView(R.id.distance_view)
    TextView distanceView;
    @BindView(R.id.listview)
    ListView listview;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_cost_detail);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("费用明细");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);

        // The PriceDetailBean extra is required; it is read without a null check.
        PriceDetailBean mPriceDetailBean = (PriceDetailBean) getIntent().getSerializableExtra("PriceDetailBean");
        totalView.setText(mPriceDetailBean.getAmount() + " 元 ");
        // The distance line is only filled when the answer has a distance, leaving the layout text
        // otherwise.
        if (!TextUtils.isEmpty(mPriceDetailBean.getDistance())) {
            distanceView.setText("距离约" + mPriceDetailBean.getDistance() + "公里");
        }
        List<Map<String, String>> data = new ArrayList<>();
        // Each fee item becomes one map row; the "text" and "price" keys are bound to key_view and
        // value_view by the adapter below, and a null list gives an empty ListView.
        if (mPriceDetailBean.getInfo() != null) {
            for (PriceDetailBean.InfoBean info : mPriceDetailBean.getInfo()) {
                Map<String, String> row = new HashMap<>();
                row.put("text", info.getText());
                row.put("price", info.getPrice() + " 元 ");
                data.add(row);
            }
        }
        listview.setAdapter(new SimpleAdapter(this, data, R.layout.item_order_detail, new String[]{"text", "price"}, new int[]{R.id.key_view, R.id.value_view}));

        // A missing coordinate defaults to 0.
        LatLng ll = new LatLng(getIntent().getDoubleExtra("endLat", 0), getIntent().getDoubleExtra("endLon", 0));
        // As in the order screen, the child view at index 1 is removed and zoom controls hidden
        // before centering at zoom 15.
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(ll).zoom(15f).build()));
        mMapView.getMap().addOverlay(new MarkerOptions().position(ll).icon(BitmapDescriptorFactory.fromResource(R.mipmap.start)));
    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told each lifecycle step so it pauses and frees its resources with the
        // screen.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
