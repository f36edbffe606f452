package com.android.chengcheng.user.third;

/**
 * EventBus event: a pushed message arrived.
 */
public class AddSuccess {
}
