/*
 * Binds the phone-change screen's views under a root view into fields of UpdatePhoneActivity. Its
 * three clickable views, the two get-code views and the confirm view, all route to one
 * onViewClicked, which tells them apart by id. The constructor must run before the activity uses
 * those fields. unbind reverses the binding once: it nulls all seven fields, then detaches the
 * three listeners through the view references kept here, because the activity's fields are already
 * gone by then.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class UpdatePhoneActivity_ViewBinding implements Unbinder {
  private UpdatePhoneActivity target;

  /**
   * The get_old_code_view view, kept so unbind can clear its listener.
   */
  private View view2131165393;

  /**
   * The get_new_code_view view, kept for the same reason.
   */
  private View view2131165392;

  /**
   * The sure_view view, kept for the same reason.
   */
  private View view2131165700;

  @UiThread
  public UpdatePhoneActivity_ViewBinding(UpdatePhoneActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePhoneActivity_ViewBinding(final UpdatePhoneActivity target, View source) {
    this.target = target;

    View view;
    // Every required lookup throws if its id is missing or the view's type differs, so layout
    // mistakes surface when binding.
    target.oldPhoneView = Utils.findRequiredViewAsType(source, R.id.old_phone_view, "field 'oldPhoneView'", EditText.class);
    target.oldCodeView = Utils.findRequiredViewAsType(source, R.id.old_code_view, "field 'oldCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_old_code_view, "field 'getOldCodeView' and method 'onViewClicked'");
    target.getOldCodeView = Utils.castView(view, R.id.get_old_code_view, "field 'getOldCodeView'", TextView.class);
    view2131165393 = view;
    // The debounced listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.newPhoneView = Utils.findRequiredViewAsType(source, R.id.new_phone_view, "field 'newPhoneView'", EditText.class);
    target.newCodeView = Utils.findRequiredViewAsType(source, R.id.new_code_view, "field 'newCodeView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.get_new_code_view, "field 'getNewCodeView' and method 'onViewClicked'");
    target.getNewCodeView = Utils.castView(view, R.id.get_new_code_view, "field 'getNewCodeView'", TextView.class);
    view2131165392 = view;
    // The new-number get-code view shares the same handler. onViewClicked sets type from the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'sureView' and method 'onViewClicked'");
    target.sureView = Utils.castView(view, R.id.sure_view, "field 'sureView'", TextView.class);
    view2131165700 = view;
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
    UpdatePhoneActivity target = this.target;
    // A second unbind throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPhoneView = null;
    target.oldCodeView = null;
    target.getOldCodeView = null;
    target.newPhoneView = null;
    target.newCodeView = null;
    target.getNewCodeView = null;
    target.sureView = null;

    // Listeners are detached only after the fields are nulled, which is why the views are kept
    // separately.
    view2131165393.setOnClickListener(null);
    view2131165393 = null;
    view2131165392.setOnClickListener(null);
    view2131165392 = null;
    view2131165700.setOnClickListener(null);
    view2131165700 = null;
  }
}
