/*
 * Binds an AddressActivity's view fields to the views with matching ids in a layout and sends
 * clicks on the home and company rows to the activity's onViewClicked; unbind undoes this. The
 * constructor looks up each required view under source, casts it to the field's type and assigns
 * it to the target. The two clickable views are also kept here so that unbind can detach their
 * listeners. unbind may run only once: it clears target first, so a second call throws
 * IllegalStateException, and afterwards every field it bound on the activity is null.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class AddressActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value means the bindings have already been cleared.
   */
  private AddressActivity target;

  /**
   * Kept only so unbind can remove the listener it set; companyClickView plays the same role for
   * the company row.
   */
  private View homeClickView;
  private View companyClickView;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's whole view tree
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the quoted field if the id is missing from
    // source or the view is not of the given class.
    target.homeLeftView1 = Utils.findRequiredViewAsType(source, R.id.home_left_view1, "field 'homeLeftView1'", ImageView.class);
    target.homeAddressView = Utils.findRequiredViewAsType(source, R.id.home_address_view, "field 'homeAddressView'", TextView.class);
    target.homeDetailAddressView = Utils.findRequiredViewAsType(source, R.id.home_detail_address_view, "field 'homeDetailAddressView'", TextView.class);
    target.homePhoneView = Utils.findRequiredViewAsType(source, R.id.home_phone_view, "field 'homePhoneView'", TextView.class);
    // The view is looked up first and cast afterwards because the same object is stored in the
    // field, remembered for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.home_view, "field 'homeView' and method 'onViewClicked'");
    target.homeView = Utils.castView(view, R.id.home_view, "field 'homeView'", RelativeLayout.class);
    homeClickView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession.
    // Both rows call the same onViewClicked, which must tell them apart by the clicked view.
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
    companyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", LinearLayout.class);
    target.addressRecyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'addressRecyclerview'", RecyclerView.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", TextView.class);
    target.setAddressView = Utils.findRequiredViewAsType(source, R.id.set_address_view, "field 'setAddressView'", TextView.class);
    target.topRightView = Utils.findRequiredViewAsType(source, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind hits the check above instead of
    // running twice.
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
    target.emptyView = null;
    target.addressRecyclerview = null;
    target.deleteView = null;
    target.setAddressView = null;
    target.topRightView = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured.
    homeClickView.setOnClickListener(null);
    homeClickView = null;
    companyClickView.setOnClickListener(null);
    companyClickView = null;
  }
}
