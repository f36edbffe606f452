/*
 * Binds CompleteOrderActivity's six view fields and sends clicks on view3 and view4 to its
 * onViewClicked. Each clickable view is also kept in a field of its own, so unbind can remove the
 * listener it set; the other four views are only assigned. Both listeners are
 * DebouncingOnClickListener instances, which drop quick repeat clicks. unbind throws
 * IllegalStateException if the bindings were already cleared.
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
import com.android.chengcheng.user.view.SwipRefreshViewCommon;

public class CompleteOrderActivity_ViewBinding implements Unbinder {
  private CompleteOrderActivity target;

  /**
   * Holds the view3 view so unbind can detach its click listener.
   */
  private View view2131165820;

  /**
   * Holds the view4 view so unbind can detach its click listener.
   */
  private View view2131165821;

  @UiThread
  public CompleteOrderActivity_ViewBinding(CompleteOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompleteOrderActivity_ViewBinding(final CompleteOrderActivity target, View source) {
    this.target = target;

    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    View view;
    // Uses findRequiredView followed by castView because the same View is needed both as the typed
    // field and for the listener. The description string names both the field and the method, so
    // an error message shows both uses.
    view = Utils.findRequiredView(source, R.id.view3, "field 'view3' and method 'onViewClicked'");
    target.view3 = Utils.castView(view, R.id.view3, "field 'view3'", TextView.class);
    view2131165820 = view;
    // target is declared final in the constructor so this anonymous listener can call
    // onViewClicked on it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "field 'view4' and method 'onViewClicked'");
    target.view4 = Utils.castView(view, R.id.view4, "field 'view4'", TextView.class);
    view2131165821 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.swView = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'swView'", SwipRefreshViewCommon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompleteOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a second unbind throw instead of running the
    // cleanup twice.
    this.target = null;

    target.typeView = null;
    target.statusView = null;
    target.view3 = null;
    target.view4 = null;
    target.listview = null;
    target.swView = null;

    // Removes the click listeners, so these views no longer reach the activity through them.
    view2131165820.setOnClickListener(null);
    view2131165820 = null;
    view2131165821.setOnClickListener(null);
    view2131165821 = null;
  }
}
