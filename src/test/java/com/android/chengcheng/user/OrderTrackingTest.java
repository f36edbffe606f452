/*
 * Drives the order screens end to end under Robolectric. Each test signs a user in, places orders
 * over the API and moves them along through /stub calls. It then taps through MyOrderActivity and
 * the detail, payment, cancel, rating and tip screens, idling the main looper until the expected
 * rows, text or toast appear. The mobile and token set in setUp are the shared state that the
 * order and member calls reuse. The private helpers find a tab's RecyclerView through the fragment
 * manager, read the Baidu map's marker and a SwipeRefreshLayout's listener by reflection, and
 * count the live rider-refresh threads.
 */
package com.android.chengcheng.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.chengcheng.user.activity.CancelOrderActivity;
import com.android.chengcheng.user.activity.CommentActivity;
import com.android.chengcheng.user.activity.CompleteOrderActivity;
import com.android.chengcheng.user.activity.ExceptionalActivity;
import com.android.chengcheng.user.activity.MyOrderActivity;
import com.android.chengcheng.user.activity.OnGoingOrderActivity;
import com.android.chengcheng.user.activity.OnLinePayActivity;
import com.android.chengcheng.user.activity.PayOrderActivity;
import com.android.chengcheng.user.activity.WaitOrderActivity;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Following orders. Each test's user places universal-help orders (10 元) through the server; the
 * stand-in's /stub/rider calls move them on as a rider would.
 */
public class OrderTrackingTest extends AppTestBase {
    /**
     * Fragment "type" argument for each tab index: tab 0 (全部) carries an empty type and tabs 1 to
     * 4 carry "1" to "4"; list() matches pages against it.
     */
    private static final String[] TYPES = {"", "1", "2", "3", "4"};
    private String mobile;
    private String token;

    @Before
    public void setUp() {
        mobile = signedIn();
        token = sp("token");
        // A 200 balance covers every pay_type 3 order placed here at 10 each, and the balance
        // assertions start from it, e.g. 200 − 10 = 190.00.
        stub("/stub/credit?mobile=" + mobile + "&amount=200");
    }

    @Test
    public void theListShowsOrdersByStateWithMorePagesAndPullToRefresh() {
        // Eleven balance-paid orders plus one unpaid order make 12, more than the first page of
        // 10, so scrolling must load a second page.
        for (int i = 0; i < 11; i++) {
            order("3", "绿城广场$1号门");
        }
        order("2", "郑州火车站");
        MyOrderActivity orders = start(MyOrderActivity.class);
        RecyclerView all = rows(orders, 0, 10);
        // Tab 0 lists the newest first, so the unpaid 郑州火车站 order comes before the paid ones.
        assertTrue(shown(orders), shown(orders).contains("全部\n待支付\n待接单\n进行中\n已完成\n万能帮\n待支付\n帮\n郑州火车站\n万能帮\n待接单\n帮\n绿城广场\n"));

        all.scrollToPosition(9);
        // Scrolling to row 9, the last row of page 1, must fetch page 2 and bring the count to 12.
        idleUntil("page 2", () -> all.getAdapter().getItemCount() == 12);
        rows(orders, 1, 1); // 待支付 lists only the unpaid order

        order("3", "二七广场");
        // Switching to the far tab 4 moves the pager away from tab 0; that list is empty because
        // no order has been completed.
        rows(orders, 4, 0);
        settle(orders.findViewById(R.id.viewpager)); // 全部's view is dropped, and rebuilt when it shows again
        RecyclerView again = rows(orders, 0, 13); // page 1 afresh, then page 2 for the scroll it keeps: each order once

        order("3", "紫荆山公园");
        again.scrollToPosition(0);
        // The condition holds at once; the call is used only to let the scroll's pending
        // main-looper work run.
        idleUntil("top", () -> true);
        // A pull replaces the list with page 1 alone: 10 rows, with the newest order on top.
        refresh(again);
        idleUntil("new order on top", () -> again.getAdapter().getItemCount() == 10 && shown(orders).contains("帮\n紫荆山公园\n"));
    }

    @Test
    public void payLaterByBalanceWithThePayPassword() {
        api("SendCode/payCode", "mobile", mobile);
        // Sets the pay password to 654321, using the code that /stub/code returns; the password
        // dialog later types the same digits.
        api("Member/reSetPayPassword", "token", token, "mobile", mobile, "code", stub("/stub/code?mobile=" + mobile), "pay_password", "654321");
        order("2", "郑州火车站");
        MyOrderActivity orders = start(MyOrderActivity.class);
        // Tab 1 holds only the unpaid order, so its first row opens that order's detail.
        rows(orders, 1, 1).getChildAt(0).performClick();
        PayOrderActivity detail = startNext(PayOrderActivity.class);
        idleUntil("detail", () -> shown(detail).contains("万能帮\n服务状态：待支付\n"));
        assertTrue(shown(detail).contains("订单金额：\n10.00元\n支付方式：\n未支付\n"));

        click(detail, R.id.go_to_pay);
        OnLinePayActivity pay = startNext(OnLinePayActivity.class);
        // The payment screen stores member info in preferences; cipher "1" and the credited 200.00
        // must be present before paying from the balance.
        idleUntil("member info", () -> sp("cipher").equals("1") && sp("balance").equals("200.00"));
        assertTrue(shown(pay).contains("万能帮\n服务状态：待支付\n支付金额：\n10.00\n"));
        click(pay, R.id.sure_view);
        // The latest dialog is the password prompt opened by the tap above.
        Dialog password = ShadowDialog.getLatestDialog();
        ((EditText) password.findViewById(R.id.password_view)).setText("654321");
        password.findViewById(R.id.sure_view).performClick();
        idleUntil("paid", pay::isFinishing);
        assertEquals("支付成功", lastToast());
        // A successful payment also closes the detail screen; the order then moves from tab 1 to
        // tab 2, and the balance drops to 200 − 10 = 190.00.
        assertTrue(detail.isFinishing());
        rows(orders, 1, 0);
        rows(orders, 2, 1);
        assertEquals("190.00", json(member(), "balance"));
    }

    @Test
    public void aWaitingOrderIsCancelledWithAReason() {
        // pay_type 3 places the order already paid, so it waits in tab 2 until a rider takes it.
        String no = order("3", "郑州火车站");
        MyOrderActivity orders = start(MyOrderActivity.class);
        rows(orders, 2, 1).getChildAt(0).performClick();
        WaitOrderActivity wait = startNext(WaitOrderActivity.class);
        idleUntil("detail", () -> shown(wait).contains("万能帮\n服务状态：待接单\n"));

        click(wait, R.id.sure_view);
        // Confirming the cancel prompt opens the reason list.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_view).performClick();
        CancelOrderActivity cancel = startNext(CancelOrderActivity.class);
        idleUntil("reasons", () -> shown(cancel).contains("万能帮\n服务状态：取消订单\n不想要了\n信息填写错误\n"));
        AdapterView<?> reasons = cancel.findViewById(R.id.listview);
        // Position 1 is the second reason, 信息填写错误, which the server's order record must then
        // carry.
        reasons.performItemClick(reasons.getChildAt(1), 1, 1);
        click(cancel, R.id.submit_view);
        idleUntil("cancelled", cancel::isFinishing);
        assertEquals("提交成功！", lastToast());
        assertTrue(wait.isFinishing());
        rows(orders, 2, 0);
        assertTrue(api("Order/show", "token", token, "order_no", no).contains("\"state_name\":\"已取消\""));
        assertTrue(api("Order/show", "token", token, "order_no", no).contains("信息填写错误"));
    }

    @Test
    public void anOngoingOrderShowsItsRiderAndIsConfirmedComplete() {
        String no = order("3", "郑州火车站", "34.7612", "113.6434"); // where no rider stands yet
        // The rider JSON returned here supplies the username, rider_no and mobile that the screen
        // and Rider/get are checked against.
        String rider = stub("/stub/rider/take?order_no=" + no);
        MyOrderActivity orders = start(MyOrderActivity.class);
        rows(orders, 3, 1).getChildAt(0).performClick();
        // Built through a controller rather than startNext, so the test can destroy it and wait
        // for its refresh thread to end.
        ActivityController<OnGoingOrderActivity> screen = ongoing(nextStarted());
        OnGoingOrderActivity ongoing = screen.get();
        idleUntil("rider", () -> shown(ongoing).contains(json(rider, "username") + "\n" + json(rider, "rider_no") + "\n"));
        assertTrue(shown(ongoing).contains("骑手已接单，正在赶来\n"));
        assertTrue(shown(ongoing).contains("万能帮\n服务状态：骑手已接单，正在赶来\n"));
        assertEquals("取消订单", text(ongoing, R.id.order_status_view));
        String at = api("Rider/get", "token", token, "mobile", json(rider, "mobile"));
        // The marker must sit at the position the server reports for the rider.
        idleUntil("the rider's marker", () -> (json(at, "lat") + "," + json(at, "lon")).equals(marker(ongoing)));

        stub("/stub/rider/arrive?order_no=" + no);
        // After arrival the rider stands at the order's own coordinates, and the marker moves
        // there through the screen's background refresh alone.
        idleUntil("the marker follows the rider without a pull", () -> "34.7612,113.6434".equals(marker(ongoing)));
        stub("/stub/rider/deliver?order_no=" + no);
        // Delivery shows only after a manual pull, which turns the status button into 完成订单;
        // exactly one refresh thread runs meanwhile.
        refresh(ongoing.findViewById(R.id.sw_view));
        idleUntil("delivered", () -> text(ongoing, R.id.order_status_view).equals("完成订单"));
        assertEquals(1, riderRefreshers());
        click(ongoing, R.id.order_status_view);
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_view).performClick();
        idleUntil("completed", ongoing::isFinishing);
        screen.destroy();
        // Destroying the activity through the controller must end the rider-refresh thread.
        idleUntil("the refresh ended", () -> riderRefreshers() == 0);
        rows(orders, 4, 1);
    }

    @Test
    public void aCompletedOrderIsRatedAndTippedByAlipay() {
        String no = order("3", "郑州火车站");
        stub("/stub/rider/take?order_no=" + no);
        stub("/stub/rider/deliver?order_no=" + no);
        // Taken, delivered and completed over the API, the order lands in tab 4.
        api("Order/complete", "token", token, "order_no", no);
        MyOrderActivity orders = start(MyOrderActivity.class);
        rows(orders, 4, 1).getChildAt(0).performClick();
        CompleteOrderActivity complete = startNext(CompleteOrderActivity.class);
        idleUntil("detail", () -> shown(complete).contains("万能帮\n服务状态：已完成\n"));

        click(complete, R.id.view3);
        CommentActivity comment = startNext(CommentActivity.class);
        click(comment, R.id.sure_view);
        // An empty rating is refused with a toast before anything is sent.
        idleUntil("refused", () -> "请填写评价内容".equals(lastToast()));
        AdapterView<?> tags = comment.findViewById(R.id.gridview1);
        // Tags 0 and 2, together with the text 很快, form the comment shown later as 服务热情，准时专业 很快.
        tags.performItemClick(tags.getChildAt(0), 0, 0);
        tags.performItemClick(tags.getChildAt(2), 2, 2);
        ((EditText) comment.findViewById(R.id.content_view)).setText("很快");
        click(comment, R.id.sure_view);
        idleUntil("rated", comment::isFinishing);
        // The detail shows the rating only after a pull.
        refresh(complete.findViewById(R.id.sw_view));
        idleUntil("shown as rated", () -> text(complete, R.id.view3).equals("已评价"));
        assertTrue(shown(complete).contains("我的评价：\n服务热情，准时专业 很快\n"));
        click(complete, R.id.view3);
        // Once the order is rated, view3 opens nothing.
        assertNull(nextStarted());

        click(complete, R.id.view4);
        ExceptionalActivity tip = startNext(ExceptionalActivity.class);
        ((EditText) tip.findViewById(R.id.content_view)).setText("  ");
        // Lets 800 ms of main-looper time pass after the blank amount is typed, before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        click(tip, R.id.sure_view);
        assertEquals("请输入打赏金额", lastToast());
        AdapterView<?> amounts = tip.findViewById(R.id.gridview);
        // Picking the first preset amount satisfies the amount check.
        amounts.performItemClick(amounts.getChildAt(0), 0, 0);
        click(tip, R.id.sure_view);
        idleUntil("Alipay answers", () -> "支付取消".equals(lastToast()));
    }

    @Test
    public void cancellingAfterTheRiderArrivedWarnsOfTheFeeAndRefundsTheRest() {
        String no = order("3", "郑州火车站");
        stub("/stub/rider/take?order_no=" + no);
        stub("/stub/rider/arrive?order_no=" + no);
        ActivityController<OnGoingOrderActivity> screen = ongoing(new Intent(RuntimeEnvironment.getApplication(), OnGoingOrderActivity.class)
                .putExtra("order_no", no));
        OnGoingOrderActivity ongoing = screen.get();
        idleUntil("arrived", () -> shown(ongoing).contains("服务状态：骑手已到达\n"));
        click(ongoing, R.id.order_status_view);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("骑手已经到达，取消订单将会扣除3元服务费，确定要取消订单吗？", text(dialog.findViewById(R.id.title_view)));
        dialog.findViewById(R.id.sure_view).performClick();
        CancelOrderActivity cancel = startNext(CancelOrderActivity.class);
        click(cancel, R.id.submit_view);
        idleUntil("cancelled", ongoing::isFinishing);
        screen.destroy();
        // Balance: 200 − 10 paid + (10 − 3 fee) refunded = 197.00.
        assertEquals("197.00", json(member(), "balance"));
    }

    /** Opens the ongoing screen; a test destroys it through the controller, as leaving it would. */
    private static ActivityController<OnGoingOrderActivity> ongoing(Intent intent) {
        // Checks that the intent caught from the list targets this screen; setup() then takes it
        // through create, start and resume.
        assertEquals(OnGoingOrderActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(OnGoingOrderActivity.class, intent).setup();
    }

    /** Where the ongoing screen's one marker (the rider) stands, as "lat,lon"; null without one. */
    private static String marker(OnGoingOrderActivity ongoing) {
        // Reads the Baidu map's private overlay list by reflection.
        List<?> overlays = ReflectionHelpers.getField(((MapView) ongoing.findViewById(R.id.m_map_view)).getMap(), "mOverlays");
        // A position is read only when exactly one overlay exists; none or several give null,
        // which never equals a "lat,lon" string.
        LatLng at = overlays.size() == 1 ? ReflectionHelpers.getField(overlays.get(0), "position") : null;
        // E.g. LatLng(34.7612, 113.6434) gives "34.7612,113.6434", the form the tests compare.
        return at == null ? null : at.latitude + "," + at.longitude;
    }

    /** How many threads refresh an ongoing screen's rider. */
    private static long riderRefreshers() {
        // Each live thread counts once if any frame of its stack belongs to
        // OnGoingOrderActivity$MyThread, however many such frames it has.
        return Thread.getAllStackTraces().values().stream().filter(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().endsWith("OnGoingOrderActivity$MyThread"))).count();
    }

    /** Places a universal-help order over the API; pay_type 3 pays it from the balance and answers its number. */
    private String order(String payType, String address) {
        // These default coordinates differ from 34.7612,113.6434, which lets the ongoing test tell
        // the order's spot from the rider's.
        return order(payType, address, "34.7466", "113.6253");
    }

    private String order(String payType, String address, String lat, String lon) {
        // Returns the API's reply as a string, which callers use as the order number.
        return api("Pay/atOncePayHelpUU", "token", token, "pay_type", payType, "address", address, "lat", lat,
                "lon", lon, "cate_name", "万能帮", "content", "取个文件", "server_money", "0");
    }

    private String member() {
        // The member JSON that json(..., "balance") reads.
        return api("Member/memberInfo", "token", token);
    }

    /** Taps a tab of the order list and waits until its page holds that many rows. */
    private RecyclerView rows(MyOrderActivity orders, int tab, int count) {
        ((ViewGroup) ((ViewGroup) orders.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(tab).performClick();
        // Ready means the adapter holds exactly count rows and, for zero, the no-data view is
        // visible; otherwise at least one row must be laid out so callers can use getChildAt(0).
        idleUntil(count + " rows in tab " + tab, () -> {
            RecyclerView rows = list(orders, tab);
            if (rows == null || rows.getAdapter().getItemCount() != count) {
                return false;
            }
            // no_data_view is looked up from the list's grandparent, the page layout that holds
            // both.
            View noData = ((View) rows.getParent().getParent()).findViewById(R.id.no_data_view);
            return count == 0 ? noData.getVisibility() == View.VISIBLE : rows.getChildCount() > 0;
        });
        // Looked up again because the page's view may have been rebuilt while waiting.
        return list(orders, tab);
    }

    private static RecyclerView list(MyOrderActivity orders, int tab) {
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            // Skips fragments whose views were dropped, so a tab that is off screen yields null
            // until it is rebuilt.
            if (page.getView() != null && TYPES[tab].equals(page.getArguments().getString("type"))) {
                return page.getView().findViewById(R.id.rv_view);
            }
        }
        return null;
    }

    /** Lets the pager's scroll to the tapped tab run to its end, as the frames drawn meanwhile would. */
    private static void settle(ViewPager pager) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
        pager.computeScroll();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Pulls a SwipeRefreshLayout down: runs the listener the screen gave it. */
    private static void refresh(View view) {
        // Climbs the parents, so any view inside the layout will do.
        while (!(view instanceof SwipeRefreshLayout)) {
            view = (View) view.getParent();
        }
        try {
            // Calling the private listener's onRefresh directly skips the drag gesture that a real
            // pull would need.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test instead of being handled by callers.
            throw new AssertionError(e);
        }
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // The condition holds at once; this only lets the click's queued work run.
        idleUntil("click", () -> true);
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static String json(String object, String key) {
        try {
            return new JSONObject(object).getString(key);
        } catch (Exception e) {
            // Bad JSON or a missing key fails the test with the cause attached.
            throw new AssertionError(e);
        }
    }
}
