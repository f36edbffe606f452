/*
 * Binds a PayOrderActivity's type and status texts, its list and two action buttons, sending taps
 * on the cancel and pay buttons to a single onViewClicked. The two button views are also held here
 * so unbind can clear their listeners after nulling the activity's fields. The default source is
 * the activity window's decor view, and a second unbind throws.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.MyListView;

public class PayOrderActivity_ViewBinding implements Unbinder {
  private PayOrderActivity target;

  /**
   * Kept only so unbind can still reach the cancel and pay views after the activity fields are
   * nulled.
   */
  private View view2131165296;

  private View view2131165398;

  @UiThread
  public PayOrderActivity_ViewBinding(PayOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOrderActivity_ViewBinding(final PayOrderActivity target, View source) {
    this.target = target;

    View view;
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    // Fetched as a plain View so the same object is cast into cancelView and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.cancel_view, "field 'cancelView' and method 'onViewClicked'");
    target.cancelView = Utils.castView(view, R.id.cancel_view, "field 'cancelView'", TextView.class);
    view2131165296 = view;
    // The debouncing base ignores a second tap arriving before its posted re-enable runs, so one
    // quick double tap triggers a single cancel handling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_to_pay, "field 'goToPay' and method 'onViewClicked'");
    target.goToPay = Utils.castView(view, R.id.go_to_pay, "field 'goToPay'", TextView.class);
    view2131165398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons share this handler, so onViewClicked must branch on the view it receives.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeView = null;
    target.statusView = null;
    target.listview = null;
    target.cancelView = null;
    target.goToPay = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131165296.setOnClickListener(null);
    view2131165296 = null;
    view2131165398.setOnClickListener(null);
    view2131165398 = null;
  }
}
