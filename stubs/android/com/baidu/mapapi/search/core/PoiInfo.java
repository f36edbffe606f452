// Stand-in for the Baidu search SDK's PoiInfo: one place found by PoiSearch or GeoCoder.
package com.baidu.mapapi.search.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.mapapi.model.LatLng;

/**
 * Carries only name, address, city, post code and location, a few of the SDK's PoiInfo fields, and
 * the parcel holds these alone.
 */
public class PoiInfo implements Parcelable {
    public String name;
    public String address;
    public String city;
    public String postCode;
    public LatLng location;

    public PoiInfo() {
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public LatLng getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(city);
        dest.writeString(postCode);
        dest.writeDouble(location.latitude);
        dest.writeDouble(location.longitude);
    }

    public static final Creator<PoiInfo> CREATOR = new Creator<PoiInfo>() {
        @Override
        public PoiInfo createFromParcel(Parcel in) {
            PoiInfo info = new PoiInfo();
            info.name = in.readString();
            info.address = in.readString();
            info.city = in.readString();
            info.postCode = in.readString();
            info.location = new LatLng(in.readDouble(), in.readDouble());
            return info;
        }

        @Override
        public PoiInfo[] newArray(int size) {
            return new PoiInfo[size];
        }
    };
}
