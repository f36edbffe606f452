/*
 * Shows the user's saved home and company addresses, passed in as AddressBean extras, and lets a
 * tap on either row send that address's id to the server. The post uses request id 58, and
 * httpCallBack reacts only to that id: success closes the screen, anything else shows the returned
 * text as a toast. A row whose bean is missing shows empty text and asks the user to set it first
 * instead of posting.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.AddressBean;
import com.garvalio.baseframe.okhttp3.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class SetAddressActivity extends BaseActivity {

    @BindView(R.id.home_view)
    RelativeLayout homeView;
    @BindView(R.id.home_left_view1)
    ImageView homeLeftView1;
    @BindView(R.id.home_address_view)
    TextView homeAddressView;
    @BindView(R.id.home_phone_view)
    TextView homePhoneView;
    @BindView(R.id.home_detail_address_view)
    TextView homeDetailAddressView;
    @BindView(R.id.company_view)
    RelativeLayout companyView;
    @BindView(R.id.company_left_view1)
    ImageView companyLeftView1;
    @BindView(R.id.company_address_view)
    TextView companyAddressView;
    @BindView(R.id.company_phone_view)
    TextView companyPhoneView;
    @BindView(R.id.company_detail_address_view)
    TextView companyDetailAddressView;
    /**
     * Either may be null when the caller passed no extra; both the display methods and
     * onViewClicked check for that.
     */
    private AddressBean companyAddressBean;
    private AddressBean homeAddressBean;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_set_address);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("设置常用地址");
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setBgColor(R.color.baltic_sea);

        homeAddressBean = (AddressBean) getIntent().getSerializableExtra("homeAddressBean");
        companyAddressBean = (AddressBean) getIntent().getSerializableExtra("companyAddressBean");
        setHomeInfo();
        setCompanyInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends a form with the single key id; the id 58 links this request to its case in
     * httpCallBack.
     */
    private void setAddressPost(String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        post(58, "https://app.example/Address/setChang", map);
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 58:
                // Only a success code finishes the screen; on failure the toast shows returnStr
                // rather than msg.
                if (responseCode == HttpManager.SUCCESS) {
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Fills the home row. The address uses $ as a line separator, e.g. A$B shows as A and B on two
     * lines. The detail line is shown only when complete_address is non-empty, and the phone line
     * appends the user name in parentheses when one exists, e.g. mobile 555 and name Sam give
     * 555(Sam).
     */
    private void setHomeInfo() {
        if (homeAddressBean == null) {
            homeAddressView.setText("");
            homeDetailAddressView.setVisibility(View.GONE);
            homeDetailAddressView.setText("");
            homePhoneView.setText("");
        } else {
            homeAddressView.setText(homeAddressBean.getAddress().replace("$", "\n"));
            if (!TextUtils.isEmpty(homeAddressBean.getComplete_address())) {
                homeDetailAddressView.setText(homeAddressBean.getComplete_address());
                homeDetailAddressView.setVisibility(View.VISIBLE);
            }
            String userName = "";
            if (!TextUtils.isEmpty(homeAddressBean.getUsername())) {
                userName = "(" + homeAddressBean.getUsername() + ")";
            }
            homePhoneView.setText(homeAddressBean.getMobile() + userName);
        }
    }

    /**
     * Same display rules as setHomeInfo for the company row; its null branch clears the texts but
     * leaves the detail view's visibility unchanged.
     */
    private void setCompanyInfo() {
        if (companyAddressBean == null) {
            companyAddressView.setText("");
            companyDetailAddressView.setText("");
            companyPhoneView.setText("");
        } else {
            companyAddressView.setText(companyAddressBean.getAddress().replace("$", "\n"));
            if (!TextUtils.isEmpty(companyAddressBean.getComplete_address())) {
                companyDetailAddressView.setText(companyAddressBean.getComplete_address());
                companyDetailAddressView.setVisibility(View.VISIBLE);
            }
            String userName = "";
            if (!TextUtils.isEmpty(companyAddressBean.getUsername())) {
                userName = "(" + companyAddressBean.getUsername() + ")";
            }
            companyPhoneView.setText(companyAddressBean.getMobile() + userName);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.company_view, R.id.home_view})
    public void onViewClicked(View view) {
        // Each row posts the id of its own bean, or shows a toast when that bean is null.
        switch (view.getId()) {
            case R.id.company_view:
                if (companyAddressBean == null) {
                    showToast("请先设置公司地址");
                } else {
                    setAddressPost(companyAddressBean.getId());
                }
                break;
            case R.id.home_view:
                if (homeAddressBean == null) {
                    showToast("请先设置家的地址");
                } else {
                    setAddressPost(homeAddressBean.getId());
                }
                break;
        }
    }
}
