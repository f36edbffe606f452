/*
 * Fills the three bound view fields of MyOrderSonFragment from the inflated layout and clears them
 * again on unbind. The constructor fails if any of the ids is missing or has the wrong type.
 */
package com.android.chengcheng.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;

public class MyOrderSonFragment_ViewBinding implements Unbinder {
  private MyOrderSonFragment target;

  @UiThread
  public MyOrderSonFragment_ViewBinding(MyOrderSonFragment target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.swView = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'swView'", SwipRefreshViewCommon.class);
    target.noDataView = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'noDataView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderSonFragment target = this.target;
    // Only the first unbind succeeds; later calls find target already nulled and throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.swView = null;
    target.noDataView = null;
  }
}
