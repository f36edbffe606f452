/*
 * Binds OnLinePayActivity's annotated fields and click handler to views found under a root view.
 * The constructor looks up each id, assigns the activity field, and puts a debouncing listener on
 * four clickable views, all forwarding to onViewClicked. It keeps those four views so that unbind
 * can detach the listeners and null every field. A second unbind is rejected.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class OnLinePayActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings were already released.
     */
    private OnLinePayActivity target;
    /**
     * The four views with listeners are kept because unbind needs them to remove those listeners.
     */
    private View yueBaseClickView;
    private View aliPayBaseClickView;
    private View weixinPayBaseClickView;
    private View sureClickView;
    @UiThread
    public OnLinePayActivity_ViewBinding(OnLinePayActivity target) {
        // Uses the window's decor view as the root, so any id in the activity's layout can be
        // found.
        this(target,target.getWindow().getDecorView());
    }
    @UiThread
    public OnLinePayActivity_ViewBinding(final OnLinePayActivity target, View source) {
        this.target=target;

        // Throws when the id is missing or the view is not a TextView; the quoted text names the
        // field in that error.
        target.typeView=Utils.findRequiredViewAsType(source,R.id.type_view,"field 'typeView'",TextView.class);
        target.statusView=Utils.findRequiredViewAsType(source,R.id.status_view,"field 'statusView'",TextView.class);
        target.priceView=Utils.findRequiredViewAsType(source,R.id.price_view,"field 'priceView'",TextView.class);
        target.yueImageview=Utils.findRequiredViewAsType(source,R.id.yue_imageview,"field 'yueImageview'",ImageView.class);
        View view;
        // For clickable views the lookup and the cast are split, because the same view object is
        // needed afterwards for the listener.
        view=Utils.findRequiredView(source,R.id.yue_base_view,"field 'yueBaseView' and method 'onViewClicked'");
        target.yueBaseView=Utils.castView(view,R.id.yue_base_view,"field 'yueBaseView'",RelativeLayout.class);
        yueBaseClickView=view;
        // The debouncing listener drops rapid repeat clicks before forwarding to the activity's
        // single switch-based handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.aliPayView=Utils.findRequiredViewAsType(source,R.id.ali_pay_view,"field 'aliPayView'",ImageView.class);
        view=Utils.findRequiredView(source,R.id.ali_pay_base_view,"field 'aliPayBaseView' and method 'onViewClicked'");
        target.aliPayBaseView=Utils.castView(view,R.id.ali_pay_base_view,"field 'aliPayBaseView'",RelativeLayout.class);
        aliPayBaseClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.weixinPayView=Utils.findRequiredViewAsType(source,R.id.weixin_pay_view,"field 'weixinPayView'",ImageView.class);
        view=Utils.findRequiredView(source,R.id.weixin_pay_base_view,"field 'weixinPayBaseView' and method 'onViewClicked'");
        target.weixinPayBaseView=Utils.castView(view,R.id.weixin_pay_base_view,"field 'weixinPayBaseView'",RelativeLayout.class);
        weixinPayBaseClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view=Utils.findRequiredView(source,R.id.sure_view,"field 'sureView' and method 'onViewClicked'");
        target.sureView=Utils.castView(view,R.id.sure_view,"field 'sureView'",TextView.class);
        sureClickView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        OnLinePayActivity target=this.target;
        // Guards against double release; this.target is cleared before the fields so the check
        // works on a second call.
        if (target==null)throw new IllegalStateException("Bindings already cleared.");
        this.target=null;

        target.typeView=null;
        target.statusView=null;
        target.priceView=null;
        target.yueImageview=null;
        target.yueBaseView=null;
        target.aliPayView=null;
        target.aliPayBaseView=null;
        target.weixinPayView=null;
        target.weixinPayBaseView=null;
        target.sureView=null;

        // Detaching each listener removes the anonymous objects that still hold a reference to
        // target.
        yueBaseClickView.setOnClickListener(null);
        yueBaseClickView=null;
        aliPayBaseClickView.setOnClickListener(null);
        aliPayBaseClickView=null;
        weixinPayBaseClickView.setOnClickListener(null);
        weixinPayBaseClickView=null;
        sureClickView.setOnClickListener(null);
        sureClickView=null;
    }
}
