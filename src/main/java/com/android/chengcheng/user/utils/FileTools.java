package com.android.chengcheng.user.utils;

import android.content.Context;

import java.io.File;

public class FileTools {

    /**
     * Makes the app's folders for pictures and downloads.
     */
    public static void createDirectories(Context context) {
        new File(context.getCacheDir(), "images").mkdirs();
        new File(context.getFilesDir(), "download").mkdirs();
    }
}
