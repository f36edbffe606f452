/*
 * Looks up the activity's list, swipe-refresh and empty-state views under a root view and stores
 * them in the activity's fields, then sets those fields back to null on unbind.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;

public class HistoryFeedbackActivity_ViewBinding implements Unbinder {
  private HistoryFeedbackActivity target;

  @UiThread
  public HistoryFeedbackActivity_ViewBinding(HistoryFeedbackActivity target) {
    // With no root given, the window's decor view is searched, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFeedbackActivity_ViewBinding(HistoryFeedbackActivity target, View source) {
    this.target = target;

    target.rvView = Utils.findRequiredViewAsType(source, R.id.rv_view, "field 'rvView'", RecyclerView.class);
    target.swView = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'swView'", SwipRefreshViewCommon.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryFeedbackActivity target = this.target;
    // A second unbind fails here; target is set to null first, so every later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvView = null;
    target.swView = null;
    target.emptyView = null;
  }
}
