/*
 * Plain holder for a feedback entry and its answer. Each value is a String with a getter and
 * setter, and there is no logic.
 */
package com.android.chengcheng.user.bean;

/**
 * 一条反馈及其回复
 */
public class FeedbackBean {

    private String content;
    private String create_time;
    /**
     * reply and reply_time stay null until set, so a view showing them must cope with a missing
     * answer.
     */
    private String reply;
    private String reply_time;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getReply() {
        return reply;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public String getReply_time() {
        return reply_time;
    }

    public void setReply_time(String reply_time) {
        this.reply_time = reply_time;
    }
}
