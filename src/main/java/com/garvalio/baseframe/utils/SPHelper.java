package com.garvalio.baseframe.utils;

import android.content.Context;

/**
 * Strings kept in the app's shared preferences.
 */
public class SPHelper {
    private static final String NAME = "config";

    /**
     * Returns "" when the key is unset.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
