/*
 * Nickname editor: the field starts with the cached nick_name, the confirm view checks the trimmed
 * text and sends it as request 5, and a successful response writes it to the cache and closes the
 * screen. The clear view only empties the field.
 */
package com.android.chengcheng.user.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;
import com.garvalio.baseframe.view.BaseTitle;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改昵称
 */

public class UpdateNickNameActivity extends BaseActivity {

    @BindView(R.id.base_title)
    BaseTitle baseTitle;
    @BindView(R.id.nickname_view)
    EditText nicknameView;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.sure_view)
    TextView sureView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_update_nick_name);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.black_back);
        mBaseTitle.setTitle("修改昵称");
        mBaseTitle.setTitleColor(R.color.black_normal);
        mBaseTitle.setBgColor(R.color.white);
        mBaseTitle.hidenBottomView();
        nicknameView.setText(SPHelper.getString(this, "nick_name"));
        // Puts the cursor after the prefilled text so typing appends to it.
        nicknameView.setSelection(nicknameView.getText().length());
    }


    @Override
    protected void initEvent() {

    }

    /**
     * 更新昵称
     */
    private void updateNickNamePost() {
        // Checks use the trimmed text: whitespace-only input counts as empty, and the 16-character
        // limit applies to the trimmed length, so "  abc  " is sent as "abc".
        if (TextUtils.isEmpty(nicknameView.getText().toString().trim())) {
            showToast("请输入昵称");
        } else {
            if (nicknameView.getText().toString().trim().length() > 16) {
                showToast("请输入16位以内的昵称");
            } else {
                Map<String, String> map = new HashMap<>();
                map.put("token", SPHelper.getString(this, "token"));
                map.put("nickname", nicknameView.getText().toString().trim());
                post(5, "https://api.example/Member/editNickname", map);
            }
        }
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId) {
            case 5:
                if (responseCode == HttpManager.SUCCESS) {
                    // The cache is updated from the field's current trimmed text, so screens
                    // reading nick_name see the new name without a fresh profile request; on
                    // failure the server message is shown and the screen stays open.
                    SPHelper.setString(this, "nick_name", nicknameView.getText().toString().trim());
                    finish();
                } else {
                    showToast(returnStr);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.clear_view, R.id.sure_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.clear_view:
                // Only empties the field; nothing is sent until the confirm view is tapped.
                nicknameView.setText("");
                break;
            case R.id.sure_view:
                updateNickNamePost();
                break;
        }
    }
}
