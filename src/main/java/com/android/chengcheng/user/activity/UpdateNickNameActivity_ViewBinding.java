/*
 * Binds the nickname screen's views under a root view into fields of UpdateNickNameActivity, and
 * sends clicks on the confirm and clear views to its onViewClicked. The constructor must run
 * before the activity uses those fields. unbind undoes it exactly once: it nulls the fields, then
 * detaches both listeners through the view references kept here.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.garvalio.baseframe.view.BaseTitle;

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  /**
   * The sure_view view, kept so unbind can detach its listener after target.sureView has been
   * nulled.
   */
  private View view2131165700;

  /**
   * The clear_view view has no field on the activity, so this reference is the only way unbind can
   * reach it.
   */
  private View view2131165316;

  @UiThread
  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // Looks views up under the window's decor view, so every id below must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change fails here, at bind time.
    target.baseTitle = Utils.findRequiredViewAsType(source, R.id.base_title, "field 'baseTitle'", BaseTitle.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname_view, "field 'nicknameView'", EditText.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'sureView' and method 'onViewClicked'");
    target.sureView = Utils.castView(view, R.id.sure_view, "field 'sureView'", TextView.class);
    view2131165700 = view;
    // The debounced listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_view, "method 'onViewClicked'");
    view2131165316 = view;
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
    UpdateNickNameActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.baseTitle = null;
    target.nicknameView = null;
    target.view1 = null;
    target.sureView = null;

    view2131165700.setOnClickListener(null);
    view2131165700 = null;
    view2131165316.setOnClickListener(null);
    view2131165316 = null;
  }
}
