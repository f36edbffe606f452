/*
 * Shared base for the order screens: it keeps the start and end addresses, the chosen coupon, the
 * chosen time and the payment type, and turns them into a cost request and then an order-and-pay
 * request. Every change of address, time, coupon, fee or payment type leads back to getCostPost,
 * and its answer (request 36) refreshes the price text and the open payment dialog. Paying runs
 * from the payment dialog, through a pay-password check for balance payment, to request 37, whose
 * answer is handed to WeChat, to the Alipay PayTask on a worker thread, or straight to the success
 * path. Subclasses supply fees, order fields, address display and map drawing through the abstract
 * methods, and must call initOrder after their views are bound.
 */
package com.android.chengcheng.user.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.AddressBean;
import com.android.chengcheng.user.bean.AddressBwsqBean;
import com.android.chengcheng.user.bean.ConponsBean;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.bean.PriceDetailBean;
import com.android.chengcheng.user.bean.SearchAddressBean;
import com.android.chengcheng.user.pay.PayResult;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.Utils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.CheckPayPasswordDialog;
import com.android.chengcheng.user.view.ChooseBuyTimeDialog;
import com.android.chengcheng.user.view.ChooseOftenUseAddressDialog;
import com.android.chengcheng.user.view.PayResultDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.model.LatLng;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.okhttp3.OkHttpUtils;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 下单界面（帮我买、帮我送/取/寄、帮我排队、代驾）共用的部分：会员信息、常用地址、优惠券、费用、支付密码、下单并支付
 * 的请求和回调，支付对话框和支付宝结果，地图定位，生命周期，几个界面都有的点击。
 * 起点终点默认在 mAddressBwsqBean 里（送、取、寄、代驾），选地址时 jumpType 为 startJumpType / endJumpType；
 * 帮我买的购买地址、帮我排队的排队地址在 mSearchAddressBean 里，由子类改写 setStart / setEnd。
 * 子类在 initView 里设布局、绑定 view、注册 EventBus，在 initData 最后调用 initOrder。
 */
public abstract class BaseOrderActivity extends BaseActivity implements ChooseBuyTimeDialog.OnCBTItemClickListener, ChooseOftenUseAddressDialog.OnAddressItemClickListener, PayResultDialog.OnPayResultItemClickListener, CheckPayPasswordDialog.OnCheckPayPasswordItemClickListener {
    @BindView(R.id.m_map_view)
    MapView mMapView;
    @BindView(R.id.distance_view)
    TextView distanceView;
    @BindView(R.id.coupons_view)
    EditText couponsView;
    @BindView(R.id.price_detail_view)
    TextView priceDetailView;

    private LocationClient mLocationClient = null;
    protected BaiduMap mBaiduMap;
    /**
     * True until the first usable location fix arrives; the listener clears it so refreshView runs
     * only once per screen.
     */
    private boolean isFirstLocation = true;

    private ChooseBuyTimeDialog mChooseBuyTimeDialog;
    private ChooseOftenUseAddressDialog mChooseOftenUseAddressDialog;
    private PayResultDialog mPayResultDialog;
    private CheckPayPasswordDialog mCheckPayPasswordDialog;
    private TextView mTimeView;//显示选好的时间

    private String payType = "2";//1微信 2支付宝 3余额
    protected PriceDetailBean mPriceDetailBean;
    /**
     * Often-used addresses from request 20; starts empty so the address dialog has a list even
     * before the answer arrives.
     */
    private List<AddressBean> mAddressBeanList = new ArrayList<>();
    protected SearchAddressBean mSearchAddressBean;
    protected AddressBwsqBean mAddressBwsqBean;
    /**
     * Home (request 14) and company (request 16) addresses; both stay null until answered and are
     * passed as they are to the address dialog.
     */
    private AddressBean homeAddressBean;
    private AddressBean companyAddressBean;
    /**
     * coupon_id is what cost and order requests send; choose_coupon_id keeps the user's pick, so
     * switching away from balance payment (which forces "0") can restore it.
     */
    private String coupon_id = "0";
    private String choose_coupon_id = "0";
    protected String orderType;//订单类型 1买 2送 3取 4排队 6代驾 7寄
    protected int costJumpType;//费用明细界面的 costJumpType
    protected int startJumpType = -1;//选起点时的 jumpType，-1 表示没有起点
    protected int endJumpType = -1;//选终点时的 jumpType
    private boolean isStart;//常用地址是给起点(true)还是终点(false)
    /**
     * Set from the time dialog, or filled in with the current time the first time a cost or order
     * request is built; once filled it is not reset.
     */
    private long buyTime = 0;//Unix 秒，0 表示立即

    /**
     * Handler and Runnable for the debounced cost request below; removeCallbacks needs the same
     * Runnable instance each time.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getCostPost();
        }
    };
    /**
     * Any EditText given this watcher recomputes the cost only after typing stops: typing "1" then
     * "2" within 800 ms cancels the first post, so one request goes out 800 ms after the "2".
     */
    protected TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            //延迟800ms，如果不再输入字符，则重新计算费用
            handler.removeCallbacks(delayRun);
            handler.postDelayed(delayRun, 800);
        }
    };

    /**
     * initData 最后调用：定位，请求会员信息、费用和优惠券，建好对话框。
     * buyText 是选时间对话框里“立即”那一项，timeView 显示选好的时间。
     */
    protected void initOrder(String buyText, TextView timeView) {
        // The time view is kept for onCBTItemClick; the map must be set up here because
        // refreshView and refreshStartEnd read mBaiduMap.
        mTimeView = timeView;
        getPersimmions();
        initMap();
        // Member info is fetched first because its answer caches balance and pay password, which
        // the balance-payment check reads.
        userInfoPost();
        getCostPost();
        // The coupon answer sets coupon_id and calls getCostPost again, so the cost request just
        // above may run without the coupon and be replaced.
        getOneCoupon();

        mChooseBuyTimeDialog = new ChooseBuyTimeDialog(this, buyText, 5);
        mChooseBuyTimeDialog.setOnCBTItemClickListener(this);

        mChooseOftenUseAddressDialog = new ChooseOftenUseAddressDialog(this);
        mChooseOftenUseAddressDialog.setOnAddressItemClickListener(this);

        mPayResultDialog = new PayResultDialog(this);
        mPayResultDialog.setOnPayResultItemClickListener(this);

        mCheckPayPasswordDialog = new CheckPayPasswordDialog(this);
        mCheckPayPasswordDialog.setOnCheckPayPasswordItemClickListener(this);
    }

    /**
     * 额外费用超过1000只提示，返回 true
     */
    protected abstract boolean isOverLimit();

    protected boolean isOverLimit(EditText view, String toast) {
        String price = view.getText().toString();
        // A lone "." is skipped because Double.parseDouble throws on it; "1000.5" shows the toast
        // and returns true, while "1000" passes.
        if (!TextUtils.isEmpty(price) && !".".equals(price) && Double.parseDouble(price) > 1000) {
            showToast(toast);
            return true;
        }
        return false;
    }

    /**
     * 没填额外费用时才可以余额支付
     */
    protected abstract boolean noFee();

    /**
     * 费用和下单都带上的额外费用（小费、服务费用等）
     */
    protected abstract void putFee(Map<String, String> map);

    /**
     * 下单时带上的内容和地址
     */
    protected abstract void putOrderInfo(Map<String, String> map);

    /**
     * 显示地址
     */
    protected abstract void showAddress();

    /**
     * 在地图上标出地址
     */
    protected abstract void refreshView();

    /**
     * 计算费用用的坐标：起点和终点
     */
    protected void putCostAddress(Map<String, String> map) {
        // Cost uses only coordinates: start as start_lat/start_lon, end as plain lat/lon.
        map.put("start_lat", String.valueOf(mAddressBwsqBean.getStartLat()));
        map.put("start_lon", String.valueOf(mAddressBwsqBean.getStartLon()));
        map.put("lat", String.valueOf(mAddressBwsqBean.getEndLat()));
        map.put("lon", String.valueOf(mAddressBwsqBean.getEndLon()));
    }

    /**
     * 下单用的起点和终点：地址、电话、联系人、坐标
     */
    protected void putStartEnd(Map<String, String> map) {
        // AppUtils.getAddress joins the address, detail and number into one string; empty names
        // are sent as "" rather than left out.
        map.put("start_address", AppUtils.getAddress(mAddressBwsqBean.getBwsqStartAddress(), mAddressBwsqBean.getStartAddressDetail(), mAddressBwsqBean.getStartAddressNo()));
        map.put("start_mobile", mAddressBwsqBean.getBwsqStartPhone());
        map.put("start_username", TextUtils.isEmpty(mAddressBwsqBean.getStartName()) ? "" : mAddressBwsqBean.getStartName());
        map.put("start_lat", String.valueOf(mAddressBwsqBean.getStartLat()));
        map.put("start_lon", String.valueOf(mAddressBwsqBean.getStartLon()));
        map.put("address", AppUtils.getAddress(mAddressBwsqBean.getBwsqEndAddress(), mAddressBwsqBean.getEndAddressDetail(), mAddressBwsqBean.getEndAddressNo()));
        map.put("mobile", mAddressBwsqBean.getBwsqEndPhone());
        map.put("username", TextUtils.isEmpty(mAddressBwsqBean.getEndName()) ? "" : mAddressBwsqBean.getEndName());
        map.put("lat", String.valueOf(mAddressBwsqBean.getEndLat()));
        map.put("lon", String.valueOf(mAddressBwsqBean.getEndLon()));
    }

    private void userInfoPost() {
        Map<String, String> map = new HashMap<String, String>();
        // Each request sends the stored login token; the numeric first argument to post is the id
        // that httpCallBack switches on.
        map.put("token", SPHelper.getString(this, "token"));
        post(6, "https://api.service.example/Member/memberInfo", map);
    }

    private void getAddressPost(int requestId, String tag) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        // The tag selects the list: "0" the general list (id 20), "1" home (id 14), "2" company
        // (id 16), as called from onResume.
        map.put("tag", tag);
        post(requestId, "https://api.service.example/Address/index", map);
    }

    private void getOneCoupon() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        post(55, "https://api.service.example/Coupon/getCouponOne", map);
    }

    protected void getCostPost() {
        // When the extra fee is over the limit no request is sent, so the price shown stays the
        // last one computed.
        if (!isOverLimit()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("token", SPHelper.getString(this, "token"));
            map.put("order_type", orderType);
            putFee(map);
            map.put("coupon_id", coupon_id);
            // Example: with no time chosen and the clock at 1700000000 s, server_time is
            // 1700000000 and later requests reuse that value.
            if (buyTime == 0) {
                buyTime = System.currentTimeMillis() / 1000;
            }
            map.put("server_time", String.valueOf(buyTime));
            putCostAddress(map);
            // Cancelling pending requests tagged 36 keeps a slow older answer from overwriting a
            // newer price.
            OkHttpUtils.getInstance().cancelTag(36);//只用最后一次的费用
            post(36, "https://api.service.example/Cost/helpUU", map);
        }
    }

    private void getCheckPayPasswordPost(String pay_password) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("pay_password", pay_password);
        post(29, "https://api.service.example/Member/checkPassWord", map);
    }

    @Override
    public void onCBTItemClick(String buyText, long buyTime) {
        // Choosing a time changes the price, so the cost is recomputed with the new Unix-second
        // time.
        mTimeView.setText(buyText);
        this.buyTime = buyTime;
        getCostPost();
    }

    private void getPayPost() {
        // The progress dialog is closed in httpCallBack, which runs for this and every other
        // answer.
        showProgressDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("order_type", orderType);
        map.put("coupon_id", coupon_id);
        // The price comes from the last cost answer; callers reach this only after
        // mPriceDetailBean was non-null at the order button.
        map.put("price", mPriceDetailBean.getAmount());
        putOrderInfo(map);
        putFee(map);
        if (buyTime == 0) {
            buyTime = System.currentTimeMillis() / 1000;
        }
        // The same buyTime sent as server_time for cost is sent here as uu_time, so order and
        // price refer to the same moment.
        map.put("uu_time", String.valueOf(buyTime));
        map.put("pay_type", payType);
        map.put("need_time", "0");
        post(37, "https://api.service.example/Pay/atOncePayHelpUU", map);
    }

    @Override
    public void onPayResultItemClick(String payType, boolean isRefresh) {
        this.payType = payType;
        // isRefresh means only the payment type changed in the dialog; the price is recomputed and
        // the answer refreshes the open dialog.
        if (isRefresh) {
            //余额支付不能使用优惠券
            coupon_id = "3".equals(payType) ? "0" : choose_coupon_id;
            getCostPost();
        } else if (!AppUtils.isFastDoubleClick()) {
            if ("3".equals(payType)) {//余额支付
                // Missing balance or amount counts as 0; balance "20.5" against amount "25" shows
                // the not-enough toast and sends nothing.
                float yue = 0;
                if (!TextUtils.isEmpty(SPHelper.getString(this, "balance"))) {
                    yue = Float.parseFloat(SPHelper.getString(this, "balance"));
                }
                float orderPrice = 0;
                if (!TextUtils.isEmpty(mPriceDetailBean.getAmount())) {
                    orderPrice = Float.parseFloat(mPriceDetailBean.getAmount());
                }
                if (yue < orderPrice) {
                    showToast("您的余额不足，请充值或者使用其他支付方式");
                } else if (TextUtils.isEmpty(SPHelper.getString(this, "cipher"))) {
                    startActivity(new Intent(this, UpdatePayPasswordActivity.class));
                } else {
                    mCheckPayPasswordDialog.show();
                }
            } else {//支付宝 微信
                getPayPost();
            }
        }
    }

    @Override
    public void onCheckPayPasswordItemClick(String code) {
        // The entered password is checked by request 29; only a success answer goes on to
        // getPayPost.
        getCheckPayPasswordPost(code);
    }

    /**
     * 没填额外费用、没用优惠券时才可以余额支付
     */
    private boolean yueIsShow() {
        // This decides whether the payment dialog offers balance payment: no extra fee and coupon
        // empty or "0".
        return noFee() && (TextUtils.isEmpty(coupon_id) || "0".equals(coupon_id));
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        // Any answer closes the progress dialog; a failed one shows its returned text and skips
        // all handling below.
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        if (responseCode != HttpManager.SUCCESS) {
            showToast(returnStr);
            return;
        }
        switch (requestId) {
            case 6://获取用户信息
                LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
                });
                if (mBean != null) {
                    // These cached values outlive the screen; "balance" and "cipher" are read by
                    // the balance-payment branch of onPayResultItemClick.
                    SPHelper.setString(this, "id", mBean.getId());
                    SPHelper.setString(this, "nick_name", mBean.getNickname());
                    SPHelper.setString(this, "label", mBean.getLabel());
                    SPHelper.setString(this, "phone", mBean.getMobile());
                    SPHelper.setString(this, "head_iamge", mBean.getAvatar_url());
                    SPHelper.setString(this, "balance", mBean.getBalance());
                    SPHelper.setString(this, "points", mBean.getPoints());
                    SPHelper.setString(this, "cipher", mBean.getPay_password());
                }
                break;
            case 14://家的地址
                homeAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                });
                break;
            case 16://公司的地址
                companyAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                });
                break;
            case 20://常用地址列表
                mAddressBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<AddressBean>>() {
                });
                break;
            case 29://支付密码正确，下单
                getPayPost();
                break;
            case 36://费用
                // A null parse leaves the old views untouched; the open payment dialog is
                // refreshed so its price and balance option follow the new cost.
                mPriceDetailBean = JsonUtil.fromJson(returnStr, new TypeReference<PriceDetailBean>() {
                });
                if (mPriceDetailBean != null) {
                    showCost();
                    if (mPayResultDialog.isShowing()) {
                        mPayResultDialog.setInfo(mPriceDetailBean, yueIsShow());
                    }
                }
                break;
            case 37://支付
                // The order answer is the payment payload for WeChat or Alipay, or empty when
                // nothing more needs paying.
                setPayStatus(returnStr);
                break;
            case 55://最优的一张优惠券
                ConponsBean mConponsBean = JsonUtil.fromJson(returnStr, new TypeReference<ConponsBean>() {
                });
                // With a coupon, both ids take it and the cost is recomputed; without one the
                // coupon ids stay as they were.
                if (mConponsBean == null) {
                    couponsView.setText("暂无优惠券");
                } else {
                    coupon_id = mConponsBean.getId();
                    choose_coupon_id = coupon_id;
                    couponsView.setText("已优惠" + mConponsBean.getMoney() + " 元 ");
                    getCostPost();
                }
                break;
        }
    }

    /**
     * 显示算好的费用和距离
     */
    protected void showCost() {
        // Subclasses can override this to show more of the cost answer.
        priceDetailView.setText("¥" + mPriceDetailBean.getAmount());
        distanceView.setText("距离约" + mPriceDetailBean.getDistance() + "公里");
    }

    private void setPayStatus(String returnStr) {
        // An empty answer or balance payment goes straight to success; types other than "1" and
        // "2" fall through with no action.
        if (TextUtils.isEmpty(returnStr) || "3".equals(payType)) {
            paySuccess("支付成功");
        } else if ("1".equals(payType)) {
            AppUtils.weixinPay(this, returnStr, true);
        } else if ("2".equals(payType)) {
            pay(returnStr);
        }
    }

    /**
     * Shows the given text, opens the order list and closes this screen; it is also used for the
     * cancelled and failed Alipay results.
     */
    private void paySuccess(String str) {
        showToast(str);
        startActivity(new Intent(this, MyOrderActivity.class));
        finish();
    }

    private void pay(final String payInfo) {
        // PayTask.pay blocks until the payment flow ends, so it runs off the main thread and hands
        // its result back through mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = new PayTask(BaseOrderActivity.this).pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                PayResult payResult = new PayResult((String) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // "9000" leads to the success toast and "6001" to the cancelled toast; any other
                // status is logged and shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    paySuccess("支付成功");
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    paySuccess("支付取消");
                } else {
                    Log.i("TAG", "错误码:" + resultStatus);
                    paySuccess("支付失败");
                }
            }
        }
    };

    private void initMap() {
        mBaiduMap = mMapView.getMap();
        // The child view at index 1 of the MapView is removed and zoom buttons hidden, giving a
        // bare map.
        mMapView.removeViewAt(1);
        mMapView.showZoomControls(false);
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(mListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll coordinates match the lat/lon stored in the address beans and drawn as markers.
        option.setCoorType("bd09ll");
        option.setScanSpan(0);//仅定位一次
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        // The blue location dot is shown and follows the fix; the fix itself is used only to
        // trigger refreshView.
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null));
    }

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Server-error fixes are ignored, so the first map drawing waits for a usable one.
            if (location != null && location.getLocType() != BDLocation.TypeServerError && isFirstLocation) {
                isFirstLocation = false;
                refreshView();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // The address lists are reloaded every time the screen returns, so addresses edited on
        // other screens appear in the dialog.
        getAddressPost(20, "0");
        getAddressPost(14, "1");
        getAddressPost(16, "2");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Location stops when the screen is hidden; it is not restarted in onResume.
        mLocationClient.stop();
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
        mLocationClient.stop();
        // The listener is unregistered and EventBus unregistered here, matching the registration
        // subclasses do in initView.
        mLocationClient.unRegisterLocationListener(mListener);
        MapView.setMapCustomEnable(false);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Inflates the marker layout with an icon and a label and draws it to a bitmap, so each marker
     * carries its own text.
     */
    public BitmapDescriptor getBitmapDescriptor(int imageResurce, String text) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_location, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setBackgroundResource(imageResurce);
        textView.setText(text);
        Bitmap bitmap = Utils.getViewBitmap(view);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * 起点、终点各一个标记，地图移到终点
     */
    protected void refreshStartEnd(String startText, String endText) {
        // Can run before initMap sets mBaiduMap; then nothing is drawn.
        if (mBaiduMap == null) {
            return;
        }
        // Clearing removes earlier overlays so repeated address changes do not pile up markers.
        mBaiduMap.clear();
        LatLng start = new LatLng(mAddressBwsqBean.getStartLat(), mAddressBwsqBean.getStartLon());
        LatLng end = new LatLng(mAddressBwsqBean.getEndLat(), mAddressBwsqBean.getEndLon());
        // Both markers use the same icon and differ only by text; zIndex 17 is set for each.
        mBaiduMap.addOverlay(new MarkerOptions().position(start).icon(getBitmapDescriptor(R.mipmap.start, startText)).zIndex(17));
        mBaiduMap.addOverlay(new MarkerOptions().position(end).icon(getBitmapDescriptor(R.mipmap.start, endText)).zIndex(17));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(end).zoom(15f).build()));
    }

    /**
     * 几个界面都有的点击；子类的 onViewClicked 先处理自己的 id，其余的交给这里
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.start_often_address_view:
            case R.id.end_often_address_view:
                // isStart records which side opened the dialog; onAddressItemClick later reads it
                // to choose the jumpType.
                isStart = view.getId() == R.id.start_often_address_view;
                mChooseOftenUseAddressDialog.show();
                // The dialog gets whatever lists have answered so far; home or company may still
                // be null.
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
                break;
            case R.id.buy_time_view:
            case R.id.help_time_view:
                mChooseBuyTimeDialog.show();
                break;
            case R.id.coupons_view:
                // The current coupon id is passed so the coupon list can show the current pick;
                // the result returns through onEvent.
                startActivity(new Intent(this, CouponsListActivity.class).putExtra("coupon_id", coupon_id));
                break;
            case R.id.service_view://服务协议
                startActivity(new Intent(this, TextNomalWebViewActivity.class).putExtra("mark", "member_register_des").putExtra("title", "服务协议"));
                break;
            case R.id.base_price_detail_view://费用明细
                // The cost detail map is centered on the end point; subclasses that keep a
                // different address pass their own coordinates.
                showCostDetail(mAddressBwsqBean.getEndLat(), mAddressBwsqBean.getEndLon());
                break;
            case R.id.plan_order_view:
                // Ordering needs a computed price; an over-limit fee also blocks the payment
                // dialog.
                if (mPriceDetailBean == null) {
                    showToast("费用明细计算失败，请重试");
                } else if (!isOverLimit()) {
                    mPayResultDialog.show();
                    // setInfo comes after show, and the same call is repeated by request 36 while
                    // the dialog is showing.
                    mPayResultDialog.setInfo(mPriceDetailBean, yueIsShow());
                }
                break;
        }
    }

    protected void showCostDetail(double endLat, double endLon) {
        if (mPriceDetailBean == null) {
            showToast("费用明细计算失败，请重试");
        } else {
            // The whole cost answer is passed as a Serializable extra, along with costJumpType for
            // the detail screen.
            startActivity(new Intent(this, CostDetailActivity.class).putExtra("endLat", endLat).putExtra("endLon", endLon).putExtra("costJumpType", costJumpType).putExtra("PriceDetailBean", mPriceDetailBean));
        }
    }

    /**
     * 到选地址界面改起点，选好的地址带着 jumpType 从 onEvent 回来
     */
    protected void searchStart(String title) {
        SearchAddressBean startBean = new SearchAddressBean();
        startBean.setAddress(mAddressBwsqBean.getBwsqStartAddress());
        startBean.setName(mAddressBwsqBean.getStartName());
        startBean.setPhone(mAddressBwsqBean.getBwsqStartPhone());
        startBean.setLat(mAddressBwsqBean.getStartLat());
        startBean.setLon(mAddressBwsqBean.getStartLon());
        // The jumpType tags this search, so the address returned through onEvent is routed to the
        // start in setAddressInfo.
        startBean.setJumpType(startJumpType);
        startActivity(new Intent(this, SearchAddressActivity.class).putExtra("title", title).putExtra("SearchAddressBean", startBean));
    }

    /**
     * 到选地址界面改终点，选好的地址带着 jumpType 从 onEvent 回来
     */
    protected void searchEnd(String title) {
        SearchAddressBean endBean = new SearchAddressBean();
        endBean.setAddress(mAddressBwsqBean.getBwsqEndAddress());
        endBean.setName(mAddressBwsqBean.getEndName());
        endBean.setPhone(mAddressBwsqBean.getBwsqEndPhone());
        endBean.setLat(mAddressBwsqBean.getEndLat());
        endBean.setLon(mAddressBwsqBean.getEndLon());
        // Tagged with endJumpType, so the chosen address comes back to the end.
        endBean.setJumpType(endJumpType);
        startActivity(new Intent(this, SearchAddressActivity.class).putExtra("title", title).putExtra("SearchAddressBean", endBean));
    }

    @Override
    public void onAddressItemClick(AddressBean mAddressBean, String address, String phone) {//常用地址，address 是显示的地址名称
        SearchAddressBean mBean = new SearchAddressBean();
        mBean.setAddress(address);
        mBean.setDetailAddress(mAddressBean.getComplete_address());
        mBean.setAddressNo(mAddressBean.getAddress_no());
        mBean.setName(mAddressBean.getUsername());
        mBean.setPhone(mAddressBean.getMobile());
        mBean.setLat(Double.parseDouble(mAddressBean.getLat()));
        mBean.setLon(Double.parseDouble(mAddressBean.getLon()));
        // Routing by jumpType lets an often-used address reuse the same path as a searched
        // address.
        mBean.setJumpType(isStart ? startJumpType : endJumpType);
        setAddressInfo(mBean);
    }

    @Subscribe
    public void onEvent(Bundle bundle) {
        SearchAddressBean getSearchAddressBean = (SearchAddressBean) bundle.getSerializable("SearchAddressBean");
        if (getSearchAddressBean != null) {
            setAddressInfo(getSearchAddressBean);
        }
        String noUse = bundle.getString("noUse");
        if (!TextUtils.isEmpty(noUse)) {//不使用优惠券
            coupon_id = "0";
            choose_coupon_id = coupon_id;
            couponsView.setText("暂不使用优惠券");
            getCostPost();
        }
        String money = bundle.getString("money");
        if (!TextUtils.isEmpty(money)) {//选了优惠券
            // A chosen coupon also becomes choose_coupon_id, so a later balance-payment switch can
            // restore it.
            coupon_id = bundle.getString("coupon_id");
            choose_coupon_id = coupon_id;
            couponsView.setText("已优惠" + money + " 元 ");
            getCostPost();
        }
    }

    /**
     * 按 jumpType 放到起点或终点，别的 jumpType 不是这个界面的；换了地址重新显示、标出并计算费用
     */
    private void setAddressInfo(SearchAddressBean mBean) {
        // The start is checked first, so if start and end jumpTypes were equal a match always goes
        // to the start; a bean for another screen changes nothing.
        if (mBean.getJumpType() == startJumpType) {
            setStart(mBean);
        } else if (mBean.getJumpType() == endJumpType) {
            setEnd(mBean);
        } else {
            return;
        }
        // After the address is stored, the view text, map and price are all refreshed in that
        // order.
        showAddress();
        refreshView();
        getCostPost();
    }

    /**
     * Default target is mAddressBwsqBean; subclasses that keep the address in mSearchAddressBean
     * override this and setEnd.
     */
    protected void setStart(SearchAddressBean mBean) {
        mAddressBwsqBean.setBwsqStartAddress(mBean.getAddress());
        mAddressBwsqBean.setStartAddressDetail(mBean.getDetailAddress());
        mAddressBwsqBean.setStartAddressNo(mBean.getAddressNo());
        mAddressBwsqBean.setStartName(mBean.getName());
        mAddressBwsqBean.setBwsqStartPhone(mBean.getPhone());
        mAddressBwsqBean.setStartLat(mBean.getLat());
        mAddressBwsqBean.setStartLon(mBean.getLon());
    }

    protected void setEnd(SearchAddressBean mBean) {
        mAddressBwsqBean.setBwsqEndAddress(mBean.getAddress());
        mAddressBwsqBean.setEndAddressDetail(mBean.getDetailAddress());
        mAddressBwsqBean.setEndAddressNo(mBean.getAddressNo());
        mAddressBwsqBean.setEndName(mBean.getName());
        mAddressBwsqBean.setBwsqEndPhone(mBean.getPhone());
        mAddressBwsqBean.setEndLat(mBean.getLat());
        mAddressBwsqBean.setEndLon(mBean.getLon());
    }

    /**
     * 选好的地址记进 mSearchAddressBean（帮我买的购买地址、帮我排队的排队地址）
     */
    protected void setSearchAddress(SearchAddressBean mBean) {
        // Copies field by field into the existing mSearchAddressBean, which must already be
        // created by the subclass.
        mSearchAddressBean.setAddress(mBean.getAddress());
        mSearchAddressBean.setDetailAddress(mBean.getDetailAddress());
        mSearchAddressBean.setAddressNo(mBean.getAddressNo());
        mSearchAddressBean.setName(mBean.getName());
        mSearchAddressBean.setPhone(mBean.getPhone());
        mSearchAddressBean.setLat(mBean.getLat());
        mSearchAddressBean.setLon(mBean.getLon());
    }
}
