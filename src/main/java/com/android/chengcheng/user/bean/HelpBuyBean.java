/*
 * Holds a named category with a nested list of utterance entries. Each entry carries only a name.
 */
package com.android.chengcheng.user.bean;

import java.util.List;

/**
 * 帮我买的二级分类，带常用标签
 */
public class HelpBuyBean {

    private String name;
    /**
     * May be null or empty. Each element is the static nested class below, so an element can be
     * created without an outer instance.
     */
    private List<HelpCateUtteranceBean> help_cate_utterance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HelpCateUtteranceBean> getHelp_cate_utterance() {
        return help_cate_utterance;
    }

    public void setHelp_cate_utterance(List<HelpCateUtteranceBean> help_cate_utterance) {
        this.help_cate_utterance = help_cate_utterance;
    }

    public static class HelpCateUtteranceBean {

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
