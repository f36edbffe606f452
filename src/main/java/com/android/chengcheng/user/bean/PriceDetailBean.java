/*
 * Holds a price quote as Strings: the total amount, the distance and the itemised lines behind
 * them.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

import java.io.Serializable;

public class PriceDetailBean implements Serializable {
    /**
     * Text as received, so decimal places are kept exactly as sent. Parse it before doing
     * arithmetic.
     */
    private String amount;
    private String distance;
    /**
     * Nothing here checks that the line prices add up to amount. Each value is kept as received.
     */
    private List<InfoBean> info;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    /**
     * One line of the price: what it is for and how much.
     */
    public static class InfoBean implements Serializable {
        private String text;
        private String price;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
