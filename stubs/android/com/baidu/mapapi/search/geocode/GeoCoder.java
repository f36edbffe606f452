// Stand-in for the Baidu search SDK's GeoCoder: a small working replacement that reverse-geocodes
// over the place table it ships (PlaceTable), answering on the main thread with the ten nearest
// places.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.PlaceTable;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class GeoCoder {
    private final Handler mMain = new Handler(Looper.getMainLooper());

    private OnGetGeoCoderResultListener mListener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        mListener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final LatLng point = option.location;
        List<PoiInfo> places = new ArrayList<>(PlaceTable.all());
        Collections.sort(places, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(distance(point, a.location), distance(point, b.location));
            }
        });
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(point,
                new ArrayList<>(places.subList(0, Math.min(10, places.size()))));
        mMain.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        mListener = null;
    }

    // Squared degrees with the longitude scaled by the latitude: enough to order places.
    private static double distance(LatLng a, LatLng b) {
        double dLat = a.latitude - b.latitude;
        double dLon = (a.longitude - b.longitude) * Math.cos(Math.toRadians(a.latitude));
        return dLat * dLat + dLon * dLon;
    }
}
