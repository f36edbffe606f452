/*
 * Wires the home and company address rows of SetAddressActivity to their views, and sends taps on
 * the two row containers to the activity's onViewClicked. The two-argument constructor does every
 * lookup against a root view. The one-argument form uses the activity window's decor view as that
 * root. Each view it finds is stored straight into an activity field. The two clickable containers
 * are also kept here so unbind can detach their listeners. unbind may run once after binding; a
 * second call throws.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class SetAddressActivity_ViewBinding implements Unbinder {
  private SetAddressActivity target;

  /**
   * Holds the home_view container so unbind can clear its click listener; it is null after unbind.
   */
  private View view2131165417;

  /**
   * Holds the company_view container for the same reason.
   */
  private View view2131165330;

  @UiThread
  public SetAddressActivity_ViewBinding(SetAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAddressActivity_ViewBinding(final SetAddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not an ImageView, so a
    // layout missing any of these ids fails at bind time rather than on first use.
    target.homeLeftView1 = Utils.findRequiredViewAsType(source, R.id.home_left_view1, "field 'homeLeftView1'", ImageView.class);
    target.homeAddressView = Utils.findRequiredViewAsType(source, R.id.home_address_view, "field 'homeAddressView'", TextView.class);
    target.homeDetailAddressView = Utils.findRequiredViewAsType(source, R.id.home_detail_address_view, "field 'homeDetailAddressView'", TextView.class);
    target.homePhoneView = Utils.findRequiredViewAsType(source, R.id.home_phone_view, "field 'homePhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_view, "field 'homeView' and method 'onViewClicked'");
    target.homeView = Utils.castView(view, R.id.home_view, "field 'homeView'", RelativeLayout.class);
    view2131165417 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap gives one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.companyLeftView1 = Utils.findRequiredViewAsType(source, R.id.company_left_view1, "field 'companyLeftView1'", ImageView.class);
    target.companyAddressView = Utils.findRequiredViewAsType(source, R.id.company_address_view, "field 'companyAddressView'", TextView.class);
    target.companyDetailAddressView = Utils.findRequiredViewAsType(source, R.id.company_detail_address_view, "field 'companyDetailAddressView'", TextView.class);
    target.companyPhoneView = Utils.findRequiredViewAsType(source, R.id.company_phone_view, "field 'companyPhoneView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.company_view, "field 'companyView' and method 'onViewClicked'");
    target.companyView = Utils.castView(view, R.id.company_view, "field 'companyView'", RelativeLayout.class);
    view2131165330 = view;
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
    SetAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated unbind hit the check above.
    this.target = null;

    target.homeLeftView1 = null;
    target.homeAddressView = null;
    target.homeDetailAddressView = null;
    target.homePhoneView = null;
    target.homeView = null;
    target.companyLeftView1 = null;
    target.companyAddressView = null;
    target.companyDetailAddressView = null;
    target.companyPhoneView = null;
    target.companyView = null;

    // Removing the listeners stops these views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view2131165417.setOnClickListener(null);
    view2131165417 = null;
    view2131165330.setOnClickListener(null);
    view2131165330 = null;
  }
}
