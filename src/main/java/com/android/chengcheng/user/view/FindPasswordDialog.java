package com.android.chengcheng.user.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.activity.FindPasswordActivity;

/**
 * 忘记密码弹框，确定后进入找回密码
 */
public class FindPasswordDialog extends Dialog {
    private Context mContext;

    public FindPasswordDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_logout);
        TextView titleView = (TextView) findViewById(R.id.title_view);
        titleView.setText("忘记密码？通过手机验证码找回");
        findViewById(R.id.cancle_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        findViewById(R.id.sure_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                mContext.startActivity(new Intent(mContext, FindPasswordActivity.class));
            }
        });
    }
}
