/*
 * Collects free-text feedback and opens the feedback history. Tapping the submit view runs
 * feedbackPost, which checks the text, shows a progress dialog and posts the token and text under
 * request id 47. httpCallBack closes the dialog, then clears the input on success or shows the
 * server text on failure. The title's right-hand text opens HistoryFeedbackActivity through the
 * onClick override.
 */
package com.android.chengcheng.user.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.base.BaseActivity;
import com.garvalio.baseframe.okhttp3.HttpManager;
import com.garvalio.baseframe.utils.SPHelper;

import java.util.HashMap;
import java.util.Map;

public class FeedBackActivity extends BaseActivity {
    @BindView(R.id.content_view)
    EditText contentView;
    @BindView(R.id.submit_view)
    TextView submitView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        mBaseTitle.setLeftIcon(R.mipmap.white_back);
        mBaseTitle.setTitle("建议反馈");
        mBaseTitle.setBgColor(R.color.baltic_sea);
        mBaseTitle.setTitleColor(R.color.white);
        mBaseTitle.setRightText("我的反馈");
        mBaseTitle.setSildeTextColor(R.color.white);
        // emojiFilter comes from BaseActivity, and setFilters replaces any filters the EditText
        // already had, so this becomes its only filter.
        contentView.setFilters(new InputFilter[]{emojiFilter});

    }

    @Override
    public void onClick(View view) {
        // super handles the other title clicks; only tv_right is handled here.
        super.onClick(view);
        switch (view.getId()){
            case R.id.tv_right://历史反馈页面
                startActivity(new Intent(FeedBackActivity.this, HistoryFeedbackActivity.class));
                break;
        }
    }

    @Override
    protected void initEvent() {
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedbackPost();
            }
        });
    }

    private void feedbackPost() {
        // Only an empty string is rejected, so text made only of spaces is still sent.
        if(TextUtils.isEmpty(contentView.getText().toString())){
            showToast("请输入您的建议与反馈");
            return;
        }
        showProgressDialog("");
        Map<String,String> map=new HashMap<>();
        map.put("token",SPHelper.getString(this,"token"));
        map.put("content",contentView.getText().toString());
        // Id 47 is what httpCallBack switches on to pick out this response.
        post(47, "https://app.example//Member/feedBack",map);
    }

    @Override
    public void httpCallBack(int requestId, int responseCode, String returnStr, String msg) {
        // The dialog is closed first, for every request id and result, so it closes whatever the
        // reply.
        cancelProgressDialog();
        super.httpCallBack(requestId, responseCode, returnStr, msg);
        switch (requestId){
            case 47:
                if(responseCode == HttpManager.SUCCESS){
                    showToast("反馈成功");
                    contentView.setText("");
                }else{
                    showToast(returnStr);
                }
                break;
        }
    }
}
