// Stand-in for the Baidu map SDK's BaiduMap (plain stand-in: a renderer is not rebuilt). It keeps
// the status, overlays and listeners in memory; a new status is reported as a finished move, and
// the map reports itself loaded once.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private MapStatus mStatus = new MapStatus.Builder().target(new LatLng(39.915, 116.404)).zoom(12).build();
    private final List<OverlayOptions> mOverlays = new ArrayList<>();
    private OnMapStatusChangeListener mStatusListener;
    private boolean mMyLocationEnabled;
    private MyLocationConfiguration mMyLocationConfiguration;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        mMain.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapLoaded();
            }
        });
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        mStatusListener = listener;
    }

    /**
     * Only onMapStatusChangeFinish is posted, without the onMapStatusChangeStart and
     * onMapStatusChange calls the SDK makes; the status is stored first, so getMapStatus returns
     * it before the listener runs.
     */
    public void setMapStatus(MapStatusUpdate update) {
        final MapStatus status = update.status;
        mStatus = status;
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mStatusListener != null) {
                    mStatusListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    public MapStatus getMapStatus() {
        return mStatus;
    }

    /**
     * Keeps the options only; the SDK's addOverlay draws them and returns an Overlay.
     */
    public void addOverlay(OverlayOptions options) {
        mOverlays.add(options);
    }

    public void clear() {
        mOverlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }
}
