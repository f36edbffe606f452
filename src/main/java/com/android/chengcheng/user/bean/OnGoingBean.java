/*
 * Holds an order in progress: its type name, a flow value, a cancel state, two picture fields, the
 * detail rows and the rider who took it. The rows reuse OrderSonBean, the same row type as
 * CPCOrderDetailBean, so one row renderer can serve both. Unlike CPCOrderDetailBean this class is
 * not Serializable, so it cannot be put into a Bundle as a Serializable.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

/**
 * 进行中订单详情（Order/show）
 */
public class OnGoingBean {
    private String type_name;
    private String flow;
    /**
     * A String, not an int, so compare its text rather than a number.
     */
    private String cancel_state;
    /**
     * pic and pic1 here belong to the whole order. Each OrderSonBean row carries its own pic and
     * pic1 as well.
     */
    private String pic;
    private String pic1;
    private List<OrderSonBean> info;
    /**
     * Null until set, so callers must check it before reading the rider's name, number or phone.
     */
    private RiderBean rider;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getCancel_state() {
        return cancel_state;
    }

    public void setCancel_state(String cancel_state) {
        this.cancel_state = cancel_state;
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

    public List<OrderSonBean> getInfo() {
        return info;
    }

    public void setInfo(List<OrderSonBean> info) {
        this.info = info;
    }

    public RiderBean getRider() {
        return rider;
    }

    public void setRider(RiderBean rider) {
        this.rider = rider;
    }

    /**
     * 接单骑手
     */
    public static class RiderBean {
        private String avatar_url;
        private String username;
        private String rider_no;
        /**
         * The phone as text, in the form AtyUtils.callPhone takes for the dialler.
         */
        private String mobile;

        public String getAvatar_url() {
            return avatar_url;
        }

        public void setAvatar_url(String avatar_url) {
            this.avatar_url = avatar_url;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getRider_no() {
            return rider_no;
        }

        public void setRider_no(String rider_no) {
            this.rider_no = rider_no;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
