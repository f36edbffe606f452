/*
 * Robolectric UI tests that walk the sign-in screens against a test server. Each test opens a
 * screen, types into views by id, clicks, and waits for background replies with idleUntil. It then
 * checks the screen that was started next, the last toast, the values kept in shared preferences
 * (sp) and, through api, whether the server now accepts the account. The helpers below are thin
 * wrappers over views and the main looper, and loginWorks asks the server directly instead of
 * going through a screen.
 */
package com.android.chengcheng.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.android.chengcheng.user.activity.FindPasswordActivity;
import com.android.chengcheng.user.activity.FirstGuideActivity;
import com.android.chengcheng.user.activity.LoginActivity;
import com.android.chengcheng.user.activity.MainActivity;
import com.android.chengcheng.user.activity.MyActivity;
import com.android.chengcheng.user.activity.RegisterActivity;
import com.android.chengcheng.user.activity.TextNomalWebViewActivity;
import com.android.chengcheng.user.activity.WeiXinLoginActivity;
import com.android.chengcheng.user.activity.WelcomeActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guide, register, password and WeChat sign-in, forgotten password, back to sign-in. */
public class SignInTest extends AppTestBase {

    /**
     * Running the main looper after the click lets the work the click posted run first, so a toast
     * or started screen is already there when the test checks for it.
     */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The cast also covers EditText fields, since EditText extends TextView.
     */
    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * A refused sign-in counts as false only because api fails with an AssertionError; any other
     * exception still propagates and fails the test.
     */
    static boolean loginWorks(String mobile, String password) {
        try {
            api("Login/login", "mobile", mobile, "password", password, "shebei", "a");
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    /**
     * Gives null when no further intent has been queued, so an assertEquals against a class name
     * fails instead of throwing.
     */
    static String started() {
        Intent intent = nextStarted();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * On a first run the welcome screen opens the guide; the button shows only on the last of the
     * three pages (index 2). Clicking it stores "true" under "first" and opens sign-in, and a
     * second welcome start then goes straight to sign-in, so the guide is shown once.
     */
    @Test
    public void theGuidePagesToItsButtonWhichOpensSignInOnce() {
        start(WelcomeActivity.class);
        FirstGuideActivity guide = startNext(FirstGuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewpager);
        View sure = guide.findViewById(R.id.sure_view);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, sure.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, sure.getVisibility());

        sure.performClick();
        assertEquals("true", sp("first"));
        assertEquals(LoginActivity.class.getName(), started());
        start(WelcomeActivity.class);
        assertEquals(LoginActivity.class.getName(), started());
    }

    @Test
    public void registerWithTheSmsCodeAndTheAgreement() {
        String mobile = newMobile();
        click(start(LoginActivity.class), R.id.register_view);
        RegisterActivity register = startNext(RegisterActivity.class);
        click(register, R.id.agreement_view);
        // The agreement link opens the text page with the key member_register_des in its "mark"
        // extra.
        assertEquals("member_register_des", nextStarted().getStringExtra("mark"));

        type(register, R.id.phone_view, mobile);
        click(register, R.id.get_code_view);
        // Waiting for the countdown label means the code has been requested before the test
        // fetches it from the stub endpoint; reading it earlier could get no code.
        idleUntil("countdown", () -> text(register, R.id.get_code_view).endsWith("秒后重新发送"));
        type(register, R.id.code_view, stub("/stub/code?mobile=" + mobile));
        type(register, R.id.password_view, "abc1234");
        click(register, R.id.is_check_view);
        click(register, R.id.sure_view);
        idleUntil("registered", register::isFinishing);
        assertEquals("注册成功，请登录", lastToast());
        assertEquals(LoginActivity.class.getName(), started());
        // A sign-in through the API with the new password proves the account exists on the server,
        // not only that the screen closed.
        assertTrue(loginWorks(mobile, "abc1234"));
    }

    /**
     * Signs in once on the sign-in screen and once on the second form, and each time checks that
     * the server accepts the stored token.
     */
    @Test
    public void passwordSignInStoresTheSessionAndOpensTheMainScreen() {
        String mobile = newMobile();
        signUp(mobile, "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_view, mobile);
        type(login, R.id.password_view, "123456");
        click(login, R.id.sure_view);
        idleUntil("signed in", login::isFinishing);
        assertEquals(MainActivity.class.getName(), started());
        assertEquals(mobile, sp("phone"));
        api("Member/memberInfo", "token", sp("token"));

        // Clearing the token means the second memberInfo call can pass only on a token the second
        // form stored.
        sp("token", "");
        WeiXinLoginActivity other = start(WeiXinLoginActivity.class);
        click(other, R.id.sure_view);
        // An empty form is refused before any sign-in is tried.
        assertEquals("请输入有效手机号", lastToast());
        type(other, R.id.phone_view, mobile);
        type(other, R.id.password_view, "123456");
        click(other, R.id.sure_view);
        idleUntil("signed in on the other form", other::isFinishing);
        assertEquals(MainActivity.class.getName(), started());
        api("Member/memberInfo", "token", sp("token"));
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        String mobile = newMobile();
        signUp(mobile, "123456");
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_view, mobile);
        type(login, R.id.password_view, "654321");
        click(login, R.id.sure_view);
        // The refusal text comes from the server's reply; the screen stays open and no token is
        // stored.
        idleUntil("refusal", () -> "密码错误".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertEquals("", sp("token"));
    }

    @Test
    public void weChatSignInChecksTheClientAndAnUnboundOpenidOpensTheBindForm() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.weixin_view);
        // Without a package named com.tencent.mm installed, the screen asks the user to install
        // WeChat.
        assertEquals("请安装微信客户端", lastToast());

        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        shadowOf(login.getPackageManager()).installPackage(weixin);
        click(login, R.id.weixin_view);
        // With the package present, the social SDK's sign-in is started, and it ends in a "失败："
        // toast.
        idleUntil("sign-in refused", () -> lastToast().startsWith("失败："));

        // The stand-in never signs in; hand the screen the openid a real authorisation gives.
        Field listener = LoginActivity.class.getDeclaredField("authListener");
        listener.setAccessible(true);
        ((UMAuthListener) listener.get(login)).onComplete(SHARE_MEDIA.WEIXIN, 0,
                Collections.singletonMap("openid", "wx-" + newMobile()));
        // A one-element array lets the lambda hand the found intent back, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        idleUntil("bind form", () -> (next[0] = nextStarted()) != null);
        assertEquals("该微信未绑定", lastToast());
        assertTrue(next[0].getStringExtra("openid").startsWith("wx-"));
        // The bind screen is opened from the very intent the app built, so the openid it carries
        // is the one given above.
        assertTrue(shown(start(next[0])).contains("绑定"));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCode() {
        String mobile = newMobile();
        signUp(mobile, "old1234");
        click(start(LoginActivity.class), R.id.findpassword_view);
        // The forgotten-password link first shows a dialog, and its confirm button opens the reset
        // screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_view).performClick();
        FindPasswordActivity find = startNext(FindPasswordActivity.class);
        type(find, R.id.phone_view, mobile);
        click(find, R.id.get_code_view);
        idleUntil("countdown", () -> text(find, R.id.get_code_view).endsWith("秒后重新发送"));
        type(find, R.id.code_view, stub("/stub/code?mobile=" + mobile));
        type(find, R.id.password_view, "new1234");
        click(find, R.id.sure_view);
        idleUntil("reset", find::isFinishing);
        assertEquals(LoginActivity.class.getName(), started());
        // The old password must now be refused and the new one accepted, so the reset reached the
        // server.
        assertFalse(loginWorks(mobile, "old1234"));
        assertTrue(loginWorks(mobile, "new1234"));
    }

    /**
     * After the server drops the token, reopening a screen must clear the token, finish every open
     * screen and start sign-in as a new task.
     */
    @Test
    public void aRejectedTokenLeavesSignInAsTheOnlyScreen() {
        signedIn();
        MyActivity my = start(MyActivity.class);
        click(my, R.id.customer_service_view);
        TextNomalWebViewActivity page = startNext(TextNomalWebViewActivity.class);
        api("Login/loginout", "token", sp("token"));
        start(MyActivity.class);
        idleUntil("back to sign-in", () -> sp("token").isEmpty());
        assertTrue(my.isFinishing() && page.isFinishing());
        Intent intent;
        Intent last = null;
        // Drains every queued intent so that the check applies to the last one started.
        while ((intent = nextStarted()) != null) {
            last = intent;
        }
        assertEquals(LoginActivity.class.getName(), last.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the task, so sign-in is left as the only screen.
        assertTrue((last.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /**
     * Field checks: a phone number of 5 digits is refused, and passwords of 5 and 13 characters
     * fall outside 6 to 12. A valid password without the agreement ticked is refused too.
     */
    @Test
    public void registerAndSignInCheckTheirFieldsBeforeAsking() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.phone_view, "12345");
        click(login, R.id.sure_view);
        assertEquals("请输入有效手机号", lastToast());

        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.phone_view, newMobile());
        type(register, R.id.code_view, "1234");
        type(register, R.id.password_view, "12345");
        click(register, R.id.sure_view);
        assertEquals("请设置长度为6-12的密码", lastToast());
        type(register, R.id.password_view, "1234567890123");
        click(register, R.id.sure_view);
        assertEquals("请设置长度为6-12的密码", lastToast());
        type(register, R.id.password_view, "123456");
        click(register, R.id.sure_view);
        assertEquals("请同意用户协议", lastToast());
        click(register, R.id.is_check_view);
        // A second click unticks the box again, so the agreement is still refused.
        click(register, R.id.is_check_view);
        click(register, R.id.sure_view);
        assertEquals("请同意用户协议", lastToast());
    }
}
