/*
 * Binds a LoginActivity's phone and password fields and wires four tappable views to its single
 * onViewClicked handler, which has to tell them apart by the view it receives. Three of those
 * views are also stored in activity fields; the weixin view only gets a listener. Each tappable
 * view is held in a binding field so unbind can clear its listener. The default source is the
 * activity window's decor view, and unbind may run only once.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The four view fields below exist only so unbind can remove each click listener after the
   * activity fields are gone.
   */
  private View view2131165700;

  private View view2131165600;

  private View view2131165375;

  private View view2131165833;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", EditText.class);
    // Fetched as a plain View so the same object can be cast into sureView and given a listener.
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'sureView' and method 'onViewClicked'");
    target.sureView = Utils.castView(view, R.id.sure_view, "field 'sureView'", TextView.class);
    view2131165700 = view;
    // The debouncing base ignores taps that arrive before its posted re-enable runs, so a double
    // tap on the sure view calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_view, "field 'registerView' and method 'onViewClicked'");
    target.registerView = Utils.castView(view, R.id.register_view, "field 'registerView'", LinearLayout.class);
    view2131165600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.findpassword_view, "field 'findpasswordView' and method 'onViewClicked'");
    target.findpasswordView = Utils.castView(view, R.id.findpassword_view, "field 'findpasswordView'", TextView.class);
    view2131165375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because no activity field receives this view; it is
    // looked up just for its click.
    view = Utils.findRequiredView(source, R.id.weixin_view, "method 'onViewClicked'");
    view2131165833 = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneView = null;
    target.passwordView = null;
    target.sureView = null;
    target.registerView = null;
    target.findpasswordView = null;

    // Listeners are cleared through the binding's own references, since the activity fields were
    // already nulled above.
    view2131165700.setOnClickListener(null);
    view2131165700 = null;
    view2131165600.setOnClickListener(null);
    view2131165600 = null;
    view2131165375.setOnClickListener(null);
    view2131165375 = null;
    view2131165833.setOnClickListener(null);
    view2131165833 = null;
  }
}
