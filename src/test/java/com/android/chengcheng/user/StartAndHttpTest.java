/*
 * Tests of where the welcome screen routes, how HttpManager reports success and failure to its
 * callback, how the server setting rewrites URLs, and the number and day helpers.
 */
package com.android.chengcheng.user;

import android.content.Intent;

import com.android.chengcheng.user.activity.FirstGuideActivity;
import com.android.chengcheng.user.activity.LoginActivity;
import com.android.chengcheng.user.activity.MainActivity;
import com.android.chengcheng.user.activity.WelcomeActivity;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.NumberUtil;
import com.garvalio.baseframe.utils.TimeUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartAndHttpTest extends AppTestBase {

    @Test
    public void firstRunShowsTheGuideAndATokenOpensTheMainScreen() {
        start(WelcomeActivity.class);
        startNext(FirstGuideActivity.class);

        // "1" rather than "true" under "first" still skips the guide, and with no token the
        // welcome screen opens sign-in.
        sp("first", "1");
        start(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());

        signedIn();
        start(WelcomeActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void successHandsOverDataAndFailureHandsOverTheMessage() {
        final String[] reply = new String[3];
        Map<String, String> params = new HashMap<>();
        params.put("mark", "member_register_des");
        new HttpManager(RuntimeEnvironment.getApplication()).doPOST(52, (id, code, returnStr, msg) -> {
            reply[0] = code + "";
            reply[1] = returnStr;
        }, "http://api.example/Text/getText", params, "");
        idleUntil("text reply", () -> reply[0] != null);
        // Code 900 marks success, and the reply carries the JSON data, which here has a "content"
        // field.
        assertEquals("900", reply[0]);
        assertTrue(reply[1], reply[1].startsWith("{") && reply[1].contains("\"content\""));

        params.clear();
        params.put("mobile", newMobile());
        params.put("password", "nope123");
        new HttpManager(RuntimeEnvironment.getApplication()).doPOST(3, (id, code, returnStr, msg) -> {
            reply[0] = code + "";
            reply[2] = returnStr;
        }, "http://api.example/Login/login", params, "");
        // Still "900" from the first call, so it is cleared; otherwise the wait below would pass
        // at once without the login reply.
        reply[0] = null;
        idleUntil("login reply", () -> reply[0] != null);
        // A failure gives a code other than 900 and a plain message instead of JSON.
        assertTrue(!"900".equals(reply[0]) && reply[2].length() > 0 && !reply[2].startsWith("{"));
    }

    @Test
    public void anInvalidTokenSendsTheUserBackToSignIn() {
        sp("first", "1");
        sp("token", "no-such-token");
        start(MainActivity.class);
        idleUntil("back to sign-in", () -> sp("token").isEmpty());
        Intent intent;
        String last = null;
        while ((intent = nextStarted()) != null) {
            last = intent.getComponent().getClassName();
        }
        assertEquals(LoginActivity.class.getName(), last);
    }

    @Test
    public void theServerSettingKeepsPathAndQueryAndChangesTheHost() {
        String server = System.getProperty("chengcheng.server");
        // Only the scheme, host and port are replaced; the doubled slash and the query stay as
        // they were.
        assertEquals(server + "//RoundMap/index?a=1&b=2", HttpManager.resolveUrl("http://app.example//RoundMap/index?a=1&b=2"));
        System.clearProperty("chengcheng.server");
        try {
            assertEquals("https://api.example/Order/show", HttpManager.resolveUrl("https://api.example/Order/show"));
        } finally {
            // Restored in finally so that later tests still reach the test server even if the
            // assertion fails.
            System.setProperty("chengcheng.server", server);
        }
    }

    @Test
    public void priceRoundingTakesHalvesUpAndADayThatDoesNotParseIsEmpty() {
        // Halves round up to two decimals: 1.005 gives 1.01 and 2.675 gives 2.68. A plain
        // Math.round(x * 100) / 100 on these doubles would give 1.0 and 2.67, because neither
        // value is exact in binary.
        assertEquals(1.01, NumberUtil.formatDouble(1.005), 0);
        assertEquals(2.68, NumberUtil.formatDouble(2.675), 0);
        assertEquals("", TimeUtil.getBeforeDay("not a time", "yyyy-MM-dd"));
        // A day written in another format than the pattern gives "" instead of throwing, and a
        // matching one moves forward by the given count of days.
        assertEquals("", TimeUtil.fewDay("16.12.2026", 1, "yyyy-MM-dd"));
        assertEquals("2026-12-17", TimeUtil.fewDay("2026-12-16", 1, "yyyy-MM-dd"));
    }
}
