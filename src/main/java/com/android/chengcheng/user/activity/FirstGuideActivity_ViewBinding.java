/*
 * Binds a FirstGuideActivity's pager and confirm text view from a source view, defaulting to the
 * activity window's decor view, and clears both fields on unbind.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class FirstGuideActivity_ViewBinding implements Unbinder {
  private FirstGuideActivity target;

  @UiThread
  public FirstGuideActivity_ViewBinding(FirstGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstGuideActivity_ViewBinding(FirstGuideActivity target, View source) {
    this.target = target;

    // The mViewPager field is filled from R.id.viewpager; a missing or differently typed view
    // throws here.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.sureView = Utils.findRequiredViewAsType(source, R.id.sure_view, "field 'sureView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first turns a repeated unbind into an IllegalStateException.
    this.target = null;

    target.mViewPager = null;
    target.sureView = null;
  }
}
