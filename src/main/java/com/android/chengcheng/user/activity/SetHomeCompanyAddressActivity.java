/*
 * Lets the user add or edit a saved home or company address, then submits it to the server. The
 * launching intent supplies an optional AddressBean to prefill, an isAdd flag choosing create or
 * edit, a title and a tag. Tapping the address field opens SearchActivity, whose chosen place
 * comes back as an EventBus Bundle and overwrites address, lat and lon. The right title-bar text
 * triggers validation and a POST with request code 21 for create or 22 for edit, and httpCallBack
 * finishes the screen on success. EventBus registration in initView is undone in onDestroy.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.AddressBean;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SetHomeCompanyAddressActivity extends BaseActivity {

    @BindView(R.id.view1)
    EditText view1;
    @BindView(R.id.view2)
    TextView view2;
    @BindView(R.id.search_address_view)
    RelativeLayout searchAddressView;
    @BindView(R.id.view3)
    EditText view3;
    @BindView(R.id.view4)
    EditText view4;
    @BindView(R.id.view5)
    EditText view5;
    /**
     * Prefill source taken from the intent. When it is null the fields start empty and lat and lon
     * stay 0.
     */
    private AddressBean mAddressBean;
    private boolean isAdd;
    private String id;
    /**
     * Holds a place name and street joined by "$". The "$" becomes a newline only for display; the
     * joined form is what gets posted.
     */
    private String address = "";
    private String title;
    /**
     * Passed on to SearchActivity and, when creating, to the server. The value "1" selects the
     * home-address success toasts; any other value selects the company ones.
     */
    private String tag;
    /**
     * lon and lat stay 0 until set from the bean or a search result. addOrUpdatePost treats 0 in
     * either one as missing coordinates.
     */
    private double lon;
    private double lat;
    private String area_code;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_home_company_address);
        ButterKnife.bind(this);
        // Registering here lets onEvent receive results from SearchActivity; onDestroy unregisters
        // to match.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        mAddressBean = (AddressBean) getIntent().getSerializableExtra("AddressBean");
        isAdd = getIntent().getBooleanExtra("isAdd", false);
        title = getIntent().getStringExtra("title");
        tag = getIntent().getStringExtra("tag");
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle(title);
        view1.setHint(title);
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        // The right title text acts as the save control; onClick maps its id tv_right to
        // addOrUpdatePost.
        mBaseTitle.setRightText("保存");
        mBaseTitle.setSildeTextColor(R.color.white);
        mBaseTitle.hidenBottomView();
        // Turns off long-press and text selection on the address field, which is filled by setInfo
        // or onEvent.
        view1.setLongClickable(false);
        view1.setTextIsSelectable(false);
        setInfo();
    }


    private void setInfo() {
        if (mAddressBean != null) {
            // Appending "" converts the id to a String for the edit request.
            id = mAddressBean.getId() + "";
            address = mAddressBean.getAddress();
            // Lat and lon are parsed only when non-empty. A bean without coordinates therefore
            // leaves them at 0, and saving is refused until a new place is picked.
            if (!TextUtils.isEmpty(mAddressBean.getLat())) {
                lat = Double.parseDouble(mAddressBean.getLat());
            }
            if (!TextUtils.isEmpty(mAddressBean.getLon())) {
                lon = Double.parseDouble(mAddressBean.getLon());
            }
            if (!TextUtils.isEmpty(address)) {
                view1.setText(address.replace("$", "\n"));
            }
            view3.setText(mAddressBean.getComplete_address());
            view4.setText(mAddressBean.getUsername());
            view5.setText(mAddressBean.getMobile());
        }
    }

    @Override
    protected void initEvent() {
        view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SetHomeCompanyAddressActivity.this, SearchActivity.class).putExtra("tag",tag));
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure with a toast: address, detail, name, phone
     * format, then coordinates. For example, a filled form with lat 31.2 but lon 0 passes the
     * first four checks and is rejected at the last.
     */
    private void addOrUpdatePost() {
        if (TextUtils.isEmpty(view1.getText().toString().trim())) {
            showToast("请选择地址");
        } else if (TextUtils.isEmpty(view3.getText().toString().trim())) {
            showToast("请填写楼号，楼层和门牌号");
        } else if (TextUtils.isEmpty(view4.getText().toString().trim())) {
            showToast("请输入姓名");
        } else if (!StringUtil.isPhoneNo(view5.getText().toString().trim())) {
            showToast("请输入联系人手机号");
        } else if (lat == 0 || lon == 0) {
            showToast("地址获取经纬度失败，请重新选择地址");
        } else {
            showProgressDialog("");
            String url = "";
            Map<String, String> mMap = new HashMap<String, String>();
            mMap.put("address", address);
            mMap.put("lon", lon + "");
            mMap.put("lat", lat + "");
            mMap.put("mobile", view5.getText().toString().trim());
            mMap.put("username", view4.getText().toString().trim());
            // Unlike the other fields, the detail address is sent untrimmed.
            mMap.put("complete_address", view3.getText().toString());
            // Create sends token and tag and uses code 21. Edit sends the existing id instead and
            // uses code 22, which httpCallBack uses to pick the message.
            if (isAdd) {
                mMap.put("token", SPHelper.getString(this, "token"));
                mMap.put("tag", tag);
                url = "https://api.example/Address/create";
                post(21, url, mMap);
            } else {
                mMap.put("id", id);
                url = "https://api.example/Address/edit";
                post(22, url, mMap);
            }
        }
    }

    @Override
    public void httpCallBack(int requestCode, int resultCode, String datas, String msg) {
        super.httpCallBack(requestCode, resultCode, datas, msg);
        switch (requestCode) {
            case 21:
                if (resultCode == HttpManager.SUCCESS) {
                    if ("1".equals(tag)){
                        showToast("添加家的地址成功");
                    }else {
                        showToast("添加公司地址成功");
                    }
                    finish();
                } else {
                    // On failure datas becomes the toast text and the screen stays open for
                    // another try.
                    showToast(datas);
                }
                break;
            case 22:
                if (resultCode == HttpManager.SUCCESS) {
                    if ("1".equals(tag)){
                        showToast("修改家的地址成功");
                    }else {
                        showToast("修改公司地址成功");
                    }
                    finish();
                } else {
                    showToast(datas);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_right:
                addOrUpdatePost();
                break;
        }
    }

    @Subscribe
    public void onEvent(Bundle data) {
        String placeAddress = data.getString("setAddress");
        String placeName = data.getString("setName");
        if (!TextUtils.isEmpty(placeAddress)) {
            address = placeName + "$"+placeAddress;
            view1.setText(address.replace("$","\n"));
            lat = data.getDouble("lat", 0);
            lon = data.getDouble("lon", 0);
            area_code =  data.getString("area_code");
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
