/*
 * Shows the user's home address card, company address card and a list of common addresses, and
 * opens the screens that edit them. Every onResume sends three requests to the same endpoint, each
 * pairing a request id with a tag (14 with "1", 16 with "2", 20 with "0"). httpCallBack then
 * routes each reply by that id, parsing JSON into one AddressBean or into a list. Replies may
 * arrive in any order, because each one updates only its own views and fields. The parsed beans
 * and the raw list JSON are what the click handlers pass on to the editing screens.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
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
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的地址：家、公司和常用地址列表
 */
public class AddressActivity extends BaseActivity {
    @BindView(R.id.home_left_view1)
    ImageView homeLeftView1;
    @BindView(R.id.home_address_view)
    TextView homeAddressView;
    @BindView(R.id.home_detail_address_view)
    TextView homeDetailAddressView;
    @BindView(R.id.home_phone_view)
    TextView homePhoneView;
    @BindView(R.id.home_view)
    RelativeLayout homeView;
    @BindView(R.id.company_left_view1)
    ImageView companyLeftView1;
    @BindView(R.id.company_address_view)
    TextView companyAddressView;
    @BindView(R.id.company_detail_address_view)
    TextView companyDetailAddressView;
    @BindView(R.id.company_phone_view)
    TextView companyPhoneView;
    @BindView(R.id.company_view)
    RelativeLayout companyView;
    @BindView(R.id.empty_view)
    LinearLayout emptyView;
    @BindView(R.id.address_recyclerview)
    RecyclerView addressRecyclerview;
    @BindView(R.id.delete_view)
    TextView deleteView;
    @BindView(R.id.set_address_view)
    TextView setAddressView;
    @BindView(R.id.top_right_view)
    RelativeLayout topRightView;

    /**
     * Null until request 14 answers, or when the reply parses to null. Null means no home address:
     * the card shows a hint and the edit screen gets isAdd true.
     */
    private AddressBean homeAddressBean;
    /**
     * Same rule as homeAddressBean, for request 16 and the company card.
     */
    private AddressBean companyAddressBean;
    /**
     * Built over mList in initData. Filled by refreshDatas when request 20 answers.
     */
    private CommonRecyclerViewAdapter<AddressBean> mAdapter;
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * 常用地址列表的原始json，传给AddressListActivity
     */
    private String listData = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("地址管理");
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        addressRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommonRecyclerViewAdapter<AddressBean>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, AddressBean entity, int position) {
                // Each "$" in the address becomes a line break. For example "A$B" is shown as "A"
                // above "B", the same as on the cards.
                holder.setText(R.id.address_view, entity.getAddress().replace("$", "\n"));
                holder.setText(R.id.detail_address_view, entity.getComplete_address());
                holder.setText(R.id.phone_view, getPhoneText(entity));
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_near_nifo;
            }
        };
        addressRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void initEvent() {
        setAddressView.setOnClickListener(this);
        topRightView.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so changes made in the screens opened from here show up on return.
        // The ids must match the cases in httpCallBack.
        getAddressPost(14, "1");
        getAddressPost(16, "2");
        getAddressPost(20, "0");
    }

    /**
     * 获取地址 tag 0:常用地址列表 1:家 2:公司
     */
    private void getAddressPost(int requestId, String tag) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("token", SPHelper.getString(this, "token"));
        map.put("tag", tag);
        // The tag tells the server which address set to return: "0" the list, "1" home, "2"
        // company.
        post(requestId, "https://app.example/Address/index", map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        // On failure, returnStr is shown as the toast and the previous beans, cards and list stay
        // as they were.
        if (responseCode != HttpManager.SUCCESS) {
            showToast(returnStr);
            return;
        }
        switch (requestId) {
            case 14://家的地址
                homeAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                });
                setCardInfo(homeAddressBean, homeAddressView, homeDetailAddressView, homePhoneView, "设置家的地址");
                break;
            case 16://公司地址
                companyAddressBean = JsonUtil.fromJson(returnStr, new TypeReference<AddressBean>() {
                });
                setCardInfo(companyAddressBean, companyAddressView, companyDetailAddressView, companyPhoneView, "设置公司地址");
                break;
            case 20://常用地址列表
                // The raw JSON is kept before parsing, so the manage screen receives exactly what
                // the server sent.
                listData = returnStr;
                List<AddressBean> mAddressBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<AddressBean>>() {
                });
                mAdapter.refreshDatas(mAddressBeanList, true);
                // Empty is judged from mList, the list the adapter was built with, after
                // refreshDatas has been given the new items.
                emptyView.setVisibility(mList.size() > 0 ? View.GONE : View.VISIBLE);
                break;
        }
    }

    /**
     * With no bean, the card shows the hint, hides the detail line and clears the phone. With a
     * bean, it fills all three and hides the detail line when the complete address is empty.
     */
    private void setCardInfo(AddressBean mBean, TextView addressView, TextView detailView, TextView phoneView, String hint) {
        if (mBean == null) {
            addressView.setText(hint);
            detailView.setVisibility(View.GONE);
            phoneView.setText("");
        } else {
            addressView.setText(mBean.getAddress().replace("$", "\n"));
            detailView.setText(mBean.getComplete_address());
            detailView.setVisibility(TextUtils.isEmpty(mBean.getComplete_address()) ? View.GONE : View.VISIBLE);
            phoneView.setText(getPhoneText(mBean));
        }
    }

    private String getPhoneText(AddressBean mBean) {
        // Example: mobile "100" with username "X" gives "100(X)". With an empty username it gives
        // just "100".
        return TextUtils.isEmpty(mBean.getUsername()) ? mBean.getMobile() : mBean.getMobile() + "(" + mBean.getUsername() + ")";
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.set_address_view://设置常用地址
                // Either bean may be null here when that card has no address yet.
                startActivity(new Intent(this, SetAddressActivity.class).putExtra("homeAddressBean", homeAddressBean)
                        .putExtra("companyAddressBean", companyAddressBean));
                break;
            case R.id.top_right_view://管理常用地址
                startActivity(new Intent(this, AddressListActivity.class).putExtra("data", listData));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Each card opens the same editor with its bean, isAdd true when no address exists yet, a
     * title and a tag. The tag matches the one used in getAddressPost: "1" home, "2" company.
     */
    @OnClick({R.id.home_view, R.id.company_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_view:
                startActivity(new Intent(this, SetHomeCompanyAddressActivity.class).putExtra("AddressBean", homeAddressBean)
                        .putExtra("isAdd", homeAddressBean == null).putExtra("title", "设置家的地址").putExtra("tag", "1"));
                break;
            case R.id.company_view:
                startActivity(new Intent(this, SetHomeCompanyAddressActivity.class).putExtra("AddressBean", companyAddressBean)
                        .putExtra("isAdd", companyAddressBean == null).putExtra("title", "设置公司地址").putExtra("tag", "2"));
                break;
        }
    }
}
