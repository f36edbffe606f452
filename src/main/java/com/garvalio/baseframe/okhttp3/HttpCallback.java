package com.garvalio.baseframe.okhttp3;

/**
 * Receives the answer to a request on the main thread. On code 900 returnStr is the reply's data
 * and msg its message; on any other code returnStr is the message to show.
 */
public interface HttpCallback {

    void httpCallBack(int requestId, int responseCode, String returnStr, String msg);
}
