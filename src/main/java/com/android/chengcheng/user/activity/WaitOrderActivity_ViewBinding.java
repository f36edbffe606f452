/*
 * Binds the four required views of WaitOrderActivity into its fields by id, throwing during
 * construction if an id is missing or the view has the wrong type. unbind() clears those fields
 * again and may be called only once. No click listeners are attached here; the activity sets its
 * own.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.MyListView;

public class WaitOrderActivity_ViewBinding implements Unbinder {
  private WaitOrderActivity target;

  @UiThread
  public WaitOrderActivity_ViewBinding(WaitOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitOrderActivity_ViewBinding(WaitOrderActivity target, View source) {
    this.target = target;

    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.sure_view, "field 'sureView'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitOrderActivity target = this.target;
    // A second call fails here because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeView = null;
    target.statusView = null;
    target.sureView = null;
    target.listview = null;
  }
}
