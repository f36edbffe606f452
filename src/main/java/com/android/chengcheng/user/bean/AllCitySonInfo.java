/*
 * Holds two lists of city entries, hot and all, through plain getters and setters with no copying
 * or null checks.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

public class AllCitySonInfo {
    private List<AllCitySonSonInfo> hot;
    private List<AllCitySonSonInfo> all;

    public List<AllCitySonSonInfo> getHot() {
        return hot;
    }

    public void setHot(List<AllCitySonSonInfo> hot) {
        this.hot = hot;
    }

    public List<AllCitySonSonInfo> getAll() {
        return all;
    }

    public void setAll(List<AllCitySonSonInfo> all) {
        this.all = all;
    }

}
