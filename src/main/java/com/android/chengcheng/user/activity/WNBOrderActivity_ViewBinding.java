/*
 * Connects a WNBOrderActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields, then routes clicks on seven views to the
 * activity's single onViewClicked(View), which must tell them apart by id. The clickable views are
 * also kept in this object's own fields so that unbind() can detach their listeners. The
 * constructor runs first and unbind() may run only once; afterwards the activity's bound fields
 * are null.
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

public class WNBOrderActivity_ViewBinding implements Unbinder {
  private WNBOrderActivity target;

  /**
   * Each ...Ref field keeps a view that was given a click listener, so unbind() can remove that
   * listener, including for a view the activity holds no field for.
   */
  private View baseEndViewRef;
  private View helpTimeViewRef;
  private View couponsViewRef;
  private View basePriceDetailViewRef;
  private View planOrderViewRef;
  private View backViewRef;
  private View endOftenAddressViewRef;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  @UiThread
  public WNBOrderActivity_ViewBinding(WNBOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WNBOrderActivity_ViewBinding(final WNBOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once, cast into the activity's field, remembered
    // in its Ref field, then given a listener.
    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.helpMeTypeView = Utils.findRequiredViewAsType(source, R.id.help_me_type_view, "field 'helpMeTypeView'", TextView.class);
    target.endAddressView = Utils.findRequiredViewAsType(source, R.id.end_address_view, "field 'endAddressView'", TextView.class);
    target.endPhoneView = Utils.findRequiredViewAsType(source, R.id.end_phone_view, "field 'endPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_end_view, "field 'baseEndView' and method 'onViewClicked'");
    target.baseEndView = Utils.castView(view, R.id.base_end_view, "field 'baseEndView'", RelativeLayout.class);
    baseEndViewRef = view;
    // The debouncing listener ignores clicks that arrive before it is re-enabled after a click, so
    // a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_time_view, "field 'helpTimeView' and method 'onViewClicked'");
    target.helpTimeView = Utils.castView(view, R.id.help_time_view, "field 'helpTimeView'", TextView.class);
    helpTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_view, "field 'couponsView' and method 'onViewClicked'");
    target.couponsView = Utils.castView(view, R.id.coupons_view, "field 'couponsView'", EditText.class);
    couponsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.servicePriceView = Utils.findRequiredViewAsType(source, R.id.service_price_view, "field 'servicePriceView'", EditText.class);
    target.priceDetailView = Utils.findRequiredViewAsType(source, R.id.price_detail_view, "field 'priceDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_price_detail_view, "field 'basePriceDetailView' and method 'onViewClicked'");
    target.basePriceDetailView = Utils.castView(view, R.id.base_price_detail_view, "field 'basePriceDetailView'", LinearLayout.class);
    basePriceDetailViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_order_view, "field 'planOrderView' and method 'onViewClicked'");
    target.planOrderView = Utils.castView(view, R.id.plan_order_view, "field 'planOrderView'", TextView.class);
    planOrderViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageView.class);
    backViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view gets only a click listener and no activity field, so unbind() clears just its
    // listener.
    view = Utils.findRequiredView(source, R.id.end_often_address_view, "method 'onViewClicked'");
    endOftenAddressViewRef = view;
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
    WNBOrderActivity target = this.target;
    // A second unbind() fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling drops the activity's references to its views; activity code that reads these fields
    // after unbinding sees null.
    target.mMapView = null;
    target.helpMeTypeView = null;
    target.endAddressView = null;
    target.endPhoneView = null;
    target.baseEndView = null;
    target.helpTimeView = null;
    target.couponsView = null;
    target.servicePriceView = null;
    target.priceDetailView = null;
    target.basePriceDetailView = null;
    target.planOrderView = null;
    target.backView = null;

    // Listeners are removed so the views stop calling into the activity through the anonymous
    // classes that captured it.
    baseEndViewRef.setOnClickListener(null);
    baseEndViewRef = null;
    helpTimeViewRef.setOnClickListener(null);
    helpTimeViewRef = null;
    couponsViewRef.setOnClickListener(null);
    couponsViewRef = null;
    basePriceDetailViewRef.setOnClickListener(null);
    basePriceDetailViewRef = null;
    planOrderViewRef.setOnClickListener(null);
    planOrderViewRef = null;
    backViewRef.setOnClickListener(null);
    backViewRef = null;
    endOftenAddressViewRef.setOnClickListener(null);
    endOftenAddressViewRef = null;
  }
}
