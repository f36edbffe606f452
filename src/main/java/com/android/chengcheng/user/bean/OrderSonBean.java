/*
 * One label/value row of an order's details, with two optional picture fields. It is Serializable
 * so lists of it can travel inside Serializable beans.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

/**
 * 订单详情的一行（key/value，物品照片行带 pic、pic1）
 */
public class OrderSonBean implements Serializable {
    private String key;
    private String value;
    /**
     * Null for rows without pictures, so views must check before loading an image.
     */
    private String pic;
    private String pic1;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic1() {
        return pic1;
    }

    public void setPic1(String pic1) {
        this.pic1 = pic1;
    }
}
