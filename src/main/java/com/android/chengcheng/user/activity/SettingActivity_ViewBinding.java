/*
 * Wires SettingActivity's views once its layout is set. Three display views are looked up and
 * stored on the activity, and seven clickable views each get a debouncing listener that forwards
 * the tap to the activity's single onViewClicked(View), so the activity has to tell the taps apart
 * by view id. Each clickable view is also kept in a field of this binder so that unbind can detach
 * its listener. The constructor must run after the activity's content view exists, and unbind may
 * run only once; a second call throws.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.garvalio.baseframe.view.CircleImageView;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; null here marks the binding as already
   * released.
   */
  private SettingActivity target;

  private View view2131165794;

  private View view2131165791;

  private View view2131165793;

  private View view2131165315;

  private View view2131165345;

  private View view2131165498;

  private View view2131165795;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup: if the id is missing or the view is not a CircleImageView it throws, and
    // the quoted text names the field in that error.
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname_view, "field 'nicknameView'", TextView.class);
    target.cacheView = Utils.findRequiredViewAsType(source, R.id.cache_view, "field 'cacheView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_phone_view, "method 'onViewClicked'");
    view2131165794 = view;
    // The debouncing listener ignores a repeat tap that lands before clicks are re-enabled, which
    // keeps a double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_login_password_view, "method 'onViewClicked'");
    view2131165791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_pay_password_view, "method 'onViewClicked'");
    view2131165793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache_view, "method 'onViewClicked'");
    view2131165315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_servie_center_view, "method 'onViewClicked'");
    view2131165345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.logout_view, "method 'onViewClicked'");
    view2131165498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_verson_view, "method 'onViewClicked'");
    view2131165795 = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.nicknameView = null;
    target.cacheView = null;

    // Each listener is removed before its field is nulled, so the views no longer hold anonymous
    // listeners that reference the activity.
    view2131165794.setOnClickListener(null);
    view2131165794 = null;
    view2131165791.setOnClickListener(null);
    view2131165791 = null;
    view2131165793.setOnClickListener(null);
    view2131165793 = null;
    view2131165315.setOnClickListener(null);
    view2131165315 = null;
    view2131165345.setOnClickListener(null);
    view2131165345 = null;
    view2131165498.setOnClickListener(null);
    view2131165498 = null;
    view2131165795.setOnClickListener(null);
    view2131165795 = null;
  }
}
