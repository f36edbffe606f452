/*
 * Looks up the activity's views by id, stores them in its fields, and sends taps on the Alipay
 * row, the WeChat row and the confirm view to target.onViewClicked. The one-argument constructor
 * searches the window's decor view, and the two-argument one searches any root it is given. The
 * three View fields keep the tapped views so unbind can detach their listeners and drop every
 * field reference. unbind may run once per binding, and a second call throws.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class ExceptionalActivity_ViewBinding implements Unbinder {
  private ExceptionalActivity target;

  /**
   * Kept so unbind can clear this view's click listener; view2131165832 and view2131165700 do the
   * same for the WeChat row and the confirm view.
   */
  private View view2131165230;

  private View view2131165832;

  private View view2131165700;

  @UiThread
  public ExceptionalActivity_ViewBinding(ExceptionalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExceptionalActivity_ViewBinding(final ExceptionalActivity target, View source) {
    this.target = target;

    View view;
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", EditText.class);
    target.aliPayView = Utils.findRequiredViewAsType(source, R.id.ali_pay_view, "field 'aliPayView'", ImageView.class);
    // The lookup message names both the field and the handler, so a missing id reports everything
    // that depends on it. The found view is cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ali_pay_base_view, "field 'aliPayBaseView' and method 'onViewClicked'");
    target.aliPayBaseView = Utils.castView(view, R.id.ali_pay_base_view, "field 'aliPayBaseView'", RelativeLayout.class);
    view2131165230 = view;
    // Butter Knife's debouncing listener drops a tap that arrives before the previous tap's
    // handling is released on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weixinPayView = Utils.findRequiredViewAsType(source, R.id.weixin_pay_view, "field 'weixinPayView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.weixin_pay_base_view, "field 'weixinPayBaseView' and method 'onViewClicked'");
    target.weixinPayBaseView = Utils.castView(view, R.id.weixin_pay_base_view, "field 'weixinPayBaseView'", RelativeLayout.class);
    view2131165832 = view;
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
    ExceptionalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target is what makes a second unbind hit the exception above.
    this.target = null;

    target.gridview = null;
    target.contentView = null;
    target.aliPayView = null;
    target.aliPayBaseView = null;
    target.weixinPayView = null;
    target.weixinPayBaseView = null;
    target.sureView = null;

    // Removing the listeners releases the anonymous classes, which hold the activity as target.
    view2131165230.setOnClickListener(null);
    view2131165230 = null;
    view2131165832.setOnClickListener(null);
    view2131165832 = null;
    view2131165700.setOnClickListener(null);
    view2131165700 = null;
  }
}
