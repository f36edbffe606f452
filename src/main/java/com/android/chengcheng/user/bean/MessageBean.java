/*
 * Models one page of messages: the page count and this page's messages. Each message has a type,
 * title, content and time.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

/**
 * 消息列表：总页数与本页消息（type 1 系统消息，2 收益奖励，3 优惠券发放）
 */
public class MessageBean {

    /**
     * This is 0 until set, which reads the same as an empty result.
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

    public static class ListBean {
        /**
         * The type is a String, so the codes in the class comment must be compared as text, for
         * example "2".equals(type), not as ints.
         */
        private String type;
        private String title;
        private String content;
        private String create_time;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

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
    }
}
