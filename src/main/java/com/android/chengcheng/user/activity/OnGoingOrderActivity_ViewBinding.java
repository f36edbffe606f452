/*
 * Connects OnGoingOrderActivity's view fields to the views in its layout and later releases them.
 * Each field is looked up by id and cast to its declared type. A missing or mistyped view makes
 * the lookup fail, and the quoted field name appears in the error. unbind clears every field and
 * the stored target.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.MyListView;
import com.android.chengcheng.user.view.SwipRefreshViewCommon;
import com.baidu.mapapi.map.MapView;
import com.garvalio.baseframe.view.CircleImageView;

public class OnGoingOrderActivity_ViewBinding implements Unbinder {
  private OnGoingOrderActivity target;

  @UiThread
  public OnGoingOrderActivity_ViewBinding(OnGoingOrderActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnGoingOrderActivity_ViewBinding(OnGoingOrderActivity target, View source) {
    this.target = target;

    // Each required lookup either returns a view of the given class or fails at once, so no bound
    // field is left null after construction.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname_view, "field 'nicknameView'", TextView.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", TextView.class);
    target.callView = Utils.findRequiredViewAsType(source, R.id.call_view, "field 'callView'", ImageView.class);
    target.riderStatusView = Utils.findRequiredViewAsType(source, R.id.rider_status_view, "field 'riderStatusView'", TextView.class);
    target.typeView = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'typeView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", TextView.class);
    target.orderStatusView = Utils.findRequiredViewAsType(source, R.id.order_status_view, "field 'orderStatusView'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", MyListView.class);
    target.backView = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'backView'", ImageView.class);
    target.swView = Utils.findRequiredViewAsType(source, R.id.sw_view, "field 'swView'", SwipRefreshViewCommon.class);
    target.bigImageView = Utils.findRequiredViewAsType(source, R.id.big_imageview, "field 'bigImageView'", ImageView.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.big_view, "field 'bigView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnGoingOrderActivity target = this.target;
    // A second unbind throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.headView = null;
    target.nicknameView = null;
    target.phoneView = null;
    target.callView = null;
    target.riderStatusView = null;
    target.typeView = null;
    target.statusView = null;
    target.orderStatusView = null;
    target.listview = null;
    target.backView = null;
    target.swView = null;
    target.bigImageView = null;
    target.bigView = null;
  }
}
