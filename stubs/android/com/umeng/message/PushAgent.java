// Stand-in for the Umeng push SDK's PushAgent (plain stand-in: there is no push channel). Alias
// calls succeed at once. deliver() is a test hook: it hands a message to the registered handler
// on the main thread, as a pushed message would arrive.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static PushAgent sInstance;

    private Context mContext;
    private UmengMessageHandler mHandler;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "alias added: " + alias);
    }

    public void removeAlias(String alias, String type, UTrack.ICallBack callBack) {
        callBack.onMessage(true, "alias removed: " + alias);
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mHandler = handler;
    }

    public static void deliver(final UMessage message) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PushAgent agent = sInstance;
                if (agent != null && agent.mHandler != null) {
                    agent.mHandler.dealWithCustomMessage(agent.mContext, message);
                }
            }
        });
    }
}
