/*
 * Robolectric tests that drive the account screens through taps and typing, then check the outcome
 * both on screen and against the backend reached through api(). Each test first calls signedIn(),
 * whose return value is used as the member's mobile number, and reads saved values through sp().
 * Screens are reached either with start() or by clicking and then taking the launched activity
 * with startNext(). Replies that arrive later are awaited with idleUntil() on a visible condition
 * before asserting.
 */
package com.android.chengcheng.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import com.android.chengcheng.user.activity.AddressActivity;
import com.android.chengcheng.user.activity.CouponsActivity;
import com.android.chengcheng.user.activity.FeedBackActivity;
import com.android.chengcheng.user.activity.IntegralActivity;
import com.android.chengcheng.user.activity.LoginActivity;
import com.android.chengcheng.user.activity.MyActivity;
import com.android.chengcheng.user.activity.MyOrderActivity;
import com.android.chengcheng.user.activity.PersonInfoActivity;
import com.android.chengcheng.user.activity.SettingActivity;
import com.android.chengcheng.user.activity.TextNomalWebViewActivity;
import com.android.chengcheng.user.activity.TopUpActivity;
import com.android.chengcheng.user.activity.UpdateNickNameActivity;
import com.android.chengcheng.user.activity.UpdatePasswordActivity;
import com.android.chengcheng.user.activity.UpdatePayPasswordActivity;
import com.android.chengcheng.user.activity.UpdatePhoneActivity;
import com.android.chengcheng.user.activity.YaoQingActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.android.chengcheng.user.SignInTest.click;
import static com.android.chengcheng.user.SignInTest.loginWorks;
import static com.android.chengcheng.user.SignInTest.started;
import static com.android.chengcheng.user.SignInTest.text;
import static com.android.chengcheng.user.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal centre, profile and settings. */
public class AccountTest extends AppTestBase {

    /**
     * Fetches the current member record with the saved token and parses it, so tests can compare
     * what the screens sent with what the backend stored (avatar_url, nickname, pay_password).
     */
    static JSONObject member() throws Exception {
        return new JSONObject(api("Member/memberInfo", "token", sp("token")));
    }

    /**
     * Presses the confirm button of the most recently shown dialog; call it only after the click
     * that opens that dialog.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_view).performClick();
    }

    @Test
    public void thePersonalCentreShowsTheMemberAndOpensItsScreens() {
        String mobile = signedIn();
        // The stubbed credit has to be in place before MyActivity loads the member, so that the
        // balance line shows 25.
        stub("/stub/credit?mobile=" + mobile + "&amount=25");
        MyActivity my = start(MyActivity.class);
        idleUntil("member", () -> shown(my).contains("余额：25"));
        // The default nickname is a fixed prefix plus everything after the seventh character of
        // the mobile, which is the last four digits of an 11-digit number.
        assertEquals("用户" + mobile.substring(7), sp("nick_name"));
        assertTrue(shown(my).contains(sp("nick_name")));

        // Each row pairs a clickable view with the activity it must launch; started() is checked
        // after every click, so each row is verified on its own against the same MyActivity.
        Object[][] rows = {{R.id.person_info_view, PersonInfoActivity.class}, {R.id.my_order_view, MyOrderActivity.class},
                {R.id.address_view, AddressActivity.class}, {R.id.coupons_view, CouponsActivity.class},
                {R.id.top_up_view, TopUpActivity.class}, {R.id.integral_view, IntegralActivity.class},
                {R.id.yaoqing_view, YaoQingActivity.class}, {R.id.feedback_view, FeedBackActivity.class},
                {R.id.customer_service_view, TextNomalWebViewActivity.class}, {R.id.setting_view, SettingActivity.class}};
        for (Object[] row : rows) {
            click(my, (Integer) row[0]);
            assertEquals(((Class<?>) row[1]).getName(), started());
        }
    }

    @Test
    public void theProfileUploadsAnAvatarFromThePickerAndChangesTheNickname() throws Exception {
        signedIn();
        // Camera and storage permissions are granted up front, so the photo flow does not stop at
        // a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(start(MyActivity.class), R.id.person_info_view);
        PersonInfoActivity info = startNext(PersonInfoActivity.class);
        click(info, R.id.update_head_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.choose_photo_view).performClick();
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // An 8×8 PNG is written to the cache, and its file Uri is handed back to the picker intent
        // with RESULT_OK, which is how a chosen file reaches the activity.
        File photo = new File(info.getCacheDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload is done once the head_iamge preference holds an http URL; that URL must then
        // equal the backend's avatar_url.
        idleUntil("avatar", () -> sp("head_iamge").startsWith("http"));
        assertEquals(sp("head_iamge"), member().getString("avatar_url"));

        click(info, R.id.update_nick_name_view);
        UpdateNickNameActivity nick = startNext(UpdateNickNameActivity.class);
        type(nick, R.id.nickname_view, "小跑");
        click(nick, R.id.sure_view);
        // The nickname screen finishing marks a completed save.
        idleUntil("nickname", nick::isFinishing);
        assertEquals("小跑", sp("nick_name"));
        assertEquals("小跑", member().getString("nickname"));
    }

    @Test
    public void changeTheMobileWithACodeForEachNumber() {
        String old = signedIn();
        String mobile = newMobile();
        click(start(SettingActivity.class), R.id.update_phone_view);
        UpdatePhoneActivity update = startNext(UpdatePhoneActivity.class);
        type(update, R.id.old_phone_view, old);
        type(update, R.id.new_phone_view, mobile);
        // Each number needs its own code: each button's label switches to the resend countdown
        // once its request has gone out, and each code is then read from the stub for that number.
        click(update, R.id.get_old_code_view);
        click(update, R.id.get_new_code_view);
        idleUntil("old code", () -> text(update, R.id.get_old_code_view).endsWith("秒后重新发送"));
        idleUntil("new code", () -> text(update, R.id.get_new_code_view).endsWith("秒后重新发送"));
        type(update, R.id.old_code_view, stub("/stub/code?mobile=" + old));
        type(update, R.id.new_code_view, stub("/stub/code?mobile=" + mobile));
        click(update, R.id.sure_view);
        idleUntil("changed", update::isFinishing);
        // Changing the mobile sends the user back to login, after which only the new number works
        // with the unchanged password.
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(loginWorks(mobile, "123456"));
        assertFalse(loginWorks(old, "123456"));
    }

    @Test
    public void changeTheLoginPasswordThenSignInAgain() {
        String mobile = signedIn();
        click(start(SettingActivity.class), R.id.update_login_password_view);
        UpdatePasswordActivity update = startNext(UpdatePasswordActivity.class);
        type(update, R.id.old_password_view, "123456");
        type(update, R.id.new_password_view, "abcdef");
        type(update, R.id.confirm_password_view, "abcdef");
        click(update, R.id.sure_view);
        idleUntil("changed", update::isFinishing);
        // A successful change shows this toast and opens LoginActivity; signing in with the new
        // password must then succeed.
        assertEquals("密码修改成功，请重新登录", lastToast());
        assertEquals(LoginActivity.class.getName(), started());
        assertTrue(loginWorks(mobile, "abcdef"));
    }

    @Test
    public void setThePayPasswordWithTheSmsCode() throws Exception {
        String mobile = signedIn();
        click(start(SettingActivity.class), R.id.update_pay_password_view);
        UpdatePayPasswordActivity update = startNext(UpdatePayPasswordActivity.class);
        // The pay password screen shows the signed-in mobile and starts with no pay password
        // stored on the backend.
        assertEquals(mobile, text(update, R.id.phone_view));
        assertEquals("", member().getString("pay_password"));
        click(update, R.id.get_code_view);
        idleUntil("code", () -> text(update, R.id.get_code_view).endsWith("秒后重新发送"));
        type(update, R.id.code_view, stub("/stub/code?mobile=" + mobile));
        type(update, R.id.password_view, "135790");
        click(update, R.id.sure_view);
        idleUntil("set", update::isFinishing);
        // After saving, the cipher preference holds the 'set' label and the backend field is no
        // longer empty.
        assertEquals("已设置", sp("cipher"));
        assertNotEquals("", member().getString("pay_password"));
    }

    @Test
    public void settingsClearTheCacheCallServiceAndCheckTheVersion() throws Exception {
        signedIn();
        // 4096 bytes in the cache make the size label read in KB before clearing; after the
        // confirmed clear it reads 0K and the file is gone.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = start(SettingActivity.class);
        assertTrue(text(setting, R.id.cache_view).endsWith("KB"));
        click(setting, R.id.clear_cache_view);
        confirm();
        assertEquals("0K", text(setting, R.id.cache_view));
        assertFalse(junk.exists());

        click(setting, R.id.customer_servie_center_view);
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Customer service dials the number taken from the phone string resource.
        assertEquals("tel:" + setting.getString(R.string.phone), call.getDataString());

        click(setting, R.id.update_verson_view);
        // The version check ends with the already-latest toast.
        idleUntil("version", () -> "当前已经是最新版".equals(lastToast()));
    }

    @Test
    public void logoutEndsTheSessionOnTheServer() {
        signedIn();
        String token = sp("token");
        MyActivity my = start(MyActivity.class);
        click(my, R.id.setting_view);
        SettingActivity setting = startNext(SettingActivity.class);
        click(setting, R.id.logout_view);
        confirm();
        // Logout clears the saved token and finishes both MyActivity and SettingActivity before
        // opening LoginActivity.
        idleUntil("signed out", () -> sp("token").isEmpty());
        assertTrue(my.isFinishing() && setting.isFinishing());
        assertEquals(LoginActivity.class.getName(), started());
        // api() is expected to fail with an AssertionError for the old token; if it returns, the
        // IllegalStateException is not caught and fails the test.
        try {
            api("Member/memberInfo", "token", token);
            throw new IllegalStateException("the old token still works");
        } catch (AssertionError expected) {
        }
    }

    @Test
    public void theCustomerServicePageShowsItsTextAndCallButton() {
        signedIn();
        click(start(MyActivity.class), R.id.customer_service_view);
        TextNomalWebViewActivity page = startNext(TextNomalWebViewActivity.class);
        idleUntil("text", () -> shown(page).contains("客服中心"));
        // The WebView text is read from the last loadDataWithBaseURL call recorded by its shadow,
        // since Robolectric does not render pages.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("服务时间"));
        assertEquals(View.VISIBLE, page.findViewById(R.id.call_view).getVisibility());
        click(page, R.id.call_view);
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());
    }

    /**
     * Each form rejects one bad input: a confirmation that differs in its last letter, a
     * 17-character nickname over the 16 limit, and a 5-digit pay password where 6 digits are
     * needed.
     */
    @Test
    public void accountFormsRefuseBadInput() {
        signedIn();
        UpdatePasswordActivity password = start(UpdatePasswordActivity.class);
        type(password, R.id.old_password_view, "123456");
        type(password, R.id.new_password_view, "abcdef");
        type(password, R.id.confirm_password_view, "abcdeg");
        click(password, R.id.sure_view);
        assertEquals("确认密码和新密码不一致", lastToast());

        UpdateNickNameActivity nick = start(UpdateNickNameActivity.class);
        type(nick, R.id.nickname_view, "一二三四五六七八九十一二三四五六七");
        click(nick, R.id.sure_view);
        assertEquals("请输入16位以内的昵称", lastToast());

        UpdatePayPasswordActivity pay = start(UpdatePayPasswordActivity.class);
        type(pay, R.id.code_view, "1234");
        type(pay, R.id.password_view, "12345");
        click(pay, R.id.sure_view);
        assertEquals("请设置6位数字的支付密码", lastToast());
    }
}
