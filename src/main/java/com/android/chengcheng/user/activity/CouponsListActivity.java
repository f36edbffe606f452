/*
 * Lets the user pick at most one coupon from the server's list and sends the choice back over
 * EventBus. initData reads an optional coupon_id from the intent, builds the RecyclerView adapter
 * over mList and calls getlistPost. The reply to request 12 arrives in httpCallBack, which
 * pre-checks the entry whose id matches coupon_id and passes the list to refresh. Tapping a row
 * toggles it and clears every other row. The confirm and no-use buttons finish the screen and post
 * a Bundle carrying either money and coupon_id or the noUse key.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.adapter.CommonRecyclerViewAdapter;
import com.android.chengcheng.user.adapter.CommonRecyclerViewHolder;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.ConponsBean;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//      显示优惠券列表
public class CouponsListActivity extends BaseActivity {
    @BindView(R.id.rv_view)
    RecyclerView rvView;
    @BindView(R.id.sure_view)
    TextView sureView;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;
    private String type;
    /**
     * This is the coupon to preselect, and an empty value or "0" means none.
     */
    private String coupon_id;

    /**
     * The adapter is built over this list, and both the row click handler and the confirm button
     * read the check flags from it.
     */
    private List<ConponsBean> mList = new ArrayList<>();
    private CommonRecyclerViewAdapter<ConponsBean> mAdapter;
    /**
     * The page stays 1 in this code, so refresh always takes the first-load branch.
     */
    private int page = 1;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_coupons_list);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        //type目前未使用
        type = getIntent().getStringExtra("type");
        coupon_id = getIntent().getStringExtra("coupon_id");
        mBaseTitle.setTitle("优惠券");
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        mBaseTitle.setTitleColor(R.color.white);
        //右边显示优惠券规则
        mBaseTitle.setRightText("使用规则");
        mBaseTitle.setSildeTextColor(R.color.white);
        //设置布局管理器
        rvView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CommonRecyclerViewAdapter<ConponsBean>(this, mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, ConponsBean entity, int position) {
                if (entity != null) {
                    // Shows the amount with a currency suffix and the expiry date after a prefix.
                    holder.setText(R.id.price_view, entity.getMoney() + " 元 ");
                    holder.setText(R.id.date_view, "有效期至" + entity.getDue_time());

                    final ImageView rightView = holder.getView(R.id.right_view);

                    if (entity.isCheck()) {
                        //选择
                        rightView.setBackgroundResource(R.mipmap.focus);
                    } else {
                        rightView.setBackgroundResource(R.mipmap.yhj_nomal);
                    }
                    ImageView leftView = holder.getView(R.id.left_view);
                    TextView typeView = holder.getView(R.id.type_view);
                    leftView.setBackgroundColor(getResources().getColor(R.color.main_color));
                    rightView.setVisibility(View.VISIBLE);
                    typeView.setTextColor(getResources().getColor(R.color.black_normal));

                    //点击切换选中状态，同时只能选中一张
                    RelativeLayout baseView = holder.getView(R.id.base_view);
                    baseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // For example, if row 0 is checked and the user taps row 2, row 0 is
                            // cleared and row 2 is checked. Tapping row 2 again clears it, so no
                            // row is selected.
                            for (int i = 0; i < mList.size(); i++) {
                                if (i == position) {
                                    if (mList.get(position).isCheck()) {
                                        mList.get(position).setCheck(false);
                                    } else {
                                        mList.get(position).setCheck(true);
                                    }
                                } else {
                                    mList.get(i).setCheck(false);
                                }
                            }
                            // Redraws every row because any row's icon may have changed.
                            notifyDataSetChanged();
                        }
                    });
                }
            }

            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_coupons_list;
            }
        };
        rvView.setAdapter(mAdapter);
        getlistPost();
    }


    public void getlistPost() {
        // On a first-page load, this resets the adapter's load-more state before the request goes
        // out.
        if (page == 1 && mAdapter != null) {
            mAdapter.loadMoreComplete(false);
        }

        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(CouponsListActivity.this, "token"));
        // The request always sends type "1" and does not forward the type from the intent.
        map.put("type", "1");
        // Request id 12 sends the reply to the matching case in httpCallBack.
        post(12, "https://app.backend.example/Coupon/getCouponAll", map);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 12: {
                if (responseCode == HttpManager.SUCCESS) {
                    List<ConponsBean> mConponsBeanList = JsonUtil.fromJson(returnStr, new TypeReference<List<ConponsBean>>() {
                    });
                    // If the reply does not parse into a list, refresh gets null and the method
                    // stops, so the bottom bar and preselection are skipped.
                    if (mConponsBeanList == null) {
                        refresh(null);
                        return;
                    }
                    //优惠券列表不为空
                    if (mConponsBeanList.size() > 0) {
                        // The bottom bar is shown only when at least one coupon comes back, and
                        // nothing here hides it again.
                        bottomView.setVisibility(View.VISIBLE);
                    }

                    for (int i = 0; i < mConponsBeanList.size(); i++) {
                        // For example, coupon_id "7" checks the entry whose id is "7", while "0"
                        // or an empty value checks nothing.
                        if (!TextUtils.isEmpty(coupon_id) && !"0".equals(coupon_id)) {
                            if (coupon_id.equals(mConponsBeanList.get(i).getId())) {
                                mConponsBeanList.get(i).setCheck(true);
                            }
                        }
                    }
                    refresh(mConponsBeanList);
                } else {
                    // On failure, the reply text itself is shown as the toast.
                    showToast(returnStr);
                }
            }
            break;
        }
    }

    private void refresh(List<ConponsBean> mInfoList) {
        if (page == 1) {//刷新或第一次加载
            mAdapter.refreshDatas(mInfoList, true);

        } else {//加载更多
            mAdapter.refreshDatas(mInfoList, false);
        }
    }


    @Override
    protected void initEvent() {
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_right:
                startActivity(new Intent(this, TextNomalWebViewActivity.class)
                        .putExtra("mark", "coupon_info"));
                break;


        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    /**
     * Both buttons end in the EventBus post below, so any subscriber for Bundle events gets the
     * result, whether it is a coupon or noUse.
     */
    @OnClick({R.id.no_use_view, R.id.sure_view})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.no_use_view:
                // finish() only schedules the close, so the bundle is still filled and posted
                // after this point.
                finish();
                bundle.putString("noUse", "noUse");
                break;
            case R.id.sure_view:
                //确定使用
                int checkPosition = 888;
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        checkPosition = i;
                    }
                }
                // For example, if row 1 is checked the bundle carries row 1's money and id. If no
                // row is checked it carries the same noUse key as the no-use button.
                if (checkPosition != 888) {
                    bundle.putString("money", mList.get(checkPosition).getMoney());
                    bundle.putString("coupon_id", mList.get(checkPosition).getId());
                } else {
                    bundle.putString("noUse", "noUse");
                }
                finish();

                break;

        }
        EventBus.getDefault().post(bundle);
    }
}
