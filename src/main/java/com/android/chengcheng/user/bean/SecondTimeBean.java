/*
 * Declares an empty type with no fields or behaviour.
 */
package com.android.chengcheng.user.bean;

public class SecondTimeBean {
}
