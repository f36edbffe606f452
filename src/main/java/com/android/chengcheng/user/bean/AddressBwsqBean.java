/*
 * Carries a start address and an end address together. Each side has its own address line, detail,
 * address number, contact name, phone and coordinates. It is Serializable, so the pair can be
 * passed whole in an Intent extra or a Bundle. The accessors are plain field reads and writes with
 * no checks.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class AddressBwsqBean implements Serializable {
    /**
     * Start side: each of these seven fields has an end-side twin below with the same role.
     */
    private String bwsqStartAddress;
    private String startAddressDetail;
    private String startAddressNo;
    private String startName;
    private String bwsqStartPhone;
    /**
     * As doubles, unset coordinates read as 0.0, which cannot be told apart from a real zero
     * latitude or longitude; the String fields stay null when unset.
     */
    private double startLat;
    private double startLon;
    /**
     * End side, matching the start fields one for one.
     */
    private String bwsqEndAddress;
    private String endAddressDetail;
    private String endAddressNo;
    private String endName;
    private String bwsqEndPhone;
    private double endLat;
    private double endLon;

    public String getBwsqStartAddress() {
        return bwsqStartAddress;
    }

    public void setBwsqStartAddress(String bwsqStartAddress) {
        this.bwsqStartAddress = bwsqStartAddress;
    }

    public String getStartAddressDetail() {
        return startAddressDetail;
    }

    public void setStartAddressDetail(String startAddressDetail) {
        this.startAddressDetail = startAddressDetail;
    }

    public String getStartAddressNo() {
        return startAddressNo;
    }

    public void setStartAddressNo(String startAddressNo) {
        this.startAddressNo = startAddressNo;
    }

    public String getStartName() {
        return startName;
    }

    public void setStartName(String startName) {
        this.startName = startName;
    }

    public String getBwsqStartPhone() {
        return bwsqStartPhone;
    }

    public void setBwsqStartPhone(String bwsqStartPhone) {
        this.bwsqStartPhone = bwsqStartPhone;
    }

    public double getStartLat() {
        return startLat;
    }

    /**
     * Setters store values without range checks, so a latitude outside -90 to 90 is kept as given.
     */
    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public double getStartLon() {
        return startLon;
    }

    public void setStartLon(double startLon) {
        this.startLon = startLon;
    }

    public String getBwsqEndAddress() {
        return bwsqEndAddress;
    }

    public void setBwsqEndAddress(String bwsqEndAddress) {
        this.bwsqEndAddress = bwsqEndAddress;
    }

    public String getEndAddressDetail() {
        return endAddressDetail;
    }

    public void setEndAddressDetail(String endAddressDetail) {
        this.endAddressDetail = endAddressDetail;
    }

    public String getEndAddressNo() {
        return endAddressNo;
    }

    public void setEndAddressNo(String endAddressNo) {
        this.endAddressNo = endAddressNo;
    }

    public String getEndName() {
        return endName;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public String getBwsqEndPhone() {
        return bwsqEndPhone;
    }

    public void setBwsqEndPhone(String bwsqEndPhone) {
        this.bwsqEndPhone = bwsqEndPhone;
    }

    public double getEndLat() {
        return endLat;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public double getEndLon() {
        return endLon;
    }

    public void setEndLon(double endLon) {
        this.endLon = endLon;
    }
}
