/*
 * Looks up the six views of SetHomeCompanyAddressActivity by id and stores them in its fields; the
 * one-argument constructor uses the window's decor view as the root. A missing id or wrong view
 * type throws during binding. unbind clears the fields and throws if run a second time.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class SetHomeCompanyAddressActivity_ViewBinding implements Unbinder {
  private SetHomeCompanyAddressActivity target;

  @UiThread
  public SetHomeCompanyAddressActivity_ViewBinding(SetHomeCompanyAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetHomeCompanyAddressActivity_ViewBinding(SetHomeCompanyAddressActivity target,
      View source) {
    this.target = target;

    // view1 is bound as an EditText, matching how the activity reads and sets its text.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", EditText.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", TextView.class);
    target.searchAddressView = Utils.findRequiredViewAsType(source, R.id.search_address_view, "field 'searchAddressView'", RelativeLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", EditText.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", EditText.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetHomeCompanyAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.view1 = null;
    target.view2 = null;
    target.searchAddressView = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
  }
}
