/*
 * Binds TopUpActivity's fields to views found by id under the given root and wires the confirm and
 * agreement views to onViewClicked; unbind undoes both. The one-argument constructor uses the
 * window's decor view as the root, so the content view must be set first.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.MyGridView;

public class TopUpActivity_ViewBinding implements Unbinder {
    private TopUpActivity target;

    private View sureViewRef;
    private View agreementViewRef;

    @UiThread
    public TopUpActivity_ViewBinding(TopUpActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TopUpActivity_ViewBinding(final TopUpActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.theBalanceOfView = Utils.findRequiredViewAsType(source, R.id.the_balance_of_view, "field 'theBalanceOfView'", TextView.class);
        target.topUpPriceView = Utils.findRequiredViewAsType(source, R.id.top_up_price_view, "field 'topUpPriceView'", EditText.class);
        target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.sure_view, "field 'sureView' and method 'onViewClicked'");
        target.sureView = Utils.castView(view, R.id.sure_view, "field 'sureView'", TextView.class);
        // The raw view is kept so unbind can detach its listener after the target's fields are
        // cleared.
        sureViewRef = view;
        // The debouncing listener drops a click that arrives right after another, so a quick
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.agreement_view, "field 'agreementView' and method 'onViewClicked'");
        target.agreementView = Utils.castView(view, R.id.agreement_view, "field 'agreementView'", TextView.class);
        agreementViewRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mygridview = Utils.findRequiredViewAsType(source, R.id.recommend_view, "field 'mygridview'", MyGridView.class);
        target.topTypeView = Utils.findRequiredViewAsType(source, R.id.top_type_view, "field 'topTypeView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopUpActivity target = this.target;
        // Unbinding works once: target is nulled first, so a second call throws instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.theBalanceOfView = null;
        target.topUpPriceView = null;
        target.view1 = null;
        target.sureView = null;
        target.agreementView = null;
        target.mygridview = null;
        target.topTypeView = null;

        sureViewRef.setOnClickListener(null);
        sureViewRef = null;
        agreementViewRef.setOnClickListener(null);
        agreementViewRef = null;
    }
}
