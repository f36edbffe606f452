/*
 * Models one page of an order list. page_num gives how many pages exist, and list holds the orders
 * of this page. Each ListBean row keeps state and order_type as ints next to their display names,
 * so code can branch on the number and show the name.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

/**
 * 订单列表（Order/index）
 */
public class ListOrderBean {
    /**
     * This is 0 when never set, which reads the same as an empty result. Compare the requested
     * page against it to decide whether more pages remain.
     */
    private int page_num;
    private List<ListBean> list;

    public int getPage_num() {
        return page_num;
    }

    public void setPage_num(int page_num) {
        this.page_num = page_num;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order row. order_no is the only identifier the row carries, so any follow-up request
     * about this order has to use it.
     */
    public static class ListBean {
        private String order_no;
        /**
         * Numeric state, 0 if absent. state_name holds the matching text for display.
         */
        private int state;
        private String state_name;
        private int order_type;
        private String order_type_name;
        /**
         * Kept as a String, not a boolean or int like state, so compare it as text rather than
         * testing it as a flag.
         */
        private String is_yuyue;
        private String start_address;
        private String end_address;

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOrder_type_name() {
            return order_type_name;
        }

        public void setOrder_type_name(String order_type_name) {
            this.order_type_name = order_type_name;
        }

        public String getIs_yuyue() {
            return is_yuyue;
        }

        public void setIs_yuyue(String is_yuyue) {
            this.is_yuyue = is_yuyue;
        }

        public String getStart_address() {
            return start_address;
        }

        public void setStart_address(String start_address) {
            this.start_address = start_address;
        }

        public String getEnd_address() {
            return end_address;
        }

        public void setEnd_address(String end_address) {
            this.end_address = end_address;
        }
    }
}
