/*
 * Shows an invitation screen. At start it asks the server for the user's invitation totals and
 * writes the coupon amount and invite count into a text view. Its click handler either shares a
 * link carrying the user's stored id to one of two share targets or opens another screen. The
 * request is posted with ID 53, and its answer comes back through httpCallBack under that same ID.
 * Share results come back through onActivityResult and are passed on to the Umeng share API.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.android.chengcheng.user.bean.LoginBean;
import com.android.chengcheng.user.utils.AppUtils;
import com.android.chengcheng.user.utils.jsckson.JsonUtil;
import com.fasterxml.jackson.core.type.TypeReference;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class YaoQingActivity extends BaseActivity {

    @BindView(R.id.weixin_view)
    LinearLayout weixinView;
    @BindView(R.id.pyq_view)
    LinearLayout pyqView;
    @BindView(R.id.face_to_face_view)
    LinearLayout faceToFaceView;
    @BindView(R.id.view1)
    LinearLayout view1;
    @BindView(R.id.view2)
    LinearLayout view2;
    @BindView(R.id.get_view)
    TextView getView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_yaoqing);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setTitle("邀请有奖");
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.setTitleColor(R.color.black_normal);
        //获取优惠券数目
        getNumRequest();
    }

    //获取优惠券数目
    private void getNumRequest() {
        Map<String, String> map = new HashMap<>();
        // The stored login token is the only parameter sent.
        map.put("token", SPHelper.getString(this, "token"));
        // The ID 53 here must match the case in httpCallBack, or the reply is ignored.
        post(53, "https://api.example/Member/sharenum", map);
    }

    @Override
    public void httpCallBack(int requestID, int resultCode, String resultStr, String msg) {
        // The base handling runs first, and the progress dialog is dismissed for every request ID,
        // not only 53.
        super.httpCallBack(requestID, resultCode, resultStr, msg);
        cancelProgressDialog();
        switch (requestID) {
            case 53:
                if (resultCode == HttpManager.SUCCESS) {
                    // The reply is read as a LoginBean only for its money and count values. When
                    // parsing yields null, the text view keeps its previous content.
                    LoginBean mLoginBean = JsonUtil.fromJson(resultStr, new TypeReference<LoginBean>() {
                    });
                    if (mLoginBean != null) {
                        // For example, a money of 20 and a count of 3 produce
                        // "-优惠券共20元,邀请3位获得奖励-".
                        getView.setText("-优惠券共" + mLoginBean.getMoney()+"元,邀请"+ mLoginBean.getCount()+"位获得奖励-");
                    }
                } else {
                    // On failure, the raw result string is what the toast shows.
                    showToast(resultStr);
                }
                break;
        }
    }

    @Override
    protected void initEvent() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.weixin_view, R.id.pyq_view, R.id.face_to_face_view, R.id.rules_view})
    public void onViewClicked(View view) {
        // Built on every click from the stored id. For example, an id of 15 gives recommend_id=15
        // followed by the two fixed role parameters.
        String mUrl = "http://api.example/Sharerider/index.html?recommend_id=" + SPHelper.getString(this, "id")
                + "&recommend_role=member&recommended_role=member";
        switch (view.getId()) {
            case R.id.weixin_view:
                // Both share cases send the same title, text and link. Only the SHARE_MEDIA target
                // differs.
                AppUtils.share(this, SHARE_MEDIA.WEIXIN, "亲，送你跑腿优惠券，首次下单低至2元！", "同城急送---小蓝跑腿跑腿就是这么快", mUrl);
                break;
            case R.id.pyq_view:
                AppUtils.share(this, SHARE_MEDIA.WEIXIN_CIRCLE, "亲，送你跑腿优惠券，首次下单低至2元！", "同城急送---小蓝跑腿跑腿就是这么快", mUrl);
                break;
            case R.id.face_to_face_view:
                Intent intent = new Intent(this, FaceToFaceActivity.class);
                startActivity(intent);
                break;
            case R.id.rules_view:
                // Opens the web view screen with the extra mark set to "yaoqing".
                startActivity(new Intent(this, TextNomalWebViewActivity.class).putExtra("mark", "yaoqing"));
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives every activity result, so that it can complete callbacks returned
        // from the sharing app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
