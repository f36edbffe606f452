package com.garvalio.baseframe;

/**
 * Shared constants.
 */
public class Constant {

    /**
     * Reasons offered when the user cancels an order; the chosen text is sent as cancel_reason.
     */
    public static final String[] reasonArray = {"不想要了", "信息填写错误", "骑手联系不上", "等待时间太长", "其他原因"};
}
