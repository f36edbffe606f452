/*
 * Carries one chosen address and its contact through a search flow. Its fields are a jumpType int,
 * an optional AddressBwsqBean, the address text with its detail and number, a phone and name,
 * coordinates, a JJGM flag, and a category name with content. Being Serializable, it can be passed
 * whole, which needs AddressBwsqBean to be Serializable as well. address, detailAddress and
 * addressNo are the pieces that AppUtils.getAddress joins into one string.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class SearchAddressBean implements Serializable {
    /**
     * An int that defaults to 0 when never set, so a reader cannot tell an unset value from an
     * explicit 0.
     */
    private int jumpType;
    /**
     * Null unless set. Callers must check it before reading from it.
     */
    private AddressBwsqBean addressBwsqBean;
    private String address;
    private String detailAddress;
    private String addressNo;
    private String phone;
    private String name;
    /**
     * lat and lon are 0.0 until set, which is also a valid coordinate.
     */
    private double lat;
    private double lon;
    /**
     * False unless set. Like the other flags in these beans it has no default from elsewhere.
     */
    private boolean JJGM;
    private String cateName;
    private String content;

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public AddressBwsqBean getAddressBwsqBean() {
        return addressBwsqBean;
    }

    public void setAddressBwsqBean(AddressBwsqBean addressBwsqBean) {
        this.addressBwsqBean = addressBwsqBean;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getAddressNo() {
        return addressNo;
    }

    public void setAddressNo(String addressNo) {
        this.addressNo = addressNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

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

    public boolean isJJGM() {
        return JJGM;
    }

    public void setJJGM(boolean JJGM) {
        this.JJGM = JJGM;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
