/*
 * Wraps Toast around a held Context: the short and long variants both go through show(), which
 * skips a null context and a null or empty message.
 */
package com.garvalio.baseframe.view;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a toast; an empty text shows nothing.
 */
public class BaseToast {
    private Context mContext;

    public BaseToast(Context context) {
        this.mContext = context;
    }

    public void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private void show(String msg, int duration) {
        if (mContext != null && !TextUtils.isEmpty(msg)) {
            Toast.makeText(mContext, msg, duration).show();
        }
    }
}
