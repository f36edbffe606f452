/*
 * Binds CouponsListActivity's views by id and wires up their clicks, and unbind reverses this. The
 * constructor looks up rv_view, sure_view and bottom_view into the activity's fields. It routes
 * clicks on sure_view and no_use_view to onViewClicked through debouncing listeners. Each clicked
 * view is kept in a field so unbind can remove its listener. unbind can run only once, because a
 * second call finds target null and throws.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class CouponsListActivity_ViewBinding implements Unbinder {
  private CouponsListActivity target;

  private View view2131165700;

  private View view2131165531;

  @UiThread
  public CouponsListActivity_ViewBinding(CouponsListActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsListActivity_ViewBinding(final CouponsListActivity target, View source) {
    this.target = target;

    View view;
    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    // sure_view is both a bound field and a click target, so one lookup serves both the cast and
    // the listener.
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'sureView' and method 'onViewClicked'");
    target.sureView = Utils.castView(view, R.id.sure_view, "field 'sureView'", TextView.class);
    view2131165700 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
    // no_use_view has no field, so it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.no_use_view, "method 'onViewClicked'");
    view2131165531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a later unbind call fails at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.rvView = null;
    target.sureView = null;
    target.bottomView = null;

    view2131165700.setOnClickListener(null);
    view2131165700 = null;
    view2131165531.setOnClickListener(null);
    view2131165531 = null;
  }
}
