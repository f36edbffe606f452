/*
 * Holds one home carousel item as three strings, pic, pic_url and pic_title. The accessors neither
 * check nor change values, so unset fields stay null.
 */
package com.android.chengcheng.user.bean;

/**
 * 首页轮播图
 */
public class BannerMain {

    private String pic;
    private String pic_url;
    private String pic_title;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getPic_url() {
        return pic_url;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public String getPic_title() {
        return pic_title;
    }

    public void setPic_title(String pic_title) {
        this.pic_title = pic_title;
    }
}
