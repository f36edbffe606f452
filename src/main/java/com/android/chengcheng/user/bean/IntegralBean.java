/*
 * Models one page of a points ledger: a total, the page count and this page's records. The total
 * and each point amount are held as Strings, so they need parsing before any sum.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

/**
 * 积分：总积分、总页数与本页积分记录
 */
public class IntegralBean {

    private String sum;
    /**
     * Unlike sum, this is an int, so it can drive a paging check directly. It is 0 when never set.
     */
    private int page_num;
    private List<ListBean> list;

    public String getSum() {
        return sum;
    }

    public void setSum(String sum) {
        this.sum = sum;
    }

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
     * One ledger record: the point change, its reason and its creation time, all as text.
     */
    public static class ListBean {
        private String point;
        private String reason;
        private String create_time;

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}
