package com.android.chengcheng.user.bean;

import java.io.Serializable;

/**
 * Pairs a coupon's id, amount and due time, all as Strings, with a local check flag.
 */
public class ConponsBean implements Serializable {
    private String id;
    private String money;
    private String due_time;
    /**
     * The check flag starts false and changes only through setCheck. Selection state therefore
     * lives in these objects and is lost when a fresh list replaces them.
     */
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getDue_time() {
        return due_time;
    }

    public void setDue_time(String due_time) {
        this.due_time = due_time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
