/*
 * Holds a reply made of a code string and a data payload with hot and full city lists.
 */
package com.android.chengcheng.user.bean;

public class AllCityInfo {

    private String code;
    private AllCitySonInfo  data;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setData(AllCitySonInfo data) {
        this.data = data;
    }

    public AllCitySonInfo getData() {
        return data;
    }



}
