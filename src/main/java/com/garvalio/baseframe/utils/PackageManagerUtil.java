/*
 * Reports whether a package is installed by asking the PackageManager for its info; a
 * NameNotFoundException means it is absent, so the answer is false.
 */
package com.garvalio.baseframe.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks the device whether a package is installed.
 */
public class PackageManagerUtil {

    public static boolean isHave(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
