/*
 * Binds the password-change screen: three EditText fields for the old, new and confirmed password,
 * plus a confirm button that is stored on the activity and whose taps go, debounced, to
 * onViewClicked. Nothing here checks the entered text; the binder only supplies the views. unbind
 * nulls all four activity fields and the listener, and it throws if called again.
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

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View view2131165700;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPasswordView = Utils.findRequiredViewAsType(source, R.id.old_password_view, "field 'oldPasswordView'", EditText.class);
    target.newPasswordView = Utils.findRequiredViewAsType(source, R.id.new_password_view, "field 'newPasswordView'", EditText.class);
    target.confirmPasswordView = Utils.findRequiredViewAsType(source, R.id.confirm_password_view, "field 'confirmPasswordView'", EditText.class);
    // One lookup serves both the field and the click listener; the text names both uses, so a
    // missing sure_view reports which binding failed.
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
    UpdatePasswordActivity target = this.target;
    // target is nulled before the views, so a second unbind hits this check instead of a null view
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPasswordView = null;
    target.newPasswordView = null;
    target.confirmPasswordView = null;
    target.sureView = null;

    view2131165700.setOnClickListener(null);
    view2131165700 = null;
  }
}
