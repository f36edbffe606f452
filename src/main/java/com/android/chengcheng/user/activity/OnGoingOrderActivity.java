/*
 * Shows one in-progress delivery order: it loads the order by the number passed in the intent,
 * fills in the rider, status and detail rows, and puts a labelled marker at the rider's position
 * on a map. The order-detail reply (request 41) drives the rest. It sets cancel_state, which picks
 * the action button's label and the confirm dialog's text, and, once a rider is present, it starts
 * a background loop. Every five seconds that loop asks the main-thread handler to request the
 * rider's location (54). Each location reply overwrites endLat/endLon, which the first
 * own-location fix also seeds, and redraws the single marker. A successful complete (49 or 50)
 * posts an EventBus refresh bundle and finishes, and pull-to-refresh repeats request 41.
 */
package com.android.chengcheng.user.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.OrderDetailAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.OnGoingBean;
import com.android.chengcheng.user.bean.OrderSonBean;
import com.android.chengcheng.user.bean.RiderLocationBean;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.GlideUtils;
import com.android.chengcheng.user.utils.Utils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.MyListView;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;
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
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class OnGoingOrderActivity extends BaseActivity implements OrderDetailAdapter.OnItemClickListener {

    @BindView(R.id.m_map_view)
    MapView mMapView;
    @BindView(R.id.head_view)
    CircleImageView headView;
    @BindView(R.id.nickname_view)
    TextView nicknameView;
    @BindView(R.id.phone_view)
    TextView phoneView;
    @BindView(R.id.call_view)
    ImageView callView;
    @BindView(R.id.status_view)
    TextView statusView;
    @BindView(R.id.type_view)
    TextView typeView;
    @BindView(R.id.rider_status_view)
    TextView riderStatusView;
    @BindView(R.id.listview)
    MyListView listview;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.sw_view)
    SwipRefreshViewCommon swView;
    @BindView(R.id.order_status_view)
    TextView orderStatusView;

    /**
     * Read from the "order_no" intent extra; sent with the detail and complete requests and handed
     * to the cancel screen.
     */
    private String order_no;

    private BaiduMap mBaiduMap;
    private OrderDetailAdapter mOrderDetailAdapter;

    private LocationClient mLocationClient = null;
    private BitmapDescriptor currentMarker = null;
    private MyLocationConfiguration.LocationMode currentMode;

    /**
     * Map target used by refreshView: the first own-location fix seeds it, then each rider
     * location reply overwrites it.
     */
    private double endLat;
    private double endLon;

    /**
     * Rider from the latest detail reply; null until the order has a rider, and the call button
     * checks for that before dialing.
     */
    private OnGoingBean.RiderBean mRiderBean;
    /**
     * Only the first location fix recenters the map; later fixes leave the camera alone.
     */
    private boolean isFirstLocation = true;
    @BindView(R.id.big_imageview)
    ImageView bigImageView;
    @BindView(R.id.big_view)
    RelativeLayout bigView;
    /**
     * 999 matches no case, so until a detail reply sets a value the button label is not changed
     * here and tapping the button opens no dialog.
     */
    private int cancel_state = 999;
    /**
     * Volatile because the polling thread reads it while onDestroy writes it on the main thread;
     * true ends the loop.
     */
    private volatile boolean isPause = false;
    /**
     * Started at most once, on the first detail reply that has a rider; the null check keeps
     * pull-to-refresh from starting a second loop.
     */
    private Thread mThread;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_ongoing_order);

        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy so onEvent can receive refresh bundles
        // while the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        // order_no must be set before the request below, which sends it.
        order_no = getIntent().getStringExtra("order_no");
        getOrderDetailPost();

        mOrderDetailAdapter = new OrderDetailAdapter(this);
        listview.setAdapter(mOrderDetailAdapter);
        mOrderDetailAdapter.setOnItemClickListener(this);

        getPersimmions();
        // Starts the location client, whose first good fix centers the map.
        initMap();
    }

    /**
     * 显示大图
     *
     * @param url
     */
    @Override
    public void onItemViewClick(String url) {
        // The overlay covers the page until the back key or a tap on the overlay hides it again.
        bigView.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(this, url, bigImageView);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Back first closes an open image overlay and finishes the activity only when none is
            // showing; either way the key event is consumed.
            if (bigView.getVisibility() == View.VISIBLE) {
                bigView.setVisibility(View.GONE);
            } else {
                finish();
            }
            consumed = true;
        } else
            consumed = super.onKeyDown(keyCode, event);
        return consumed;
    }

    /**
     * 接口请求
     */
    private void getOrderDetailPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", order_no);
        // Request id 41 routes the reply to the detail branch of httpCallBack.
        post(41, "https://app.example/Order/show", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // Stops the pull-to-refresh spinner on every reply, whatever the request id or result.
        swView.setRefreshing(false);
        switch (requestId) {
            case 41:
                if (responseCode == HttpManager.SUCCESS) {
                    // A null parse result leaves the screen unchanged.
                    OnGoingBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<OnGoingBean>() {
                    });
                    if (mBean != null) {
                        typeView.setText(mBean.getType_name());
                        riderStatusView.setText(mBean.getFlow());
                        statusView.setText("服务状态：" + mBean.getFlow());
                        if (!TextUtils.isEmpty(mBean.getCancel_state())) {
                            // Example: "2" parses to 2 and labels the button 完成订单; 0 and 1 both
                            // label it 取消订单 and differ only in the dialog shown on tap.
                            cancel_state = Integer.parseInt(mBean.getCancel_state());
                            switch (cancel_state) {
                                case 0:
                                    orderStatusView.setText("取消订单");
                                    break;
                                case 1:
                                    orderStatusView.setText("取消订单");
                                    break;
                                case 2:
                                    orderStatusView.setText("完成订单");
                                    break;
                            }
                        }
                        if (mThread == null && mBean.getRider() != null) {//骑手有了，每5秒刷新一次骑手位置
                            mThread = new Thread(new MyThread());
                            mThread.start();
                        }
                        mRiderBean = mBean.getRider();
                        if (mRiderBean != null) {
                            // Fetches the position at once instead of waiting for the first
                            // five-second tick.
                            getRiderLocationlPost();
                            GlideUtils.loadHeadImage(this, mRiderBean.getAvatar_url(), headView);
                            nicknameView.setText(mRiderBean.getUsername());
                            phoneView.setText(mRiderBean.getRider_no());
                            // The action button is shown only once a rider is assigned.
                            orderStatusView.setVisibility(View.VISIBLE);
                        }
                        List<OrderSonBean> mOrderSonBeanList = new ArrayList<>();
                        // For orders whose type name contains 帮我寄, a photo row built from pic and
                        // pic1 goes first, ahead of the server's info rows.
                        if (mBean.getType_name().contains("帮我寄")) {
                            OrderSonBean mOrderSonBean = new OrderSonBean();
                            mOrderSonBean.setKey("物品照片");
                            mOrderSonBean.setPic(mBean.getPic());
                            mOrderSonBean.setPic1(mBean.getPic1());
                            mOrderSonBeanList.add(mOrderSonBean);
                        }
                        mOrderSonBeanList.addAll(mBean.getInfo());
                        // Replaces the adapter's whole list, so a refresh never duplicates rows.
                        mOrderDetailAdapter.setInfoList(mOrderSonBeanList);
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            // On success, both 49 and 50 post the refresh bundle, which this activity also
            // receives through onEvent, and then finish.
            case 49:
                if (responseCode == HttpManager.SUCCESS) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRefresh", true);
                    EventBus.getDefault().post(bundle);
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
            case 50:
                if (responseCode == HttpManager.SUCCESS) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isRefresh", true);
                    EventBus.getDefault().post(bundle);
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
            case 54:
                if (responseCode == HttpManager.SUCCESS) {
                    RiderLocationBean mRiderLocationBean = JsonUtil.fromJson(returnStr, new TypeReference<RiderLocationBean>() {
                    });
                    if (mRiderLocationBean != null) {
                        // Overwrites any target the own-location fix set, so once replies arrive
                        // the marker follows the rider.
                        endLat = mRiderLocationBean.getLat();
                        endLon = mRiderLocationBean.getLon();
                        refreshView();
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // Removes the map view's child at index 1, which depends on the order in which the map
        // view adds its children.
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);

        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        initLocation();
        mLocationClient.start();

        mBaiduMap.setMyLocationEnabled(true);
        currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // Shows the device's own location dot in normal mode; currentMarker stays null throughout
        // this class.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(currentMode, true, currentMarker));

    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；
        option.setCoorType("bd09ll");//可选，设置返回经纬度坐标类型，默认gcj02,gcj02：国测局坐标；bd09ll：百度经纬度坐标；bd09：百度墨卡托坐标；海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标
        option.setScanSpan(0);//可选，设置发起定位请求的间隔，int类型，单位ms
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，设置是否使用gps，默认false
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);//可选，是否需要位置描述信息，默认为不需要，即参数为false
        option.setIsNeedLocationPoiList(true);//可选，是否需要POI结果，默认为不需要，即参数为false
        option.setIgnoreKillProcess(false);//可选，默认false，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    /**
     * 定位SDK监听函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server-error fixes are skipped without clearing isFirstLocation, so a later good fix
            // can still center the map.
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                if (isFirstLocation) {
                    isFirstLocation = false;
                    // Writes the same endLat/endLon that rider replies use, so the first
                    // refreshView before a rider reply would center on the user.
                    endLat = location.getLatitude();
                    endLon = location.getLongitude();
                    LatLng ll = new LatLng(endLat,
                            endLon);
                    MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(17).build();
                    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                    mBaiduMap.setMapStatus(mMapStatusUpdate);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The map view follows the activity's resume and pause.
        mMapView.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLocationClient != null) {
            // Location updates stop whenever the screen is no longer visible; onDestroy stops the
            // client again.
            mLocationClient.stop();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * Builds the marker icon by inflating a small layout, copying riderStatusView's current text
     * (the flow from the last detail reply) into it and rendering the view to a bitmap. The marker
     * label therefore changes only after a detail refresh.
     */
    public BitmapDescriptor getBitmapDescriptor() {
        View view = LayoutInflater.from(this).inflate(
                R.layout.layout_ongoing_location, null);
        TextView textView = (TextView) view
                .findViewById(R.id.textview);
        textView.setText(riderStatusView.getText().toString());
        Bitmap bitmap = Utils.getViewBitmap(view);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                .fromBitmap(bitmap);
        return bitmapDescriptor;
    }

    private void refreshView() {
        // Clearing every overlay first keeps exactly one marker on the map; each poll also
        // recenters at zoom 17, which undoes any pan or zoom the user made.
        mBaiduMap.clear();
        if (mBaiduMap.getMapStatus() != null) {
            LatLng ll = new LatLng(endLat, endLon);
            MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(17).build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
            BitmapDescriptor bitmapDescriptor = getBitmapDescriptor();
            //在地图上添加Marker，并显示
            OverlayOptions ooa = new MarkerOptions().position(ll).icon(bitmapDescriptor)
                    .zIndex(17).draggable(true);
            mBaiduMap.addOverlay(ooa);

        }
    }

    @Override
    protected void initEvent() {
        swView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads only the order details; the rider polling loop keeps running.
                getOrderDetailPost();
            }
        });
        callView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRiderBean != null) {
                    AppUtils.callPhone(OnGoingOrderActivity.this, mRiderBean.getMobile());
                }
            }
        });
        orderStatusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 0 asks for a plain confirmation, 1 warns that the rider has arrived and a 3-yuan
                // fee applies, and 2 asks to confirm completion; any other value does nothing.
                switch (cancel_state) {
                    case 0:
                        cancelDialog("确定要取消订单吗？");
                        break;
                    case 1:
                        cancelDialog("骑手已经到达，取消订单将会扣除3元服务费，确定要取消订单吗？");
                        break;
                    case 2:
                        cancelDialog("确定要完成订单吗？");
                        break;
                }
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bigView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bigView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 取消/完成订单确认对话框
     */
    private void cancelDialog(String title) {
        View popupView = getLayoutInflater().inflate(
                R.layout.layout_logout, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.dialog_style);
        // The dialog uses a custom layout whose title, cancel and confirm views are looked up
        // below.
        final AlertDialog dialog = builder.setView(popupView).create();
        TextView mTitleTextView = (TextView) popupView
                .findViewById(R.id.title_view);
        TextView mCancelTextView = (TextView) popupView
                .findViewById(R.id.cancle_view);
        TextView mSureTextView = (TextView) popupView
                .findViewById(R.id.sure_view);
        mTitleTextView.setText(title);
        mCancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mSureTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // State 2 completes in place through request 50; states 0 and 1 pass the order
                // number to CancelOrderActivity and keep this screen open.
                if (cancel_state == 2) {
                    completePost();
                } else {
                    startActivity(new Intent(OnGoingOrderActivity.this, CancelOrderActivity.class).putExtra("order_no", order_no));
                }
            }
        });
        dialog.show();
    }

    /**
     * 完成订单接口请求
     */
    private void completePost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_no", order_no);
        post(50, "https://app.example/Order/complete", map);
    }

    /**
     * 获取骑手的位置 接口请求
     */
    private void getRiderLocationlPost() {
        // Without a rider mobile number no request is sent, and the marker keeps its last
        // position.
        if (!TextUtils.isEmpty(mRiderBean.getMobile())) {
            Map<String, String> map = new HashMap<>();
            map.put("token", SPHelper.getString(this, "token"));
            map.put("mobile", mRiderBean.getMobile());
            post(54, "https://app.example/Rider/get", map);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onEvent(Bundle bundle) {
        // Any posted Bundle with isRefresh true closes this screen, including the one this
        // activity posts after request 49 or 50.
        if (bundle.getBoolean("isRefresh")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the flag before the interrupt ends the loop: the interrupted sleep throws, the
        // exception is caught, and the while check then sees true.
        isPause = true;
        if (mThread != null) {
            mThread.interrupt();
        }
        EventBus.getDefault().unregister(this);
        mMapView.onDestroy();
        MapView.setMapCustomEnable(false);
        // The client is stopped again here even though onStop has already stopped it.
        mLocationClient.stop();
    }

    /**
     * Runs off the main thread and never touches views: each five-second tick only sends message 1
     * to handler. The second isPause check skips sending if the activity was destroyed during the
     * sleep.
     */
    public class MyThread implements Runnable {
        @Override
        public void run() {
            while (!isPause) {
                try {
                    Thread.sleep(5000);// 线程暂停5秒
                    if (!isPause) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there and the
     * resulting reply can update views; msg.what is not checked.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getRiderLocationlPost();
        }
    };
}
