/*
 * Runs the home screen: a map centred on the device with markers for nearby riders, an
 * auto-scrolling banner carousel, a single row of six first-level service categories and a grid of
 * second-level categories loaded from the server. The chosen category decides the mode: categories
 * 0, 3 and 4 open a full-screen text-and-category dialog, while 1, 2 and 5 show start and end
 * address rows on the home screen. Addresses come back either from the common-address dialog
 * through onAddressItemClick, keyed by addressType, or from the search screen as an EventBus
 * Bundle in onEvent, keyed by the jumpType stored before the search opened. Both paths write into
 * the shared mSearchAddressBean, and toOrderActivity opens an order screen once both ends are set.
 * Every network answer arrives in httpCallBack and is told apart by the numeric request id passed
 * to post.
 */
package com.android.chengcheng.user.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.allenliu.versionchecklib.v2.callback.RequestVersionListener;
import com.android.chengcheng.user.MyApplication;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.BannerMainAdapter;
import com.android.chengcheng.user.adapter.FirstTypeAdapter;
import com.android.chengcheng.user.adapter.TypeAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.AddressBean;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.BannerMain;
import com.android.chengcheng.user.bean.HelpBuyBean;
import com.android.chengcheng.user.bean.LocationBean;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.bean.TypeBean;
import com.android.chengcheng.user.bean.UpdateBean;
import com.android.chengcheng.user.third.AddSuccess;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.AtyUtils;
import com.android.chengcheng.user.utils.FileTools;
import com.android.chengcheng.user.utils.GlideUtils;
import com.android.chengcheng.user.utils.Utils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.ChooseOftenUseAddressDialog;
import com.android.chengcheng.user.view.FlowViewGroup;
import com.android.chengcheng.user.view.TopicTypeItem;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fasterxml.jackson.core.type.TypeReference;
import com.othershe.library.NiceImageView;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.JSONTools;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Besides the lifecycle hooks, the class receives tag-chip taps from the buy dialog through
 * onCheckedChanged and common-address picks through onAddressItemClick. Both feed the same
 * mSearchAddressBean that the order screens receive.
 */
public class MainActivity extends BaseActivity  implements TopicTypeItem.ItemHairListener ,ChooseOftenUseAddressDialog.OnAddressItemClickListener{

    /**
     * Static handle to the running home screen. It is assigned in initView and set back to null in
     * onDestroy only when it still points at this instance, so a newer instance that replaced it
     * keeps its reference.
     */
    public static MainActivity mInstance = null;
    @BindView(R.id.rider_num_view)
    TextView riderNumView;
    @BindView(R.id.m_map_view)
    TextureMapView mMapView;
    @BindView(R.id.horizontal_scrollView)
    HorizontalScrollView horizontalScrollView;
    @BindView(R.id.first_gridview)
    GridView firstGridview;
    @BindView(R.id.open_edit_view) //编辑框
            EditText openEditView;
    @BindView(R.id.bottom_gridview)
    GridView outsideGridview;
    @BindView(R.id.bwsq_start_address_view)
    EditText bwsqStartAddressView;
    @BindView(R.id.bwsq_start_phone_view)
    TextView bwsqStartPhoneView;
    @BindView(R.id.bwsq_end_address_view)
    EditText bwsqEndAddressView;
    @BindView(R.id.bwsq_end_phone_view)
    TextView bwsqEndPhoneView;
    @BindView(R.id.bwsq_base_start_view)
    RelativeLayout bwsqBaseStartView;
    @BindView(R.id.bwsq_base_end_view)
    RelativeLayout bwsqBaseEndView;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.base_type_view)
    LinearLayout baseTypeView;
    @BindView(R.id.base_edit_view)
    LinearLayout baseEditView;
    @BindView(R.id.location_city_view)
    TextView locationCityView;
    /**************************************/
    private BaiduMap mBaiduMap;
    /**
     * Home address comes from request 14 and company address from request 16. Both are reloaded on
     * each onResume and handed, together with mAddressBeanList, to the common-address dialog
     * whenever it is shown.
     */
    private AddressBean homeAddressBean;
    private AddressBean companyAddressBean;

    //轮播图
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    @BindView(R.id.bottom_viewpager)
    ViewPager bottomViewpager;
    /**
     * Banner data. Case 60 replaces the list object with the parsed response, and its size decides
     * whether the carousel timer runs; the timer needs more than one entry.
     */
    private List<BannerMain> mBannerList = new ArrayList<>();
    @BindView(R.id.circle_linearlayout)
    LinearLayout circleLinearlayout;

    /******************************************/
    private FirstTypeAdapter mFirstTypeAdapter;//一级分类的adapter
    private TypeAdapter mOutsideTypeAdapter;//二级分类的 外部adapter
    private TypeAdapter mInsideTypeAdapter;//二级分类的 内部adapter
    /**
     * Index of the selected first-level category, equal to its position in the first grid. Values
     * 0, 3 and 4 open a dialog, while 1, 2 and 5 use the start/end address rows; the click
     * handlers, setAddressInfo and toOrderActivity all branch on it.
     */
    private int chooseType = 0;//该变量代表页面选择的模式
    /**
     * Index into mTypeBeanList of the chosen second-level category. It is reset to 0 on every
     * first-level switch and read by the dialogs, which need it to be below the list size.
     */
    private int choosePosition = 0;//该变量代表选中的二级分类的位置
    /**
     * Second-level entries shown by mOutsideTypeAdapter. Request 17 rebuilds this list in place,
     * but requests 18 and 19 replace it with a new parsed list, after which setInfoList re-points
     * the adapter.
     */
    private List<TypeBean> mTypeBeanList = new ArrayList<>();//二级分类的 bean
    private List<TypeBean> mFirstTypeBeanList = new ArrayList<>();//一级分类的 bean

    /********************************************/
    //定位
    private LocationClient mLocationClient = null;
    private MyLocationConfiguration.LocationMode currentMode;//定位显示的模式，这里都没有改版
    private BitmapDescriptor currentMarker = null;//当前位置bitmap
    /**
     * Only the first accepted fix after the client starts recentres the map and loads riders; the
     * locate button sets this back to true.
     */
    private boolean isFirstLocation = true;//是否首次定位
    /**
     * Latest coordinates from the location listener, overwritten on every accepted fix.
     */
    private double newLat;
    private double newLon;
    /**********************************************/
    @BindView(R.id.iv_hong)
    ImageView iv_hong;

    private List<AddressBean> mList = new ArrayList<>();
    /********************************************/
    private boolean isStart = true;//是起点还是终点。true为起点。false为终点
    /**
     * Raw buy categories from request 17. While category 0 is active, entry i here matches entry i
     * of mTypeBeanList, and chooseBwmDialog reads the utterances of entry choosePosition.
     */
    private List<HelpBuyBean> mHelpBuySecondList = new ArrayList<>();

    /**************************************************/

    private List<View> mBannerViews = new ArrayList<>();
    private List<ImageView> circleViewList = new ArrayList<>();

    /************************************/
    private GeoCoder mGeoCoder;
    private Point mScreenCenterPoint;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);
        // 注册EventBus事件
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        FileTools.createDirectories(this);
        mInstance = this;
        // Notification channels exist only from API 26, so older devices skip both the channel
        // setup and the settings prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "member";
            String channelName = "消息";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            createNotificationChannel(channelId, channelName, importance);
        }
    }

    /**
     * AddSuccess events are delivered on the main thread, so the red-dot view can be changed
     * directly. onResume applies the same check on MyApplication.hongdian each time the screen
     * returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshRedDot(AddSuccess add) {
        if (MyApplication.hongdian.equals("1")) {
            iv_hong.setVisibility(View.VISIBLE);
        } else {
            iv_hong.setVisibility(View.GONE);
        }
    }

    /**
     * Registers the channel with high importance and badges. When the app's notifications are off,
     * it opens the system settings page for this channel and shows a toast; this happens on each
     * creation of the activity while they stay off.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel(String channelId, String channelName, int importance) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        //检测是否开启通知，如果没开启就赶快去开启
        boolean areNotificationsEnabled = NotificationManagerCompat.from(this).areNotificationsEnabled();
        if (!areNotificationsEnabled) {
            Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
            intent.putExtra(Settings.EXTRA_CHANNEL_ID, channel.getId());
            startActivity(intent);
            showToast("请开启通知权限，否则将影响您接收消息");
        }
    }

    /**
     * Requests fire in this order: banners (id 60) first, then, once the grids and map are set up,
     * the buy categories (id 17) that fill the second-level grid for the default category 0.
     */
    @Override
    protected void initData() {
        getBannerListPost();
        // Long-press and text selection are turned off so the box behaves like a button. Taps
        // reach onViewClicked, which opens the dialog for the active text category instead of
        // typing here.
        openEditView.setLongClickable(false);
        openEditView.setTextIsSelectable(false);
        //初始化一级分类adapter
        String[] typeArray = {"帮我买", "帮我送", "帮我取", "帮我排队", "万能服务", "帮我寄"};
        // Array position becomes the grid position and therefore the chooseType value in
        // setGridView's switch. Reordering the array would change which mode each label opens.
        for (int i = 0; i < typeArray.length; i++) {
            TypeBean mTypeBean = new TypeBean();
            mTypeBean.setName(typeArray[i]);
            if (i == 0) {
                mTypeBean.setChecked(true);
            } else {
                mTypeBean.setChecked(false);
            }
            mFirstTypeBeanList.add(mTypeBean);
        }
        //设置一级分类wieget
        setGridView(mFirstTypeBeanList);

        //初始化二级分类adapter
        mOutsideTypeAdapter = new TypeAdapter(this);
        // The home second-level grid and the grids inside all three dialogs share this one
        // adapter, so a selection made in a dialog also shows on the home grid.
        outsideGridview.setAdapter(mOutsideTypeAdapter);
        outsideGridview.setVisibility(View.VISIBLE);
        //初始化二级分类adapter
        mInsideTypeAdapter = new TypeAdapter(this);
        //初始化定位
        initMap();
        getHelpBuyPost();//将第一个类别信息展示到二级别选项中
        // Built once and reused. Every opener calls show() and then setInfo with the latest home,
        // company and common address data.
        mChooseOftenUseAddressDialog = new ChooseOftenUseAddressDialog(this);
        mChooseOftenUseAddressDialog.setOnAddressItemClickListener(this);

    }

    /**
     * 设置一级分类的Gridview
     */
    private void setGridView(List<TypeBean> mTypeBeanList) {
        // Lays the first-level categories out as one row inside the horizontal scroll view. Each
        // column is 70 dp, and the grid is made wide enough for every column plus 4 dp per item.
        int size = mTypeBeanList.size();
        int itemWidth = 70;
        int length = 70;
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        float density = dm.density;
        // Computed while itemWidth still holds the 70 dp constant, before the next line turns it
        // into pixels. With six items on a 2.0-density screen this gives 6 × 74 × 2 = 888 px, and
        // the column width becomes 70 × 2 = 140 px.
        int gridviewWidth = (int) (size * (itemWidth + 4) * density);
        itemWidth = (int) (length * density);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                gridviewWidth, LinearLayout.LayoutParams.MATCH_PARENT);

        firstGridview.setLayoutParams(params);
        firstGridview.setColumnWidth(itemWidth);
        firstGridview.setHorizontalSpacing(5);
        firstGridview.setStretchMode(GridView.NO_STRETCH);
        // Setting the column count to the item count keeps every category on a single row instead
        // of wrapping.
        firstGridview.setNumColumns(size);
        mFirstTypeAdapter = new FirstTypeAdapter(this);
        firstGridview.setAdapter(mFirstTypeAdapter);
        firstGridview.setVisibility(View.VISIBLE);
        mFirstTypeAdapter.setInfoList(mTypeBeanList);
        firstGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Scrolls by 70 pixels per position, so tapping position 3 moves the row to x =
                // 210.
                horizontalScrollView.scrollTo(position * 70, 0);
                for (int i = 0; i < mFirstTypeBeanList.size(); i++) {
                    mFirstTypeBeanList.get(i).setChecked(false);
                }
                mFirstTypeBeanList.get(position).setChecked(true);
                mFirstTypeAdapter.notifyDataSetChanged();
                // Each switch starts the second-level selection at the first entry of the list
                // that the new category loads.
                choosePosition = 0;//默认选中第0个
                // Text categories (0, 3, 4) show the type grid and reload its entries through
                // requests 17, 18 or 19. Address categories (1, 2, 5) show the start/end rows and
                // clear them. Every branch replaces mSearchAddressBean, so addresses chosen under
                // one category do not carry over to another.
                switch (position) {
                    case 0://帮我买
                        openEditView.setHint("请输入想要的商品名称");
                        baseTypeView.setVisibility(View.VISIBLE);
                        baseEditView.setVisibility(View.GONE);
                        chooseType = 0;
                        mSearchAddressBean = new SearchAddressBean();
                        getHelpBuyPost();//将第一个类别信息展示到二级别选项中
                        break;
                    case 1://帮我送
                        bwsqStartAddressView.setHint("请填写送货地址");
                        baseTypeView.setVisibility(View.GONE);
                        baseEditView.setVisibility(View.VISIBLE);
                        chooseType = 1;
                        mSearchAddressBean = new SearchAddressBean();
                        bwsqStartAddressView.setText("");
                        bwsqStartPhoneView.setText("");
                        bwsqEndAddressView.setText("");
                        bwsqEndPhoneView.setText("");
                        break;
                    case 2://帮我取
                        bwsqStartAddressView.setHint("请填写取货地址");
                        baseTypeView.setVisibility(View.GONE);
                        baseEditView.setVisibility(View.VISIBLE);
                        chooseType = 2;
                        mSearchAddressBean = new SearchAddressBean();
                        bwsqStartAddressView.setText("");
                        bwsqStartPhoneView.setText("");
                        bwsqEndAddressView.setText("");
                        bwsqEndPhoneView.setText("");
                        break;
                    case 3://帮我排队
                        baseTypeView.setVisibility(View.VISIBLE);
                        baseEditView.setVisibility(View.GONE);
                        chooseType = 3;
                        mSearchAddressBean = new SearchAddressBean();
                        openEditView.setHint("请输入您的排队需求");
                        getHelpLineUpPost();
                        break;
                    case 4://万能办
                        baseTypeView.setVisibility(View.VISIBLE);
                        baseEditView.setVisibility(View.GONE);
                        chooseType = 4;
                        openEditView.setHint("请输入您的需求");
                        mSearchAddressBean = new SearchAddressBean();
                        getHelpUniversalPost();
                        break;
                    case 5: //帮我寄
                        bwsqStartAddressView.setHint("请填写寄货地址");
                        baseTypeView.setVisibility(View.GONE);
                        baseEditView.setVisibility(View.VISIBLE);
                        chooseType = 5;
                        mSearchAddressBean = new SearchAddressBean();
                        bwsqStartAddressView.setText("");
                        bwsqStartPhoneView.setText("");
                        bwsqEndAddressView.setText("");
                        bwsqEndPhoneView.setText("");
                        break;
                }
            }
        });
    }

    /**
     * The answer arrives in httpCallBack as id 60. The token is read from shared preferences on
     * each call.
     */
    private void getBannerListPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(MainActivity.this, "token"));
        post(60, "https://app.example//RoundMap/index", map);

    }

    /**
     * 获取骑手列表
     *
     * @param newLat
     * @param newLon
     */
    private void getRiderListPost(double newLat, double newLon) {
        // Sends the given point as lat/lon under request id 24. Case 24 then clears every map
        // overlay and draws the returned riders.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(MainActivity.this, "token"));
        map.put("lon", String.valueOf(newLon));
        map.put("lat", String.valueOf(newLat));
        post(24, "https://app.example/Member/riderList", map);
    }

    /**
     * 获取一级分类，帮我买这个二级分类。需要默认展示
     */
    private void getHelpBuyPost() {
        // Request id 17 with no parameters. Case 17 turns the result into both mHelpBuySecondList
        // and the grid entries.
        Map<String, String> map = new HashMap<>();
        post(17, "https://app.example/HelpCate/getHelpBuy", map);
    }

    /**
     * 帮我排队
     */
    private void getHelpLineUpPost() {
        // Request id 18. In case 18 the parsed list replaces mTypeBeanList.
        Map<String, String> map = new HashMap<>();
        post(18, "https://app.example/HelpCate/gethelplist", map);
    }

    /**
     *  万能帮
     */
    private void getHelpUniversalPost() {
        // Request id 19, handled by case 19 the same way as the queue categories.
        Map<String, String> map = new HashMap<>();
        post(19, "https://app.example/HelpCate/gethelpuu", map);
    }

    /**
     * Every network result for this screen comes through here, told apart by the request id given
     * to post. The progress dialog is cancelled for every response, and on failure the text in
     * returnStr is shown as a toast.
     */
    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        switch (requestId) {
            case 14://家的地址
                if (responseCode == HttpManager.SUCCESS) {
                    homeAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                    });
                } else {
                    showToast(returnStr);
                }
                break;
            case 16://公司的地址
                if (responseCode == HttpManager.SUCCESS) {
                    companyAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                    });
                } else {
                    showToast(returnStr);
                }
                break;
            case 17://一级帮我买数据
                if (responseCode == HttpManager.SUCCESS) {
                    // mTypeBeanList keeps its object and is refilled, while mHelpBuySecondList is
                    // replaced by the parsed list. The first entry is pre-checked to match
                    // choosePosition 0.
                    mTypeBeanList.clear();
                    mHelpBuySecondList.clear();
                    mHelpBuySecondList = JsonUtil.fromJson(returnStr, new TypeReference<List<HelpBuyBean>>() {
                    });
                    for (int i = 0; i < mHelpBuySecondList.size(); i++) {
                        TypeBean mTypeBean = new TypeBean();
                        mTypeBean.setName(mHelpBuySecondList.get(i).getName());
                        if (i == 0) {
                            mTypeBean.setChecked(true);
                        } else {
                            mTypeBean.setChecked(false);
                        }
                        mTypeBeanList.add(mTypeBean);
                    }
                    mOutsideTypeAdapter.setInfoList(mTypeBeanList);
                } else {
                    showToast(returnStr);
                }
                break;
            case 18://帮我排队数据
                if (responseCode == HttpManager.SUCCESS) {
                    mTypeBeanList.clear();
                    // The old list is cleared and then replaced by a new parsed list, and only its
                    // first entry is checked. An empty response leaves the grid empty, so the
                    // dialogs return before opening.
                    mTypeBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<TypeBean>>() {
                    });
                    if (mTypeBeanList.size() > 0) {
                        mTypeBeanList.get(0).setChecked(true);
                    }
                    mOutsideTypeAdapter.setInfoList(mTypeBeanList);
                } else {
                    showToast(returnStr);
                }
                break;
            case 19://万能帮
                if (responseCode == HttpManager.SUCCESS) {
                    mTypeBeanList.clear();
                    mTypeBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<TypeBean>>() {
                    });
                    if (mTypeBeanList.size() > 0) {
                        mTypeBeanList.get(0).setChecked(true);
                    }
                    mOutsideTypeAdapter.setInfoList(mTypeBeanList);
                } else {
                    showToast(returnStr);
                }
                break;
            case 20://常用地址

                if (responseCode == HttpManager.SUCCESS) {
                    // Common addresses (tag 0). The dialog receives this list on its next show.
                    mAddressBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<AddressBean>>() {
                    });
                } else {
                    showToast(returnStr);
                }
                break;
            case 24: //获取骑手列表
                if (responseCode == HttpManager.SUCCESS) {
                    List<LocationBean> mLocationBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<LocationBean>>() {
                    });
                    // The rider count text comes from msg, not from the list size. An empty msg
                    // leaves the previous count on screen.
                    if (!TextUtils.isEmpty(msg)) {
                        riderNumView.setText(msg);
                    }
                    // Clearing first removes every overlay, so markers from the previous centre
                    // disappear even when the new list is empty and the method returns at the next
                    // check.
                    mBaiduMap.clear();
                    if ((mLocationBeanList == null || mLocationBeanList.size() == 0)) {
                        return;
                    }
                    Log.e("------", "size is ----" + mLocationBeanList.size());

                    // Adds one marker per rider at its reported latitude and longitude, drawn by
                    // customAddOverlay.
                    for (int i = 0; i < mLocationBeanList.size(); i++) {
                        LatLng mLatLng = new LatLng(mLocationBeanList.get(i).getLatitude(), mLocationBeanList.get(i).getLongitude());
                        customAddOverlay(mLatLng);
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 60://首页轮播图
                if (responseCode == HttpManager.SUCCESS) {
                    // The old list is dropped before parsing. The carousel is rebuilt only when
                    // the body is non-empty and parses to a non-null list.
                    mBannerList.clear();
                    if (StringUtil.notEmpty(returnStr)) {
                        mBannerList = JsonUtil.fromJson(returnStr, new TypeReference<List<BannerMain>>() {
                        });
                        if (mBannerList != null) {
                            initAdData();
                        }
                    }
                } else {
                    showToast(returnStr);
                }
                break;

        }
    }

    /**
     * 初始化轮播图
     */
    private void initAdData() {
        // Rebuilds the carousel from mBannerList: stops the running timer, recreates the indicator
        // dots and pages, and installs a fresh adapter and page listener. A cancelled TimerTask or
        // Timer cannot be scheduled again, so both are cancelled here and replaced with new
        // objects.
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread. It advances the page index with wrap-around and leaves
                // the actual page change to mHandler on the main thread; with 3 banners, index 2
                // becomes (2 + 1) % 3 = 0.
                currentItem = (currentItem + 1) % mBannerViews.size();
                mHandler.sendEmptyMessage(0);
            }
        };
        // Auto-scroll starts 3000 ms after scheduling and repeats every 3000 ms, and only with at
        // least two banners; a single banner stays still.
        if (mBannerList.size() > 1) {
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 3000, 3000);//定时器，每隔三秒滚动一页
        }
        circleViewList.clear();
        circleLinearlayout.removeAllViews();
        mBannerViews.clear();
        // With zero or one banner there is nothing to page between, so the dots are hidden.
        if(mBannerList.size()>1){
            circleLinearlayout.setVisibility(View.VISIBLE);
        }else {
            circleLinearlayout.setVisibility(View.GONE);
        }
        //创建动态圆点
        for (int i = 0; i < mBannerList.size(); i++) {
            View mView = LayoutInflater.from(this).inflate(R.layout.banner_circle_view, null);
            ImageView mCircleview = mView.findViewById(R.id.circle_view);
            circleLinearlayout.addView(mView);
            circleViewList.add(mCircleview);
            if (i == 0) {
                mCircleview.setBackgroundResource(R.mipmap.home_banner_1);
            } else {
                mCircleview.setBackgroundResource(R.mipmap.home_banner_2);
            }
        }

        for (int i = 0; i < mBannerList.size(); i++) {
            View mView = LayoutInflater.from(this).inflate(R.layout.banner_son_view, null);
            NiceImageView mNiceImageView = mView.findViewById(R.id.iv_image);
            GlideUtils.loadImage(this, mBannerList.get(i).getPic(), mNiceImageView);
            mBannerViews.add(mView);
            // Index i exists because the loop above added exactly one dot per banner, so the dots
            // list and the pages list stay the same length.
            circleViewList.get(i).setVisibility(View.VISIBLE);
        }
        BannerMainAdapter mBannerAdapter = new BannerMainAdapter(this);
        mBannerAdapter.setInfoList(mBannerList, mBannerViews);
        // A tap opens the web page screen with that banner's pic_url and pic_title.
        mBannerAdapter.setOnClickListener(new BannerMainAdapter.OnClickListener() {
            @Override
            public void itemClick(int pos) {
                Intent intent = new Intent();
                intent.setClass(MainActivity.this, NomalWebViewActivity.class);
                intent.putExtra("url", mBannerList.get(pos).getPic_url());
                intent.putExtra("title", mBannerList.get(pos).getPic_title());
                startActivity(intent);
            }
        });
        bottomViewpager.setAdapter(mBannerAdapter);
        // Each rebuild installs a new listener whose oldPosition starts at 0, matching the dots
        // just recreated with the first one selected.
        bottomViewpager.setOnPageChangeListener(new MyPageChangeListener());
    }

    /**
     * 设置GridView要显示的行数
     */
    public void setGridViewHeight(GridView gridview) {
        // 获取GridView对应的Adapter
        ListAdapter listAdapter = gridview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int rows;
        // Picks a row count from the adapter size: up to 4 items gives one row, 5 to 8 gives two,
        // and more than 8 is capped at three. The grid height becomes rows times the height of
        // item 0, so 6 items of 100 px each give 200 px.
        if (listAdapter.getCount() <= 4) {
            rows = 1;
        } else if (listAdapter.getCount() > 4 && listAdapter.getCount() <= 8) {
            rows = 2;
        } else {
            rows = 3;
        }
        // Builds item 0 only to measure it, so the adapter needs at least one item.
        View listItem = listAdapter.getView(0, null, gridview);//获取子项布局
        listItem.measure(0, 0);//计算子项View的宽高
        int totalHeight = rows * listItem.getMeasuredHeight();//计算
        ViewGroup.LayoutParams params = gridview.getLayoutParams();
        params.height = totalHeight;
        gridview.setLayoutParams(params);
    }

    /**
     * Uses the same approach for the chip scroll area: five chips per row, 50 dp per row, capped
     * at three rows. For example, 7 chips give 2 rows, which is 100 dp converted to pixels.
     */
    public void setViewHeight(ScrollView mScrollView, int size) {
        int totalHeight;
        int rows;
        if (size <= 5) {
            rows = 1;
        } else if (size > 5 && size <= 10) {
            rows = 2;
        } else {
            rows = 3;
        }
        totalHeight = rows * AtyUtils.dip2px(MainActivity.this, 50);
        // 最后在对LayoutParam中的成员变量进行赋值
        android.view.ViewGroup.LayoutParams params = mScrollView.getLayoutParams();
        params.height = totalHeight; // 设置高度
    }

    /**
     * Time of the last back press that showed the exit hint; 0 means there has been none yet.
     */
    private long exitTime = 0;

    /**
     * Exit needs two back presses within 2000 ms. A press at t = 10000 shows the hint; a second
     * press at 11500 (1500 ms later) exits, but one at 12500 (2500 ms later) only shows the hint
     * again. The very first press always shows the hint because exitTime starts at 0, and both
     * branches consume the key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(),
                        "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets up the map and starts the location client. It installs two listeners: map movement
     * drives the city lookup and rider reload, and the geocoder result updates the city label.
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        //开启定位
        mLocationClient = new LocationClient(getApplicationContext()); //声明LocationClient类实例并配置定位参数
        // The listener is registered and the options applied before start(), so the first fix
        // already uses the configured coordinate type and reaches mListener.
        mLocationClient.registerLocationListener(mListener); //注册监听函数
        initLocation();
        mLocationClient.start();
        mBaiduMap.setMyLocationEnabled(true);
        currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(
                currentMode, true, currentMarker));

        //地图加载完成回调接口
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
            }
        });
        //地图状态改变事件监听: 获取经纬度
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            //手势操作地图，设置地图状态等操作导致地图状态开始改变时，该回调函数被调用。
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            //地图状态改变告停止时,调用
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each time a pan or zoom ends, the new map centre is reverse-geocoded for the
                // city label and riders are reloaded around it. The centre point is used here, not
                // the device location.
                getCityPost(mapStatus.target.latitude, mapStatus.target.longitude);
                getRiderListPost(mapStatus.target.latitude, mapStatus.target.longitude);
            }

            //地图状态变化中
            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }
        });

        //初始化地理编码检索实例
        mGeoCoder = GeoCoder.newInstance();
        //设置地理编码检索监听者
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            //正向地理编码结果回调
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            //反向地理编码结果回调
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null result or any error code only shows a toast; the city label and the
                // stored city keep their previous values.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址获取失败
                    showToast("抱歉，未能找到结果");
                } else {
                    //详细地址获取成功
                    if (result != null) {
                        // Uses the city of the first POI, and only when the list has entries and
                        // that city is non-empty, so the substring below always gets a non-empty
                        // name.
                        if (result.getPoiList() != null && result.getPoiList().size() > 0 && !TextUtils.isEmpty(result.getPoiList().get(0).getCity())) {
                            locationCityView.setText(result.getPoiList().get(0).getCity());
                            String cityStr = locationCityView.getText().toString();
                            // The saved value drops the last character of the label: a city name
                            // of n characters is stored as its first n − 1.
                            SPHelper.setString(MainActivity.this, "city", cityStr.substring(0, cityStr.length() - 1));
                        }
                    }
                }
            }
        });
    }

    /**
     * 经纬度编码获取城市名
     *
     * @param lat
     * @param lon
     */
    private void getCityPost(double lat, double lon) {
        // Runs asynchronously; the result comes back through the listener installed in initMap,
        // which must run first because it creates mGeoCoder.
        mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                .location(new LatLng(lat, lon)));
    }

    /**
     * 初始化覆盖物
     */
    public void initOverlay(String num, LatLng llF) {
        // Renders the marker layout with the given count into a bitmap and adds it as a marker at
        // llF. An empty count leaves the layout's own text.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_map_current_view, null);
        TextView riderNumView = view.findViewById(R.id.rider_num_view);
        if (!TextUtils.isEmpty(num)) {
            riderNumView.setText(num);
        }
        Bitmap bitmap = Utils.getViewBitmap(view);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        //构建MarkerOption，用于在地图上添加Marker
        MarkerOptions ooF = new MarkerOptions().position(llF).icon(bitmapDescriptor).perspective(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooF);
    }

    /************************************************************************/


    /**
     * 设置定位参数
     */
    private void initLocation() {
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        //可选，设置定位模式，默认高精度，LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置返回经纬度坐标类型，默认gcj02，gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setCoorType("bd09ll");
        //可选，设置发起定位请求的间隔，int类型，单位ms
        int span = 2000;
        //如果设置为0，则代表单次定位，即仅定位一次，默认为0
        //如果设置非0，需设置1000ms以上才有效
        option.setScanSpan(span);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要;
        option.setIsNeedLocationDescribe(true);//可选，设置是否需要地址描述
        option.setIsNeedLocationPoiList(true);//可选，设置是否需要POI结果
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要；
        //需将配置好的LocationClientOption对象，通过setLocOption方法传递给LocationClient对象使用
        mLocationClient.setLocOption(option);
    }

    /**
     * Handles each location fix. A null location or a server error is ignored; otherwise the
     * coordinates are stored, and the first fix after a start sets the city, stops the client,
     * centres the map at zoom 17 and loads riders there.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {//定位失败
                return;
            }
            newLat = location.getLatitude();
            newLon = location.getLongitude();
            if (isFirstLocation) {
                if (!TextUtils.isEmpty(location.getCity())) {
                    locationCityView.setText(location.getCity());
                    String cityStr = locationCityView.getText().toString();
                    // Same trim as the geocoder path: the stored city is the label minus its last
                    // character. The isEmpty check above keeps this from running on an empty name.
                    SPHelper.setString(MainActivity.this, "city", cityStr.substring(0, cityStr.length() - 1));
                }
                isFirstLocation = false;
                // Stopping here turns the periodic 2000 ms scan into a single fix per start; the
                // locate button starts the client again.
                mLocationClient.stop();
                // 更新地图中心点
                LatLng ll = new LatLng(newLat, newLon);
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(ll)
                        .zoom(17)
                        .build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                mBaiduMap.setMapStatus(mMapStatusUpdate);
                // Riders are requested for the device position directly, in addition to any reload
                // triggered when the map finishes moving.
                getRiderListPost(newLat, newLon);//获取骑手列表

            }
        }

    };

    /**
     * Refreshes data that may have changed while another screen was on top: the red dot, the
     * common, home and company addresses (ids 20, 14, 16) and a version check. The map view also
     * needs this resume call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (MyApplication.hongdian.equals("1")) {
            iv_hong.setVisibility(View.VISIBLE);
        } else {
            iv_hong.setVisibility(View.GONE);
        }
        mMapView.onResume();
        getListPost();
        getHomePost();
        getCompanyPost();
        updateApk();
    }

    /**
     * Restarts the carousel after onStop cancelled it, but only when more than one banner is
     * already loaded. On the first start the list is still empty, and initAdData starts the timer
     * later.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if ((mBannerList != null && mBannerList.size() > 1)) {
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            if (mTimer != null) {
                mTimer.cancel();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    currentItem = (currentItem + 1) % mBannerViews.size();
                    mHandler.sendEmptyMessage(0);
                }
            };
            mTimer = new Timer();
            mTimer.schedule(mTimerTask, 3000, 3000);//定时器，每隔三秒滚动一页
        }
    }

    /**
     * Stops location updates and the carousel, and resets the page index so the next auto-scroll
     * counts from 0.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        currentItem = 0;
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Releases the map view, the location client and its listener, the EventBus registration and
     * the geocoder.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MapView.setMapCustomEnable(false);
        mMapView.onDestroy();
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(mListener);
        EventBus.getDefault().unregister(this);
        mGeoCoder.destroy();
        // This guard keeps the static reference when another instance has already replaced it.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    /**
     * 初始化覆盖物
     *
     * @param mLatLng
     */
    public void customAddOverlay(LatLng mLatLng) {
        // Adds one marker with the rider icon at the given point. Markers stay until the next
        // mBaiduMap.clear() in case 24.
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.rider);
        MarkerOptions ooF = new MarkerOptions().position(mLatLng).icon(bitmap).perspective(true);
        mBaiduMap.addOverlay(ooF);

    }

    /**
     * 获取常用地址列表
     */
    private void getListPost() {
        // Uses the same endpoint as getHomePost and getCompanyPost. The tag selects the list (0
        // common, 1 home, 2 company), and the request id routes the answer to case 20, 14 or 16.
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(MainActivity.this, "token"));
        map.put("tag", "0");
        post(20, "https://app.example/Address/index", map);
    }

    /**
     * 获取家的地址
     */
    private void getHomePost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(MainActivity.this, "token"));
        map.put("tag", "1");
        post(14, "https://app.example/Address/index", map);
    }

    /**
     * 获取公司的地址
     */
    private void getCompanyPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(MainActivity.this, "token"));
        map.put("tag", "2");
        post(16, "https://app.example/Address/index", map);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    /**
     * Tapping a second-level entry on the home screen records its index and opens the dialog for
     * the active text category. The address categories hide this grid, so they have no case here.
     */
    @Override
    protected void initEvent() {
        outsideGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choosePosition = position;
                switch (chooseType) {
                    case 0:
                        chooseBwmDialog();//帮我买弹框
                        break;
                    case 3:
                        chooseBwpdDialog();//帮我排队弹框
                        break;
                    case 4:
                        chooseWnbDialog();//万能帮弹框
                        break;
                }
            }
        });


    }


    /**
     * Routes the home-screen buttons. The address buttons set addressType or jumpType first
     * because the chosen address comes back later and is filed by those values.
     */
    @OnClick({R.id.message_view, R.id.bwsq_base_end_view, R.id.bwsq_base_start_view, R.id.location_current_view, R.id.person_center_view, R.id.bwsq_start_often_address_view, R.id.bwsq_end_often_address_view, R.id.open_edit_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.person_center_view:
                startActivity(new Intent(this, MyActivity.class));
                break;
            case R.id.location_current_view://重新定位
                // Setting the flag makes the next fix recentre the map and reload riders, just
                // like the first start.
                isFirstLocation = true;
                if (mLocationClient != null) {
                    mLocationClient.start();
                }
                break;
            case R.id.open_edit_view://点击首页的输入框
                switch (chooseType) {
                    case 0:
                        chooseBwmDialog();//帮我买弹框
                        break;
                    case 3:
                        chooseBwpdDialog();//帮我排队弹框
                        break;
                    case 4:
                        chooseWnbDialog();//万能帮弹框
                        break;
                }

                break;
            case R.id.message_view:
                startActivity(new Intent(this, MessageCenterActivity.class));
                // The dot is hidden immediately rather than waiting for the next event or resume.
                iv_hong.setVisibility(View.GONE);
                break;
            case R.id.bwsq_start_often_address_view://常用地址1
                // Start slots map chooseType 1, 2 and 5 to addressType 1, 3 and 9; the end slots
                // below use 2, 4 and 10. setAddressViewInfo and setAddressInfo read these after a
                // pick.
                isStart = true;
                switch (chooseType) {
                    case 1://帮我送
                        addressType = 1;
                        break;
                    case 2://帮我取
                        addressType = 3;
                        break;
                    case 5://帮我寄
                        addressType = 9;
                        break;
                }
                // show() comes before setInfo, so each time the dialog opens it receives the
                // current home, company and common lists.
                mChooseOftenUseAddressDialog.show();
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
                break;
            case R.id.bwsq_end_often_address_view://常用地址2
                isStart = false;
                switch (chooseType) {
                    case 1://帮我送
                        addressType = 2;
                        break;
                    case 2://帮我取
                        addressType = 4;
                        break;
                    case 5://帮我寄
                        addressType = 10;
                        break;
                }
                mChooseOftenUseAddressDialog.show();
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
                break;
            case R.id.bwsq_base_start_view://点击帮我送起点栏
                isStart = true;
                // Search-screen results are keyed by jumpType: start slots are 2, 4 and 9, and end
                // slots are 3, 5 and 10, for categories 1, 2 and 5. onEvent reads that value from
                // mSearchAddressBean when the result is posted back.
                Intent mIntent1 = new Intent(this, SearchAddressActivity.class);
                switch (chooseType) {
                    case 1://帮我送
                        mIntent1.putExtra("title","送货");
                        mSearchAddressBean.setJumpType(2);
                        break;
                    case 2://帮我取
                        mIntent1.putExtra("title","取货");
                        mSearchAddressBean.setJumpType(4);
                        break;
                    case 5://帮我寄
                        mIntent1.putExtra("title","寄货");
                        mSearchAddressBean.setJumpType(9);
                        break;
                }
                mIntent1.putExtra("SearchAddressBean", mSearchAddressBean);
                startActivity(mIntent1);
                break;
            case R.id.bwsq_base_end_view://点击帮我送终点栏
                isStart = false;
                Intent mIntent2 = new Intent(this, SearchAddressActivity.class);
                switch (chooseType) {
                    case 1://帮我送
                        mSearchAddressBean.setJumpType(3);
                        break;
                    case 2://帮我取
                        mSearchAddressBean.setJumpType(5);
                        break;
                    case 5://帮我寄
                        mSearchAddressBean.setJumpType(10);
                        break;
                }
                mIntent2.putExtra("SearchAddressBean", mSearchAddressBean);
                // The end row always passes the receiving title, whatever the category.
                mIntent2.putExtra("title", "收货");
                startActivity(mIntent2);
                break;

        }
    }

    /**
     * Common-address dialog, built in initData; its picks return through onAddressItemClick.
     */
    private ChooseOftenUseAddressDialog mChooseOftenUseAddressDialog;
    private List<AddressBean> mAddressBeanList = new ArrayList<>();
    /**
     * Slot that a common-address pick fills. Start slots are 1, 3, 7 and 9; end slots are 2, 4, 8
     * and 10; 0 belongs to the buy dialog and 6 to the queue dialog.
     */
    private int addressType = 0;
    /**
     * 选择常用地址，并返回地址后的处理
     *
     * @param mAddressBean
     * @param address
     * @param phone
     */
    @Override
    public void onAddressItemClick(AddressBean mAddressBean, String address, String phone) {
        // Data is stored before the views are filled. setAddressInfo may already open an order
        // screen when this pick completes a start/end pair.
        setAddressInfo(mAddressBean);
        setAddressViewInfo(address, phone);
    }

    /**
     * 跳转地址后，页面处理
     *
     * @param address
     * @param phone
     */
    private void setAddressViewInfo(String address, String phone) {

        // Puts the picked address, and the phone where a phone view exists, into the view chosen
        // by addressType. Types 0 and 6 target views inside the dialogs, which exist only after
        // those dialogs have been opened.
        switch (addressType) {
            case 0://帮我买弹框
                bwmAddressView.setText(address);
                break;
            case 1://帮我送起点
                bwsqStartAddressView.setText(address);
                bwsqStartPhoneView.setText(phone);
                break;
            case 2://帮我送终点
                bwsqEndAddressView.setText(address);
                bwsqEndPhoneView.setText(phone);
                break;
            case 3://帮我取起点
                bwsqStartAddressView.setText(address);
                bwsqStartPhoneView.setText(phone);
                break;
            case 4://帮我取终点
                bwsqEndAddressView.setText(address);
                bwsqEndPhoneView.setText(phone);
                break;
            case 6://帮我排队弹框
                bwpdAddressView.setText(address);
                bwpdPhoneView.setText(phone);
                break;
            case 7://万能帮起点
                wnbStartAddressView.setText(address);
                wnbStartPhoneView.setText(phone);
                break;
            case 8://万能帮终点
                wnbEndAddressView.setText(address);
                wnbEndPhoneView.setText(phone);
                break;
            case 9://帮我寄起点
                bwsqStartAddressView.setText(address);
                bwsqStartPhoneView.setText(phone);
                break;
            case 10://帮我寄终点
                bwsqEndAddressView.setText(address);
                bwsqEndPhoneView.setText(phone);
                break;
        }
    }

    /**
     * 跳转地址后存储信息
     *
     * @param mAddressBean
     */
    private void setAddressInfo(AddressBean mAddressBean) {
        // Files a common-address pick into mSearchAddressBean, then checks whether an order can
        // start. Start slots (1, 3, 7, 9) and end slots (2, 4, 8, 10) go into its AddressBwsqBean,
        // and any other type goes into its top-level fields. Reusing the existing AddressBwsqBean
        // keeps a start chosen earlier when the end arrives.
        AddressBwsqBean mAddressBwsqBean = mSearchAddressBean.getAddressBwsqBean();
        if (mAddressBwsqBean == null) {
            mAddressBwsqBean = new AddressBwsqBean();
        }
        if (addressType == 1 || addressType == 3 || addressType == 7 || addressType == 9) {
            mAddressBwsqBean.setBwsqStartAddress(mAddressBean.getAddress());
            mAddressBwsqBean.setBwsqStartPhone(mAddressBean.getMobile());
            mAddressBwsqBean.setStartAddressDetail(mAddressBean.getComplete_address());
            mAddressBwsqBean.setStartAddressNo(mAddressBean.getAddress_no());
            mAddressBwsqBean.setStartName(mAddressBean.getUsername());
            // Coordinates are parsed only when present, so an empty lat or lon leaves the previous
            // value. Non-numeric text makes Double.parseDouble throw NumberFormatException.
            if (!TextUtils.isEmpty(mAddressBean.getLat())) {
                mAddressBwsqBean.setStartLat(Double.parseDouble(mAddressBean.getLat()));
            }
            if (!TextUtils.isEmpty(mAddressBean.getLon())) {
                mAddressBwsqBean.setStartLon(Double.parseDouble(mAddressBean.getLon()));
            }
        } else if (addressType == 2 || addressType == 4 || addressType == 8 || addressType == 10) {
            mAddressBwsqBean.setBwsqEndAddress(mAddressBean.getAddress());
            mAddressBwsqBean.setBwsqEndPhone(mAddressBean.getMobile());
            mAddressBwsqBean.setEndAddressDetail(mAddressBean.getComplete_address());
            mAddressBwsqBean.setEndAddressNo(mAddressBean.getAddress_no());
            mAddressBwsqBean.setEndName(mAddressBean.getUsername());
            if (!TextUtils.isEmpty(mAddressBean.getLat())) {
                mAddressBwsqBean.setEndLat(Double.parseDouble(mAddressBean.getLat()));
            }
            if (!TextUtils.isEmpty(mAddressBean.getLon())) {
                mAddressBwsqBean.setEndLon(Double.parseDouble(mAddressBean.getLon()));
            }
        } else {
            mSearchAddressBean.setAddress(mAddressBean.getAddress());
            mSearchAddressBean.setDetailAddress(mAddressBean.getComplete_address());
            mSearchAddressBean.setAddressNo(mAddressBean.getAddress_no());
            mSearchAddressBean.setPhone(mAddressBean.getMobile());
            mSearchAddressBean.setName(mAddressBean.getUsername());
            if (!TextUtils.isEmpty(mAddressBean.getLat())) {
                mSearchAddressBean.setLat(Double.parseDouble(mAddressBean.getLat()));
            }
            if (!TextUtils.isEmpty(mAddressBean.getLon())) {
                mSearchAddressBean.setLon(Double.parseDouble(mAddressBean.getLon()));
            }
        }
        // Attached back because the bean may have just been created above.
        mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
        toOrderActivity();
    }

    /**
     * 帮我送、帮我取、帮我寄：起点终点都有了就去下单。下单界面自己选的地址也会发到 onEvent，去下单后首页不再处理
     */
    private void toOrderActivity() {
        // Opens the matching order screen once both start and end addresses exist for category 1,
        // 2 or 5; other categories pass both checks without action. Because the chooseType test
        // comes first and short-circuits, the address getters run only for those three categories.
        if ((chooseType == 1 || chooseType == 2) && !TextUtils.isEmpty(mSearchAddressBean.getAddressBwsqBean().getBwsqStartAddress())
                && !TextUtils.isEmpty(mSearchAddressBean.getAddressBwsqBean().getBwsqEndAddress())) {
            startActivity(new Intent(MainActivity.this, BWSQOrderActivity.class).putExtra
                    ("SearchAddressBean", mSearchAddressBean).putExtra("chooseType", chooseType));
            // jumpType -1 matches no case in onEvent, so addresses posted later fall to its
            // default branch and leave the home screen untouched.
            mSearchAddressBean.setJumpType(-1);
        }
        //帮我寄
        if (chooseType == 5 && !TextUtils.isEmpty(mSearchAddressBean.getAddressBwsqBean().getBwsqStartAddress())
                && !TextUtils.isEmpty(mSearchAddressBean.getAddressBwsqBean().getBwsqEndAddress())){
            startActivity(new Intent(MainActivity.this, BWJOrderActivity.class).putExtra
                    ("SearchAddressBean", mSearchAddressBean).putExtra("chooseType", chooseType));
            mSearchAddressBean.setJumpType(-1);
        }
    }

    /*****************************************************************************************/

    //帮我买弹框
    private TextView bwmAddressView;
    private EditText bwmEidtView;

    /**
     * Set by the second mode tab in the buy dialog and copied into the bean on confirm.
     */
    private boolean isJJGM = false;//是否是极简购买。false:否，true是。

    /**
     * Central order state for the current category. It is replaced when the category changes or a
     * dialog opens, filled by common-address picks and search results, and passed to the order
     * screens.
     */
    private SearchAddressBean mSearchAddressBean = new SearchAddressBean();//用于存储所有的jsonBean,进行跳转信息。

    /**
     * Opens the full-screen buy dialog for choosePosition, with a category grid, tag chips from
     * the category's utterances, an address row and two modes. Confirm needs text and, in the
     * first mode, an address as well.
     */
    private void chooseBwmDialog() {
        isJJGM = false;
        mSearchAddressBean = new SearchAddressBean();//将信息都清除掉
        // With no loaded categories nothing is shown, since choosePosition would index an empty
        // list.
        if (mTypeBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < mTypeBeanList.size(); i++) {
            mTypeBeanList.get(i).setChecked(false);
        }
        mTypeBeanList.get(choosePosition).setChecked(true);
        mOutsideTypeAdapter.setInfoList(mTypeBeanList);
        View popupView = getLayoutInflater().inflate(R.layout.layout_bwm_choose, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Fullscreen);
        final AlertDialog mBwmAlertDialog = builder.setView(popupView).create();

        //搜索地址
        popupView.findViewById(R.id.bwm_often_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A common-address pick with type 0 fills bwmAddressView and the bean's top-level
                // fields.
                addressType = 0;
                mChooseOftenUseAddressDialog.show();
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
            }
        });
        //发送
        TextView mSureTextView = popupView.findViewById(R.id.sure_view);
        //点击地址
        bwmAddressView = popupView.findViewById(R.id.bwm_address_view);
        // bwmAddressView is kept in a field so onEvent (jumpType 0) and setAddressViewInfo
        // (addressType 0) can write into the dialog that is currently open; it is replaced each
        // time the dialog is built.
        bwmAddressView.setLongClickable(false);
        bwmAddressView.setTextIsSelectable(false);
        bwmAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // jumpType 0 tells onEvent to take the posted bean whole and show its address
                // here.
                mSearchAddressBean.setJumpType(0);//帮我买
                startActivity(new Intent(MainActivity.this, SearchAddressActivity.class).putExtra("title", "购买")
                        .putExtra("SearchAddressBean", mSearchAddressBean));
            }
        });

        FlowViewGroup mFlowViewGroup = popupView.findViewById(R.id.second_type_view);
        mFlowViewGroup.removeAllViews();
        List<HelpBuyBean.HelpCateUtteranceBean> mList = new ArrayList<>();
        // Each chip shows a plus sign and the phrase. Taps go to onCheckedChanged, which appends
        // the phrase to the text box.
        mList.addAll(mHelpBuySecondList.get(choosePosition).getHelp_cate_utterance());
        for (int i = 0; i < mList.size(); i++) {
            TopicTypeItem mTopicTypeItem = new TopicTypeItem(MainActivity.this);
            mTopicTypeItem.setText("+" + mList.get(i).getName());
            mTopicTypeItem.setIndex(i);
            mTopicTypeItem.setItemHairListener(this);
            mFlowViewGroup.addView(mTopicTypeItem);
        }
        ScrollView flowview = popupView.findViewById(R.id.flowview);
        // Sizes the chip area from the chip count.
        setViewHeight(flowview, mList.size());

        bwmEidtView = popupView.findViewById(R.id.bwm_edit_view);
        bwmEidtView.setFilters(new InputFilter[]{emojiFilter});
        GridView mGridview = popupView.findViewById(R.id.gridview);
        mGridview.setVisibility(View.VISIBLE);
        // Shares the home grid's adapter, so check marks set here also appear there.
        mGridview.setAdapter(mOutsideTypeAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                for (int i = 0; i < mTypeBeanList.size(); i++) {
                    mTypeBeanList.get(i).setChecked(false);
                }
                mTypeBeanList.get(position).setChecked(true);
                mOutsideTypeAdapter.notifyDataSetChanged();
                // choosePosition follows the tap and the chips are rebuilt for the new category,
                // so confirm uses this category's name.
                choosePosition = position;
                mFlowViewGroup.removeAllViews();
                for (int i = 0; i < mHelpBuySecondList.get(position).getHelp_cate_utterance().size(); i++) {
                    TopicTypeItem mTopicTypeItem = new TopicTypeItem(MainActivity.this);
                    mTopicTypeItem.setText("+" + mHelpBuySecondList.get(position).getHelp_cate_utterance().get(i).getName());
                    mTopicTypeItem.setIndex(i);
                    mTopicTypeItem.setChecked(false);
                    mTopicTypeItem.setItemHairListener(MainActivity.this);
                    mFlowViewGroup.addView(mTopicTypeItem);
                }
            }
        });
        TextView mChooseView1 = popupView.findViewById(R.id.choose_view1);
        TextView mChooseView2 = popupView.findViewById(R.id.choose_view2);
        final RelativeLayout mEditView = popupView.findViewById(R.id.edit_view);
        final TextView mJjgmView = popupView.findViewById(R.id.jjgm_view);
        mChooseView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseView1.setBackgroundResource(R.drawable.null_blue_all_bg5);
                mChooseView1.setTextColor(getResources().getColor(R.color.main_color));
                mChooseView2.setBackgroundResource(R.drawable.null_gray_all_bg);
                mChooseView2.setTextColor(getResources().getColor(R.color.color_999));
                // The first mode shows the address row, and only in this mode does confirm require
                // an address.
                mEditView.setVisibility(View.VISIBLE);
                mJjgmView.setVisibility(View.GONE);
                isJJGM = false;
            }
        });
        mChooseView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mChooseView1.setBackgroundResource(R.drawable.null_gray_all_bg);
                mChooseView1.setTextColor(getResources().getColor(R.color.color_999));
                mChooseView2.setBackgroundResource(R.drawable.null_blue_all_bg5);
                mChooseView2.setTextColor(getResources().getColor(R.color.main_color));
                // The second mode hides the address row and flags the order with isJJGM.
                mEditView.setVisibility(View.GONE);
                mJjgmView.setVisibility(View.VISIBLE);
                isJJGM = true;
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: text first, then the address only when the address row is
                // visible. On success the mode, category name and text go into the bean before the
                // order screen opens and the dialog closes.
                if (TextUtils.isEmpty(bwmEidtView.getText().toString())) {
                    showToast("请填写商品名称和数量");
                } else {
                    if (mEditView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(bwmAddressView.getText().toString())) {
                        showToast("请选择购买地址");
                    } else {
                        mSearchAddressBean.setJJGM(isJJGM);
                        mSearchAddressBean.setCateName(mTypeBeanList.get(choosePosition).getName());
                        mSearchAddressBean.setContent(bwmEidtView.getText().toString());
                        startActivity(new Intent(MainActivity.this, BWMOrderActivity.class).putExtra("SearchAddressBean", mSearchAddressBean));
                        mBwmAlertDialog.dismiss();//退出
                    }
                }
            }
        });

        ImageView mHideView = popupView.findViewById(R.id.hide_view);
        mHideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBwmAlertDialog.dismiss();//退出

            }
        });
        mBwmAlertDialog.show();
    }

    /**
     * 点击了首页的标签的输入监听
     *
     * @param isChecked
     * @param index
     * @param text
     */
    @Override
    public void onCheckedChanged(boolean isChecked, int index, String text) {
        // Appends the tapped chip's text with "+" turned into a space, so "abc" plus chip "+def"
        // gives "abc def"; isChecked and index are not used. It relies on bwmEidtView from the buy
        // dialog, the only place where chips get this listener.
        bwmEidtView.setText(bwmEidtView.getText().toString() + text.replace("+", " "));
        if (!TextUtils.isEmpty(bwmEidtView.getText().toString())) {
            // Moves the cursor to the end so further typing follows the added phrase.
            bwmEidtView.setSelection(bwmEidtView.length());//将光标移至文字末尾
        }
    }

    /****************************************************************************************/
    //帮我排队弹框
    private TextView bwpdAddressView;
    private RelativeLayout bwpdBaseAddressView;
    private TextView bwpdPhoneView;

    /**
     * Opens the queue dialog with a category grid, an address chosen by search (jumpType 6) or
     * from common addresses (addressType 6), and a text box. Confirm requires both text and
     * address.
     */
    private void chooseBwpdDialog() {
        mSearchAddressBean = new SearchAddressBean();
        if (mTypeBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < mTypeBeanList.size(); i++) {
            mTypeBeanList.get(i).setChecked(false);
        }
        // As in the buy dialog, the early return above keeps choosePosition from indexing an empty
        // list.
        mTypeBeanList.get(choosePosition).setChecked(true);
        mOutsideTypeAdapter.setInfoList(mTypeBeanList);
        View popupView = getLayoutInflater().inflate(R.layout.layout_bwpd_choose, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Fullscreen);
        final AlertDialog mBwpdlertDialog = builder.setView(popupView).create();

        bwpdBaseAddressView = popupView.findViewById(R.id.bwpd_base_address_view);
        bwpdBaseAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onEvent case 6 replaces the whole bean with the posted one, so the queue address
                // lands in the bean's top-level fields.
                mSearchAddressBean.setJumpType(6);
                startActivity(new Intent(MainActivity.this, SearchAddressActivity.class).putExtra("title", "排队")
                        .putExtra("SearchAddressBean", mSearchAddressBean));
            }
        });
        bwpdPhoneView = popupView.findViewById(R.id.bwpd_phone_view);

        popupView.findViewById(R.id.bwpd_often_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressType = 6;
                mChooseOftenUseAddressDialog.show();
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
            }
        });
        TextView mSureTextView = popupView.findViewById(R.id.sure_view);
        final EditText bwpdEditView = popupView.findViewById(R.id.bwpd_edittext);
        bwpdEditView.setFilters(new InputFilter[]{emojiFilter});
        bwpdAddressView = popupView.findViewById(R.id.bwpd_address_view);
        bwpdAddressView.setLongClickable(false);
        bwpdAddressView.setTextIsSelectable(false);
        GridView mGridview = popupView.findViewById(R.id.gridview);
        mGridview.setVisibility(View.VISIBLE);
        mGridview.setAdapter(mOutsideTypeAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mTypeBeanList.size(); i++) {
                    mTypeBeanList.get(i).setChecked(false);
                }
                mTypeBeanList.get(position).setChecked(true);
                mOutsideTypeAdapter.notifyDataSetChanged();
                choosePosition = position;
            }
        });

        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks text before address. The category name is read at confirm time, so the
                // latest grid tap wins.
                if (TextUtils.isEmpty(bwpdEditView.getText().toString())) {
                    showToast("请填写排队需求");
                } else if (TextUtils.isEmpty(bwpdAddressView.getText().toString())) {
                    showToast("请选择排队地址");
                } else {
                    mSearchAddressBean.setCateName(mTypeBeanList.get(choosePosition).getName());
                    mSearchAddressBean.setContent(bwpdEditView.getText().toString());
                    startActivity(new Intent(MainActivity.this, BWPDOrderActivity.class).putExtra("SearchAddressBean", mSearchAddressBean));
                    mBwpdlertDialog.dismiss();//退出
                }
            }
        });
        ImageView mHideView = popupView.findViewById(R.id.hide_view);
        mHideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBwpdlertDialog.dismiss();//退出

            }
        });


        mBwpdlertDialog.show();
    }

    /****************************************************************************************/
    //万能办
    private EditText wnbStartAddressView;
    private TextView wnbStartPhoneView;
    private EditText wnbEndAddressView;
    private TextView wnbEndPhoneView;
    private EditText wnbEditView;
    private String wnbName = "";

    /**
     * Opens the universal-service dialog. wnbName tracks the selected category, and the one name
     * compared below switches the dialog to a start-and-end layout with its own order screen.
     */
    private void chooseWnbDialog() {
        mSearchAddressBean = new SearchAddressBean();
        if (mTypeBeanList.size() == 0) {
            return;
        }
        for (int i = 0; i < mTypeBeanList.size(); i++) {
            mTypeBeanList.get(i).setChecked(false);
        }
        mTypeBeanList.get(choosePosition).setChecked(true);
        mOutsideTypeAdapter.setInfoList(mTypeBeanList);
        // Kept in a field because both the grid listener and the confirm handler read it after the
        // category changes.
        wnbName = mTypeBeanList.get(choosePosition).getName();
        View popupView = getLayoutInflater().inflate(R.layout.layout_wnb_choose, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this, R.style.Dialog_Fullscreen);
        final AlertDialog mWnblertDialog = builder.setView(popupView).create();

        popupView.findViewById(R.id.wnb_base_start_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start and end searches use jumpType 7 and 8. onEvent writes those results into
                // the start and end fields of the AddressBwsqBean and into the dialog's start and
                // end views.
                isStart = true;
                mSearchAddressBean.setJumpType(7);
                startActivity(new Intent(MainActivity.this, SearchAddressActivity.class).putExtra("title", "帮忙")
                        .putExtra("SearchAddressBean", mSearchAddressBean));
            }
        });
        popupView.findViewById(R.id.wnb_base_end_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isStart = true;
                mSearchAddressBean.setJumpType(8);
                startActivity(new Intent(MainActivity.this, SearchAddressActivity.class).putExtra("title", "帮忙")
                        .putExtra("SearchAddressBean", mSearchAddressBean));
            }
        });
        popupView.findViewById(R.id.wnb_start_often_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Common-address picks use addressType 7 for start and 8 for end, which
                // setAddressInfo files as start and end slots. toOrderActivity takes no action for
                // this category; only the confirm button opens the order screen.
                addressType = 7;
                mChooseOftenUseAddressDialog.show();
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
            }
        });
        popupView.findViewById(R.id.wnb_end_often_address_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressType = 8;
                mChooseOftenUseAddressDialog.show();
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
            }
        });
        TextView mSureTextView = popupView.findViewById(R.id.sure_view);
        wnbEditView = popupView.findViewById(R.id.wnb_edit_view);
        wnbEditView.setFilters(new InputFilter[]{emojiFilter});
        wnbStartPhoneView = popupView.findViewById(R.id.wnb_start_phone_view);
        wnbEndPhoneView = popupView.findViewById(R.id.wnb_end_phone_view);
        wnbStartAddressView = popupView.findViewById(R.id.wnb_start_address_view);
        wnbEndAddressView = popupView.findViewById(R.id.wnb_end_address_view);


        final LinearLayout hideEndView = popupView.findViewById(R.id.hide_end_view);
        // The initial layout follows the category selected when the dialog opens, and the grid
        // listener below repeats the same check on every change.
        if ("代驾".equals(mTypeBeanList.get(choosePosition).getName())) {
            hideEndView.setVisibility(View.VISIBLE);
            wnbStartAddressView.setHint("请选择开始地址");
            wnbEndAddressView.setHint("请选择结束地址");
        } else {
            wnbStartAddressView.setHint("请选择帮忙地址");
            hideEndView.setVisibility(View.GONE);
        }

        GridView mGridview = popupView.findViewById(R.id.gridview);
        mGridview.setVisibility(View.VISIBLE);
        mGridview.setAdapter(mOutsideTypeAdapter);
        mGridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mTypeBeanList.size(); i++) {
                    mTypeBeanList.get(i).setChecked(false);
                }
                mTypeBeanList.get(position).setChecked(true);
                mOutsideTypeAdapter.notifyDataSetChanged();
                choosePosition = position;
                wnbName = mTypeBeanList.get(choosePosition).getName();
                if ("代驾".equals(wnbName)) {
                    hideEndView.setVisibility(View.VISIBLE);
                    wnbStartAddressView.setHint("请选择开始地址");
                    wnbEndAddressView.setHint("请选择结束地址");
                } else {
                    wnbStartAddressView.setHint("请选择帮忙地址");
                    hideEndView.setVisibility(View.GONE);
                }
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks text, then the start address, then the end address only for the special
                // category. The hint of the empty field becomes the toast, so the message matches
                // the current layout.
                if (TextUtils.isEmpty(wnbEditView.getText().toString())) {
                    showToast("请填写您的需求");
                } else {
                    mSearchAddressBean.setCateName(mTypeBeanList.get(choosePosition).getName());
                    mSearchAddressBean.setContent(wnbEditView.getText().toString());
                    if (TextUtils.isEmpty(wnbStartAddressView.getText().toString())) {
                        showToast(wnbStartAddressView.getHint().toString());
                    } else if ("代驾".equals(wnbName) && TextUtils.isEmpty(wnbEndAddressView.getText().toString())) {
                        showToast(wnbEndAddressView.getHint().toString());
                    } else {
                        Intent mIntent = new Intent();
                        if ("代驾".equals(wnbName)) {
                            mIntent.setClass(MainActivity.this, WnbDriverOrderActivity.class);
                        } else {//开始地址
                            // For the single-address form, the start entry is copied from the
                            // AddressBwsqBean into the top-level fields that WNBOrderActivity
                            // receives. The special category sends the bean as is, with both ends
                            // inside.
                            mSearchAddressBean.setAddress(mSearchAddressBean.getAddressBwsqBean().getBwsqStartAddress());
                            mSearchAddressBean.setDetailAddress(mSearchAddressBean.getAddressBwsqBean().getStartAddressDetail());
                            mSearchAddressBean.setAddressNo(mSearchAddressBean.getAddressBwsqBean().getStartAddressNo());
                            mSearchAddressBean.setPhone(mSearchAddressBean.getAddressBwsqBean().getBwsqStartPhone());
                            mSearchAddressBean.setName(mSearchAddressBean.getAddressBwsqBean().getStartName());
                            mSearchAddressBean.setLat(mSearchAddressBean.getAddressBwsqBean().getStartLat());
                            mSearchAddressBean.setLon(mSearchAddressBean.getAddressBwsqBean().getStartLon());
                            mIntent.setClass(MainActivity.this, WNBOrderActivity.class);
                        }
                        mIntent.putExtra("SearchAddressBean", mSearchAddressBean);
                        startActivity(mIntent);
                        mWnblertDialog.dismiss();//退出
                    }
                }
            }
        });
        ImageView mHideView = popupView.findViewById(R.id.hide_view);
        mHideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mWnblertDialog.dismiss();//退出
            }
        });
        mWnblertDialog.show();
    }

    /***************************************************************************************/
    //得到二级页面中各个地址信息

    /**
     * 接收信息
     *
     * @param bundle
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        // Receives addresses posted back by the search screen. The slot is chosen by the jumpType
        // stored in this activity's bean before the search was opened, not by the posted bean; a
        // Bundle without a SearchAddressBean is ignored.
        SearchAddressBean getSearchAddressBean = (SearchAddressBean) bundle.getSerializable("SearchAddressBean");
        if (getSearchAddressBean == null) {
            return;
        }
        // 更改此次的jsonBean.
        AddressBwsqBean mAddressBwsqBean = mSearchAddressBean.getAddressBwsqBean();
        // Reusing the existing AddressBwsqBean keeps the other end chosen earlier.
        if (mAddressBwsqBean == null) {
            mAddressBwsqBean = new AddressBwsqBean();
        }
        // Cases 0 and 6 replace the whole bean; the others copy into the start or end half of the
        // AddressBwsqBean and update the matching views.
        switch (mSearchAddressBean.getJumpType()) {
            case 0://帮我买
                mSearchAddressBean = getSearchAddressBean;
                bwmAddressView.setText(mSearchAddressBean.getAddress());
                break;
            case 2://帮我送起点
                mAddressBwsqBean.setBwsqStartAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setStartAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setStartAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setStartLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setStartLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setStartName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqStartPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                bwsqStartAddressView.setText(mAddressBwsqBean.getBwsqStartAddress());
                bwsqStartPhoneView.setText(mAddressBwsqBean.getBwsqStartPhone());
                break;
            case 3://帮我送终点
                mAddressBwsqBean.setBwsqEndAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setEndAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setEndAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setEndLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setEndLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setEndName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqEndPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                bwsqEndAddressView.setText(mAddressBwsqBean.getBwsqEndAddress());
                bwsqEndPhoneView.setText(mAddressBwsqBean.getBwsqEndPhone());
                break;
            case 4://帮我取起点
                mAddressBwsqBean.setBwsqStartAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setStartAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setStartAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setStartLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setStartLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setStartName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqStartPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                bwsqStartAddressView.setText(mSearchAddressBean.getAddressBwsqBean().getBwsqStartAddress());
                bwsqStartPhoneView.setText(mSearchAddressBean.getAddressBwsqBean().getBwsqStartPhone());
                break;
            case 5://帮我取终点
                mAddressBwsqBean.setBwsqEndAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setEndAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setEndAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setEndLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setEndLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setEndName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqEndPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                bwsqEndAddressView.setText(mSearchAddressBean.getAddressBwsqBean().getBwsqEndAddress());
                bwsqEndPhoneView.setText(mSearchAddressBean.getAddressBwsqBean().getBwsqEndPhone());
                break;
            case 6://帮我排队
                mSearchAddressBean = getSearchAddressBean;
                bwpdAddressView.setText(mSearchAddressBean.getAddress());
                bwpdPhoneView.setText(mSearchAddressBean.getPhone());
                break;
            case 7://万能帮起点
                mAddressBwsqBean.setBwsqStartAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setStartAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setStartAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setStartLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setStartLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setStartName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqStartPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                wnbStartAddressView.setText(mAddressBwsqBean.getBwsqStartAddress());
                wnbStartPhoneView.setText(mAddressBwsqBean.getBwsqStartPhone());
                break;
            case 8://万能帮终点
                mAddressBwsqBean.setBwsqEndAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setEndAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setEndAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setEndLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setEndLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setEndName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqEndPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                wnbEndAddressView.setText(mAddressBwsqBean.getBwsqEndAddress());
                wnbEndPhoneView.setText(mAddressBwsqBean.getBwsqEndPhone());
                break;
            case 9://帮我寄起点
                mAddressBwsqBean.setBwsqStartAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setStartAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setStartAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setStartLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setStartLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setStartName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqStartPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                bwsqStartAddressView.setText(mAddressBwsqBean.getBwsqStartAddress());
                bwsqStartPhoneView.setText(mAddressBwsqBean.getBwsqStartPhone());
                break;
            case 10://帮我寄终点
                mAddressBwsqBean.setBwsqEndAddress(getSearchAddressBean.getAddress());
                mAddressBwsqBean.setEndAddressDetail(getSearchAddressBean.getDetailAddress());
                mAddressBwsqBean.setEndAddressNo(getSearchAddressBean.getAddressNo());
                mAddressBwsqBean.setEndLat(getSearchAddressBean.getLat());
                mAddressBwsqBean.setEndLon(getSearchAddressBean.getLon());
                mAddressBwsqBean.setEndName(getSearchAddressBean.getName());
                mAddressBwsqBean.setBwsqEndPhone(getSearchAddressBean.getPhone());
                mSearchAddressBean.setAddressBwsqBean(mAddressBwsqBean);
                bwsqEndAddressView.setText(mAddressBwsqBean.getBwsqEndAddress());
                bwsqEndPhoneView.setText(mAddressBwsqBean.getBwsqEndPhone());
                break;
            // Any other jumpType, such as the -1 set after an order starts, returns before
            // toOrderActivity.
            default://不是首页选的地址
                return;
        }
        // For send, fetch and mail this starts the order once both ends are set. For example, a
        // start posted with jumpType 2 followed by an end with jumpType 3 opens the send order
        // screen after the second event.
        toOrderActivity();
    }

    /***************************************************************************************/
    private DownloadBuilder builder;

    /**
     * Runs on each onResume. It asks the update endpoint for the current version, turns a success
     * into dialog data with crateUIData, and shows a toast on failure.
     */
    private void updateApk() {
        HttpParams mHttpParams = new HttpParams();
        builder = AllenVersionChecker
                .getInstance()
                .requestVersion()
                .setRequestUrl("https://app.example/member/promoter")
                .setRequestParams(mHttpParams)
                .request(new RequestVersionListener() {
                    @Nullable
                    @Override
                    public UIData onRequestVersionSuccess(String result) {
                        return crateUIData(result);
                    }

                    @Override
                    public void onRequestVersionFailure(String message) {
                        showToast("网络异常");
                    }
                });
        builder.setForceRedownload(true);
        builder.executeMission(this);
    }

    /**
     * Builds the update dialog data from the JSON reply. Only code 1 with a promoter_no different
     * from the app's version name produces data (title, download URL, and promoter_no as content);
     * every other case returns null.
     */
    private UIData crateUIData(String result) {
        UIData data = null;
        JSONObject obj = JSONTools.parseJSON(result);
        final int code = JSONTools.getInt(obj, "code");
        JSONTools.getString(obj, "msg");
        UpdateBean mUpdateBean = JsonUtil.fromJson(JSONTools.getString(obj, "data"), new TypeReference<UpdateBean>() {
        });
        if (code == 1) {//成功
            // This is a plain string comparison, so any textual difference counts, including "1.2"
            // against "1.2.0"; equal strings show nothing.
            if (!AppUtils.getAppVersionName().equals(mUpdateBean.getPromoter_no())) {
                builder.setForceUpdateListener(new ForceUpdateListener() {
                    @Override
                    public void onShouldForceUpdate() {
                    }
                });
                data = UIData.create();
                data.setTitle("版本更新");
                data.setDownloadUrl(mUpdateBean.getDown_url());
                data.setContent(mUpdateBean.getPromoter_no());
            }
        }
        return data;
    }
    /********************************轮播图相关******************************************/

    private int currentItem = 0;
    /**
     * Carousel timer pair, recreated by initAdData and onStart and cancelled in onStop. The index
     * they advance, currentItem, is also set by the page listener on swipes and reset to 0 in
     * onStop.
     */
    private TimerTask mTimerTask;
    private Timer mTimer;
    /**
     * Created with the no-argument constructor while the activity is built on the main thread, so
     * it runs on the main looper and can move the ViewPager on behalf of the timer thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // When the index has wrapped to a multiple of the page count, the pager first jumps
            // there without animation, and the animated call follows.
            if (currentItem % mBannerViews.size() == 0) {
                bottomViewpager.setCurrentItem(currentItem, false);
            }
            bottomViewpager.setCurrentItem(currentItem, true);
        }
    };

    /*********************************其它****************************************/
    /**
     * 当ViewPager这个页面卡片切换时
     *
     */

    private class MyPageChangeListener implements ViewPager.OnPageChangeListener {
        //初始小圆点的位置
        private int oldPosition = 0;

        //并且当有一个页面卡片别选中时
        public void onPageSelected(int position) {
            // Updating currentItem lets auto-scroll continue from a page the user swiped to.
            currentItem = position;
            // The previous dot goes back to the unselected image before the new one is marked
            // selected, and oldPosition remembers which dot to reset next time.
            circleViewList.get(oldPosition).setBackgroundResource(R.mipmap.home_banner_2);
            circleViewList.get(position).setBackgroundResource(R.mipmap.home_banner_1);
            oldPosition = position;
        }

        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    }
}
