/*
 * Holds a latitude and longitude pair as doubles, both 0.0 until set.
 */
package com.android.chengcheng.user.bean;

/**
 * 附近骑手的位置
 */
public class LocationBean {

    /**
     * 0.0 is also a real coordinate, so an unset position cannot be told apart from one at zero.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
