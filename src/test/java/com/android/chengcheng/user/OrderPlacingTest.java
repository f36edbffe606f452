/*
 * Opens each order screen directly with an Intent whose SearchAddressBean is built in the test,
 * shaped as MainActivity builds it. Each test waits until price_detail_view shows the server's
 * price, then changes a tip, goods price, service fee, coupon, time or pay type and waits for the
 * new price. Worked figures for the send order: 10 + 2 = 12, minus the 5 coupon = 7; a 5 tip
 * brings it back to 12; the 3 coupon gives 9. Server effects such as balance and orders are
 * checked afterwards through api, as the same signed-in user.
 */
package com.android.chengcheng.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chengcheng.user.activity.BWJOrderActivity;
import com.android.chengcheng.user.activity.BWMOrderActivity;
import com.android.chengcheng.user.activity.BWPDOrderActivity;
import com.android.chengcheng.user.activity.BWSQOrderActivity;
import com.android.chengcheng.user.activity.CostDetailActivity;
import com.android.chengcheng.user.activity.CouponsListActivity;
import com.android.chengcheng.user.activity.MyOrderActivity;
import com.android.chengcheng.user.activity.SearchAddressActivity;
import com.android.chengcheng.user.activity.UpdatePayPasswordActivity;
import com.android.chengcheng.user.activity.WNBOrderActivity;
import com.android.chengcheng.user.activity.WnbDriverOrderActivity;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.view.PayResultDialog;
import com.android.chengcheng.user.widget.MyWheelView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Placing orders. A new user holds coupons of 5 and 3 元, so the best one (5) applies itself. The
 * send order runs 绿城广场 -> 郑州火车站, 3.48 km: base 10 + 2 for the km past 3, minus the coupon.
 */
public class OrderPlacingTest extends AppTestBase {
    /**
     * The user's mobile, needed for the credit and pay-code calls that the server keys by number.
     */
    private String mobile;
    private String token;

    /**
     * Signs in a new user, who starts with the 5 and 3 元 coupons the pricing relies on.
     */
    @Before
    public void setUp() {
        mobile = signedIn();
        token = sp("token");
    }

    @Test
    public void aSendOrderShowsItsPointsAndTheServerPriceAndRecomputesAfterATip() {
        BWSQOrderActivity order = sendOrder();
        String shown = shown(order);
        // The start block is expected to come first, then the end block. Each block has name,
        // detail plus floor, contact, a 常用 button, and finally the distance.
        assertTrue(shown, shown.contains("送\n绿城广场\n1号门2楼\n张三 13900000001\n常用\n收\n郑州火车站\n南广场\n李四 13900000002\n常用\n距离约3.48公里\n"));
        assertEquals("已优惠5 元 ", text(order, R.id.coupons_view));

        // Tip 5 on the 7 price: 7 + 5 = 12.00.
        type(order, R.id.a_tip_view, "5");
        idleUntil("price with the tip", () -> price(order).equals("¥12.00"));
    }

    @Test
    public void aBuyOrderNearbyTakesASavedDeliveryAddressAndTheGoodsPrice() {
        // Saved with tag "0", so it becomes the first row of the saved-addresses list used below.
        api("Address/create", "token", token, "tag", "0", "address", "郑州火车站$郑州市二七区二马路82号", "lat", "34.7527",
                "lon", "113.6649", "username", "李四", "mobile", "13900000002", "complete_address", "南广场");
        SearchAddressBean bean = new SearchAddressBean();
        bean.setJJGM(true);
        bean.setCateName("超市");
        bean.setContent("两瓶水");
        BWMOrderActivity order = start(intent(BWMOrderActivity.class).putExtra("SearchAddressBean", bean));
        // With nearby buying, the order starts at ¥3.00. A goods price of 20 is expected to add on
        // top: 3 + 20 = 23.00.
        idleUntil("price", () -> price(order).equals("¥3.00"));
        assertTrue(shown(order).contains("帮我买：两瓶水\n指定地址购买\n就近购买\n骑手就近购买\n"));
        click(order, R.id.plan_order_view);
        assertEquals("请选择收货地址", lastToast());

        click(order, R.id.end_often_address_view);
        ViewGroup saved = dialog().findViewById(R.id.address_list_view);
        // This click is not followed by an idle; the end label is expected to change right away.
        saved.getChildAt(0).performClick();
        assertEquals("郑州火车站", text(order, R.id.end_address_view));
        type(order, R.id.goods_price_view, "20");
        idleUntil("price with the goods", () -> price(order).equals("¥23.00"));
    }

    @Test
    public void theOtherOrderScreensShowWhatTheyWereGivenAndTheirPrice() {
        SearchAddressBean queue = new SearchAddressBean();
        queue.setContent("挂号");
        queue.setAddress("郑州大学第一附属医院");
        queue.setPhone("13900000003");
        queue.setLat(34.7536);
        queue.setLon(113.6547);
        SearchAddressBean driver = twoPoints();
        driver.setContent("代驾回家");
        SearchAddressBean help = twoPoints();
        help.setContent("取钥匙");
        help.setAddress("郑州火车站");
        help.setPhone("13900000002");
        // Each row holds the intent, a piece of the screen's text and the price the server is
        // expected to return. Only the send and mail screens take chooseType.
        Object[][] screens = {
                {intent(BWJOrderActivity.class).putExtra("SearchAddressBean", twoPoints()).putExtra("chooseType", 5), "寄\n绿城广场\n", "¥9.00"},
                {intent(BWPDOrderActivity.class).putExtra("SearchAddressBean", queue), "帮我排队：挂号\n郑州大学第一附属医院\n13900000003\n常用\n", "¥10.00"},
                {intent(WnbDriverOrderActivity.class).putExtra("SearchAddressBean", driver), "帮我：代驾回家\n绿城广场\n13900000001\n常用\n郑州火车站\n13900000002\n常用\n距离约3.48公里\n", "¥27.00"},
                {intent(WNBOrderActivity.class).putExtra("SearchAddressBean", help), "帮我：取钥匙\n郑州火车站\n13900000002\n常用\n", "¥5.00"}};
        for (Object[] screen : screens) {
            Activity order = start((Intent) screen[0]);
            // The timeout message names both the price and the screen, so a failure shows which
            // row of the table stalled.
            idleUntil(screen[2] + " on " + order, () -> price(order).equals(screen[2]));
            assertTrue(shown(order), shown(order).contains((String) screen[1]));
        }

        // Opened without an address: a fee of a lone point, then the end point taken later.
        api("Address/create", "token", token, "tag", "0", "address", "郑州火车站$郑州市二七区二马路82号", "lat", "34.7527",
                "lon", "113.6649", "username", "李四", "mobile", "13900000002", "complete_address", "南广场");
        WNBOrderActivity order = start(intent(WNBOrderActivity.class));
        idleUntil("price", () -> price(order).equals("¥5.00"));
        // A lone "." is typed as the service fee and the price is left as it was. Paying then has
        // to be refused for the missing address.
        type(order, R.id.service_price_view, ".");
        click(order, R.id.plan_order_view);
        dialog().findViewById(R.id.go_to_pay_view).performClick();
        idleUntil("refused", () -> "请选择地址".equals(lastToast()));

        click(order, R.id.base_end_view);
        // Tapping the end row opens the address picker. The intent is only read, so the order
        // screen stays in front.
        assertEquals(SearchAddressActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(order, R.id.end_often_address_view);
        ((ViewGroup) dialog().findViewById(R.id.address_list_view)).getChildAt(0).performClick();
        assertEquals("13900000002", text(order, R.id.end_phone_view));
    }

    /**
     * Neither a non-numeric fee (".") nor one above 1000 may change the ¥27.00. The over-limit fee
     * also shows a toast, and confirming must not reach a pay result dialog.
     */
    @Test
    public void aServiceFeeOver1000IsRefused() {
        Activity order = start(intent(WnbDriverOrderActivity.class).putExtra("SearchAddressBean", twoPoints()));
        idleUntil("price", () -> price(order).equals("¥27.00"));
        type(order, R.id.service_price_view, ".");
        assertEquals("¥27.00", price(order));
        type(order, R.id.service_price_view, "1001");
        assertEquals("服务费用不能超过1000元", lastToast());
        click(order, R.id.plan_order_view);
        assertFalse(dialog() instanceof PayResultDialog);
        assertEquals("¥27.00", price(order));
    }

    @Test
    public void theCostDetailShowsTheTotalTheDistanceAndEachLine() {
        BWSQOrderActivity order = sendOrder();
        click(order, R.id.base_price_detail_view);
        CostDetailActivity detail = startNext(CostDetailActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // The expected lines are the total 7.00, the distance, the 10.00 base, 2.00 for the
        // distance past the base, and -5.00 for the coupon: 10 + 2 − 5 = 7.
        assertTrue(shown(detail), shown(detail).contains("费用明细\n7.00 元 \n距离约3.48公里\n起步价\n10.00 元 \n超出1公里里程费\n2.00 元 \n优惠券\n-5.00 元 \n"));
    }

    @Test
    public void aCouponPickedFromTheListChangesThePrice() {
        BWSQOrderActivity order = sendOrder();
        click(order, R.id.coupons_view);
        CouponsListActivity coupons = startNext(CouponsListActivity.class);
        RecyclerView list = coupons.findViewById(R.id.rv_view);
        // Two coupons, and row 1 is expected to be the 3 元 one. The price then becomes 12 − 3 =
        // 9.00.
        idleUntil("coupons", () -> list.getAdapter().getItemCount() == 2);
        assertEquals("3 元 ", text(row(list, 1), R.id.price_view));
        row(list, 1).performClick();
        click(coupons, R.id.sure_view);

        assertTrue(coupons.isFinishing());
        assertEquals("已优惠3 元 ", text(order, R.id.coupons_view));
        idleUntil("price with the 3 元 coupon", () -> price(order).equals("¥9.00"));
    }

    @Test
    public void payingByBalanceWithThePayPasswordCreatesThePaidOrder() {
        // Credits 100, then sets pay password 123456 with the code that the pay-code call
        // produced.
        stub("/stub/credit?mobile=" + mobile + "&amount=100");
        api("SendCode/payCode", "mobile", mobile);
        api("Member/reSetPayPassword", "token", token, "mobile", mobile, "pay_password", "123456",
                "code", stub("/stub/code?mobile=" + mobile));
        BWSQOrderActivity order = sendOrder();
        payByBalance(order);
        Dialog password = dialog();
        ((EditText) password.findViewById(R.id.password_view)).setText("123456");
        password.findViewById(R.id.sure_view).performClick();

        idleUntil("paid", order::isFinishing);
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // payByBalance dropped the coupon, so 12.00 is paid: 100 − 12 = 88.00.
        assertTrue(api("Member/memberInfo", "token", token).contains("\"balance\":\"88.00\""));
        // State "2" lists paid orders, which is where the new order is expected; the Alipay test
        // below finds its order under state "1".
        String paid = api("Order/index", "token", token, "state", "2");
        assertTrue(paid, paid.contains("\"order_type\":2") && paid.contains("\"price\":\"12.00\""));
    }

    @Test
    public void payingByBalanceWithoutAPayPasswordOpensItsSetting() {
        stub("/stub/credit?mobile=" + mobile + "&amount=100");
        BWSQOrderActivity order = sendOrder();
        payByBalance(order);
        assertEquals(UpdatePayPasswordActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The order must stay open, so that paying can go on after the password has been set.
        assertFalse(order.isFinishing());
    }

    @Test
    public void weChatNeedsItsAppAndAlipayLeavesALaterOrderUnpaid() {
        BWSQOrderActivity order = sendOrder();
        click(order, R.id.buy_time_view);
        Dialog time = dialog();
        ((MyWheelView) time.findViewById(R.id.day_wheel_view)).setSelectedIndex(1);
        MyWheelView hours = time.findViewById(R.id.time_wheel_view);
        assertEquals("00:00", hours.getData().get(0));
        hours.setSelectedIndex(9);
        time.findViewById(R.id.sure_view).performClick();
        assertEquals("明天 09:00", text(order, R.id.buy_time_view));

        click(order, R.id.plan_order_view);
        Dialog pay = dialog();
        // Without the WeChat app the payment must be refused with a toast. Alipay is then picked
        // in the same dialog, and the price must stay ¥7.00.
        pay.findViewById(R.id.weixin_pay_base_view).performClick();
        pay.findViewById(R.id.go_to_pay_view).performClick();
        assertEquals("请安装微信客户端", lastToast());
        pay.findViewById(R.id.ali_pay_base_view).performClick();
        idleUntil("price after the pay type", () -> price(order).equals("¥7.00"));
        pay.findViewById(R.id.go_to_pay_view).performClick();

        idleUntil("back from Alipay", order::isFinishing);
        // A cancelled payment still closes the screen and opens the order list. The test expects
        // the order to be stored unpaid, with is_yuyue "1" because of the time that was picked.
        assertEquals("支付取消", lastToast());
        assertEquals(MyOrderActivity.class.getName(), nextStarted().getComponent().getClassName());
        String unpaid = api("Order/index", "token", token, "state", "1");
        assertTrue(unpaid, unpaid.contains("\"order_type\":2") && unpaid.contains("\"is_yuyue\":\"1\""));
    }

    /** The send order as MainActivity opens it, once its price with the best coupon shows. */
    private BWSQOrderActivity sendOrder() {
        // chooseType 1 is the value MainActivity puts on the send order, as MainScreenTest checks.
        BWSQOrderActivity order = start(intent(BWSQOrderActivity.class).putExtra("SearchAddressBean", twoPoints()).putExtra("chooseType", 1));
        idleUntil("price with the best coupon", () -> price(order).equals("¥7.00"));
        return order;
    }

    /** The balance row shows only without a coupon: drop it, then confirm paying by balance. */
    private void payByBalance(BWSQOrderActivity order) {
        click(order, R.id.plan_order_view);
        // The balance row is expected to stay hidden while the 5 coupon applies, so the coupon is
        // dropped first. Without it the price is 12.00.
        assertEquals(View.GONE, dialog().findViewById(R.id.yue_base_view).getVisibility());
        dialog().dismiss();
        click(order, R.id.coupons_view);
        CouponsListActivity coupons = startNext(CouponsListActivity.class);
        idleUntil("coupons", () -> coupons.findViewById(R.id.bottom_view).getVisibility() == View.VISIBLE);
        click(coupons, R.id.no_use_view);
        idleUntil("price without a coupon", () -> price(order).equals("¥12.00"));
        click(order, R.id.plan_order_view);
        Dialog pay = dialog();
        pay.findViewById(R.id.yue_base_view).performClick();
        pay.findViewById(R.id.go_to_pay_view).performClick();
    }

    private static SearchAddressBean twoPoints() {
        // Built anew on each call, so screens never share one bean. These start and end points are
        // 3.48 km apart.
        AddressBwsqBean points = new AddressBwsqBean();
        points.setBwsqStartAddress("绿城广场");
        points.setStartAddressDetail("1号门");
        points.setStartAddressNo("2楼");
        points.setStartName("张三");
        points.setBwsqStartPhone("13900000001");
        points.setStartLat(34.7481);
        points.setStartLon(113.6272);
        points.setBwsqEndAddress("郑州火车站");
        points.setEndAddressDetail("南广场");
        points.setEndName("李四");
        points.setBwsqEndPhone("13900000002");
        points.setEndLat(34.7527);
        points.setEndLon(113.6649);
        SearchAddressBean bean = new SearchAddressBean();
        bean.setAddressBwsqBean(points);
        return bean;
    }

    /** Clicks a view of the screen and lets the click's after-work run (ButterKnife takes one click at a time). */
    private static void click(Activity activity, int id) {
        // The idle runs the click's posted work, which ButterKnife's debounce also needs before
        // the next click counts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a fee field and lets the 800 ms debounce run. */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
        // idleFor moves the looper clock ahead by 800 ms without sleeping, so the debounced price
        // request goes out at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }

    private static Intent intent(Class<?> activityClass) {
        return new Intent(RuntimeEnvironment.getApplication(), activityClass);
    }

    private static Dialog dialog() {
        // The latest dialog even if it has been dismissed, so callers must read it right after it
        // opens.
        return ShadowDialog.getLatestDialog();
    }

    private static String price(Activity order) {
        // Every order screen shows its price in price_detail_view, which lets one helper serve all
        // of them.
        return text(order, R.id.price_detail_view);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The row at this position, laid out. */
    private static View row(RecyclerView rv, int position) {
        // A fixed 1080×5000 measure and layout makes the RecyclerView create its view holders, so
        // the position has a view. A position that has not been laid out gives a null holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
