/*
 * Binds TextNomalWebViewActivity's web view and its call button, and routes taps on the call
 * button through a debouncing listener to the activity's onViewClicked. unbind clears both
 * activity fields, detaches the listener and can run only once.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

import im.delight.android.webview.AdvancedWebView;

public class TextNomalWebViewActivity_ViewBinding implements Unbinder {
  private TextNomalWebViewActivity target;

  private View view2131165290;

  @UiThread
  public TextNomalWebViewActivity_ViewBinding(TextNomalWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextNomalWebViewActivity_ViewBinding(final TextNomalWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", AdvancedWebView.class);
    // The call view is both a field and a click target, so it is found once here and then cast
    // rather than looked up twice; castView throws if it is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.call_view, "field 'callView' and method 'onViewClicked'");
    target.callView = Utils.castView(view, R.id.call_view, "field 'callView'", RelativeLayout.class);
    view2131165290 = view;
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
    TextNomalWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.callView = null;

    // Detaching the listener drops its reference to the activity.
    view2131165290.setOnClickListener(null);
    view2131165290 = null;
  }
}
