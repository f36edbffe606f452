/*
 * Carries the signed-in user's record as Strings: identity and token, device id, profile fields
 * and account figures. Being Serializable, it can be stored or passed whole, and every field goes
 * with it.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class LoginBean implements Serializable {
    private String id;
    /**
     * Held as plain text next to the profile fields. Anything that logs or serializes this object
     * includes it.
     */
    private String token;
    private String equipment_id;
    private String mobile;
    private String nickname;
    private String avatar_url;
    /**
     * balance, points, money and count are all Strings. Sums or comparisons need parsing, and a
     * null or non-numeric value must be handled by the caller.
     */
    private String balance;
    private String points;
    private String label;
    /**
     * Held like any other field: this class does no masking or checks on it. It is serialized
     * along with the rest.
     */
    private String pay_password;
    private String money;
    private String count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEquipment_id() {
        return equipment_id;
    }

    public void setEquipment_id(String equipment_id) {
        this.equipment_id = equipment_id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPay_password() {
        return pay_password;
    }

    public void setPay_password(String pay_password) {
        this.pay_password = pay_password;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
