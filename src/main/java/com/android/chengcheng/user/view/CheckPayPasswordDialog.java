package com.android.chengcheng.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.chengcheng.user.R;

/**
 * 输入支付密码，确定后把输入的密码交给监听者去验证。
 */
public class CheckPayPasswordDialog extends Dialog {
    private EditText passwordView;
    private OnCheckPayPasswordItemClickListener mOnCheckPayPasswordItemClickListener;

    public CheckPayPasswordDialog(Context context) {
        super(context, R.style.MyDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_check_pay_password);
        passwordView = (EditText) findViewById(R.id.password_view);
        findViewById(R.id.close_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.sure_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnCheckPayPasswordItemClickListener != null) {
                    mOnCheckPayPasswordItemClickListener.onCheckPayPasswordItemClick(passwordView.getText().toString());
                }
                passwordView.setText("");
                dismiss();
            }
        });
    }

    public void setOnCheckPayPasswordItemClickListener(OnCheckPayPasswordItemClickListener mOnCheckPayPasswordItemClickListener) {
        this.mOnCheckPayPasswordItemClickListener = mOnCheckPayPasswordItemClickListener;
    }

    public interface OnCheckPayPasswordItemClickListener {
        void onCheckPayPasswordItemClick(String code);
    }
}
