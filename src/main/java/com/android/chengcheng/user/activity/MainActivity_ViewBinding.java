/*
 * Connects MainActivity's view fields and its click handler to the views of a layout. The
 * constructor looks up each id under the source view, casts the view to the field's declared type
 * and assigns it to the target. Eight of these views also get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, and a reference to each of them is kept. unbind reverses all
 * of this once: it clears the twenty fields, detaches the eight listeners and drops the kept
 * references.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.baidu.mapapi.map.TextureMapView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses it to detect a second call.
     */
    private MainActivity target;

    /**
     * The eight fields below hold the clickable views only so that unbind can detach their
     * listeners. They are named as they stand, and a view bound only to the method has no other
     * reference.
     */
    private View view2131165546;
    private View view2131165281;
    private View view2131165280;
    private View view2131165563;
    private View view2131165505;
    private View view2131165286;
    private View view2131165283;
    private View view2131165495;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // With no source given, lookups start at the window's decor view, so ids anywhere in the
        // activity's window are found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent or the view has another type. The quoted
        // description names the field in that error.
        target.locationCityView = Utils.findRequiredViewAsType(source, R.id.location_city_view, "field 'locationCityView'", TextView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
        target.firstGridview = Utils.findRequiredViewAsType(source, R.id.first_gridview, "field 'firstGridview'", GridView.class);
        // This field is filled from the bottom_gridview id, not from an id matching its own name.
        target.outsideGridview = Utils.findRequiredViewAsType(source, R.id.bottom_gridview, "field 'outsideGridview'", GridView.class);
        // A view that is both a field and a click target is found once. It is then cast for the
        // field, kept for unbind, and given its listener, in that order.
        view = Utils.findRequiredView(source, R.id.open_edit_view, "field 'openEditView' and method 'onViewClicked'");
        target.openEditView = Utils.castView(view, R.id.open_edit_view, "field 'openEditView'", EditText.class);
        view2131165546 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, so onViewClicked must tell the eight
                // sources apart by their ids.
                target.onViewClicked(p0);
            }
        });
        target.baseTypeView = Utils.findRequiredViewAsType(source, R.id.base_type_view, "field 'baseTypeView'", LinearLayout.class);
        target.bwsqStartAddressView = Utils.findRequiredViewAsType(source, R.id.bwsq_start_address_view, "field 'bwsqStartAddressView'", EditText.class);
        target.bwsqStartPhoneView = Utils.findRequiredViewAsType(source, R.id.bwsq_start_phone_view, "field 'bwsqStartPhoneView'", TextView.class);
        target.bwsqEndAddressView = Utils.findRequiredViewAsType(source, R.id.bwsq_end_address_view, "field 'bwsqEndAddressView'", EditText.class);
        target.bwsqEndPhoneView = Utils.findRequiredViewAsType(source, R.id.bwsq_end_phone_view, "field 'bwsqEndPhoneView'", TextView.class);
        target.baseEditView = Utils.findRequiredViewAsType(source, R.id.base_edit_view, "field 'baseEditView'", LinearLayout.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", TextureMapView.class);
        view = Utils.findRequiredView(source, R.id.bwsq_base_start_view, "field 'bwsqBaseStartView' and method 'onViewClicked'");
        target.bwsqBaseStartView = Utils.castView(view, R.id.bwsq_base_start_view, "field 'bwsqBaseStartView'", RelativeLayout.class);
        view2131165281 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bwsq_base_end_view, "field 'bwsqBaseEndView' and method 'onViewClicked'");
        target.bwsqBaseEndView = Utils.castView(view, R.id.bwsq_base_end_view, "field 'bwsqBaseEndView'", RelativeLayout.class);
        view2131165280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.riderNumView = Utils.findRequiredViewAsType(source, R.id.rider_num_view, "field 'riderNumView'", TextView.class);
        target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", LinearLayout.class);
        target.bottomViewpager = Utils.findRequiredViewAsType(source, R.id.bottom_viewpager, "field 'bottomViewpager'", ViewPager.class);
        target.circleLinearlayout = Utils.findRequiredViewAsType(source, R.id.circle_linearlayout, "field 'circleLinearlayout'", LinearLayout.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scrollView, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.iv_hong = Utils.findRequiredViewAsType(source, R.id.iv_hong, "field 'iv_hong'", ImageView.class);
        // This view and the next three are only click targets. Nothing is assigned on MainActivity
        // for them, so the kept reference is the only one here.
        view = Utils.findRequiredView(source, R.id.person_center_view, "method 'onViewClicked'");
        view2131165563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.message_view, "method 'onViewClicked'");
        view2131165505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bwsq_start_often_address_view, "method 'onViewClicked'");
        view2131165286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bwsq_end_often_address_view, "method 'onViewClicked'");
        view2131165283 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.location_current_view, "method 'onViewClicked'");
        view2131165495 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clearing this.target first makes a second call fail at the null check above it. Nulling the
     * fields stops the activity from holding its views.
     */
    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.locationCityView = null;
        target.topView = null;
        target.firstGridview = null;
        target.outsideGridview = null;
        target.openEditView = null;
        target.baseTypeView = null;
        target.bwsqStartAddressView = null;
        target.bwsqStartPhoneView = null;
        target.bwsqEndAddressView = null;
        target.bwsqEndPhoneView = null;
        target.baseEditView = null;
        target.mMapView = null;
        target.bwsqBaseStartView = null;
        target.bwsqBaseEndView = null;
        target.riderNumView = null;
        target.bottomView = null;
        target.bottomViewpager = null;
        target.circleLinearlayout = null;
        target.horizontalScrollView = null;
        target.iv_hong = null;

        // Each listener captures the final target from the constructor, so setting it to null also
        // releases the activity from these views.
        view2131165546.setOnClickListener(null);
        view2131165546 = null;
        view2131165281.setOnClickListener(null);
        view2131165281 = null;
        view2131165280.setOnClickListener(null);
        view2131165280 = null;
        view2131165563.setOnClickListener(null);
        view2131165563 = null;
        view2131165505.setOnClickListener(null);
        view2131165505 = null;
        view2131165286.setOnClickListener(null);
        view2131165286 = null;
        view2131165283.setOnClickListener(null);
        view2131165283 = null;
        view2131165495.setOnClickListener(null);
        view2131165495 = null;
    }
}
