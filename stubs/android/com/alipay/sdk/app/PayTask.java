// Stand-in for the Alipay SDK's PayTask (billing: nothing is paid). pay() answers at once with the
// result of a payment the user cancelled (resultStatus 6001). Only a test's own call to
// setNextResult may give another answer, for the next pay() alone.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static final String CANCELLED = "resultStatus={6001};memo={用户取消};result={}";
    private static String sNextResult;

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            String result = sNextResult != null ? sNextResult : CANCELLED;
            sNextResult = null;
            return result;
        }
    }

    public static synchronized void setNextResult(String result) {
        sNextResult = result;
    }
}
