/*
 * Robolectric tests for picking, searching and managing addresses. Results leave the picker
 * screens as a Bundle posted on the default EventBus, which the Catcher registered in setUp
 * records, and the tests read the SearchAddressBean from it. The backend is reached directly
 * through api() to seed or inspect saved addresses. Every click here also idles the main looper,
 * so the tap's work runs before the next assertion. List rows are read only after forcing a layout
 * of the RecyclerView.
 */
package com.android.chengcheng.user;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.chengcheng.user.activity.AddressActivity;
import com.android.chengcheng.user.activity.AddressListActivity;
import com.android.chengcheng.user.activity.LocationCityActivity;
import com.android.chengcheng.user.activity.SearchActivity;
import com.android.chengcheng.user.activity.SearchAddressActivity;
import com.android.chengcheng.user.activity.SetAddressActivity;
import com.android.chengcheng.user.activity.SetHomeCompanyAddressActivity;
import com.android.chengcheng.user.activity.WNBOrderActivity;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.CityBean;
import com.android.chengcheng.user.bean.SearchAddressBean;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddressTest extends AppTestBase {
    /**
     * Registered and unregistered around each test; last stays null until a screen posts a Bundle,
     * which theChecksBeforeReturningAnAddress relies on.
     */
    private final Catcher catcher = new Catcher();
    /**
     * Token of the signed-in member, used for the direct api() calls.
     */
    private String token;

    /** Collects the Bundles the screens post. */
    public static class Catcher {
        Bundle last;

        /**
         * Receives every Bundle posted while registered and keeps only the latest one.
         */
        @Subscribe
        public void onEvent(Bundle bundle) {
            last = bundle;
        }
    }

    @Before
    public void setUp() throws Exception {
        signedIn();
        token = sp("token");
        // A fixed starting city is stored so the location screens begin from it;
        // theCityComesBackFromTheCityList checks that it gets replaced.
        sp("city", "郑州");
        EventBus.getDefault().register(catcher);
    }

    @After
    public void tearDown() {
        // The default EventBus lives for the whole process, so unregistering keeps this Catcher
        // from collecting the next test's events.
        EventBus.getDefault().unregister(catcher);
    }

    @Test
    public void aNearbyPlaceGoesBackToTheOrderScreen() {
        AddressBwsqBean start = new AddressBwsqBean();
        start.setStartName("张三");
        start.setBwsqStartPhone("13900000001");
        SearchAddressBean bean = new SearchAddressBean();
        bean.setAddress("绿城广场");
        bean.setLat(34.7481);
        bean.setLon(113.6272);
        bean.setAddressBwsqBean(start);
        // The order screen starts with a bean whose start part carries a contact name and phone;
        // those must come back on the chosen end address.
        WNBOrderActivity order = start(new Intent(app(), WNBOrderActivity.class).putExtra("SearchAddressBean", bean));
        click(order.findViewById(R.id.base_end_view));
        SearchAddressActivity pick = startNext(SearchAddressActivity.class);
        RecyclerView near = pick.findViewById(R.id.left_recyclerview);
        // Nearby places load later; ten rows mean the list is filled.
        idleUntil("nearby places", () -> near.getAdapter().getItemCount() == 10);
        String place = text(row(near, 1), R.id.address_view);
        click(row(near, 1));
        assertEquals(place, text(pick, R.id.detail_address_view));
        ((EditText) pick.findViewById(R.id.no_edit_view)).setText("2楼");
        // The floor note typed just above comes back as the address number.
        click(pick.findViewById(R.id.sure_view));

        // lastToast() is the failure message, so a rejected form shows why the screen stayed open.
        assertTrue(lastToast(), pick.isFinishing());
        SearchAddressBean back = (SearchAddressBean) catcher.last.getSerializable("SearchAddressBean");
        // Joining the fields with | checks address, number, name, phone and the start address in
        // one comparison.
        assertEquals(place + "|2楼|张三|13900000001|" + place, back.getAddress() + "|" + back.getAddressNo() + "|"
                + back.getName() + "|" + back.getPhone() + "|" + back.getAddressBwsqBean().getBwsqStartAddress());
        assertEquals(place, text(order, R.id.end_address_view));
    }

    @Test
    public void aSavedAddressFillsTheScreenAndTheEndPoint() {
        // The saved address field joins a place name and its detail with $; the returned end point
        // splits them back into the two fields checked below.
        api("Address/create", "token", token, "tag", "0", "address", "郑州火车站$郑州市二七区二马路82号", "lat", "34.7527",
                "lon", "113.6649", "username", "李四", "mobile", "13900000002", "complete_address", "南广场");
        SearchAddressBean bean = new SearchAddressBean();
        // With jump type 3 the chosen address comes back in the end fields of the nested
        // AddressBwsqBean.
        bean.setJumpType(3);
        SearchAddressActivity pick = start(new Intent(app(), SearchAddressActivity.class).putExtra("title", "收货")
                .putExtra("SearchAddressBean", bean));
        // The title extra is shown with a suffix added.
        assertEquals("收货地址", text(pick, R.id.type_title));
        // The right header view switches to the list of saved addresses.
        click(pick.findViewById(R.id.base_right_view));
        RecyclerView saved = pick.findViewById(R.id.right_recyclerview);
        idleUntil("saved addresses", () -> saved.getAdapter().getItemCount() == 1);
        click(row(saved, 0));
        click(pick.findViewById(R.id.sure_view));

        SearchAddressBean back = (SearchAddressBean) catcher.last.getSerializable("SearchAddressBean");
        AddressBwsqBean end = back.getAddressBwsqBean();
        assertEquals("郑州火车站|郑州市二七区二马路82号|南广场|李四|13900000002|34.7527",
                end.getBwsqEndAddress() + "|" + end.getEndAddressDetail() + "|" + end.getEndAddressNo() + "|"
                        + end.getEndName() + "|" + end.getBwsqEndPhone() + "|" + end.getEndLat());
    }

    @Test
    public void aKeywordSearchFillsTheScreen() {
        SearchAddressActivity pick = start(new Intent(app(), SearchAddressActivity.class).putExtra("title", "送货")
                .putExtra("SearchAddressBean", new SearchAddressBean()));
        RecyclerView near = pick.findViewById(R.id.left_recyclerview);
        idleUntil("nearby places from the fix", () -> near.getAdapter().getItemCount() == 10);
        click(pick.findViewById(R.id.search_view));
        Intent intent = nextStarted();
        // The search button passes the ten nearby places on in the PoiInfoList extra; the test
        // starts that intent itself.
        assertEquals(10, intent.getParcelableArrayListExtra("PoiInfoList").size());
        SearchActivity search = start(intent);
        ((EditText) search.findViewById(R.id.edittext)).setText("公园");
        click(search.findViewById(R.id.search_view));
        RecyclerView found = search.findViewById(R.id.rv_view);
        idleUntil("places found", () -> found.getAdapter().getItemCount() == 3);
        assertEquals("碧沙岗公园", text(row(found, 0), R.id.address_view));
        // Picking a found place finishes SearchActivity and fills the picker behind it.
        click(row(found, 0));

        assertTrue(search.isFinishing());
        assertEquals("碧沙岗公园", text(pick, R.id.detail_address_view));
        ((EditText) pick.findViewById(R.id.name_edit_view)).setText("王五");
        ((EditText) pick.findViewById(R.id.phone_edit_view)).setText("13900000003");
        click(pick.findViewById(R.id.sure_view));
        SearchAddressBean back = (SearchAddressBean) catcher.last.getSerializable("SearchAddressBean");
        assertEquals("碧沙岗公园|34.7562|113.6319", back.getAddress() + "|" + back.getLat() + "|" + back.getLon());
    }

    @Test
    public void theCityComesBackFromTheCityList() {
        // With the network off, opening the city list ends in the connection-failure toast;
        // settleReplies() lets pending replies finish while still offline.
        offline(() -> {
            start(LocationCityActivity.class);
            settleReplies();
        });
        assertEquals("网络连接失败，请稍后重试", lastToast());

        SearchActivity search = start(new Intent(app(), SearchActivity.class).putExtra("title", "送货"));
        ((EditText) search.findViewById(R.id.edittext)).setText("郑州");
        click(search.findViewById(R.id.search_view));
        RecyclerView found = search.findViewById(R.id.rv_view);
        idleUntil("the first page", () -> found.getAdapter().getItemCount() == 10);
        // Scrolling to the tenth row loads a second page, giving twelve rows in all.
        found.scrollToPosition(9);
        idleUntil("the next page", () -> found.getAdapter().getItemCount() == 12);
        SearchAddressActivity pick = start(new Intent(app(), SearchAddressActivity.class).putExtra("title", "送货")
                .putExtra("SearchAddressBean", new SearchAddressBean()));
        assertEquals("郑州", text(pick, R.id.location_city_view));
        click(pick.findViewById(R.id.top_choose_city_view));
        LocationCityActivity cities = startNext(LocationCityActivity.class);
        ListView list = cities.findViewById(R.id.listView);
        idleUntil("cities", () -> list.getAdapter().getCount() > 0);
        int beijing = 0;
        // Finds the row whose short name is the wanted city by scanning adapter positions from 0.
        while (!"北京".equals(((CityBean) list.getAdapter().getItem(beijing)).getShortname())) {
            beijing++;
        }
        // getView builds that row directly; shownIn joins its texts, here the index letter and the
        // city name.
        View row = list.getAdapter().getView(beijing, null, list);
        assertEquals("B\n北京\n", shownIn(row));
        // Choosing a city finishes the list, updates the picker and the city preference, and makes
        // the still-open search screen reload for that city.
        click(row.findViewById(R.id.name_view));

        assertTrue(cities.isFinishing());
        assertEquals("北京", text(pick, R.id.location_city_view));
        assertEquals("北京", sp("city"));
        idleUntil("the places of the new city", () -> found.getAdapter().getItemCount() == 1);
        assertEquals("北京市政府", text(row(found, 0), R.id.address_view));
    }

    @Test
    public void theChecksBeforeReturningAnAddress() {
        // The picker checks in order: an address must be chosen, then a name given, then a valid
        // phone, and a 7-digit number is refused. Nothing is posted while it refuses.
        SearchAddressActivity pick = start(new Intent(app(), SearchAddressActivity.class).putExtra("title", "排队")
                .putExtra("SearchAddressBean", new SearchAddressBean()));
        click(pick.findViewById(R.id.sure_view));
        assertEquals("请选择地址", lastToast());
        RecyclerView near = pick.findViewById(R.id.left_recyclerview);
        idleUntil("nearby places", () -> near.getAdapter().getItemCount() == 10);
        click(row(near, 0));
        click(pick.findViewById(R.id.sure_view));
        assertEquals("请输入姓名", lastToast());
        ((EditText) pick.findViewById(R.id.name_edit_view)).setText("王五");
        ((EditText) pick.findViewById(R.id.phone_edit_view)).setText("1390000");
        click(pick.findViewById(R.id.sure_view));
        assertEquals("请输入联系人手机号", lastToast());
        assertTrue(!pick.isFinishing() && catcher.last == null);
    }

    @Test
    public void myAddressesAddAndEditHomeAndSetTheCommonOne() {
        // The controller is kept so that pause().resume() can later make AddressActivity reload
        // the home card after it is saved.
        ActivityController<AddressActivity> controller = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity mine = controller.get();
        // The placeholder text means no home address exists yet for this member.
        idleUntil("home card", () -> text(mine, R.id.home_address_view).equals("设置家的地址"));
        click(mine.findViewById(R.id.home_view));
        SetHomeCompanyAddressActivity home = startNext(SetHomeCompanyAddressActivity.class);
        click(home.findViewById(R.id.view1));
        SearchActivity search = startNext(SearchActivity.class);
        assertEquals("设置家的地址", text(search, R.id.type_title));
        ((EditText) search.findViewById(R.id.edittext)).setText("郑州大学");
        click(search.findViewById(R.id.search_view));
        RecyclerView found = search.findViewById(R.id.rv_view);
        idleUntil("places found", () -> found.getAdapter().getItemCount() == 1);
        click(row(found, 0));
        // The chosen place fills view1 as name and detail on two lines; view3 to view5 take the
        // room, name and phone.
        assertEquals("郑州大学\n郑州市高新区科学大道100号", text(home, R.id.view1));
        ((EditText) home.findViewById(R.id.view3)).setText("5号楼");
        ((EditText) home.findViewById(R.id.view4)).setText("赵六");
        ((EditText) home.findViewById(R.id.view5)).setText("13900000004");
        // tv_right saves: the first save adds the home address and a later one edits it, each with
        // its own toast.
        click(home.findViewById(R.id.tv_right));
        idleUntil("saved", home::isFinishing);
        assertEquals("添加家的地址成功", lastToast());

        controller.pause().resume();
        // After resuming, the card shows phone and name as mobile(name).
        idleUntil("home card filled", () -> text(mine, R.id.home_phone_view).equals("13900000004(赵六)"));
        assertEquals("郑州大学\n郑州市高新区科学大道100号", text(mine, R.id.home_address_view));
        click(mine.findViewById(R.id.home_view));
        SetHomeCompanyAddressActivity edit = startNext(SetHomeCompanyAddressActivity.class);
        ((EditText) edit.findViewById(R.id.view4)).setText("赵七");
        click(edit.findViewById(R.id.tv_right));
        idleUntil("edited", edit::isFinishing);
        assertEquals("修改家的地址成功", lastToast());

        click(mine.findViewById(R.id.set_address_view));
        SetAddressActivity common = startNext(SetAddressActivity.class);
        // Picking home on SetAddressActivity makes it the common address; the tag 1 listing then
        // holds the edited name and the common marker.
        click(common.findViewById(R.id.home_view));
        idleUntil("common set", common::isFinishing);
        String homeAddress = api("Address/index", "token", token, "tag", "1");
        assertTrue(homeAddress, homeAddress.contains("赵七") && homeAddress.contains("常用"));
    }

    @Test
    public void severalSavedAddressesGoInOneDelete() {
        // Three addresses are seeded directly, so the list starts with exactly three rows.
        for (String name : new String[]{"二七广场", "人民公园", "紫荆山公园"}) {
            api("Address/create", "token", token, "tag", "0", "address", name + "$郑州市", "lat", "34.76",
                    "lon", "113.67", "username", "钱八", "mobile", "13900000005", "complete_address", "");
        }
        AddressActivity mine = start(AddressActivity.class);
        RecyclerView saved = mine.findViewById(R.id.address_recyclerview);
        idleUntil("saved list", () -> saved.getAdapter().getItemCount() == 3);
        click(mine.findViewById(R.id.top_right_view));
        AddressListActivity list = startNext(AddressListActivity.class);
        click(list.findViewById(R.id.tv_right));
        RecyclerView rows = list.findViewById(R.id.address_recyclerview);
        // Check-all selects every row even after one is deselected, so the count goes back to
        // three; pressing it again clears all before rows 0 and 2 are picked.
        click(list.findViewById(R.id.check_all_view));
        click(row(rows, 1).findViewById(R.id.base_view));
        click(list.findViewById(R.id.check_all_view));
        assertEquals("删除（3）", text(list, R.id.delete_view));
        click(list.findViewById(R.id.check_all_view));
        click(row(rows, 0).findViewById(R.id.base_view));
        click(row(rows, 2).findViewById(R.id.base_view));
        assertEquals("删除（2）", text(list, R.id.delete_view));
        click(list.findViewById(R.id.delete_view));
        // Deleting the two picked rows leaves only the middle address, both in the list and on the
        // backend.
        idleUntil("rows deleted", () -> rows.getAdapter().getItemCount() == 1);
        String left = api("Address/index", "token", token, "tag", "0");
        assertTrue(left, left.contains("人民公园") && !left.contains("二七广场") && !left.contains("紫荆山公园"));
    }

    /** Clicks, then runs the main looper (ButterKnife takes clicks again once it has run). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The row at this position, laid out. */
    static View row(RecyclerView rv, int position) {
        // A RecyclerView binds view holders only during layout, so without this fixed 1080×5000
        // pass findViewHolderForAdapterPosition returns null; a row beyond that area still would.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 5000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Gathers the texts of the view tree through collect(), each ending in a newline, as the city
     * row check expects.
     */
    private static String shownIn(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }
}
