/*
 * Drives MainActivity under Robolectric. Each test starts from a user that setUp has just
 * registered and signed in, then polls the main looper until server replies have reached the
 * views. The private helpers share one rhythm: act on a view, then idle the main looper so that
 * posted work runs before the next assertion. Dialogs are looked up in ShadowDialog's list of
 * shown dialogs, and started screens are read in order from the application shadow's queue of
 * started intents. So each test must take intents from that queue in the same order the app adds
 * them. Map moves settle pending replies first, so that a late reply for the old centre cannot
 * overwrite the state a test waits for.
 */
package com.android.chengcheng.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.chengcheng.user.activity.BWJOrderActivity;
import com.android.chengcheng.user.activity.BWMOrderActivity;
import com.android.chengcheng.user.activity.BWPDOrderActivity;
import com.android.chengcheng.user.activity.BWSQOrderActivity;
import com.android.chengcheng.user.activity.MainActivity;
import com.android.chengcheng.user.activity.MessageCenterActivity;
import com.android.chengcheng.user.activity.NomalWebViewActivity;
import com.android.chengcheng.user.activity.SearchAddressActivity;
import com.android.chengcheng.user.activity.WNBOrderActivity;
import com.android.chengcheng.user.activity.WnbDriverOrderActivity;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.bean.TypeBean;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.security.Permission;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: map and riders, banner, service tabs, order dialogs, saved addresses, the
 * messages dot, the update check and leaving. The location stand-in puts the user at 34.7466,113.6253
 * (郑州市), where the server holds riders.
 */
public class MainScreenTest extends AppTestBase {
    /**
     * The session token written by signIn. Direct api calls pass it, so they act as the same user
     * the screens show.
     */
    private String token;

    /**
     * signedIn uses a fresh mobile on every run, so saved addresses and other server data never
     * carry over from one test to the next.
     */
    @Before
    public void setUp() {
        signedIn();
        // Read back only after signedIn, because signIn is what stores the token in the
        // preferences.
        token = sp("token");
    }

    /**
     * The first fix comes from the location property set in AppTestBase (34.7466,113.6253,郑州市).
     * The city label is expected to keep the 市 suffix, while the "city" preference is expected to
     * hold the name without it.
     */
    @Test
    public void theFixCentresTheMapAndTheCityFollowsTheMap() {
        MainActivity main = main();
        idleUntil("city", () -> text(main, R.id.location_city_view).equals("郑州市"));
        assertEquals("郑州", sp("city"));
        assertEquals(34.7466, map(main).getMapStatus().target.latitude, 1e-9);

        moveMap(main, 39.9088, 116.4336);
        idleUntil("city after the move", () -> text(main, R.id.location_city_view).equals("北京市"));
        assertEquals("北京", sp("city"));

        // Tapping the locate button has to bring back both the fix's centre and its city, after
        // the move to the Beijing coordinates.
        click(main.findViewById(R.id.location_current_view));
        idleUntil("located again", () -> map(main).getMapStatus().target.latitude == 34.7466
                && text(main, R.id.location_city_view).equals("郑州市"));
    }

    /**
     * Gets the rider count from Member/riderList for the same centre, then expects exactly one map
     * overlay per rider and a matching label. Example: 4 riders means 4 overlays and "附近有4位骑手". At
     * 30.5,110.0 the count and the overlays are both expected to drop to 0.
     */
    @Test
    public void ridersNearTheCentreGetAMarkerEachAndLeaveWithTheMap() throws Exception {
        MainActivity main = main();
        int riders = new JSONArray(api("Member/riderList", "token", token, "lat", "34.7466", "lon", "113.6253")).length();
        assertTrue(riders > 0);
        idleUntil("markers", () -> overlays(main) == riders);
        assertEquals("附近有" + riders + "位骑手", text(main, R.id.rider_num_view));

        moveMap(main, 30.5, 110.0);
        idleUntil("no riders there", () -> text(main, R.id.rider_num_view).equals("附近有0位骑手"));
        assertEquals(0, overlays(main));
    }

    @Test
    public void tappingABannerOpensItsPageUnderItsTitle() throws Exception {
        MainActivity main = main();
        ViewPager pager = main.findViewById(R.id.bottom_viewpager);
        // Waits until the pager has an adapter and at least one page, so that getChildAt(0) below
        // is not null.
        idleUntil("banners", () -> pager.getAdapter() != null && pager.getChildCount() > 0);
        // One indicator dot per banner; three banners are expected.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.circle_linearlayout)).getChildCount());
        // The first banner as the server returns it. Its pic_url must be both the url extra and
        // the page the WebView loads.
        JSONObject first = new JSONArray(api("RoundMap/index", "token", token)).getJSONObject(0);

        click(pager.getChildAt(0));
        Intent intent = nextStarted();
        assertEquals(first.getString("pic_url"), intent.getStringExtra("url"));
        assertEquals("新用户专享优惠券", intent.getStringExtra("title"));
        NomalWebViewActivity page = start(intent);
        assertTrue(shown(page).contains("新用户专享优惠券"));
        assertEquals(first.getString("pic_url"), shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /**
     * The offline part taps the edit field on tabs 3 and 4 while the category requests fail.
     * settleReplies waits for each failed call to finish before the tap. Afterwards no dialog
     * shown during the test may still be open.
     */
    @Test
    public void theTabsSwitchPanelsAndFillTheCategoriesFromTheServer() {
        offline(() -> {
            MainActivity without = start(MainActivity.class);
            for (int position = 3; position <= 4; position++) {
                tab(without, position);
                settleReplies();
                click(without.findViewById(R.id.open_edit_view));
            }
        });
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertTrue(!dialog.isShowing());
        }

        MainActivity main = main();
        // The default tab's first category, reached without tapping any tab.
        assertEquals("美食", category(main, 0));

        tab(main, 3);
        idleUntil("queue categories", () -> category(main, 0).equals("医院挂号"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_type_view).getVisibility());
        assertEquals("请输入您的排队需求", ((EditText) main.findViewById(R.id.open_edit_view)).getHint().toString());
        tab(main, 4);
        idleUntil("help categories", () -> category(main, 0).equals("代驾"));

        // Tab 1 swaps the category grid for the address rows; only the visibilities and a hint are
        // checked.
        tab(main, 1);
        assertEquals(View.GONE, main.findViewById(R.id.base_type_view).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.base_edit_view).getVisibility());
        assertEquals("请填写送货地址", ((EditText) main.findViewById(R.id.bwsq_start_address_view)).getHint().toString());
    }

    /**
     * Walks the buy dialog's checks in order: an empty form, a form with goods but no address,
     * then nearby buying. Nearby buying is expected to let the order open without an address.
     */
    @Test
    public void theBuyDialogChecksItsInputAndOpensTheBuyOrder() {
        MainActivity main = main();
        pick(main, 1);
        Dialog dialog = dialogWith(R.id.bwm_edit_view);
        click(dialog.findViewById(R.id.sure_view));
        assertEquals("请填写商品名称和数量", lastToast());

        // Three quick tags are expected; tapping one adds its text to the goods field, leading
        // space included.
        ViewGroup tags = dialog.findViewById(R.id.second_type_view);
        assertEquals(3, tags.getChildCount());
        CheckBox tag = tags.getChildAt(0).findViewById(R.id.text_view);
        // The tag is marked pressed before the click, as a finger tap would leave it.
        tag.setPressed(true);
        click(tag);
        assertEquals(" 帮我买一箱矿泉水", text(dialog, R.id.bwm_edit_view));
        click(dialog.findViewById(R.id.sure_view));
        assertEquals("请选择购买地址", lastToast());

        click(dialog.findViewById(R.id.bwm_address_view));
        // The address picker's intent is only read from the queue and never started, so the buy
        // dialog stays open and its state stays as it was.
        Intent search = nextStarted();
        assertEquals(SearchAddressActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("购买", search.getStringExtra("title"));
        assertEquals(0, bean(search).getJumpType());

        // choose_view2 is the nearby option; the bean that follows must carry isJJGM true and the
        // text from the tag.
        click(dialog.findViewById(R.id.choose_view2));
        click(dialog.findViewById(R.id.sure_view));
        SearchAddressBean bean = bean(started(BWMOrderActivity.class));
        assertEquals("超市", bean.getCateName());
        assertEquals(" 帮我买一箱矿泉水", bean.getContent());
        assertTrue(bean.isJJGM());
    }

    /**
     * The dialog is opened from category 0, then item 2 is picked inside it. The order must carry
     * the category picked inside the dialog (药品), not the one that opened it.
     */
    @Test
    public void aCategoryPickedInsideTheBuyDialogIsTheOneOrdered() {
        MainActivity main = main();
        pick(main, 0);
        Dialog dialog = dialogWith(R.id.bwm_edit_view);
        ((GridView) dialog.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        ((EditText) dialog.findViewById(R.id.bwm_edit_view)).setText("感冒药");
        click(dialog.findViewById(R.id.choose_view2));
        click(dialog.findViewById(R.id.sure_view));
        assertEquals("药品", bean(started(BWMOrderActivity.class)).getCateName());
    }

    /**
     * Moving the map makes the riders request run while the dialog is open. Its reply must leave
     * the dialog's category (index 3, "其他") as it was.
     */
    @Test
    public void aServerReplyWhileTheBuyDialogIsOpenKeepsTheCategory() {
        MainActivity main = main();
        pick(main, 3);
        Dialog dialog = dialogWith(R.id.bwm_edit_view);
        moveMap(main, 30.5, 110.0);
        idleUntil("the riders reply", () -> text(main, R.id.rider_num_view).equals("附近有0位骑手"));
        ((EditText) dialog.findViewById(R.id.bwm_edit_view)).setText("一束花");
        click(dialog.findViewById(R.id.choose_view2));
        click(dialog.findViewById(R.id.sure_view));
        assertEquals("其他", bean(started(BWMOrderActivity.class)).getCateName());
    }

    /**
     * Tag "0" saves a plain address. It shows up as a list row, while the home row still reads
     * 未设置.
     */
    @Test
    public void theQueueDialogChecksItsInputAndTakesASavedAddressAndItsCategory() {
        saveAddress("0", "市中心医院$郑州市中原区桐柏路195号", "34.7452", "113.6238", "13900000003");
        MainActivity main = main();
        tab(main, 3);
        idleUntil("queue categories", () -> category(main, 0).equals("医院挂号"));
        click(main.findViewById(R.id.open_edit_view));
        Dialog dialog = dialogWith(R.id.bwpd_edittext);
        click(dialog.findViewById(R.id.sure_view));
        assertEquals("请填写排队需求", lastToast());
        ((EditText) dialog.findViewById(R.id.bwpd_edittext)).setText("挂专家号");
        click(dialog.findViewById(R.id.sure_view));
        assertEquals("请选择排队地址", lastToast());

        click(dialog.findViewById(R.id.bwpd_often_address_view));
        Dialog saved = dialogWith(R.id.address_list_view);
        assertEquals("未设置", text(saved, R.id.home_address_view));
        // Tapping the first saved row fills the dialog. The label keeps only the part before "$",
        // and the phone comes with it.
        click(((ViewGroup) saved.findViewById(R.id.address_list_view)).getChildAt(0));
        assertEquals("市中心医院", text(dialog, R.id.bwpd_address_view));
        assertEquals("13900000003", text(dialog, R.id.bwpd_phone_view));
        ((GridView) dialog.findViewById(R.id.gridview)).performItemClick(null, 2, 2);
        click(dialog.findViewById(R.id.sure_view));
        SearchAddressBean bean = bean(started(BWPDOrderActivity.class));
        assertEquals("购票排队", bean.getCateName());
        assertEquals("挂专家号", bean.getContent());
        assertEquals("13900000003", bean.getPhone());
        // The latitude is expected to come from the saved address (34.7452), not from the map
        // centre.
        assertEquals(34.7452, bean.getLat(), 1e-9);
    }

    /**
     * Help category 1 hides the end row, so one address is enough. Driver category 0 shows the end
     * row and refuses to go on without an end. The help bean keeps the whole "name$detail" string
     * of the home address.
     */
    @Test
    public void universalHelpNeedsItsAddressAndTheDriverBothEnds() {
        saveHomeAndCompany();
        MainActivity main = main();
        tab(main, 4);
        idleUntil("help categories", () -> category(main, 0).equals("代驾"));
        pick(main, 1);
        Dialog help = dialogWith(R.id.wnb_edit_view);
        assertEquals(View.GONE, help.findViewById(R.id.hide_end_view).getVisibility());
        ((EditText) help.findViewById(R.id.wnb_edit_view)).setText("搬冰箱");
        click(help.findViewById(R.id.sure_view));
        assertEquals("请选择帮忙地址", lastToast());
        savedRow(help, R.id.wnb_start_often_address_view, R.id.home_base_view);
        assertEquals("绿城广场", text(help, R.id.wnb_start_address_view));
        click(help.findViewById(R.id.sure_view));
        SearchAddressBean bean = bean(started(WNBOrderActivity.class));
        assertEquals("搬家", bean.getCateName());
        assertEquals("绿城广场$郑州市中原区中原路与嵩山路交叉口", bean.getAddress());

        pick(main, 0);
        Dialog driver = dialogWith(R.id.wnb_edit_view);
        assertEquals(View.VISIBLE, driver.findViewById(R.id.hide_end_view).getVisibility());
        ((EditText) driver.findViewById(R.id.wnb_edit_view)).setText("代驾回家");
        savedRow(driver, R.id.wnb_start_often_address_view, R.id.home_base_view);
        click(driver.findViewById(R.id.sure_view));
        assertEquals("请选择结束地址", lastToast());
        savedRow(driver, R.id.wnb_end_often_address_view, R.id.company_base_view);
        click(driver.findViewById(R.id.sure_view));
        AddressBwsqBean points = bean(started(WnbDriverOrderActivity.class)).getAddressBwsqBean();
        assertEquals("13900000001", points.getBwsqStartPhone());
        // 34.7527 is the latitude saved with the company address, which was picked as the end.
        assertEquals(34.7527, points.getEndLat(), 1e-9);
    }

    /**
     * The send tab opens its order only once both ends are set; the assertNull after the start row
     * checks that. On the order screen, picking a new end may only add intents without a
     * component, such as permission requests. The mail tab (5) opens a picker with jumpType 9 and
     * reaches BWJOrderActivity, using a saved home row as its end.
     */
    @Test
    public void pickedOrSavedAddressesFillTheRowsAndBothEndsOpenTheSendAndMailOrders() {
        saveHomeAndCompany();
        MainActivity main = main();
        tab(main, 1);
        click(main.findViewById(R.id.bwsq_base_start_view));
        // pick returns the text of the nearby place it chose, so later assertions can compare it
        // with the rows and the bean.
        String start = pick(startNext(SearchAddressActivity.class), 0, "13900000001");
        assertEquals(start, text(main, R.id.bwsq_start_address_view));
        assertEquals("13900000001", text(main, R.id.bwsq_start_phone_view));
        assertNull(nextStarted());
        click(main.findViewById(R.id.bwsq_base_end_view));
        String end = pick(startNext(SearchAddressActivity.class), 1, "13900000002");
        Intent send = started(BWSQOrderActivity.class);
        assertEquals(1, send.getIntExtra("chooseType", 0));
        AddressBwsqBean points = bean(send).getAddressBwsqBean();
        assertEquals(start + "|" + end, points.getBwsqStartAddress() + "|" + points.getBwsqEndAddress());
        BWSQOrderActivity order = start(send);
        click(order.findViewById(R.id.base_end_view));
        pick(startNext(SearchAddressActivity.class), 2, "13900000003");
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            assertNull("an end picked on the order screen opens no second one", next.getComponent());
        }

        tab(main, 5);
        click(main.findViewById(R.id.bwsq_base_start_view));
        Intent search = started(SearchAddressActivity.class);
        assertEquals("寄货", search.getStringExtra("title"));
        assertEquals(9, bean(search).getJumpType());
        // This picker intent is started directly, because started has already taken it from the
        // queue.
        start = pick(start(search), 0, "13900000001");
        savedRow(main, R.id.bwsq_end_often_address_view, R.id.home_base_view);
        Intent mail = started(BWJOrderActivity.class);
        assertEquals(5, mail.getIntExtra("chooseType", 0));
        points = bean(mail).getAddressBwsqBean();
        assertEquals(start + "|绿城广场$郑州市中原区中原路与嵩山路交叉口", points.getBwsqStartAddress() + "|" + points.getBwsqEndAddress());
    }

    /**
     * An empty UMessage handed to PushAgent.deliver is expected to show the red dot. Opening the
     * messages must hide it at once and reset MyApplication.hongdian to "0".
     */
    @Test
    public void aPushedMessageShowsTheDotUntilTheMessagesAreOpened() {
        MainActivity main = main();
        View dot = main.findViewById(R.id.iv_hong);
        assertEquals(View.GONE, dot.getVisibility());
        PushAgent.deliver(new UMessage());
        idleUntil("the dot", () -> dot.getVisibility() == View.VISIBLE);

        click(main.findViewById(R.id.message_view));
        assertEquals(View.GONE, dot.getVisibility());
        startNext(MessageCenterActivity.class);
        assertEquals("0", MyApplication.hongdian);
    }

    /**
     * The test keeps its own controller so that it can pause and resume the same activity. idleFor
     * gives a dialog that should not appear time to show. The test relies on resume running the
     * check again, once the installed version is lowered to 0.9. The dialog's message is expected
     * to be the server's version, "1.0".
     */
    @Test
    public void theUpdateDialogShowsOnlyForANewerVersion() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil("the main screen", () -> text(controller.get(), R.id.rider_num_view).length() > 0);
        idleFor(300);
        assertNull(updateDialog());

        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "0.9";
        controller.pause().resume();
        idleUntil("the update dialog", () -> updateDialog() != null);
        assertEquals("1.0", shadowOf(updateDialog()).getMessage().toString());
    }

    /**
     * The first back press only shows a toast. The second, within two seconds, is expected to call
     * System.exit(0). A SecurityManager turns that exit into an exception, so the JVM keeps
     * running and the test can read the status.
     */
    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity main = main();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", lastToast());
        System.setSecurityManager(new SecurityManager() {
            // An empty checkPermission lets every other check pass. That includes the
            // setSecurityManager(null) call in the finally block.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press did not leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so a failed assertion cannot leave exits blocked for later
            // tests.
            System.setSecurityManager(null);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The main screen once the buy categories and the riders have arrived. */
    private static MainActivity main() {
        // Ready only once the first buy category and the rider label both have text. Without this,
        // the first tap in a test could hit an empty grid.
        MainActivity main = start(MainActivity.class);
        idleUntil("the main screen", () -> category(main, 0).length() > 0 && text(main, R.id.rider_num_view).length() > 0);
        return main;
    }

    /**
     * Tag "1" fills the home row and tag "2" the company row, as saveHomeAndCompany and savedRow
     * rely on. Tag "0" adds only a list row.
     */
    private void saveAddress(String tag, String address, String lat, String lon, String mobile) {
        api("Address/create", "token", token, "tag", tag, "address", address, "lat", lat, "lon", lon,
                "username", "张三", "mobile", mobile, "complete_address", "1号门");
    }

    private void saveHomeAndCompany() {
        saveAddress("1", "绿城广场$郑州市中原区中原路与嵩山路交叉口", "34.7481", "113.6272", "13900000001");
        saveAddress("2", "郑州火车站$郑州市二七区二马路82号", "34.7527", "113.6649", "13900000002");
    }

    /**
     * Returns "" while the grid holds no more than position items, so idleUntil conditions can
     * keep polling until the categories arrive.
     */
    private static String category(MainActivity main, int position) {
        GridView grid = main.findViewById(R.id.bottom_gridview);
        return grid.getAdapter().getCount() > position ? ((TypeBean) grid.getAdapter().getItem(position)).getName() : "";
    }

    /**
     * performItemClick takes a null view, with the id equal to the position; the idle then lets
     * the tab's work run.
     */
    private static void tab(MainActivity main, int position) {
        ((GridView) main.findViewById(R.id.first_gridview)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a category of the current tab, which opens its dialog. */
    private static void pick(MainActivity main, int position) {
        ((GridView) main.findViewById(R.id.bottom_gridview)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the saved-addresses dialog from a button (on a screen or dialog) and taps one of its rows. */
    private static void savedRow(Object on, int button, int row) {
        // on must be a Dialog or a MainActivity; anything else fails the cast.
        click(on instanceof Dialog ? ((Dialog) on).findViewById(button) : ((MainActivity) on).findViewById(button));
        // The saved-addresses dialog is the newest one showing, so dialogWith finds it above any
        // dialog that opened it.
        click(dialogWith(R.id.address_list_view).findViewById(row));
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles on wall-clock time with no condition. It is used only where a test waits to see that
     * something does not happen.
     */
    private static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Dialog dialogWith(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Scans from newest to oldest, so a dialog opened from another dialog wins. Dismissed
        // dialogs stay in the list, so isShowing filters them out.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                return shown.get(i);
            }
        }
        // No dialog showing now contains a view with this id.
        throw new AssertionError("no dialog shows " + id);
    }

    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()
                    && "版本更新".contentEquals(shadowOf((AlertDialog) dialog).getTitle())) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    private static String text(Object on, int id) {
        // Like savedRow, this accepts only a Dialog or a MainActivity.
        View view = on instanceof Dialog ? ((Dialog) on).findViewById(id) : ((MainActivity) on).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    private static BaiduMap map(MainActivity main) {
        return ((TextureMapView) main.findViewById(R.id.m_map_view)).getMap();
    }

    private static void moveMap(MainActivity main, double lat, double lon) {
        // The first fix triggers its own replies; settling them first keeps a late reply from
        // overwriting the new centre's city or riders.
        settleReplies(); // the replies for the first fix's centre come first
        map(main).setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(lat, lon)).zoom(17).build()));
    }

    private static int overlays(MainActivity main) {
        // Reads the map's private mOverlays list through reflection; the overlay count is how
        // markers are counted.
        return ((List<?>) ReflectionHelpers.getField(map(main), "mOverlays")).size();
    }

    private static Intent started(Class<?> activityClass) {
        // Unlike startNext, this takes the very next intent and does not skip intents without a
        // component.
        Intent intent = nextStarted();
        assertEquals(activityClass.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** In the address picker, takes a nearby place with a contact and confirms; returns the place. */
    private static String pick(SearchAddressActivity pick, int position, String phone) {
        RecyclerView near = pick.findViewById(R.id.left_recyclerview);
        // Waits until the list holds more than position rows, so that AddressTest.row finds the
        // row.
        idleUntil("nearby places", () -> near.getAdapter().getItemCount() > position);
        View place = AddressTest.row(near, position);
        click(place);
        ((EditText) pick.findViewById(R.id.name_edit_view)).setText("张三");
        ((EditText) pick.findViewById(R.id.phone_edit_view)).setText(phone);
        click(pick.findViewById(R.id.sure_view));
        // The last toast is the failure message, so a confirm the picker refused shows its reason.
        assertTrue(lastToast(), pick.isFinishing());
        // Read after the click, so the text of the place that was chosen is returned.
        return ((TextView) place.findViewById(R.id.address_view)).getText().toString();
    }

    private static SearchAddressBean bean(Intent intent) {
        // Every order and picker intent in these tests carries its data under the
        // "SearchAddressBean" extra.
        return (SearchAddressBean) intent.getSerializableExtra("SearchAddressBean");
    }
}
