/*
 * Lets the user pick a place, either from the nearby list handed over in the intent or from a
 * keyword search in the chosen city run through Baidu PoiSearch, ten results per page. Search
 * results come back asynchronously to the listener set up in initSearch and pass through refresh,
 * where the shared page counter decides whether they go to the adapter as a first page or an extra
 * one. Tapping a row posts a Bundle with the place's coordinates, post code and names on EventBus
 * and closes the screen. The city can be switched by another EventBus Bundle carrying
 * SearchCityName, which is also saved to SPHelper.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.search_view)
    TextView searchView;
    @BindView(R.id.top_view)
    RelativeLayout topView;
    @BindView(R.id.back_view)
    ImageView backView;
    @BindView(R.id.type_title)
    TextView typeTitle;
    @BindView(R.id.location_city_view)
    TextView locationCityView;
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.top_choose_city_view)
    LinearLayout topChooseCityView;

    /**
     * Zero-based page index sent with each search; a new search or a city change resets it to 0
     * and each load-more adds one, so the first load-more after a search asks for page 1.
     */
    private int page = 0;
    private String tag;
    private String title;
    private PoiSearch mPoiSearch = null;
    private CommonRecyclerViewAdapter<PoiInfo> mAdapter;
    private List<PoiInfo> mList = new ArrayList<>();
    /**
     * Only a fallback: initData overwrites it with the city saved in SPHelper under key city, and
     * onEvent replaces it when another city is chosen.
     */
    private String cityName = "郑州";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        // Registration here pairs with the unregister in onDestroy and lets onEvent receive city
        // changes while the screen is open.
        EventBus.getDefault().register(this);

        edittext.setLongClickable(false);//禁止复制
        edittext.setTextIsSelectable(false);//禁止复制
    }

    @Override
    protected void initData() {
        tag = getIntent().getStringExtra("tag");
        title = getIntent().getStringExtra("title");
        cityName = SPHelper.getString(this, "city");
        // A non-empty tag selects a home or company title: tag 1 gives the home title and any
        // other value the company title; with no tag the title extra plus a fixed suffix is shown.
        if (!TextUtils.isEmpty(tag)) {
            if ("1".equals(tag)) {
                typeTitle.setText("设置家的地址");
            } else {
                typeTitle.setText("设置公司地址");
            }
        } else {
            typeTitle.setText(title + "地址");
        }
        locationCityView.setText(cityName);
        rvView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommonRecyclerViewAdapter<PoiInfo>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, PoiInfo entity, int position) {
                if (entity != null) {
                    holder.setText(R.id.address_view, entity.name);
                    holder.setText(R.id.detail_address_view, entity.address);
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_near_nifo;
            }
        };
        // Load-more starts off: the nearby list has no keyword to page; a search result turns it on.
        mAdapter.setLoadMore(false);
        rvView.setAdapter(mAdapter);
        // The tapped row is read from mList, the list the adapter was created with, so position
        // must index into that list.
        mAdapter.setOnRecyclerViewItemClickListener(new CommonRecyclerViewAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Bundle bundle = new Bundle();
                bundle.putDouble("lat", mList.get(position).getLocation().latitude);
                bundle.putDouble("lon", mList.get(position).getLocation().longitude);
                bundle.putString("area_code", mList.get(position).postCode);
                // The keys follow the same tag check as the title: setName and setAddress when a
                // tag was given, searchAddress and searchAddressDetail otherwise, so a subscriber
                // must read the pair that matches how this screen was opened.
                if (!TextUtils.isEmpty(tag)) {
                    bundle.putString("setName", mList.get(position).getName());
                    bundle.putString("setAddress", mList.get(position).getAddress());
                } else {
                    bundle.putString("searchAddress", mList.get(position).getName());
                    bundle.putString("searchAddressDetail", mList.get(position).getAddress());
                }
                // The choice goes out on EventBus rather than through setResult, and the screen
                // finishes right after posting.
                EventBus.getDefault().post(bundle);
                finish();

            }
        });
        //跳转过来的时候把周边搜索的list传过来了
        ArrayList<PoiInfo> mGetInfoList = getIntent().getParcelableArrayListExtra("PoiInfoList");
        // page is still 0 here, so the nearby list goes to the adapter as the first page, with
        // load-more left off.
        refresh(mGetInfoList);
        initSearch();
    }

    private void initSearch() {
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(new OnGetPoiSearchResultListener() {
            @Override
            public void onGetPoiResult(PoiResult result) {
                // A null result or RESULT_NOT_FOUND shows a toast, hands null to refresh and stops
                // before the paging logic runs.
                if (result == null || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    Toast.makeText(SearchActivity.this, "未找到结果", Toast.LENGTH_LONG).show();
                    refresh(null);
                    return;
                }

                List<PoiInfo> mPoiInfoList = new ArrayList<>();
                // POIs are taken only on NO_ERROR with at least one entry; any other error code
                // leaves the list empty, so the branch below turns load-more off.
                if (result.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (result != null && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
                        mPoiInfoList = result.getAllPoi();
                    }
                }
                // Load-more stays on as long as the last page returned anything, e.g. a page of 10
                // or of 3 both allow another request; only an empty page turns it off.
                if (mPoiInfoList.size() > 0) {
                    mAdapter.setLoadMore(true);
                } else {
                    mAdapter.setLoadMore(false);
                }
                refresh(mPoiInfoList);
            }

            @Override
            public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

            }

            @Override
            public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

            }

            @Override
            public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

            }
        });
    }


    @Override
    protected void initEvent() {
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(edittext.getText().toString())) {
                    showToast("请输入搜索内容");
                } else {
                    page = 0;
                    search();
                }
            }
        });
        mAdapter.setOnLoadMoreListener(new CommonRecyclerViewAdapter.OnLoadMoreListener() {
            @Override
            public void onloadmore() {
                // Load-more asks for the next page with whatever keyword is in the edit text at
                // that moment.
                page++;
                search();
            }
        });
        topChooseCityView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SearchActivity.this, LocationCityActivity.class));
            }
        });
    }

    /**
     * Nothing is returned here; the PoiResult arrives later in the listener installed by
     * initSearch.
     */
    private void search() {
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                //要搜索POI信息的城市名，必填
                .city(cityName)
                //搜索的POI关键字，必填
                .keyword(edittext.getText().toString())
                //分页加载的页码，即第几页，默认从第0页开始
                .pageNum(page)
                //每页可显示的最多POI数量
                .pageCapacity(10));
    }

    /**
     * page selects the flag: 0 passes true to refreshDatas and any later page passes false, so a
     * search's first page is handed over differently from load-more pages.
     */
    private void refresh(List<PoiInfo> mInfoList) {
        if (page == 0) {
            mAdapter.refreshDatas(mInfoList, true);
        } else {
            mAdapter.refreshDatas(mInfoList, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Receives every Bundle posted on EventBus but acts only when it carries a non-empty
     * SearchCityName.
     */
    @Subscribe
    public void onEvent(Bundle bundle) {
        String searchCityName = bundle.getString("SearchCityName");
        if (!TextUtils.isEmpty(searchCityName)) {
            cityName = searchCityName;
            locationCityView.setText(cityName);
            SPHelper.setString(this, "city", cityName);
            page = 0;
            // Instead of the typed keyword it searches the new city for the city name plus a fixed
            // suffix from page 0, so the list is refilled with places in that city.
            mPoiSearch.searchInCity((new PoiCitySearchOption())
                    .city(cityName)
                    .keyword(cityName + "市政府")
                    .pageNum(page)
                    .pageCapacity(10));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPoiSearch.destroy();
        EventBus.getDefault().unregister(this);
    }

}
