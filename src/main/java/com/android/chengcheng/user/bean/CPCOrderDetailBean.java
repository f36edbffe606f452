/*
 * Holds one order's detail as plain fields, each with a getter and setter and no logic. Every
 * scalar, the price included, is kept as a String, so any arithmetic needs parsing by the caller.
 * Being Serializable, it can be put whole into an Intent or Bundle, and its OrderSonBean rows are
 * Serializable too.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情（Order/show）
 */
public class CPCOrderDetailBean implements Serializable {
    private String order_no;
    private String type_name;
    private String state_name;
    private String is_yuyue;
    private String is_comment;
    private String price;
    /**
     * The detail rows in list order. This is null until set, so callers must check it before
     * iterating.
     */
    private List<OrderSonBean> info;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getState_name() {
        return state_name;
    }

    public void setState_name(String state_name) {
        this.state_name = state_name;
    }

    public String getIs_yuyue() {
        return is_yuyue;
    }

    public void setIs_yuyue(String is_yuyue) {
        this.is_yuyue = is_yuyue;
    }

    public String getIs_comment() {
        return is_comment;
    }

    public void setIs_comment(String is_comment) {
        this.is_comment = is_comment;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<OrderSonBean> getInfo() {
        return info;
    }

    public void setInfo(List<OrderSonBean> info) {
        this.info = info;
    }
}
