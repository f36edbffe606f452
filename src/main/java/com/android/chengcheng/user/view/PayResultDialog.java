/*
 * A payment dialog, docked at the bottom of the screen, that shows an amount with an itemized
 * breakdown and lets the user pick one of three payment rows and then press pay. onCreate binds
 * the views and row listeners, and setInfo fills in the text, rebinds the pay button and shows or
 * hides the yue row. setInfo must run after onCreate, because it uses view fields that are only
 * assigned there. Row clicks and the pay press both report through the one
 * OnPayResultItemClickListener. They share the payType field: rows write it and the pay button
 * reads it.
 */
package com.android.chengcheng.user.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.bean.PriceDetailBean;
import com.garvalio.baseframe.utils.PackageManagerUtil;
import com.garvalio.baseframe.view.BaseToast;

public class PayResultDialog extends Dialog {
    private TextView dialogAmountPriceView;
    private TextView dialogPriceDetailView;
    private TextView goToPayView;
    private RelativeLayout yueBaseView;
    private OnPayResultItemClickListener mOnPayResultItemClickListener;
    private Context mContext;
    /**
     * Starts as "2", the same code the ali row sets, so pressing pay before touching any row
     * reports "2".
     */
    private String payType="2";

    public PayResultDialog(Context context) {
        super(context, R.style.MyDialog);
        this.mContext = context;
    }

    /**
     * Needs a non-null bean and a non-null info list; an empty list leaves the detail text empty.
     */
    public void setInfo(PriceDetailBean mPriceDetailBean,boolean isShow) {
        dialogAmountPriceView.setText(mPriceDetailBean.getAmount() + " 元 ");
        String priceDetail = "";
        for (int i = 0; i < mPriceDetailBean.getInfo().size(); i++) {
            // For info entries ("A", 10) and ("B", 2), this builds "A10 元 ，B2 元 ，", so each entry
            // ends with the separator that the next step trims.
            priceDetail += mPriceDetailBean.getInfo().get(i).getText() + mPriceDetailBean.getInfo().get(i).getPrice() + " 元 ，";
        }
        // drop the trailing separator
        dialogPriceDetailView.setText(priceDetail.isEmpty() ? priceDetail : priceDetail.substring(0, priceDetail.length() - 1));
        // This listener is replaced on every setInfo call. Only WeChat ("1") needs the WeChat
        // app; without it only a toast shows.
        goToPayView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any type other than "1" passes straight through; "1" passes only if the package
                // check finds the named app installed.
                if(!"1".equals(payType)||PackageManagerUtil.isHave(mContext,"com.tencent.mm")){
                    if (mOnPayResultItemClickListener != null) {
                        // A flag of false marks a pay press, as opposed to a row selection.
                        mOnPayResultItemClickListener.onPayResultItemClick(payType,false);
                    }
                }else{
                    new BaseToast(mContext).showShortToast("请安装微信客户端");
                }

            }
        });
        // isShow decides whether the yue row is offered at all; hiding it does not reset payType
        // if "3" was already chosen.
        if(isShow){
            yueBaseView.setVisibility(View.VISIBLE);
        }else{
            yueBaseView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_pay_result);

        ImageView closeView= (ImageView) findViewById(R.id.close_view);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        yueBaseView= (RelativeLayout) findViewById(R.id.yue_base_view);
        RelativeLayout aliBaseView= (RelativeLayout) findViewById(R.id.ali_pay_base_view);
        RelativeLayout weixinBaseView= (RelativeLayout) findViewById(R.id.weixin_pay_base_view);

        goToPayView= (TextView) findViewById(R.id.go_to_pay_view);

        final ImageView yueView= (ImageView) findViewById(R.id.yue_imageview);
        final ImageView aliView= (ImageView) findViewById(R.id.ali_imageview);
        final ImageView weixinView= (ImageView) findViewById(R.id.weixin_imageview);

        dialogAmountPriceView= (TextView) findViewById(R.id.price_view);
        dialogPriceDetailView= (TextView) findViewById(R.id.price_detail_view);
        // Each of the three row listeners shows only its own check image, stores its code ("3",
        // "2" or "1") in payType and notifies the listener with flag true.
        yueBaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yueView.setVisibility(View.VISIBLE);
                aliView.setVisibility(View.GONE);
                weixinView.setVisibility(View.GONE);
                payType="3";
                if (mOnPayResultItemClickListener != null) {
                    mOnPayResultItemClickListener.onPayResultItemClick(payType,true);
                }
            }
        });
        aliBaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yueView.setVisibility(View.GONE);
                aliView.setVisibility(View.VISIBLE);
                weixinView.setVisibility(View.GONE);
                payType="2";
                if (mOnPayResultItemClickListener != null) {
                    mOnPayResultItemClickListener.onPayResultItemClick(payType,true);
                }
            }
        });
        weixinBaseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                yueView.setVisibility(View.GONE);
                aliView.setVisibility(View.GONE);
                weixinView.setVisibility(View.VISIBLE);
                payType="1";
                if (mOnPayResultItemClickListener != null) {
                    mOnPayResultItemClickListener.onPayResultItemClick(payType,true);
                }
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Docks the window at the bottom, stretches it to full width, sizes it to its content and
        // clears the decor padding so it spans edge to edge.
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    public void setOnPayResultItemClickListener(OnPayResultItemClickListener mOnPayResultItemClickListener) {
        this.mOnPayResultItemClickListener = mOnPayResultItemClickListener;
    }

    public interface OnPayResultItemClickListener {
        /**
         * payType is "1", "2" or "3"; flag is true for a row selection and false for the pay
         * button.
         */
        void onPayResultItemClick(String payType,boolean flag);
    }


}
