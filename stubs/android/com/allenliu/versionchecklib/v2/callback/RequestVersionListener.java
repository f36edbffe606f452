// Stand-in for versionchecklib's RequestVersionListener: gets the version reply's body and returns
// what to show (null: nothing).
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
