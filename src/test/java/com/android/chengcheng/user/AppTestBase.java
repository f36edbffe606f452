package com.android.chengcheng.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garvalio.baseframe.okhttp3.OkHttpUtils;
import com.garvalio.baseframe.utils.SPHelper;

import butterknife.internal.DebouncingOnClickListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the stand-in server, started once in-process.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    private static ApiServer server;
    private static int mobiles;

    static {
        synchronized (AppTestBase.class) {
            if (System.getProperty("chengcheng.server") == null) {
                server = ApiServer.start(0);
                System.setProperty("chengcheng.server", "http://127.0.0.1:" + server.port());
            }
            System.setProperty("baidu.location", "34.7466,113.6253,郑州市");
        }
    }

    /** A mobile number no other test has used in this run. */
    protected static String newMobile() {
        return String.format("139%08d", (System.nanoTime() / 1000 + ++mobiles) % 100000000);
    }

    /** A stand-in-only GET call; returns its data as text. */
    protected static String stub(String pathAndQuery) {
        return call(pathAndQuery, null);
    }

    /** A form POST to the server; returns data as text, fails the test on a non-900 code. */
    protected static String api(String path, String... keyValues) {
        StringBuilder body = new StringBuilder();
        try {
            for (int i = 0; i < keyValues.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=')
                        .append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return call("/" + path, body.toString());
    }

    private static String call(String path, String form) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("chengcheng.server") + path).openConnection();
            if (form != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.getBytes("UTF-8"));
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    bytes.write(buf, 0, n);
                }
            }
            JSONObject reply = new JSONObject(bytes.toString("UTF-8"));
            assertEquals(path + ": " + reply.optString("msg"), 900, reply.getInt("code"));
            Object data = reply.opt("data");
            return data == null || data == JSONObject.NULL ? "" : data.toString();
        } catch (Exception e) {
            throw new AssertionError(path, e);
        }
    }

    /** Registers a user through the SMS code and Register/register. */
    protected static void signUp(String mobile, String password) {
        api("SendCode/regCode", "mobile", mobile);
        api("Register/register", "mobile", mobile, "password", password, "code", stub("/stub/code?mobile=" + mobile));
    }

    /** Signs in over the API and stores the session as LoginActivity does; returns the token. */
    protected static String signIn(String mobile, String password) {
        try {
            JSONObject login = new JSONObject(api("Login/login", "mobile", mobile, "password", password, "shebei", "a"));
            sp("token", login.getString("token"));
            sp("phone", mobile);
            sp("id", login.optString("id"));
            sp("first", "1");
            return login.getString("token");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A new user, signed up and signed in; returns the mobile (password "123456"). */
    protected static String signedIn() {
        String mobile = newMobile();
        signUp(mobile, "123456");
        signIn(mobile, "123456");
        return mobile;
    }

    protected static void sp(String key, String value) {
        SPHelper.setString(RuntimeEnvironment.getApplication(), key, value);
    }

    protected static String sp(String key) {
        return SPHelper.getString(RuntimeEnvironment.getApplication(), key);
    }

    /** Runs the main looper until the condition holds; replies arrive from OkHttp's threads. */
    protected static void idleUntil(String what, BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected static <T extends Activity> T start(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass).setup().get();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T start(Intent intent) {
        try {
            Class<T> activityClass = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(activityClass, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** ButterKnife ignores clicks until the looper re-enables them; a test may end before that. */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Lets the replies still on their way arrive in this test, not in the next one. */
    @After
    public void settle() {
        settleReplies();
    }

    /** Runs the steps with the server setting pointing where nothing answers, then puts it back. */
    protected static void offline(Runnable steps) {
        String server = System.getProperty("chengcheng.server");
        System.setProperty("chengcheng.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            System.setProperty("chengcheng.server", server);
        }
    }

    /** Waits until no request is under way and its reply has been handled. */
    protected static void settleReplies() {
        idleUntil("the pending replies", () -> OkHttpUtils.getInstance().getClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the next started activity (permission requests skipped) is of this class, and starts it. */
    protected static <T extends Activity> T startNext(Class<T> activityClass) {
        Intent intent = nextStarted();
        while (intent != null && intent.getComponent() == null) {
            intent = nextStarted();
        }
        assertNotNull("no activity started", intent);
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return start(intent);
    }

    /** The texts of the activity's visible TextViews, one a line. */
    protected static String shown(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    protected static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
