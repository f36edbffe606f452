/*
 * Holds one latitude/longitude pair as doubles, both 0.0 until set. LocationBean keeps the same
 * kind of pair under longer field names.
 */
package com.android.chengcheng.user.bean;

/**
 * 骑手位置（Rider/get）
 */
public class RiderLocationBean {
    private double lat;
    private double lon;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
