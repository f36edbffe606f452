/*
 * A saved address record: id, type, a short and a complete address, address_no, contact name and
 * phone, coordinates, and a check flag. Because it is Serializable, it can be passed between
 * screens in an Intent extra or a Bundle. Each accessor stores or returns its field as is.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class AddressBean implements Serializable {
    private String id;
    private String type;
    private String address;
    private String complete_address;
    private String address_no;
    private String username;
    private String mobile;
    /**
     * Coordinates here are Strings, unlike the doubles in AddressBwsqBean, so callers must parse
     * them before use and handle null or non-numeric text.
     */
    private String lat;
    private String lon;
    /**
     * This is false until setCheck is called.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getComplete_address() {
        return complete_address;
    }

    public void setComplete_address(String complete_address) {
        this.complete_address = complete_address;
    }

    public String getAddress_no() {
        return address_no;
    }

    public void setAddress_no(String address_no) {
        this.address_no = address_no;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
