/*
 * Checks the personal screens (coupons, top-up, points, messages, feedback and invitations)
 * against server data the tests first create: a signed-in user, a credited balance, a completed
 * order paid with a coupon, or a registered friend. Each test starts a screen, polls the main
 * looper until the awaited text or toast appears, and reads the intents it launches through
 * nextStarted. The static helpers completedOrder, mark and tab are package-visible, so other tests
 * in the package can call them.
 */
package com.android.chengcheng.user;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.widget.GridView;
import android.widget.ImageView;

import com.android.chengcheng.user.activity.CouponsActivity;
import com.android.chengcheng.user.activity.FaceToFaceActivity;
import com.android.chengcheng.user.activity.FeedBackActivity;
import com.android.chengcheng.user.activity.HistoryFeedbackActivity;
import com.android.chengcheng.user.activity.IntegralActivity;
import com.android.chengcheng.user.activity.MessageCenterActivity;
import com.android.chengcheng.user.activity.TopUpActivity;
import com.android.chengcheng.user.activity.YaoQingActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

import static com.android.chengcheng.user.SignInTest.click;
import static com.android.chengcheng.user.SignInTest.text;
import static com.android.chengcheng.user.SignInTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons, wallet, points, messages, feedback, invitations. */
public class PersonalListsTest extends AppTestBase {

    /** A universal-help order paid from the balance with the user's best coupon (5 元), taken, delivered and completed. */
    static String completedOrder(String mobile) throws Exception {
        // Needs a signed-in user, because the token is read from preferences.
        String token = sp("token");
        // A credit of 20 lets pay_type 3 draw the order's cost from the balance.
        stub("/stub/credit?mobile=" + mobile + "&amount=20");
        // The coupon id the server returns for this user; once the order is paid, that coupon
        // appears as used.
        String coupon = new JSONObject(api("Coupon/getCouponOne", "token", token)).getString("id");
        String no = api("Pay/atOncePayHelpUU", "token", token, "pay_type", "3", "coupon_id", coupon, "content", "取文件",
                "address", "郑州火车站$郑州市二七区二马路82号", "lat", "34.7527", "lon", "113.6586");
        stub("/stub/rider/take?order_no=" + no);
        stub("/stub/rider/deliver?order_no=" + no);
        // Completion is what the points and message tests then look for, keyed by the returned
        // order number.
        api("Order/complete", "token", token, "order_no", no);
        return no;
    }

    static String mark() {
        Intent intent = nextStarted();
        // E.g. an intent for .activity.TextNomalWebViewActivity with mark coupon_info yields
        // ".activity.TextNomalWebViewActivity:coupon_info".
        return intent.getComponent().getShortClassName() + ":" + intent.getStringExtra("mark");
    }

    static String tab(CouponsActivity a, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>", so this
        // finds the page at a position.
        android.support.v4.app.Fragment f = a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        StringBuilder out = new StringBuilder();
        // Returns an empty string while the page or its view is missing, so idleUntil keeps
        // polling.
        if (f != null && f.getView() != null) {
            collect(f.getView(), out);
        }
        return out.toString();
    }

    @Test
    public void couponTabsListTheUsersCouponsByStateAndOpenTheRules() throws Exception {
        completedOrder(signedIn());
        CouponsActivity a = start(CouponsActivity.class);
        idleUntil("unused coupons", () -> tab(a, 0).contains("3 元"));
        // The 5 元 coupon was spent in completedOrder, so only the 3 元 one remains unused.
        assertFalse(tab(a, 0).contains("5 元"));
        ((ViewPager) a.findViewById(R.id.viewpager)).setCurrentItem(1);
        idleUntil("used coupon", () -> tab(a, 1).contains("5 元"));
        assertTrue(tab(a, 1).contains("已使用"));

        click(a, R.id.tv_right);
        assertEquals(".activity.TextNomalWebViewActivity:coupon_info", mark());
        a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0")
                .getView().findViewById(R.id.right_view).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void theWalletShowsBalanceAndTiersAndAlipayLeavesTheBalance() {
        String balance = stub("/stub/credit?mobile=" + signedIn() + "&amount=20");
        // With no server reply, typing 30 leaves the tier label at its default text.
        offline(() -> {
            TopUpActivity without = start(TopUpActivity.class);
            settleReplies();
            type(without, R.id.top_up_price_view, "30");
            shadowOf(without.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals("多充多送，充值下单更方便", text(without, R.id.top_type_view));
        });
        TopUpActivity a = start(TopUpActivity.class);
        GridView tiers = a.findViewById(R.id.recommend_view);
        // The balance must equal the amount the credit stub returned, and the grid must hold 5
        // tiers.
        idleUntil("balance and tiers", () -> text(a, R.id.the_balance_of_view).equals(balance) && tiers.getCount() == 5);
        assertEquals("充50元，送5元余额", text(a, R.id.top_type_view));
        assertTrue(shown(a).contains("100元\n送15元") && shown(a).contains("其他金额"));

        // 30 matches no tier, so the label falls back to its default text.
        type(a, R.id.top_up_price_view, "30");
        shadowOf(a.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("多充多送，充值下单更方便", text(a, R.id.top_type_view));
        click(a, R.id.sure_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.weixin_pay_base_view).performClick();
        // With no WeChat client present, the WeChat option stops at a toast.
        assertEquals("请安装微信客户端", lastToast());
        ShadowDialog.getLatestDialog().findViewById(R.id.ali_pay_base_view).performClick();
        idleUntil("Alipay's answer", () -> "支付取消".equals(lastToast()));
        // A cancelled Alipay payment leaves the server balance unchanged.
        assertTrue(api("Member/memberInfo", "token", sp("token")).contains("\"balance\":\"" + balance + "\""));
    }

    @Test
    public void pointsShowTheTotalAndTheLedgerOfACompletedOrder() throws Exception {
        String no = completedOrder(signedIn());
        IntegralActivity a = start(IntegralActivity.class);
        idleUntil("ledger", () -> shown(a).contains("完成订单" + no));
        // Completing the order earns 5 points, shown both as the total and as a +5 ledger row.
        assertTrue(shown(a).contains("5分\n") && shown(a).contains("+5"));
        click(a, R.id.score_desc_view);
        assertEquals(".activity.TextNomalWebViewActivity:jifen", mark());
    }

    @Test
    public void messagesListTheUsersEventsByType() throws Exception {
        completedOrder(signedIn());
        MyApplication.hongdian = "1";
        MessageCenterActivity a = start(MessageCenterActivity.class);
        // Opening the message center resets the static flag MyApplication.hongdian from "1" to
        // "0".
        assertEquals("0", MyApplication.hongdian);
        idleUntil("messages", () -> shown(a).contains("积分奖励"));
        String shown = shown(a);
        assertTrue(shown, shown.contains("系统消息\n") && shown.contains("收益奖励\n") && shown.contains("优惠券发放\n"));
    }

    @Test
    public void feedbackIsSentUnlessEmptyAndListedInTheHistory() {
        signedIn();
        FeedBackActivity a = start(FeedBackActivity.class);
        click(a, R.id.submit_view);
        assertEquals("请输入您的建议与反馈", lastToast());
        type(a, R.id.content_view, "希望增加夜间服务");
        click(a, R.id.submit_view);
        idleUntil("sent", () -> "反馈成功".equals(lastToast()));
        // A successful send clears the input field.
        assertEquals("", text(a, R.id.content_view));

        click(a, R.id.tv_right);
        HistoryFeedbackActivity h = startNext(HistoryFeedbackActivity.class);
        idleUntil("history", () -> shown(h).contains("希望增加夜间服务"));
    }

    @Test
    public void invitationsCountFriendsShareTheLinkWithWeChatAndTheQrCodeHoldsItAndIsSaved() throws Exception {
        signedIn();
        String friend = newMobile();
        api("SendCode/regCode", "mobile", friend);
        // Registers a friend with the user's id as recommend_id; the invitation counts below
        // reflect that friend.
        api("Register/register", "mobile", friend, "password", "123456", "code", stub("/stub/code?mobile=" + friend),
                "recommend_id", sp("id"));
        YaoQingActivity a = start(YaoQingActivity.class);
        idleUntil("counts", () -> text(a, R.id.get_view).equals("-优惠券共5元,邀请1位获得奖励-"));
        click(a, R.id.weixin_view);
        assertEquals("请先安装微信", lastToast());
        // Without the WeChat package, sharing starts no activity.
        assertNull(nextStarted());
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Robolectric's shadow package manager records the package, so the screen's WeChat check
        // now passes.
        shadowOf(a.getPackageManager()).installPackage(weixin);
        String invitation = "/Sharerider/index.html?recommend_id=" + sp("id") + "&recommend_role=member&recommended_role=member";
        // Both share buttons must send the same subject and link to WeChat.
        for (int button : new int[]{R.id.weixin_view, R.id.pyq_view}) {
            click(a, button);
            Intent sent = nextStarted();
            assertEquals(Intent.ACTION_SEND + " com.tencent.mm", sent.getAction() + " " + sent.getPackage());
            assertEquals("亲，送你跑腿优惠券，首次下单低至2元！", sent.getStringExtra(Intent.EXTRA_SUBJECT));
            assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(invitation));
        }

        click(a, R.id.face_to_face_view);
        FaceToFaceActivity f = startNext(FaceToFaceActivity.class);
        ImageView qr = f.findViewById(R.id.qr_code_view);
        idleUntil("QR code", () -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        // getPixels fills a width×height ARGB array row by row; ZXing reads it through
        // RGBLuminanceSource, and HybridBinarizer turns it black and white for the QR reader.
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
        assertTrue(link, link.endsWith(invitation));

        click(f, R.id.keep_view);
        assertEquals("保存成功", lastToast());
        // The image is saved as share.jpg under the app's external Pictures directory; a non-zero
        // length shows that data was written.
        File saved = new File(f.getExternalFilesDir("Pictures"), "share.jpg");
        assertTrue(saved.length() > 0);
    }
}
