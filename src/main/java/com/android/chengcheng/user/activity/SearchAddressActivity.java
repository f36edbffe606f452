/*
 * Lets the user pick an address for a start or end point: a map whose settled centre drives a
 * reverse geocode filling the nearby-places list, plus a server list of saved addresses, with
 * house number, contact name and phone typed by hand. initData runs setBeanInfo (prefill from the
 * passed SearchAddressBean), initList, initMap (centre on the prefilled point or on a location
 * fix) and then getListPost. The fields address, detailAddress, lat and lon are shared by every
 * selection path and read by sure, which validates, writes the bean and, for start or end jump
 * types, the AddressBwsqBean, posts it on EventBus and finishes. The activity listens on EventBus
 * from initView until onDestroy.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.AddressBean;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 选择地址：地图中心周边的地点（左）和常用地址（右），填写门牌号、联系人和电话后，把收到的SearchAddressBean
 * 更新后发回打开它的界面。jumpType为两点类型时同时更新AddressBwsqBean的起点或终点。
 */
public class SearchAddressActivity extends BaseActivity {
    @BindView(R.id.type_title)
    TextView typeTitle;
    @BindView(R.id.location_city_view)
    TextView locationCityView;
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.split_view)
    View splitView;
    @BindView(R.id.no_edit_view)
    EditText noEditView;
    @BindView(R.id.middle_view)
    RelativeLayout middleView;
    @BindView(R.id.left_imageview)
    ImageView leftImageview;
    @BindView(R.id.left_textview)
    TextView leftTextview;
    @BindView(R.id.left_bottom_view)
    View leftBottomView;
    @BindView(R.id.base_left_view)
    RelativeLayout baseLeftView;
    @BindView(R.id.right_imageview)
    ImageView rightImageview;
    @BindView(R.id.right_textview)
    TextView rightTextview;
    @BindView(R.id.right_bottom_view)
    View rightBottomView;
    @BindView(R.id.base_right_view)
    RelativeLayout baseRightView;
    @BindView(R.id.left_recyclerview)
    RecyclerView leftRecyclerview;
    @BindView(R.id.right_recyclerview)
    RecyclerView rightRecyclerview;
    @BindView(R.id.m_map_view)
    TextureMapView mMapView;
    @BindView(R.id.detail_address_view)
    TextView detailAddressView;
    @BindView(R.id.name_edit_view)
    EditText nameEditView;
    @BindView(R.id.phone_edit_view)
    EditText phoneEditView;
    @BindView(R.id.base_name_phone_view)
    RelativeLayout baseNamePhoneView;
    @BindView(R.id.top_choose_city_view)
    LinearLayout topChooseCityView;

    /**
     * Passed in through the intent, mutated in place by sure, and posted back as the result.
     */
    private SearchAddressBean mSearchAddressBean;
    /**
     * Used as the heading prefix, so the heading reads title followed by 地址, and forwarded to
     * SearchActivity.
     */
    private String title;
    /**
     * Starts from the cached city and is replaced, and recached, when an EventBus bundle carries
     * SearchCityName.
     */
    private String cityName;
    /**
     * 选中的地点：名称、详细地址和经纬度，经纬度为0表示还没有选
     */
    private String address;
    private String detailAddress;
    private double lat;
    private double lon;
    private BaiduMap mBaiduMap;
    private GeoCoder mGeoCoder;
    private LocationClient mLocationClient;
    /**
     * Adapter for the left, nearby-places list built on mPoiInfoList.
     */
    private CommonRecyclerViewAdapter<PoiInfo> mNearAdapter;
    private CommonRecyclerViewAdapter<AddressBean> mOftenAdapter;
    /**
     * Sent whole to SearchActivity as a parcelable list, which is why it is declared as an
     * ArrayList.
     */
    private ArrayList<PoiInfo> mPoiInfoList = new ArrayList<>();
    private List<AddressBean> mAddressBeanList = new ArrayList<>();

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search_address);
        // Binding right after setContentView fills the annotated fields before initData touches
        // them.
        ButterKnife.bind(this);
        // Registered early so results from the search and city screens reach onEvent; unregistered
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        title = getIntent().getStringExtra("title");
        // setBeanInfo reads this bean without a null check, so the intent must carry one.
        mSearchAddressBean = (SearchAddressBean) getIntent().getSerializableExtra("SearchAddressBean");
        typeTitle.setText(title + "地址");
        cityName = SPHelper.getString(this, "city");
        locationCityView.setText(cityName);
        // setBeanInfo must run before initMap, which uses the lat and lon it sets to choose
        // between centring on the given point and starting a location fix.
        setBeanInfo();
        // initList builds mNearAdapter before initMap registers the geocoder callback that
        // refreshes it.
        initList();
        initMap();
        getListPost();
    }

    /**
     * 显示传入的地址；两点类型且没有地址时取AddressBwsqBean里对应的起点或终点
     */
    private void setBeanInfo() {
        SearchAddressBean mBean = mSearchAddressBean;
        AddressBwsqBean mBwsq = mBean.getAddressBwsqBean();
        String addressNo = mBean.getAddressNo();
        String name = mBean.getName();
        String phone = mBean.getPhone();
        address = mBean.getAddress();
        detailAddress = mBean.getDetailAddress();
        lat = mBean.getLat();
        lon = mBean.getLon();
        // The fallback applies only when the bean has no place name of its own; jump types outside
        // the two groups below keep the bean's values.
        if (TextUtils.isEmpty(address) && mBwsq != null) {
            switch (mBean.getJumpType()) {
                // e.g. jumpType 4 with an empty address takes every start field from the
                // AddressBwsqBean, coordinates included.
                case 2:
                case 4:
                case 7:
                case 9://起点
                    address = mBwsq.getBwsqStartAddress();
                    detailAddress = mBwsq.getStartAddressDetail();
                    addressNo = mBwsq.getStartAddressNo();
                    name = mBwsq.getStartName();
                    phone = mBwsq.getBwsqStartPhone();
                    lat = mBwsq.getStartLat();
                    lon = mBwsq.getStartLon();
                    break;
                case 3:
                case 5:
                case 8:
                case 10://终点
                    address = mBwsq.getBwsqEndAddress();
                    detailAddress = mBwsq.getEndAddressDetail();
                    addressNo = mBwsq.getEndAddressNo();
                    name = mBwsq.getEndName();
                    phone = mBwsq.getBwsqEndPhone();
                    lat = mBwsq.getEndLat();
                    lon = mBwsq.getEndLon();
                    break;
            }
        }
        // Only the place name is shown; detailAddress is kept in the field for sure.
        detailAddressView.setText(address);
        noEditView.setText(addressNo);
        nameEditView.setText(name);
        phoneEditView.setText(phone);
    }

    private void initList() {
        leftRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mNearAdapter = new CommonRecyclerViewAdapter<PoiInfo>(getApplicationContext(), mPoiInfoList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, PoiInfo entity, int position) {
                holder.setText(R.id.address_view, entity.name);
                holder.setText(R.id.detail_address_view, entity.address);
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_near_nifo;
            }
        };
        leftRecyclerview.setAdapter(mNearAdapter);
        mNearAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A nearby place sets only the point; house number, name and phone keep what was
                // typed, and the map is not moved.
                PoiInfo mPoiInfo = mPoiInfoList.get(position);
                setPlace(mPoiInfo.getName(), mPoiInfo.getAddress(), mPoiInfo.getLocation().latitude, mPoiInfo.getLocation().longitude);
            }
        });

        rightRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mOftenAdapter = new CommonRecyclerViewAdapter<AddressBean>(getApplicationContext(), mAddressBeanList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, AddressBean entity, int position) {
                // Saved addresses join name and detail with $; replacing it with a line break
                // shows them on two lines, e.g. A$B displays as A above B.
                holder.setText(R.id.address_view, entity.getAddress().replace("$", "\n"));
                holder.setText(R.id.detail_address_view, entity.getComplete_address());
                // The contact name is appended in brackets only when present, e.g. mobile M and
                // username U give M(U), while an empty username gives just M.
                holder.setText(R.id.phone_view, entity.getMobile() + (TextUtils.isEmpty(entity.getUsername()) ? "" : "(" + entity.getUsername() + ")"));
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_near_nifo;
            }
        };
        rightRecyclerview.setAdapter(mOftenAdapter);
        mOftenAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //常用地址存为"名称$详细地址"，楼号门牌号在complete_address里
                AddressBean mAddressBean = mAddressBeanList.get(position);
                // Limit 2 splits on the first $ only; with no $ the array has one element and the
                // detail becomes empty.
                String[] mAddress = mAddressBean.getAddress().split("\\$", 2);
                // Saved coordinates arrive as strings and are parsed here; a null or non-numeric
                // value throws.
                setPlace(mAddress[0], mAddress.length > 1 ? mAddress[1] : "", Double.parseDouble(mAddressBean.getLat()), Double.parseDouble(mAddressBean.getLon()));
                noEditView.setText(mAddressBean.getComplete_address());
                nameEditView.setText(mAddressBean.getUsername());
                phoneEditView.setText(mAddressBean.getMobile());
                // Called after setPlace so it centres on the coordinates just stored in the
                // fields.
                moveMap(lat, lon);
            }
        });
    }

    /**
     * Common sink for every selection path: it records the chosen point in the shared fields and
     * shows only its name.
     */
    private void setPlace(String address, String detailAddress, double lat, double lon) {
        this.address = address;
        this.detailAddress = detailAddress;
        this.lat = lat;
        this.lon = lon;
        detailAddressView.setText(address);
    }

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        //地图停止移动后检索中心点周边的地点
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Each pan or zoom that settles sends the new centre to the geocoder, whose reply
                // arrives in the listener registered below.
                mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(mapStatus.target));
            }
        });
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A failed or null reverse geocode keeps the previous nearby list and only shows a
                // toast.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    showToast("抱歉，未能找到结果");
                } else {
                    // Replaces the left list with the places around the current map centre.
                    mNearAdapter.refreshDatas(result.getPoiList(), true);
                }
            }
        });
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        LocationClientOption option = new LocationClientOption();
        // bd09ll makes location fixes use Baidu's latitude and longitude system, the same one the
        // map expects, so they go straight to moveMap.
        option.setCoorType("bd09ll");
        mLocationClient.setLocOption(option);
        //有传入的地点时以它为中心，否则以定位为中心
        if (lat != 0 && lon != 0) {
            // Both coordinates must be non-zero to skip the fix, e.g. a bean with lat 0 takes the
            // location path even if lon is set.
            moveMap(lat, lon);
        } else {
            mLocationClient.start();
        }
    }

    /**
     * Recentres the map on a location fix; null fixes and server errors are ignored, leaving the
     * map where it was.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                return;
            }
            moveMap(location.getLatitude(), location.getLongitude());
        }
    };

    private void moveMap(double lat, double lon) {
        // Every recentre uses zoom 17, whatever zoom the user had before.
        MapStatus mMapStatus = new MapStatus.Builder().target(new LatLng(lat, lon)).zoom(17).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));
    }

    /**
     * 获取常用地址列表
     */
    private void getListPost() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        // Request id 20 routes the reply to the saved-address branch of httpCallBack.
        map.put("tag", "0");
        post(20, "https://app.example/Address/index", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 20://常用地址列表
                if (responseCode == HttpManager.SUCCESS) {
                    // The whole reply is parsed as a list of AddressBean and replaces the contents
                    // of the right list.
                    mOftenAdapter.refreshDatas(JsonUtil.fromJson(returnStr, new TypeReference<List<AddressBean>>() {
                    }), true);
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
        topChooseCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen city comes back through onEvent on EventBus, not as an activity
                // result.
                startActivity(new Intent(SearchAddressActivity.this, LocationCityActivity.class));
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all five ids and branches on the clicked view's id.
     */
    @OnClick({R.id.sure_view, R.id.search_view, R.id.base_left_view, R.id.base_right_view, R.id.back_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.search_view://关键字搜索，周边的地点作为第一页
                // The place picked on the search screen returns through onEvent with searchAddress
                // set.
                startActivity(new Intent(this, SearchActivity.class).putExtra("title", title).putParcelableArrayListExtra("PoiInfoList", mPoiInfoList));
                break;
            case R.id.base_left_view://周边地点
                setTab(true);
                break;
            case R.id.base_right_view://常用地址
                setTab(false);
                break;
            case R.id.sure_view:
                sure();
                break;
        }
    }

    /**
     * Switches lists, underline markers and label colours together; e.g. setTab(false) shows saved
     * addresses, hides the left underline while keeping its space with INVISIBLE, and greys the
     * left label.
     */
    private void setTab(boolean isLeft) {
        leftRecyclerview.setVisibility(isLeft ? View.VISIBLE : View.GONE);
        rightRecyclerview.setVisibility(isLeft ? View.GONE : View.VISIBLE);
        leftBottomView.setVisibility(isLeft ? View.VISIBLE : View.INVISIBLE);
        rightBottomView.setVisibility(isLeft ? View.INVISIBLE : View.VISIBLE);
        leftTextview.setTextColor(getResources().getColor(isLeft ? R.color.main_color : R.color.color_999));
        rightTextview.setTextColor(getResources().getColor(isLeft ? R.color.color_999 : R.color.main_color));
    }

    private void sure() {
        // The typed fields are read only now, so edits made after a list tap filled them are kept.
        String addressNo = noEditView.getText().toString().trim();
        String name = nameEditView.getText().toString().trim();
        String phone = phoneEditView.getText().toString().trim();
        // Checks run in order and stop at the first failure: place, name, phone format, then
        // coordinates; the house number may be empty.
        if (TextUtils.isEmpty(address)) {
            showToast("请选择地址");
        } else if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
        } else if (!StringUtil.isPhoneNo(phone)) {
            showToast("请输入联系人手机号");
        } else if (lat == 0 || lon == 0) {
            showToast("地址获取经纬度失败，请重新选择地址");
        } else {
            mSearchAddressBean.setAddress(address);
            mSearchAddressBean.setDetailAddress(detailAddress);
            mSearchAddressBean.setAddressNo(addressNo);
            mSearchAddressBean.setName(name);
            mSearchAddressBean.setPhone(phone);
            mSearchAddressBean.setLat(lat);
            mSearchAddressBean.setLon(lon);
            // A missing AddressBwsqBean is created here, but it is attached to the bean only for
            // start or end jump types; other types post without it.
            AddressBwsqBean mBwsq = mSearchAddressBean.getAddressBwsqBean();
            if (mBwsq == null) {
                mBwsq = new AddressBwsqBean();
            }
            switch (mSearchAddressBean.getJumpType()) {
                case 2:
                case 4:
                case 7:
                case 9://起点
                    mBwsq.setBwsqStartAddress(address);
                    mBwsq.setStartAddressDetail(detailAddress);
                    mBwsq.setStartAddressNo(addressNo);
                    mBwsq.setStartName(name);
                    mBwsq.setBwsqStartPhone(phone);
                    mBwsq.setStartLat(lat);
                    mBwsq.setStartLon(lon);
                    mSearchAddressBean.setAddressBwsqBean(mBwsq);
                    break;
                case 3:
                case 5:
                case 8:
                case 10://终点
                    mBwsq.setBwsqEndAddress(address);
                    mBwsq.setEndAddressDetail(detailAddress);
                    mBwsq.setEndAddressNo(addressNo);
                    mBwsq.setEndName(name);
                    mBwsq.setBwsqEndPhone(phone);
                    mBwsq.setEndLat(lat);
                    mBwsq.setEndLon(lon);
                    mSearchAddressBean.setAddressBwsqBean(mBwsq);
                    break;
            }
            Bundle bundle = new Bundle();
            bundle.putSerializable("SearchAddressBean", mSearchAddressBean);
            // Every EventBus subscriber taking a Bundle receives this, this activity included; its
            // own onEvent ignores it because neither searchAddress nor SearchCityName is set.
            EventBus.getDefault().post(bundle);
            finish();
        }
    }

    /**
     * SearchActivity选中的地点，LocationCityActivity选中的城市
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        // Both keys are checked independently, so one bundle could set a place and a city; a
        // bundle with neither changes nothing.
        String searchAddress = bundle.getString("searchAddress");
        if (!TextUtils.isEmpty(searchAddress)) {
            // Bundle.getDouble returns 0 for a missing lat or lon, which sure later rejects as an
            // unresolved point.
            setPlace(searchAddress, bundle.getString("searchAddressDetail"), bundle.getDouble("lat"), bundle.getDouble("lon"));
            moveMap(lat, lon);
        }
        String searchCityName = bundle.getString("SearchCityName");
        if (!TextUtils.isEmpty(searchCityName)) {
            cityName = searchCityName;
            locationCityView.setText(cityName);
            // The new city is cached under city, which initData reads on the next open.
            SPHelper.setString(this, "city", cityName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view is told about each lifecycle step so its rendering pauses and resumes with
        // the activity.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Location updates stop and the listener is removed so no further fix calls moveMap after
        // teardown.
        mLocationClient.stop();
        mLocationClient.unRegisterLocationListener(mListener);
        EventBus.getDefault().unregister(this);
        // Releases the geocoder created in initMap.
        mGeoCoder.destroy();
    }
}
