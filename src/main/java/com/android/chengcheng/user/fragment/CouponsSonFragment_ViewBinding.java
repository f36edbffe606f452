/*
 * Binds the coupon fragment's RecyclerView and refresh view from an inflated layout, and clears
 * them again on unbind. The constructor looks up each view by id and type, and unbind nulls both
 * fields and its own target.
 */
package com.android.chengcheng.user.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;

public class CouponsSonFragment_ViewBinding implements Unbinder {
  private CouponsSonFragment target;

  /**
   * Both views are required: Utils.findRequiredViewAsType fails when an id is absent or has
   * another type, and names the field in its message.
   */
  @UiThread
  public CouponsSonFragment_ViewBinding(CouponsSonFragment target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.swView = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'swView'", SwipRefreshViewCommon.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsSonFragment target = this.target;
    // Unbinding a second time throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.swView = null;
  }
}
