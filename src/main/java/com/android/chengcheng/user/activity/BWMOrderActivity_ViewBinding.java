/*
 * Connects a BWMOrderActivity to its layout in the same way. Each id is looked up under a root
 * view, cast to the matching activity field's type and stored there, and twelve views get a
 * debounced click listener that forwards to onViewClicked. Two of those twelve, the often-address
 * views, are stored in no activity field and are kept only in private fields of this class. Call
 * unbind once on the UI thread: it clears the twenty activity fields and detaches the twelve
 * listeners, and a second call throws.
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

public class BWMOrderActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null only in unbind, and that null is how a repeated unbind is detected.
   */
  private BWMOrderActivity target;

  private View chooseAddressView;

  private View noChooseAddressView;

  private View startAddressView;

  private View baseEndView;

  private View buyTimeView;

  private View couponsView;

  private View serviceView;

  private View basePriceDetailView;

  private View planOrderView;

  private View backView;

  /**
   * startOftenAddressView and endOftenAddressView are this binding's only handles to those two
   * views, since the constructor assigns them to no activity field.
   */
  private View startOftenAddressView;

  private View endOftenAddressView;

  @UiThread
  public BWMOrderActivity_ViewBinding(BWMOrderActivity target) {
    // Searches the whole window from its decor view, so the content view must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWMOrderActivity_ViewBinding(final BWMOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance_view, "field 'distanceView'", TextView.class);
    // Each plain binding throws IllegalStateException naming the quoted field if the id is absent
    // or the view has another class. For example, goods_price_view declared as a plain TextView
    // would fail the EditText cast for goodsPriceView.
    target.helpMeBuyTypeView = Utils.findRequiredViewAsType(source, R.id.help_me_buy_type_view, "field 'helpMeBuyTypeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choose_address_view, "field 'chooseAddressView' and method 'onViewClicked'");
    target.chooseAddressView = Utils.castView(view, R.id.choose_address_view, "field 'chooseAddressView'", TextView.class);
    chooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_choose_address_view, "field 'noChooseAddressView' and method 'onViewClicked'");
    target.noChooseAddressView = Utils.castView(view, R.id.no_choose_address_view, "field 'noChooseAddressView'", TextView.class);
    noChooseAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.jjgmView = Utils.findRequiredViewAsType(source, R.id.jjgm_view, "field 'jjgmView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_address_view, "field 'startAddressView' and method 'onViewClicked'");
    // startAddressView is an EditText that also reports clicks to onViewClicked. The layout must
    // declare it as an EditText, or castView throws.
    target.startAddressView = Utils.castView(view, R.id.start_address_view, "field 'startAddressView'", EditText.class);
    startAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // baseView1 and the other fields without a listener are only stored, so taps on them do not
    // reach onViewClicked.
    target.baseView1 = Utils.findRequiredViewAsType(source, R.id.base_view1, "field 'baseView1'", RelativeLayout.class);
    target.endAddressView = Utils.findRequiredViewAsType(source, R.id.end_address_view, "field 'endAddressView'", EditText.class);
    target.endPhoneView = Utils.findRequiredViewAsType(source, R.id.end_phone_view, "field 'endPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_end_view, "field 'baseEndView' and method 'onViewClicked'");
    // Here baseEndView is cast to RelativeLayout, so the layout's base_end_view must be a
    // RelativeLayout or a subclass.
    target.baseEndView = Utils.castView(view, R.id.base_end_view, "field 'baseEndView'", RelativeLayout.class);
    baseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_time_view, "field 'buyTimeView' and method 'onViewClicked'");
    target.buyTimeView = Utils.castView(view, R.id.buy_time_view, "field 'buyTimeView'", TextView.class);
    buyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.coupons_view, "field 'couponsView' and method 'onViewClicked'");
    target.couponsView = Utils.castView(view, R.id.coupons_view, "field 'couponsView'", EditText.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.goodsPriceView = Utils.findRequiredViewAsType(source, R.id.goods_price_view, "field 'goodsPriceView'", EditText.class);
    target.aTipView = Utils.findRequiredViewAsType(source, R.id.a_tip_view, "field 'aTipView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView' and method 'onViewClicked'");
    target.serviceView = Utils.castView(view, R.id.service_view, "field 'serviceView'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceDetailView = Utils.findRequiredViewAsType(source, R.id.price_detail_view, "field 'priceDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_price_detail_view, "field 'basePriceDetailView' and method 'onViewClicked'");
    target.basePriceDetailView = Utils.castView(view, R.id.base_price_detail_view, "field 'basePriceDetailView'", LinearLayout.class);
    basePriceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.plan_order_view, "field 'planOrderView' and method 'onViewClicked'");
    target.planOrderView = Utils.castView(view, R.id.plan_order_view, "field 'planOrderView'", TextView.class);
    planOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_view, "field 'backView' and method 'onViewClicked'");
    target.backView = Utils.castView(view, R.id.back_view, "field 'backView'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up only for its click, with no cast and no activity field. The description therefore
    // names just the method, so a missing id reports only 'onViewClicked'.
    view = Utils.findRequiredView(source, R.id.start_often_address_view, "method 'onViewClicked'");
    startOftenAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards like the other listeners: onViewClicked receives this view, and its id tells
        // this click apart from the rest.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_often_address_view, "method 'onViewClicked'");
    endOftenAddressView = view;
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
    // Read into a local before clearing so the fields below can still be reached through it.
    BWMOrderActivity target = this.target;
    // Throws on a second call, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the twenty activity fields set by the constructor. The two often-address views were
    // never stored in the activity, so there is nothing to clear for them there.
    target.mMapView = null;
    target.distanceView = null;
    target.helpMeBuyTypeView = null;
    target.chooseAddressView = null;
    target.noChooseAddressView = null;
    target.jjgmView = null;
    target.startAddressView = null;
    target.baseView1 = null;
    target.endAddressView = null;
    target.endPhoneView = null;
    target.baseEndView = null;
    target.buyTimeView = null;
    target.couponsView = null;
    target.goodsPriceView = null;
    target.aTipView = null;
    target.serviceView = null;
    target.priceDetailView = null;
    target.basePriceDetailView = null;
    target.planOrderView = null;
    target.backView = null;

    // Detaches each of the twelve listeners, all of which capture target, then drops this class's
    // reference to the view. The last two are the often-address views held only here.
    chooseAddressView.setOnClickListener(null);
    chooseAddressView = null;
    noChooseAddressView.setOnClickListener(null);
    noChooseAddressView = null;
    startAddressView.setOnClickListener(null);
    startAddressView = null;
    baseEndView.setOnClickListener(null);
    baseEndView = null;
    buyTimeView.setOnClickListener(null);
    buyTimeView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    basePriceDetailView.setOnClickListener(null);
    basePriceDetailView = null;
    planOrderView.setOnClickListener(null);
    planOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    startOftenAddressView.setOnClickListener(null);
    startOftenAddressView = null;
    endOftenAddressView.setOnClickListener(null);
    endOftenAddressView = null;
  }
}
