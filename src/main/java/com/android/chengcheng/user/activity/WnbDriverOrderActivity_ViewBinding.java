/*
 * Wires WnbDriverOrderActivity's view fields to views found in a layout, and routes clicks from
 * nine views into the activity's single onViewClicked(View) handler, which tells them apart by the
 * view passed in. The constructor must run before the activity touches any bound field. It looks
 * up each view by ID and throws an exception naming the binding if a view is missing or has
 * another type. Each clickable view is also kept in a private field so that unbind() can detach
 * its listener later. unbind() clears the activity's fields and those listeners, and a second call
 * throws.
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

public class WnbDriverOrderActivity_ViewBinding implements Unbinder {
	/**
	 * Held until unbind(); null afterwards marks the binding as already cleared.
	 */
	private WnbDriverOrderActivity target;
	/**
	 * Clicked views are kept here, not read back from the activity, because the two often-address
	 * views have no activity field and unbind() must still remove their listeners.
	 */
	private View baseStartClickView;
	private View baseEndClickView;
	private View helpTimeClickView;
	private View couponsClickView;
	private View basePriceDetailClickView;
	private View planOrderClickView;
	private View backClickView;
	private View startOftenAddressClickView;
	private View endOftenAddressClickView;

	@UiThread
	public WnbDriverOrderActivity_ViewBinding(WnbDriverOrderActivity target) {
		// Uses the window's decor view as the search root, so the activity's content view must
		// already be set when this runs, or the required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public WnbDriverOrderActivity_ViewBinding(final WnbDriverOrderActivity target, View source) {
		this.target = target;

		target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
		target.distanceView = Utils.findRequiredViewAsType(source, R.id.distance_view, "field 'distanceView'", TextView.class);
		target.helpMeView = Utils.findRequiredViewAsType(source, R.id.help_me_view, "field 'helpMeView'", TextView.class);
		target.startAddressView = Utils.findRequiredViewAsType(source, R.id.start_address_view, "field 'startAddressView'", EditText.class);
		target.startPhoneView = Utils.findRequiredViewAsType(source, R.id.start_phone_view, "field 'startPhoneView'", TextView.class);
		// One lookup serves both the field and the click binding, so the description names both,
		// and a missing view reports every binding that needed it.
		View view = Utils.findRequiredView(source, R.id.base_start_view, "field 'baseStartView' and method 'onViewClicked'");
		target.baseStartView = Utils.castView(view, R.id.base_start_view, "field 'baseStartView'", RelativeLayout.class);
		baseStartClickView = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// handled, so a double tap does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.endAddressView = Utils.findRequiredViewAsType(source, R.id.end_address_view, "field 'endAddressView'", EditText.class);
		target.endPhoneView = Utils.findRequiredViewAsType(source, R.id.end_phone_view, "field 'endPhoneView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.base_end_view, "field 'baseEndView' and method 'onViewClicked'");
		target.baseEndView = Utils.castView(view, R.id.base_end_view, "field 'baseEndView'", RelativeLayout.class);
		baseEndClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.help_time_view, "field 'helpTimeView' and method 'onViewClicked'");
		target.helpTimeView = Utils.castView(view, R.id.help_time_view, "field 'helpTimeView'", TextView.class);
		helpTimeClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.coupons_view, "field 'couponsView' and method 'onViewClicked'");
		// The coupon field is an EditText, yet it is bound for clicks like the others, so tapping
		// it reaches onViewClicked with this view.
		target.couponsView = Utils.castView(view, R.id.coupons_view, "field 'couponsView'", EditText.class);
		couponsClickView = view;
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
		// Bound only for its click, with no activity field, but the view must still exist in the
		// layout or this throws.
		view = Utils.findRequiredView(source, R.id.start_often_address_view, "method 'onViewClicked'");
		startOftenAddressClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.end_often_address_view, "method 'onViewClicked'");
		endOftenAddressClickView = view;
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
		// The target is read into a local and the field is nulled before any cleanup, so a
		// repeated call fails fast instead of clearing twice.
		WnbDriverOrderActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// After this, the activity sees null in every bound field, so any code that runs after
		// unbind() must check for null before using these views.
		target.mMapView = null;
		target.distanceView = null;
		target.helpMeView = null;
		target.startAddressView = null;
		target.startPhoneView = null;
		target.baseStartView = null;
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

		// Each anonymous listener holds the activity, so it is removed from its view and the
		// stored reference is dropped, leaving the views no path back to the activity.
		baseStartClickView.setOnClickListener(null);
		baseStartClickView = null;
		baseEndClickView.setOnClickListener(null);
		baseEndClickView = null;
		helpTimeClickView.setOnClickListener(null);
		helpTimeClickView = null;
		couponsClickView.setOnClickListener(null);
		couponsClickView = null;
		basePriceDetailClickView.setOnClickListener(null);
		basePriceDetailClickView = null;
		planOrderClickView.setOnClickListener(null);
		planOrderClickView = null;
		backClickView.setOnClickListener(null);
		backClickView = null;
		startOftenAddressClickView.setOnClickListener(null);
		startOftenAddressClickView = null;
		endOftenAddressClickView.setOnClickListener(null);
		endOftenAddressClickView = null;
	}
}
