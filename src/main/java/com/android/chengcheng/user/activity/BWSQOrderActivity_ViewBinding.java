/*
 * Wires the order-screen activity to its layout. The constructor looks up each required view by id
 * under a root view and stores it in the activity's fields. For twelve controls it also attaches a
 * debounced click listener that forwards to the activity's single onViewClicked method. Each of
 * those clickable views is also kept in a private field so unbind can later detach its listener.
 * Construction must follow the activity's layout being set, since a missing or wrongly typed view
 * throws there. unbind may succeed only once: it nulls the activity's fields and listeners and
 * rejects a second call.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.baidu.mapapi.map.MapView;

public class BWSQOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private BWSQOrderActivity target;

  /**
   * Clickable views are kept here so unbind removes listeners from the very objects that received
   * them, separately from the activity's own fields.
   */
  private View startOftenAddressClickView;
  private View endOftenAddressClickView;
  private View goodsTypeClickView;
  private View buyTimeClickView;
  private View couponsClickView;
  private View serviceClickView;
  private View valuntionClickView;
  private View basePriceDetailClickView;
  private View planOrderClickView;
  private View backClickView;
  private View baseStartClickView;
  private View baseEndClickView;

  @UiThread
  public BWSQOrderActivity_ViewBinding(BWSQOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWSQOrderActivity_ViewBinding(final BWSQOrderActivity target, View source) {
    this.target = target;

    // Reused for every clickable view: it is found once as a plain View, cast for the field, then
    // kept for listener removal.
    View view;
    // The field type comes from the Baidu map SDK, so a layout that puts any other class under
    // this id fails the type check here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance_view, "field 'distanceView'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startView'", TextView.class);
    target.startAddressView = Utils.findRequiredViewAsType(source, R.id.start_address_view, "field 'startAddressView'", TextView.class);
    target.startPhoneView = Utils.findRequiredViewAsType(source, R.id.start_phone_view, "field 'startPhoneView'", TextView.class);
    target.startAddressDetailView = Utils.findRequiredViewAsType(source, R.id.start_address_detail_view, "field 'startAddressDetailView'", TextView.class);
    // Clickable views are first fetched as plain View so that the same object can take the
    // listener, then cast to the field's type. For example, start_often_address_view must be a
    // RelativeLayout or castView throws.
    view = Utils.findRequiredView(source, R.id.start_often_address_view, "field 'startOftenAddressView' and method 'onViewClicked'");
    target.startOftenAddressView = Utils.castView(view, R.id.start_often_address_view, "field 'startOftenAddressView'", RelativeLayout.class);
    startOftenAddressClickView = view;
    // The debounced listener drops a second click that arrives before the first has been handled,
    // which absorbs double taps. Every listener here calls the same onViewClicked, which receives
    // the clicked view as the only way to tell the controls apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", TextView.class);
    target.endAddressView = Utils.findRequiredViewAsType(source, R.id.end_address_view, "field 'endAddressView'", TextView.class);
    target.endPhoneView = Utils.findRequiredViewAsType(source, R.id.end_phone_view, "field 'endPhoneView'", TextView.class);
    target.endAddressDetailView = Utils.findRequiredViewAsType(source, R.id.end_address_detail_view, "field 'endAddressDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_often_address_view, "field 'endOftenAddressView' and method 'onViewClicked'");
    target.endOftenAddressView = Utils.castView(view, R.id.end_often_address_view, "field 'endOftenAddressView'", RelativeLayout.class);
    endOftenAddressClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_view, "field 'goodsTypeView' and method 'onViewClicked'");
    target.goodsTypeView = Utils.castView(view, R.id.goods_type_view, "field 'goodsTypeView'", TextView.class);
    goodsTypeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_time_view, "field 'buyTimeView' and method 'onViewClicked'");
    target.buyTimeView = Utils.castView(view, R.id.buy_time_view, "field 'buyTimeView'", TextView.class);
    buyTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_view, "field 'couponsView' and method 'onViewClicked'");
    // The coupons control is an EditText but still gets a click listener, so taps on it reach
    // onViewClicked like the other controls.
    target.couponsView = Utils.castView(view, R.id.coupons_view, "field 'couponsView'", EditText.class);
    couponsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tip and remark inputs are bound without listeners, so no click from them reaches
    // onViewClicked.
    target.aTipView = Utils.findRequiredViewAsType(source, R.id.a_tip_view, "field 'aTipView'", EditText.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView' and method 'onViewClicked'");
    target.serviceView = Utils.castView(view, R.id.service_view, "field 'serviceView'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuntion_view, "field 'valuntionView' and method 'onViewClicked'");
    target.valuntionView = Utils.castView(view, R.id.valuntion_view, "field 'valuntionView'", TextView.class);
    valuntionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceDetailView = Utils.findRequiredViewAsType(source, R.id.price_detail_view, "field 'priceDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_price_detail_view, "field 'basePriceDetailView' and method 'onViewClicked'");
    target.basePriceDetailView = Utils.castView(view, R.id.base_price_detail_view, "field 'basePriceDetailView'", LinearLayout.class);
    basePriceDetailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_order_view, "field 'planOrderView' and method 'onViewClicked'");
    target.planOrderView = Utils.castView(view, R.id.plan_order_view, "field 'planOrderView'", TextView.class);
    planOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_start_view, "field 'baseStartView' and method 'onViewClicked'");
    target.baseStartView = Utils.castView(view, R.id.base_start_view, "field 'baseStartView'", LinearLayout.class);
    baseStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_end_view, "field 'baseEndView' and method 'onViewClicked'");
    target.baseEndView = Utils.castView(view, R.id.base_end_view, "field 'baseEndView'", LinearLayout.class);
    baseEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup. Because every lookup is required, construction either binds all fields or
    // throws partway, and in that case the fields assigned before the failure stay set.
    target.timeTypeView = Utils.findRequiredViewAsType(source, R.id.time_type_view, "field 'timeTypeView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BWSQOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields drops the activity's references into the view tree, so the activity
    // must not use these fields after unbind.
    target.mMapView = null;
    target.distanceView = null;
    target.startView = null;
    target.startAddressView = null;
    target.startPhoneView = null;
    target.startAddressDetailView = null;
    target.startOftenAddressView = null;
    target.endView = null;
    target.endAddressView = null;
    target.endPhoneView = null;
    target.endAddressDetailView = null;
    target.endOftenAddressView = null;
    target.goodsTypeView = null;
    target.buyTimeView = null;
    target.couponsView = null;
    target.aTipView = null;
    target.remarkView = null;
    target.serviceView = null;
    target.valuntionView = null;
    target.priceDetailView = null;
    target.basePriceDetailView = null;
    target.planOrderView = null;
    target.backView = null;
    target.baseStartView = null;
    target.baseEndView = null;
    target.timeTypeView = null;

    // Listeners are removed from the kept views before the references are dropped. These views are
    // non-null here because a completed constructor assigned all twelve.
    startOftenAddressClickView.setOnClickListener(null);
    startOftenAddressClickView = null;
    endOftenAddressClickView.setOnClickListener(null);
    endOftenAddressClickView = null;
    goodsTypeClickView.setOnClickListener(null);
    goodsTypeClickView = null;
    buyTimeClickView.setOnClickListener(null);
    buyTimeClickView = null;
    couponsClickView.setOnClickListener(null);
    couponsClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    valuntionClickView.setOnClickListener(null);
    valuntionClickView = null;
    basePriceDetailClickView.setOnClickListener(null);
    basePriceDetailClickView = null;
    planOrderClickView.setOnClickListener(null);
    planOrderClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    baseStartClickView.setOnClickListener(null);
    baseStartClickView = null;
    baseEndClickView.setOnClickListener(null);
    baseEndClickView = null;
  }
}
