/*
 * Keeps a process-wide handle to the application, tracks every activity created after startup, and
 * turns custom push messages into a red-dot flag plus two EventBus events. `onCreate` sets the
 * static instance and registers both callbacks. `backToLogin` uses the tracked activities to close
 * every screen before opening the sign-in screen.
 */
package com.android.chengcheng.user;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.chengcheng.user.activity.LoginActivity;
import com.android.chengcheng.user.third.AddSuccess;
import com.garvalio.baseframe.utils.SPHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {
    /**
     * "1" while a pushed message is unread: the main screen shows its red dot.
     */
    public static String hongdian = "0";
    /**
     * Set in onCreate, so getInstance returns null until the application object has been created.
     */
    private static MyApplication mInstance;
    /**
     * Activities in creation order: added in onActivityCreated and removed in onActivityDestroyed.
     * Only backToLogin reads it, to close every screen.
     */
    private final List<Activity> mActivityList = new ArrayList<>();

    public static MyApplication getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                mActivityList.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                mActivityList.remove(activity);
            }
        });
        // The flag is set before either event is posted, so a subscriber that reads hongdian while
        // handling AddSuccess or the Bundle already sees "1".
        PushAgent.getInstance(this).setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                hongdian = "1";
                EventBus.getDefault().post(new AddSuccess());
                Bundle bundle = new Bundle();
                bundle.putString("refreshPushMessage", "1");
                // A second event type carries the key "refreshPushMessage" with "1", for
                // subscribers that listen for Bundle rather than AddSuccess.
                EventBus.getDefault().post(bundle);
            }
        });
    }

    /**
     * Forgets the session and leaves the sign-in screen as the only one.
     */
    public void backToLogin() {
        SPHelper.setString(this, "token", "");
        // The loop walks a copy, so removals made by onActivityDestroyed while screens close
        // cannot disturb the iteration.
        for (Activity activity : new ArrayList<>(mActivityList)) {
            activity.finish();
        }
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required because the start comes from the application context, not an
        // activity. CLEAR_TASK drops whatever is left in the task, so the sign-in screen ends up
        // alone.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
