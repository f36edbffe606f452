/*
 * Carries one city as an id, a short name and a first field. They are filled either by setters or
 * all at once by the three-argument constructor.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class CityBean implements Serializable {
    private String id;
    private String shortname;
    private String first;

    public CityBean() {
    }

    /**
     * The constructor takes shortname before id, which is not field order, so positional calls
     * must pass the name first.
     */
    public CityBean(String shortname, String id, String first) {
        this.shortname = shortname;
        this.id = id;
        this.first = first;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getFirst() {
        return first;
    }

    public void setFirst(String first) {
        this.first = first;
    }
}
