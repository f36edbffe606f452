/*
 * Shows a list of addresses passed in as JSON and lets the user enter an edit mode, tick rows and
 * delete the ticked ones with a POST request. initData builds the RecyclerView adapter and loads
 * the intent's "data" extra. The title bar's right button toggles edit mode, which shows the
 * per-row check marks and the bottom bar. Row taps and the select-all button flip each bean's
 * check flag and update the count labels. deletePost sends the selected ids as request 23, and on
 * success httpCallBack removes the matching beans and resets the bottom bar.
 */
package com.android.chengcheng.user.activity;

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

public class AddressListActivity extends BaseActivity{

    @BindView(R.id.address_recyclerview)
    RecyclerView addressRecyclerview;
    @BindView(R.id.check_all_imageview)
    ImageView checkAllImageview;
    @BindView(R.id.check_all_textview)
    TextView checkAllTextview;
    @BindView(R.id.check_all_view)
    LinearLayout checkAllView;
    @BindView(R.id.delete_view)
    TextView deleteView;
    @BindView(R.id.bottom_view)
    RelativeLayout bottomView;


    private CommonRecyclerViewAdapter<AddressBean> mAdapter;
    /**
     * The list the adapter was built on; row clicks, select-all and deletePost all read check
     * flags from it.
     */
    private List<AddressBean> mList = new ArrayList<>();
    /**
     * Holds the beans parsed from the intent. It is what refresh passes to the adapter and what a
     * successful delete trims.
     */
    private List<AddressBean> mGetBeanList = new ArrayList<>();
    /**
     * isEdit shows or hides the per-row check marks. isCheckAll follows the select-all button's
     * look: true only while every row is checked.
     */
    private boolean isEdit = false;
    private boolean isCheckAll = false;
    /**
     * Comma-joined ids of the checked rows, each followed by a comma. It stays in this field
     * between deletePost and the response, so the callback knows which beans to remove.
     */
    private String ids = "";

    @Override
    protected void initView() {
        setContentView(R.layout.activity_list_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("我的地址");
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.baltic_sea);
        mBaseTitle.setRightText("编辑");
        mBaseTitle.setSildeTextColor(R.color.white);
        addressRecyclerview.setLayoutManager(new LinearLayoutManager(getApplicationContext()));//设置RecyclerView 布局
        // convert fills one row per bean; it runs again for every visible row after each
        // notifyDataSetChanged, which is how changes to isEdit and the check flags reach the
        // screen.
        mAdapter = new CommonRecyclerViewAdapter<AddressBean>(getApplicationContext(), mList) {
            @Override
            public void convert(CommonRecyclerViewHolder holder, AddressBean entity, int position) {
                if (entity != null) {
                    TextView typeView = holder.getView(R.id.type_view);
                    if (!TextUtils.isEmpty(entity.getType())) {
                        typeView.setVisibility(View.VISIBLE);
                        typeView.setText(entity.getType());
                    } else {
                        typeView.setVisibility(View.GONE);
                    }
                    String address = entity.getAddress();
                    // Stored addresses may hold two parts joined by "$". This row shows the part
                    // before it, and the detail row below shows the part after the "$" in the
                    // complete address. For example, "Road 1$Room 2" gives "Road 1" here, and a
                    // complete address of "X$Room 2" gives "Room 2" below.
                    if (!TextUtils.isEmpty(address) && address.contains("$")) {
                        address = address.substring(0, address.indexOf("$"));
                    }
                    holder.setText(R.id.address_view, address);
                    String detailAddress = entity.getComplete_address();
                    if (!TextUtils.isEmpty(detailAddress) && detailAddress.contains("$")) {
                        detailAddress = detailAddress.substring(detailAddress.indexOf("$") + 1, detailAddress.length());
                    }
                    holder.setText(R.id.detail_address_view, detailAddress);
                    String name = "";
                    if (!TextUtils.isEmpty(entity.getUsername())) {
                        // The user name, if present, is appended in parentheses, so mobile "123"
                        // with name "Li" shows "123(Li)".
                        name = "(" + entity.getUsername() + ")";
                    }
                    holder.setText(R.id.phone_view, entity.getMobile() + name);
                    ImageView leftView = holder.getView(R.id.left_view);
                    if (isEdit){
                        leftView.setVisibility(View.VISIBLE);
                        if (entity.isCheck()){
                            leftView.setBackgroundResource(R.mipmap.cancel_order);
                        }else{
                            leftView.setBackgroundResource(R.drawable.null_gray_all_bg20);
                        }
                    }else{
                        leftView.setVisibility(View.GONE);
                    }
                    RelativeLayout baseView =  holder.getView(R.id.base_view);
                    baseView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Taps change nothing outside edit mode. In edit mode the tapped
                            // bean's flag is flipped, and then every row is counted again instead
                            // of adjusting a running total.
                            if (isEdit){
                                if (mList.get(position).isCheck()){
                                    mList.get(position).setCheck(false);
                                }else{
                                    mList.get(position).setCheck(true);
                                }
                                mAdapter.notifyDataSetChanged();
                                 int countSize = 0;
                                for (int i=0;i<mList.size();i++){
                                    if (mList.get(i).isCheck()){
                                        countSize = countSize + 1;
                                    }
                                }
                                    // With 3 rows and 2 checked, countSize is 2, so isCheckAll is
                                    // false, the button shows the select-all label and the delete
                                    // label reads "删除（2）". Checking the third row makes countSize
                                    // 3 and switches to the cancel-all look.
                                    isCheckAll = countSize == mList.size();
                                    if (countSize<mList.size()){
                                        checkAllImageview.setBackgroundResource(R.drawable.null_gray_all_bg20);
                                        checkAllTextview.setText("全选");
                                    }else{
                                        checkAllImageview.setBackgroundResource(R.mipmap.cancel_order);
                                        checkAllTextview.setText("取消全选");
                                    }
                                deleteView.setText("删除（"+countSize+"）");
                            }
                        }
                    });
                }
            }


            @Override
            public int getLayoutViewId(int viewType) {
                return R.layout.item_near_nifo;
            }
        };
        addressRecyclerview.setAdapter(mAdapter);
        // The "data" extra is read with Jackson as a JSON array of AddressBean, and every check
        // flag is cleared so each visit starts with nothing selected.
        mGetBeanList = JsonUtil.fromJson(getIntent().getStringExtra("data"), new TypeReference<List<AddressBean>>() {
        });
        for (int i=0;i<mGetBeanList.size();i++){
            mGetBeanList.get(i).setCheck(false);
        }
        refresh(mGetBeanList);

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Entering edit mode only reveals the check marks and the bottom bar. Leaving it also
            // resets the select-all state, the delete count and the beans' flags, so the next edit
            // session starts empty.
            case R.id.tv_right://编辑
                if (!isEdit) {
                    isEdit = true;
                    mBaseTitle.setRightText("完成");
                    bottomView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mBaseTitle.setRightText("编辑");
                    isEdit = false;
                    isCheckAll = false;
                    bottomView.setVisibility(View.GONE);
                    deleteView.setText("删除（0）");
                    checkAllImageview.setBackgroundResource(R.drawable.null_gray_all_bg20);
                    checkAllTextview.setText("全选");
                    for (int i=0;i<mGetBeanList.size();i++){
                        mGetBeanList.get(i).setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.check_all_view, R.id.delete_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.check_all_view://全选
                // Select-all sets every flag in mList and shows its size as the delete count.
                // Pressing again clears them all. The adapter is then notified once so every row
                // redraws its mark.
                if (!isCheckAll) {
                    isCheckAll = true;
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(true);
                    }
                    checkAllImageview.setBackgroundResource(R.mipmap.cancel_order);
                    checkAllTextview.setText("取消全选");
                    deleteView.setText("删除（" + mList.size() + "）");
                } else {
                    isCheckAll = false;
                    for (int i = 0; i < mList.size(); i++) {
                        mList.get(i).setCheck(false);
                    }
                    checkAllImageview.setBackgroundResource(R.drawable.null_gray_all_bg20);
                    checkAllTextview.setText("全选");
                    deleteView.setText("删除（0）");
                }
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.delete_view://删除
                deletePost();
                break;
            default:
        }
    }

    /**
     * 批量删除
     */
    private void deletePost() {
        // ids is rebuilt from scratch on every call, so only the rows checked at this moment are
        // sent.
        ids = "";
        Map<String, String> map = new HashMap<>();
        map.put("token", SPHelper.getString(this, "token"));
        for (int i=0;i<mList.size();i++){
            if (mList.get(i).isCheck()){
                ids = ids + mList.get(i).getId() + ",";
            }
        }
        // An empty ids means no row was checked, so the user is prompted and nothing is sent.
        if (TextUtils.isEmpty(ids)){
            showToast("请选择要删除的地址");
        }else{
            // The trailing comma is dropped before sending: checked ids 5 and 8 build "5,8," and
            // the request carries "5,8".
            map.put("ids", ids.substring(0,ids.length()-1));
            // Request id 23 is what httpCallBack uses to pick out this response.
            post(23, "https://backend.example/Address/delete", map);
        }
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 23:
                if (responseCode == HttpManager.SUCCESS){
                    // ids still ends with a comma, but String.split drops the trailing empty
                    // string, so "5,8," gives just "5" and "8". Each bean's numeric id is compared
                    // as text against these pieces.
                    String[] idsArray = ids.split(",");
                    for (int i=0;i<idsArray.length;i++){
                        for (int j=0;j<mGetBeanList.size();j++){
                            if (String.valueOf(mGetBeanList.get(j).getId()).equals(idsArray[i])){
                                mGetBeanList.remove(j);
                            }
                        }
                    }
                    // After the removals the trimmed list goes back to the adapter and the bar
                    // returns to its unselected look. Edit mode stays on, so the user can go on
                    // deleting.
                    refresh(mGetBeanList);
                    deleteView.setText("删除（0）");
                    isCheckAll = false;
                    checkAllImageview.setBackgroundResource(R.drawable.null_gray_all_bg20);
                    checkAllTextview.setText("全选");
                }else{
                    // On failure the response text is shown as a toast and the list is left
                    // unchanged.
                    showToast(returnStr);
                }
                break;
            default:
                break;
        }
    }

    private void refresh(List<AddressBean> mInfoList) {
        mAdapter.refreshDatas(mInfoList, true);
    }
}
