/*
 * Runs the order screen for a help service. It collects a destination, service fee, service time,
 * coupon and payment type, has the server price the order, and then pays for it. initData reads
 * the address passed in, starts the map and location, and fires the first user, price and coupon
 * requests. httpCallBack dispatches every response by its request id. The price is recomputed when
 * the fee (after an 800 ms pause), time, coupon or pay type changes. Balance payment goes through
 * a password check before the pay request. Alipay results come back through mHandler on the main
 * thread.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.OverlayOptions;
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
 * 万能帮  下单界面
 */

public class WNBOrderActivity extends BaseActivity implements ChooseBuyTimeDialog.OnCBTItemClickListener, ChooseOftenUseAddressDialog.OnAddressItemClickListener, PayResultDialog.OnPayResultItemClickListener, CheckPayPasswordDialog.OnCheckPayPasswordItemClickListener {
    /**
     * Points to the most recently created instance once initView has run, until it is destroyed.
     */
    public static WNBOrderActivity mInstance = null;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.m_map_view)
    MapView mMapView;
    @BindView(R.id.end_address_view)
    TextView endAddressView;
    @BindView(R.id.end_phone_view)
    TextView endPhoneView;
    @BindView(R.id.help_me_type_view)
    TextView helpMeTypeView;
    @BindView(R.id.coupons_view)
    EditText couponsView;
    @BindView(R.id.service_price_view)
    EditText servicePriceView;
    @BindView(R.id.help_time_view)
    TextView helpTimeView;
    @BindView(R.id.price_detail_view)
    TextView priceDetailView;
    @BindView(R.id.plan_order_view)
    TextView planOrderView;
    @BindView(R.id.base_end_view)
    RelativeLayout baseEndView;
    @BindView(R.id.base_price_detail_view)
    LinearLayout basePriceDetailView;

    private LocationClient mLocationClient = null;
    private BaiduMap mBaiduMap;
    private MyLocationConfiguration.LocationMode currentMode;
    private BitmapDescriptor currentMarker = null;
    private boolean isFirstLocation = true;
    /**
     * Destination coordinates, 0.0 until setAddressInfo runs, which is their only writer; both the
     * price and pay requests send them.
     */
    private double endLat;
    private double endLon;

    private ChooseBuyTimeDialog mChooseBuyTimeDialog;
    private ChooseOftenUseAddressDialog mChooseOftenUseAddressDialog;
    private PayResultDialog mPayResultDialog;

    /**
     * Pay type code used by onPayResultItemClick and setPayStatus: "1" takes the WeChat branch,
     * "2" the Alipay branch and "3" the balance branch, with "2" as the default.
     */
    private String payType = "2";
    private PriceDetailBean mPriceDetailBean;
    private List<AddressBean> mAddressBeanList = new ArrayList<>();
    private List<AddressBean> mList = new ArrayList<>();
    private SearchAddressBean mSearchAddressBean;
    private AddressBean homeAddressBean;
    private AddressBean companyAddressBean;
    /**
     * coupon_id is the coupon actually sent with price and pay requests, and "0" means none.
     * choose_coupon_id remembers the user's pick, so switching away from balance payment can
     * restore it.
     */
    private String coupon_id = "0";
    private String choose_coupon_id = "0";
    /**
     * The handler and delayRun together debounce fee typing: each edit cancels the pending
     * delayRun and reschedules it, so only the last edit triggers a price request.
     */
    private Handler handler = new Handler();
    private Runnable delayRun = new Runnable() {
        @Override
        public void run() {
            getCostHelpBuyPost();
        }
    };
    private CheckPayPasswordDialog mCheckPayPasswordDialog;

    /**
     * Service time in epoch seconds; 0 means none was picked. The first price or pay request fills
     * it with the current time and keeps it, so a pay request sent minutes later reuses that same
     * value.
     */
    private long buyTime = 0;

    @Override
    protected void initView() {
        // Registering with EventBus here pairs with the unregister call in onDestroy; onEvent
        // receives the Bundles posted to this screen.
        setContentView(R.layout.activity_wnb_order);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        mInstance = this;
    }

    @Override
    protected void initData() {
        // The address may be missing; an empty bean then takes the address picked later. The help
        // text is shown only when content is present.
        mSearchAddressBean = (SearchAddressBean) getIntent().getSerializableExtra("SearchAddressBean");
        // With an empty bean and an empty AddressBwsqBean, the later reads in getPayPost and the
        // end-address click can run without null checks.
        if (mSearchAddressBean == null) {
            mSearchAddressBean = new SearchAddressBean();
            mSearchAddressBean.setAddressBwsqBean(new AddressBwsqBean());
        }
        if(mSearchAddressBean!=null&&!TextUtils.isEmpty(mSearchAddressBean.getAddress())){
            if(!TextUtils.isEmpty(mSearchAddressBean.getContent())){
                helpMeTypeView.setText("帮我："+mSearchAddressBean.getContent());
            }
            setAddressInfo(mSearchAddressBean);
        }

        // The first getCostHelpBuyPost goes out with coupon_id "0". If getOneCoupon later returns
        // a coupon, case 55 stores it and asks for the price again.
        getPersimmions();
        initMap();
        userInfoPost();
        getCostHelpBuyPost();
        getOneCoupon();

        mChooseBuyTimeDialog = new ChooseBuyTimeDialog(this, "立即前往", 5);
        mChooseBuyTimeDialog.setOnCBTItemClickListener(this);

        mChooseOftenUseAddressDialog = new ChooseOftenUseAddressDialog(this);
        mChooseOftenUseAddressDialog.setOnAddressItemClickListener(this);

        // The price response (case 36) checks whether this dialog is showing, so a newly computed
        // amount reaches an open dialog.
        mPayResultDialog = new PayResultDialog(this);
        mPayResultDialog.setOnPayResultItemClickListener(this);

        mCheckPayPasswordDialog = new CheckPayPasswordDialog(this);
        mCheckPayPasswordDialog.setOnCheckPayPasswordItemClickListener(this);
    }

    @Override
    protected void initEvent() {
        // Only afterTextChanged acts; the other two callbacks must be present for the interface
        // but do nothing.
        servicePriceView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (WNBOrderActivity.this.delayRun != null) {
                    //每次editText有变化的时候，则移除上次发出的延迟线程
                    WNBOrderActivity.this.handler.removeCallbacks(WNBOrderActivity.this.delayRun);
                }
                //延迟800ms，如果不再输入字符，则执行该线程
                WNBOrderActivity.this.handler.postDelayed(WNBOrderActivity.this.delayRun, 800);
            }
        });
    }

    /**
     * 获取用户的信息
     *
     */
    private void userInfoPost() {
        // The response (case 6) caches profile fields in SPHelper, including balance and cipher,
        // which the balance-payment branch of onPayResultItemClick reads later.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        post(6, "https://api.service.example/Member/memberInfo", map);
    }

    /**
     * 获取常住地址列表
     *
     */
    private void getListPost() {
        // List, home and company addresses all use one endpoint that differs only by tag (0, 1,
        // 2). The distinct request ids 20, 14 and 16 let httpCallBack store each result
        // separately.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("tag", "0");
        post(20, "https://api.service.example/Address/index", map);
    }

    /**
     * 获取家的地址
     *
     */
    private void getHomePost() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("tag", "1");
        post(14, "https://api.service.example/Address/index", map);
    }

    /**
     * 获取公司的地址
     *
     */
    private void getCompanyPost() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("tag", "2");
        post(16, "https://api.service.example/Address/index", map);
    }

    /**
     * 获取单张优惠券
     *
     */
    private void getOneCoupon() {
        // Case 55 handles the result: a coupon becomes both coupon_id and choose_coupon_id and
        // triggers a fresh price request.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        post(55, "https://api.service.example/Coupon/getCouponOne", map);
    }

    /**
     * 计算万能帮费用
     *
     */
    private void getCostHelpBuyPost() {
        String servicePrice = servicePriceView.getText().toString();
        // A fee above 1000 only shows a toast and sends nothing, so mPriceDetailBean keeps the
        // last computed price. An empty fee or a lone "." skips the check and is sent as it stands.
        if (!TextUtils.isEmpty(servicePrice) && !".".equals(servicePrice) && Double.parseDouble(servicePrice) > 1000) {
            showToast("服务费用不能超过1000元");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("token", SPHelper.getString(this, "token"));
            map.put("server_money", servicePriceView.getText().toString());
            map.put("coupon_id", coupon_id);
            // Fills the time with the current moment on first use, so the server always gets a
            // concrete service time.
            if (buyTime == 0) {
                buyTime = System.currentTimeMillis() / 1000;
            }
            map.put("server_time", String.valueOf(buyTime));
            // Before any address is set, these send 0.0 for both coordinates.
            map.put("lat", String.valueOf(endLat));
            map.put("lon", String.valueOf(endLon));
            OkHttpUtils.getInstance().cancelTag(36);//只用最后一次的费用
            post(36, "https://api.service.example/Cost/helpUU", map);
        }
    }

    /**
     * 验证支付密码
     *
     */
    private void getCheckPayPasswordPost(String pay_password) {
        // On success, case 29 goes straight on to getPayPost. On failure, the server's text is
        // shown and no payment starts.
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("pay_password", pay_password);
        post(29, "https://api.service.example/Member/checkPassWord", map);
    }

    @Override
    public void onCBTItemClick(String buyText, long buyTime) {//选择服务时间 刷新费用
        // Stores the picked time, replacing any default set earlier, and reprices the order,
        // because the server fee depends on server_time.
        helpTimeView.setText(buyText);
        this.buyTime = buyTime;
        getCostHelpBuyPost();
    }

    /**
     * 立即支付
     *
     */
    private void getPayPost() {
        // Relies on mPriceDetailBean being non-null. It is reached from the pay dialog, which
        // plan_order_view opens only after a price exists, or after the password check.
        // httpCallBack dismisses this progress dialog for every response.
        showProgressDialog("");
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));

        map.put("coupon_id", coupon_id);
        map.put("price", mPriceDetailBean.getAmount());
        map.put("cate_name", mSearchAddressBean.getCateName());
        map.put("content", mSearchAddressBean.getContent());
        // AppUtils.getAddress builds the address from the shown end address, the detail address
        // and the address number.
        String address = AppUtils.getAddress(endAddressView.getText().toString(),mSearchAddressBean.getDetailAddress(),mSearchAddressBean.getAddressNo());
        map.put("address", address);
        map.put("mobile", endPhoneView.getText().toString());
        map.put("lon", String.valueOf(endLon));
        map.put("lat", String.valueOf(endLat));

        map.put("server_money", servicePriceView.getText().toString());
        if (buyTime == 0) {
            buyTime = System.currentTimeMillis() / 1000;
        }
        map.put("uu_time", String.valueOf(buyTime));
        map.put("pay_type", payType);
        map.put("need_time", "0");
        // Sends an empty string rather than a null value when no contact name is set.
        if (!TextUtils.isEmpty(mSearchAddressBean.getName())) {
            map.put("username", mSearchAddressBean.getName());
        } else {
            map.put("username", "");
        }
        post(37, "https://api.service.example/Pay/atOncePayHelpUU", map);
    }

    @Override
    public void onPayResultItemClick(String payType, boolean isRefresh) {
        this.payType = payType;
        if (isRefresh) {
            switch (Integer.parseInt(payType)) {
                case 1://微信
                    coupon_id = choose_coupon_id;
                    break;
                case 2://支付宝
                    coupon_id = choose_coupon_id;
                    break;
                case 3://余额
                    coupon_id = "0";
                    break;
            }
            getCostHelpBuyPost();
        } else {
            // Ignores a second tap that arrives too soon after the first, as judged by
            // AppUtils.isFastDoubleClick, so one tap cannot start two payments.
            if (!AppUtils.isFastDoubleClick()) {
                if ("3".equals(payType)) {//余额支付
                    // A missing cached balance or amount counts as 0. Example: balance "20.5"
                    // against amount "30" shows the insufficient-balance toast. With balance "50",
                    // the code checks cipher: an empty value opens the password-setup screen;
                    // otherwise the password dialog opens.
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
                    } else {
                        if (TextUtils.isEmpty(SPHelper.getString(this, "cipher"))) {
                            startActivity(new Intent(this, UpdatePayPasswordActivity.class));
                        } else {
                            mCheckPayPasswordDialog.show();
                        }
                    }
                } else if ("2".equals(payType)) {//支付宝
                    getPayPost();
                } else if ("1".equals(payType)) {//微信
                    getPayPost();
                }
            }
        }
    }

    //验证支付密码
    @Override
    public void onCheckPayPasswordItemClick(String code) {
        // The password typed in the dialog is sent for server-side verification; the flow
        // continues in case 29.
        getCheckPayPasswordPost(code);
    }

    private boolean yueIsShow() {
        // Passed to the pay dialog with the price. It stays true only when the fee field is empty
        // and no coupon applies. Example: fee "" and coupon "0" give true, while fee "5" or coupon
        // "12" give false.
        boolean yueIsShow = true;
        if (!TextUtils.isEmpty(servicePriceView.getText().toString())) {
            yueIsShow = false;
        }
        if (!TextUtils.isEmpty(coupon_id) && !"0".equals(coupon_id)) {
            yueIsShow = false;
        }
        return yueIsShow;
    }


    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        // Every response dismisses the progress dialog before dispatch. Any non-success response
        // shows returnStr as a toast.
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        cancelProgressDialog();
        switch (requestId) {
            case 6://获取用户信息
                if (responseCode == HttpManager.SUCCESS) {
                    LoginBean mBean = JsonUtil.fromJson(returnStr, new TypeReference<LoginBean>() {
                    });
                    if (mBean != null) {
                        SPHelper.setString(this, "id", mBean.getId());
                        SPHelper.setString(this, "nick_name", mBean.getNickname());
                        SPHelper.setString(this, "label", mBean.getLabel());
                        SPHelper.setString(this, "phone", mBean.getMobile());
                        SPHelper.setString(this, "head_iamge", mBean.getAvatar_url());
                        SPHelper.setString(this, "balance", mBean.getBalance());
                        SPHelper.setString(this, "points", mBean.getPoints());
                        SPHelper.setString(this, "cipher", mBean.getPay_password());
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 14://获取家的地址
                if (responseCode == HttpManager.SUCCESS) {
                    // Stored as is, even when null, and handed to the frequent-address dialog on
                    // the next click.
                    homeAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                    });
                    if (homeAddressBean == null) {
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 16://获取公司的地址
                if (responseCode == HttpManager.SUCCESS) {
                    companyAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                    });
                    if (companyAddressBean == null) {
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 20://获取常用地址列表
                if (responseCode == HttpManager.SUCCESS) {
                    // Replaces the whole list on each onResume reload, so the dialog shows the
                    // latest entries.
                    mAddressBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<AddressBean>>() {
                    });
                } else {
                    showToast(returnStr);
                }
                break;
            case 29://验证支付密码
                if (responseCode == HttpManager.SUCCESS) {
                    getPayPost();
                } else {
                    showToast(returnStr);
                }
                break;
            case 36://计算万能帮费用
                if (responseCode == HttpManager.SUCCESS) {
                    // Keeps the newest price. Because tag 36 is cancelled before each new request,
                    // only the last request's answer arrives here.
                    mPriceDetailBean = JsonUtil.fromJson(returnStr, new TypeReference<PriceDetailBean>() {
                    });
                    if (mPriceDetailBean != null) {
                        priceDetailView.setText("¥" + mPriceDetailBean.getAmount());
                        // Refreshes an open pay dialog, so a change of pay type shows the
                        // recomputed amount at once.
                        if (mPayResultDialog.isShowing()) {
                            mPayResultDialog.setInfo(mPriceDetailBean, yueIsShow());
                        }
                    }
                } else {
                    showToast(returnStr);
                }
                break;
            case 37://支付
                if (responseCode == HttpManager.SUCCESS) {
                    setPayStatus(returnStr);
                } else {
                    showToast(returnStr);
                }
                break;
            case 55://获取单张优惠券
                if (responseCode == HttpManager.SUCCESS) {
                    ConponsBean mConponsBean = JsonUtil.fromJson(returnStr, new TypeReference<ConponsBean>() {
                    });
                    // With no coupon, coupon_id keeps its current value and only the label
                    // changes.
                    if (mConponsBean == null) {
                        couponsView.setText("暂无优惠券");
                    } else {
                        coupon_id = mConponsBean.getId();
                        choose_coupon_id = coupon_id;
                        couponsView.setText("已优惠" + mConponsBean.getMoney() + " 元 ");
                        getCostHelpBuyPost();
                    }
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    private void setPayStatus(String returnStr) {
        // A non-empty response is the payment payload for the chosen channel, handed to the WeChat
        // or Alipay path. An empty response goes straight to the success path whatever the pay
        // type.
        if (!TextUtils.isEmpty(returnStr)) {
            if ("1".equals(payType)) {//微信
                AppUtils.weixinPay(this, returnStr, true);
            } else if ("2".equals(payType)) {//支付宝
                pay(returnStr);
            } else if ("3".equals(payType)) {//余额
                paySuccess("支付成功");
            }
        } else {
            paySuccess("支付成功");
        }
    }

    /**
     * Every completion path ends here: it shows the message, opens the order list and closes this
     * screen.
     */
    private void paySuccess(String str) {
        showToast(str);
        startActivity(new Intent(this, MyOrderActivity.class));
        finish();
    }

    private void pay(final String payInfo) {


        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result
        // string is posted to mHandler with what 1 so the UI work happens on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask aliPay = new PayTask(WNBOrderActivity.this);
                String result = aliPay.pay(payInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    Log.i("TAG", "payresult:" + payResult.toString());
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccess("支付成功");
                    } else {
                        if (TextUtils.equals(resultStatus, "6001")) {
                            paySuccess("支付取消");
                        } else {
                            Log.i("TAG", "错误码:" + resultStatus);
                            paySuccess("支付失败");
                        }
                    }
                    break;
            }
        }
    };

    private void initMap() {
        // removeViewAt(1) drops the map view's child at index 1. The listener is registered before
        // start() so the first location callback is not missed.
        mBaiduMap = mMapView.getMap();
        mMapView.removeViewAt(1);
        // 不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);
        // 不显示地图缩放控件（按钮控制栏）
        mMapView.showZoomControls(false);

        mLocationClient = new LocationClient(getApplicationContext());
        //声明LocationClient类
        //注册监听函数
        mLocationClient.registerLocationListener(mListener);
        initLocation();
        mLocationClient.start();//开始定位
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 地图初始化
        currentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // currentMarker is still null here, and the location layer is configured in NORMAL mode
        // with direction display on.
        mBaiduMap.setMyLocationConfigeration(new MyLocationConfiguration(currentMode, true, currentMarker));
    }

    //定位请求回调函数
    //实现定位回调
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Only the first usable fix acts. It redraws the destination marker rather than moving
            // to the device position. A server-error fix leaves isFirstLocation true, so a later
            // fix can still trigger the redraw.
            if (location != null) {
                if (location.getLocType() == BDLocation.TypeServerError) {

                } else {
                    if (isFirstLocation) {
                        isFirstLocation = false;
                        refreshView();
                    }
                }
            }
        }
    };

    //设置相关参数
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        // bd09ll is the coordinate system the map SDK itself draws in, so fixes need no
        // conversion.
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        int span = 0;
        option.setScanSpan(span);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的
        option.setIsNeedAddress(true);//可选，设置是否需要地址信息，默认不需要
        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setLocationNotify(true);//可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescribe里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(true);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);//可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集
        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocationClient.setLocOption(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Address lists are reloaded on every resume, so addresses changed on other screens appear
        // in the frequent-address dialog.
        getListPost();
        getHomePost();
        getCompanyPost();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 停止定位
        if (mLocationClient != null) {
            // The null check covers an onStop reached before initMap has created the client.
            mLocationClient.stop();
        }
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
        //停止定位
        mLocationClient.stop();
        // 取消注册的位置监听
        mLocationClient.unRegisterLocationListener(mListener);
        MapView.setMapCustomEnable(false);
        EventBus.getDefault().unregister(this);
        // Clears the static reference only if it still points here, so destroying an older
        // instance does not wipe a newer one.
        if (mInstance == this) {
            mInstance = null;
        }
    }

    //获取显示的点坐标
    public BitmapDescriptor getBitmapDescriptor(int imageResurce, String text) {
        // 定义Maker坐标点
        View view = LayoutInflater.from(this).inflate(R.layout.layout_location, null);
        // Inflates the marker layout, sets its icon and caption, and renders the view to a bitmap
        // through Utils.getViewBitmap. The returned descriptor is used as the marker icon in
        // refreshView.
        ImageView imageView = (ImageView) view.findViewById(R.id.imageview);
        TextView textView = (TextView) view.findViewById(R.id.textview);
        imageView.setBackgroundResource(imageResurce);
        textView.setText(text);
        Bitmap bitmap = Utils.getViewBitmap(view);
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
        return bitmapDescriptor;
    }

    @OnClick({R.id.back_view, R.id.base_end_view, R.id.end_often_address_view, R.id.help_time_view, R.id.coupons_view, R.id.plan_order_view, R.id.base_price_detail_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_view:
                finish();
                break;
            case R.id.base_end_view://终点输入
                // Copies the current address and coordinates into the bean and takes the name and
                // phone from the AddressBwsqBean's start fields. Jump type 7 goes to the search
                // screen.
                mSearchAddressBean.setAddress(endAddressView.getText().toString());
                mSearchAddressBean.setName(mSearchAddressBean.getAddressBwsqBean().getStartName());
                mSearchAddressBean.setPhone(mSearchAddressBean.getAddressBwsqBean().getBwsqStartPhone());
                mSearchAddressBean.setLat(endLat);
                mSearchAddressBean.setLon(endLon);
                mSearchAddressBean.setJumpType(7);
                startActivity(new Intent(WNBOrderActivity.this, SearchAddressActivity.class).putExtra("title", "万能服务").putExtra("SearchAddressBean", mSearchAddressBean));
                break;
            case R.id.end_often_address_view://终点常用地址
                mChooseOftenUseAddressDialog.show();
                // The dialog is shown before setInfo receives the latest home, company and list
                // data. Any of these may still be null or empty if their requests have not
                // answered.
                mChooseOftenUseAddressDialog.setInfo(homeAddressBean, companyAddressBean, mAddressBeanList);
                break;
            case R.id.help_time_view://帮助时间
                mChooseBuyTimeDialog.show();
                break;
            case R.id.coupons_view://修改优惠券 优惠券列表
                // Passes the current coupon, so the list can mark it. onEvent takes the answer
                // through its "noUse" or "money" keys.
                startActivity(new Intent(this, CouponsListActivity.class).putExtra("coupon_id", coupon_id));
                break;
            case R.id.base_price_detail_view://费用明细
                if (mPriceDetailBean == null) {
                    showToast("费用明细计算失败，请重试");
                } else {
                    startActivity(new Intent(WNBOrderActivity.this, CostDetailActivity.class).putExtra("endLat", endLat).putExtra("endLon", endLon).putExtra("costJumpType", 4).putExtra("PriceDetailBean", mPriceDetailBean));
                }
                break;
            case R.id.plan_order_view://计划订单 支付金额详情
                if (mPriceDetailBean == null) {
                    showToast("费用明细计算失败，请重试");
                } else {
                    String servicePrice = servicePriceView.getText().toString();
                    // Repeats the 1000 limit from getCostHelpBuyPost. Otherwise a fee over the
                    // limit, which was never priced, could reach the pay dialog with the older
                    // price.
                    if (!TextUtils.isEmpty(servicePrice) && !".".equals(servicePrice) && Double.parseDouble(servicePrice) > 1000) {
                        showToast("服务费用不能超过1000元");
                    } else {
                        mPayResultDialog.show();
                        mPayResultDialog.setInfo(mPriceDetailBean, yueIsShow());
                    }
                }
                break;
        }
    }

    @Override
    public void onAddressItemClick(AddressBean mAddressBean, String address, String phone) {//获取到常用地址
        mSearchAddressBean.setAddress(mAddressBean.getAddress());
        mSearchAddressBean.setDetailAddress(mAddressBean.getComplete_address());
        mSearchAddressBean.setAddressNo(mAddressBean.getAddress_no());
        mSearchAddressBean.setName(mAddressBean.getUsername());
        mSearchAddressBean.setPhone(mAddressBean.getMobile());
        mSearchAddressBean.setLat(Double.parseDouble(mAddressBean.getLat()));
        mSearchAddressBean.setLon(Double.parseDouble(mAddressBean.getLon()));
        setAddressInfo(mSearchAddressBean);
    }

    @Subscribe
    public void onEvent(Bundle bundle) {
        // One Bundle may carry any mix of three keys, each handled on its own: a new address,
        // "noUse" to drop the coupon, or "money" with "coupon_id" for a chosen coupon. Each coupon
        // change updates both coupon fields and reprices the order.
        SearchAddressBean getSearchAddressBean = (SearchAddressBean) bundle.getSerializable("SearchAddressBean");
        if (getSearchAddressBean != null) {
            mSearchAddressBean = getSearchAddressBean;
            setAddressInfo(mSearchAddressBean);
        }

        String noUse = bundle.getString("noUse");
        if (!TextUtils.isEmpty(noUse)) {//不使用优惠券
            coupon_id = "0";
            choose_coupon_id = coupon_id;
            couponsView.setText("暂不使用优惠券");
            getCostHelpBuyPost();
        }
        String money = bundle.getString("money");
        if (!TextUtils.isEmpty(money)) {//点击已优惠完成  返回
            coupon_id = bundle.getString("coupon_id");
            choose_coupon_id = coupon_id;
            couponsView.setText("已优惠" + money + " 元 ");
            getCostHelpBuyPost();
        }

    }

    private void setAddressInfo(SearchAddressBean mBean) {
        // The only writer of endLat and endLon. It also makes the phone line visible and redraws
        // the map marker.
        endAddressView.setText(mBean.getAddress());
        endPhoneView.setVisibility(View.VISIBLE);
        endPhoneView.setText(mBean.getPhone());

        endLat = mBean.getLat();
        endLon = mBean.getLon();
        refreshView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the ButterKnife views again after super.onCreate; initView also binds them.
        ButterKnife.bind(this);
    }

    private void refreshView(){
        // Skips the redraw until the map exists. clear() removes the old overlay, so only one
        // marker remains. The map centres on endLat/endLon at zoom 17, which is 0,0 before any
        // address has been set.
        if (mBaiduMap != null && mBaiduMap.getMapStatus() != null) {
            mBaiduMap.clear();
        LatLng ll = new LatLng(endLat, endLon);
        MapStatus mMapStatus = new MapStatus.Builder().target(ll).zoom(17f).build();//地图缩放指数为17,地图中心点移动固定坐标
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        //定义Maker坐标点
        BitmapDescriptor bitmapDescriptor = getBitmapDescriptor(R.mipmap.start, "帮");
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions ooa = new MarkerOptions().position(ll).icon(bitmapDescriptor).zIndex(17).draggable(true);
        //在地图上添加Marker，并显示
        mBaiduMap.addOverlay(ooa);
        }
    }
}
