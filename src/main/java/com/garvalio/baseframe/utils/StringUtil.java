package com.garvalio.baseframe.utils;

/**
 * String checks.
 */
public class StringUtil {

    public static boolean notEmpty(String str) {
        return str != null && str.trim().length() > 0;
    }

    /**
     * An 11-digit mainland mobile number.
     */
    public static boolean isPhoneNo(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }
}
