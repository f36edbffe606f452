/*
 * Holds a serializable pair of strings, promoter_no and down_url, with accessors named after those
 * raw keys.
 */
package com.android.chengcheng.user.bean;

import java.io.Serializable;

public class UpdateBean  implements Serializable {

    private String promoter_no;
    private String down_url;

    public String getPromoter_no() {
        return promoter_no;
    }

    public void setPromoter_no(String promoter_no) {
        this.promoter_no = promoter_no;
    }

    public String getDown_url() {
        return down_url;
    }

    public void setDown_url(String down_url) {
        this.down_url = down_url;
    }
}
