/*
 * Connects RegisterActivity's annotated fields and click handler to the views of its layout. The
 * constructor finds each id in the source view, casts it to the field's type and assigns it. The
 * four clickable views also get a debouncing listener that forwards to target.onViewClicked, and
 * are kept in private fields. unbind reverses all of this: it nulls every view field on the
 * activity, removes the four listeners and drops its target, so a second call throws.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how unbind detects a repeated call.
   */
  private RegisterActivity target;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so a layout change fails at binding time rather than later.
    target.topTextview = Utils.findRequiredViewAsType(source, R.id.top_textview, "field 'topTextview'", TextView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    target.phoneView = Utils.findRequiredViewAsType(source, R.id.phone_view, "field 'phoneView'", EditText.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", EditText.class);
    View view;
    // For a view that is both a field and a click target, it is found once, cast for the field,
    // and kept in a private field so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.get_code_view, "field 'getCodeView' and method 'onViewClicked'");
    target.getCodeView = Utils.castView(view, R.id.get_code_view, "field 'getCodeView'", TextView.class);
    view2131165391 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", RelativeLayout.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password_view, "field 'passwordView'", EditText.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.is_check_view, "field 'isCheckView' and method 'onViewClicked'");
    target.isCheckView = Utils.castView(view, R.id.is_check_view, "field 'isCheckView'", ImageView.class);
    view2131165443 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_view, "field 'agreementView' and method 'onViewClicked'");
    target.agreementView = Utils.castView(view, R.id.agreement_view, "field 'agreementView'", LinearLayout.class);
    view2131165227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", LinearLayout.class);
    target.theLabelView = Utils.findRequiredViewAsType(source, R.id.the_label_view, "field 'theLabelView'", EditText.class);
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
    RegisterActivity target = this.target;
    // Throws on a second call because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.topTextview = null;
    target.topView = null;
    target.phoneView = null;
    target.view1 = null;
    target.codeView = null;
    target.getCodeView = null;
    target.llCode = null;
    target.passwordView = null;
    target.view2 = null;
    target.isCheckView = null;
    target.agreementView = null;
    target.view3 = null;
    target.theLabelView = null;
    target.sureView = null;

    // Removing the listeners stops the views holding the anonymous listeners that reference the
    // activity.
    view2131165391.setOnClickListener(null);
    view2131165391 = null;
    view2131165443.setOnClickListener(null);
    view2131165443 = null;
    view2131165227.setOnClickListener(null);
    view2131165227 = null;
    view2131165700.setOnClickListener(null);
    view2131165700 = null;
  }

  /**
   * Clickable views kept only so unbind can clear their listeners; all four are set in the
   * constructor.
   */
  private View view2131165391;

  private View view2131165443;

  private View view2131165227;

  private View view2131165700;
}
