package com.android.chengcheng.user.bean;

/**
 * One city of AllCitySonInfo's hot and all lists. Nothing reads its fields yet.
 */
public class AllCitySonSonInfo {
}
