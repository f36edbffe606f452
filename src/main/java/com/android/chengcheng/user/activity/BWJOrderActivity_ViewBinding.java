/*
 * Connects a BWJOrderActivity to the views of its layout. The constructor looks up each id under a
 * root view, casts the view to the widget type the activity field expects and stores it in that
 * field. Twelve of the views also get a debounced click listener that forwards to the activity's
 * onViewClicked, and they are kept in private fields so unbind can detach those listeners later.
 * Construct on the UI thread once the layout is in place, and call unbind once: it nulls all
 * twenty-seven bound activity fields, and a second call throws.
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

public class BWJOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats a null value here as proof that it has
   * already run.
   */
  private BWJOrderActivity target;

  /**
   * Each private View field below holds a clickable view only so unbind can remove its listener.
   * The activity's field of the same name holds the same object, cast to its widget type.
   */
  private View startOftenAddressView;

  private View endOftenAddressView;

  private View goodsTypeView;

  private View buyTimeView;

  private View couponsView;

  private View serviceView;

  private View valuntionView;

  private View basePriceDetailView;

  private View planOrderView;

  private View backView;

  private View baseStartView;

  private View baseEndView;

  @UiThread
  public BWJOrderActivity_ViewBinding(BWJOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window. The layout must already be set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BWJOrderActivity_ViewBinding(final BWJOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the untyped lookup result to both the cast into
    // the activity field and the listener registration.
    View view;
    // A missing id, or a view of another class, fails at once with IllegalStateException, and the
    // message includes the quoted description. For example, a layout without R.id.m_map_view
    // reports field 'mMapView', so no field is silently left null.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
    target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance_view, "field 'distanceView'", TextView.class);
    target.startView = Utils.findRequiredViewAsType(source, R.id.start_view, "field 'startView'", TextView.class);
    target.startAddressView = Utils.findRequiredViewAsType(source, R.id.start_address_view, "field 'startAddressView'", TextView.class);
    target.startPhoneView = Utils.findRequiredViewAsType(source, R.id.start_phone_view, "field 'startPhoneView'", TextView.class);
    target.startAddressDetailView = Utils.findRequiredViewAsType(source, R.id.start_address_detail_view, "field 'startAddressDetailView'", TextView.class);
    // Plain findRequiredView comes first because the untyped view is needed both for the cast
    // below and for the listener. The description names the field and the method, so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.start_often_address_view, "field 'startOftenAddressView' and method 'onViewClicked'");
    target.startOftenAddressView = Utils.castView(view, R.id.start_often_address_view, "field 'startOftenAddressView'", RelativeLayout.class);
    startOftenAddressView = view;
    // After a click, this listener ignores further clicks on any debounced view until a message it
    // posts to the view's queue has run. A fast double tap therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself. All twelve listeners call this same method, so the view
        // is what separates their clicks.
        target.onViewClicked(p0);
      }
    });
    target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", TextView.class);
    target.endAddressView = Utils.findRequiredViewAsType(source, R.id.end_address_view, "field 'endAddressView'", TextView.class);
    target.endPhoneView = Utils.findRequiredViewAsType(source, R.id.end_phone_view, "field 'endPhoneView'", TextView.class);
    target.endAddressDetailView = Utils.findRequiredViewAsType(source, R.id.end_address_detail_view, "field 'endAddressDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_often_address_view, "field 'endOftenAddressView' and method 'onViewClicked'");
    target.endOftenAddressView = Utils.castView(view, R.id.end_often_address_view, "field 'endOftenAddressView'", RelativeLayout.class);
    endOftenAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_type_view, "field 'goodsTypeView' and method 'onViewClicked'");
    target.goodsTypeView = Utils.castView(view, R.id.goods_type_view, "field 'goodsTypeView'", TextView.class);
    goodsTypeView = view;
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
    // coupons_view must be an EditText in the layout. castView throws if it is a plain TextView,
    // even though this view also takes clicks.
    target.couponsView = Utils.castView(view, R.id.coupons_view, "field 'couponsView'", EditText.class);
    couponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // aTipView and remarkView get no listener, so taps on them never reach onViewClicked.
    target.aTipView = Utils.findRequiredViewAsType(source, R.id.a_tip_view, "field 'aTipView'", EditText.class);
    target.remarkView = Utils.findRequiredViewAsType(source, R.id.remark_view, "field 'remarkView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.service_view, "field 'serviceView' and method 'onViewClicked'");
    target.serviceView = Utils.castView(view, R.id.service_view, "field 'serviceView'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valuntion_view, "field 'valuntionView' and method 'onViewClicked'");
    target.valuntionView = Utils.castView(view, R.id.valuntion_view, "field 'valuntionView'", TextView.class);
    valuntionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.priceDetailView = Utils.findRequiredViewAsType(source, R.id.price_detail_view, "field 'priceDetailView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.base_price_detail_view, "field 'basePriceDetailView' and method 'onViewClicked'");
    // Cast to LinearLayout, so the click is registered on the whole container rather than on a
    // single text view.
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
    view = Utils.findRequiredView(source, R.id.base_start_view, "field 'baseStartView' and method 'onViewClicked'");
    target.baseStartView = Utils.castView(view, R.id.base_start_view, "field 'baseStartView'", LinearLayout.class);
    baseStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.base_end_view, "field 'baseEndView' and method 'onViewClicked'");
    target.baseEndView = Utils.castView(view, R.id.base_end_view, "field 'baseEndView'", LinearLayout.class);
    baseEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two plain bindings. Order only decides which missing id is reported, because the
    // first failed lookup throws and ends the constructor.
    target.timeTypeView = Utils.findRequiredViewAsType(source, R.id.time_type_view, "field 'timeTypeView'", TextView.class);
    target.servicePriceView = Utils.findRequiredViewAsType(source, R.id.service_price_view, "field 'servicePriceView'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the activity's fields can still be cleared after the instance field is
    // nulled.
    BWJOrderActivity target = this.target;
    // Keeps unbind one-shot: a second call finds target null and throws instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set in the constructor, 27 in all, so the activity stops holding
    // the views.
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
    target.servicePriceView = null;

    // Listeners are removed because each anonymous listener captures the final target. Clearing
    // them stops a retained view from keeping the activity reachable or calling onViewClicked
    // after unbind. The constructor set all twelve fields, so none is null here.
    startOftenAddressView.setOnClickListener(null);
    startOftenAddressView = null;
    endOftenAddressView.setOnClickListener(null);
    endOftenAddressView = null;
    goodsTypeView.setOnClickListener(null);
    goodsTypeView = null;
    buyTimeView.setOnClickListener(null);
    buyTimeView = null;
    couponsView.setOnClickListener(null);
    couponsView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    valuntionView.setOnClickListener(null);
    valuntionView = null;
    basePriceDetailView.setOnClickListener(null);
    basePriceDetailView = null;
    planOrderView.setOnClickListener(null);
    planOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    baseStartView.setOnClickListener(null);
    baseStartView = null;
    baseEndView.setOnClickListener(null);
    baseEndView = null;
  }
}
