/*
 * Lets the user pick a city from a letter-indexed list fetched from the server, or type a name and
 * pick an exact match, then posts the choice over EventBus and closes. initData sets the title,
 * wires the side bar and search box in init, and sends request 63. httpCallBack hands the body to
 * initCityData, which keeps the parsed list in mAllCityList for searching and copies display rows
 * into listBeanList for the adapter. The side bar scrolls to the first row with the chosen letter,
 * and the search panel turns the typed name into an id through mAllCityList. mInstance holds the
 * live instance in a static field while it exists.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.PersonnelMyCustomerListAdapter;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.CityBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.android.chengcheng.user.view.SideBar;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LocationCityActivity extends BaseActivity {
    @BindView(R.id.address_edittext)
    EditText addressEdittext;
    @BindView(R.id.search_textview)
    TextView searchTextview;
    @BindView(R.id.top_linearlayout)
    LinearLayout topLinearlayout;
    @BindView(R.id.listView) // 数据显示的listview
            ListView listView;
    @BindView(R.id.side_bar)
    SideBar sideBar;
    @BindView(R.id.first_name_textview)
    TextView firstNameTextview;
    @BindView(R.id.search_content_textview)
    TextView searchContentTextview;
    @BindView(R.id.search_linearlayout)
    LinearLayout searchLinearlayout;
    /**
     * Set in initView and cleared in onDestroy only while it still points at this instance, so an
     * older instance's teardown can't wipe a newer one's reference.
     */
    public static LocationCityActivity mInstance = null;
    String displayName;
    /**
     * Shared with the adapter; updateData appends rows here and then hands the list to the
     * adapter.
     */
    private List<CityBean> listBeanList;//这个是存储数据的集合

    private PersonnelMyCustomerListAdapter personnelMyCustomerListAdapter;
/**
 * Full parsed city list, used for text searches and id lookups; replaced on each successful reply.
 */
private  List<CityBean> mAllCityList=new ArrayList<>();
    /**
     * UI绘制前调用
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_city_location);
        mInstance = this;
        ButterKnife.bind(this);
    }

    /**
     * UI绘制完成后调用
     */
    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("城市选择");
        mBaseTitle.setBgColor(R.color.main_color);
        mBaseTitle.setTitleColor(R.color.white);
        init();//初始化
        getCityPost();
    }

    private void getCityPost() {
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(LocationCityActivity.this, "token"));
        post(63, "https://app.example//city/getcitypinyin", map);
    }
    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 63:
                if (responseCode == HttpManager.SUCCESS) {
                    initCityData(returnStr);

                } else {
                    showToast(returnStr);
                }
                break;
        }

    }
    /**
     * UI绘制完成后,注册监听器
     */
    @Override
    protected void initEvent() {
    }

    /**
     * 初始化方法
     */
    private void init() {
        sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                // 循环字母表,找出listview对应的item的位置
                for (int i = 0; i < listBeanList.size(); i++) {
                    // Case-insensitive match on the first letter, stopping at the first hit:
                    // picking "B" jumps to the earliest row whose first letter is b, and a letter
                    // with no rows leaves the list where it is.
                    if (selectStr.equalsIgnoreCase(listBeanList.get(i).getFirst())) {
                        listView.setSelection(i); // 选择到首字母出现的位置
                        break;
                    }
                }
            }
        });
        // 初始化listview
        listBeanList = new ArrayList<>();
        personnelMyCustomerListAdapter = new PersonnelMyCustomerListAdapter(this, listBeanList);
        listView.setAdapter(personnelMyCustomerListAdapter);

    addressEdittext.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit clears the previous match, so no result from earlier text stays on
                // screen.
                firstNameTextview.setText("");
                searchContentTextview.setText("");
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Empty text leaves the panel's visibility as it was; only non-empty text shows it.
            if (editable.toString().length()>0){
                searchLinearlayout.setVisibility(View.VISIBLE);
                for (int i=0;i<mAllCityList.size();i++){
                    // Only an exact, case-sensitive match on the short name counts, and with no
                    // break the last matching city wins.
                    if (editable.toString().equals(mAllCityList.get(i).getShortname())){
                        firstNameTextview.setText(mAllCityList.get(i).getFirst());
                        searchContentTextview.setText(mAllCityList.get(i).getShortname());

                    }
                }
            }
        }
    });
    }

    private void initCityData(String response) {
        if (!TextUtils.isEmpty(response)) {
            // Each occurrence of that character is removed from the raw text before parsing, so it
            // drops out of every field in the result.
            List<CityBean> mCityBeanList = JsonUtil.fromJson(response.replace("市", ""), new TypeReference<List<CityBean>>() {
            });

            // The old list is emptied before the field is pointed at the new parsed list.
            if (mAllCityList != null && mAllCityList.size() > 0) {
                mAllCityList.clear();
            }
            mAllCityList=mCityBeanList;
            updateData(mCityBeanList);
        }
    }

    /**
     * 数据更新函数
     */
    private void updateData(List<CityBean> mCityBeanList) {
        // 第一步,首先对listview的数据进行赋值
        for (int i = 0; i < mCityBeanList.size(); i++) {
            // 城市名为空时显示为匿名
            if (!mCityBeanList.get(i).getShortname().equals("") && !mCityBeanList.get(i).getShortname().equals(" ")) {
                displayName = mCityBeanList.get(i).getShortname();
            } else {
                // Names that are empty or a single space get a placeholder label instead.
                displayName = "匿名";
            }

            // Each row keeps the display name, id and first letter; listBeanList is only ever
            // added to here, never cleared.
            listBeanList.add(new CityBean(displayName,mCityBeanList.get(i).getId(), mCityBeanList.get(i).getFirst()));
        }
        // 第二步,更新listview
        personnelMyCustomerListAdapter.editData(listBeanList);
    }

    @OnClick({R.id.search_textview, R.id.search_linearlayout, R.id.search_content_textview})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_textview:
                break;
            case R.id.search_content_textview:
                Bundle bundle=new Bundle();
                bundle.putString("SearchCityName",searchContentTextview.getText().toString());
                // The id comes from getCityId, which returns an empty string when no city matches
                // the shown name.
                bundle.putString("chooseCityId",getCityId(searchContentTextview.getText().toString()));
                // Listeners receive a Bundle with the chosen name under "SearchCityName" and its
                // id under "chooseCityId".
                EventBus.getDefault().post(bundle);
                finish();
                break;
            case R.id.search_linearlayout:
                // Tapping the panel itself hides it without choosing a city.
                searchLinearlayout.setVisibility(View.GONE);
                break;
        }
    }

    private String  getCityId(String cityName){
        String cityId="";
        for (int i=0;i<mAllCityList.size();i++){
            if (cityName.equals(mAllCityList.get(i).getShortname())){
                // No break, so when short names repeat, the id of the last match is returned.
                cityId=mAllCityList.get(i).getId();
            }

        }
        return cityId;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden as the screen is destroyed.
        hideKeyboard();
        if (mInstance == this) {
            mInstance = null;
        }
    }
}
