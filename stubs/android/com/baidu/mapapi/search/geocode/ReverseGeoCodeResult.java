// Stand-in for the Baidu search SDK's ReverseGeoCodeResult: the places nearest a position,
// nearest first.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class ReverseGeoCodeResult extends SearchResult {
    private final LatLng mLocation;
    private final List<PoiInfo> mPoiList;

    ReverseGeoCodeResult(LatLng location, List<PoiInfo> poiList) {
        mLocation = location;
        mPoiList = poiList;
        error = poiList.isEmpty() ? ERRORNO.RESULT_NOT_FOUND : ERRORNO.NO_ERROR;
    }

    public List<PoiInfo> getPoiList() {
        return mPoiList;
    }

    /**
     * Gives the nearest listed place's address, not one built for the point itself.
     */
    public String getAddress() {
        return mPoiList.isEmpty() ? null : mPoiList.get(0).address;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
