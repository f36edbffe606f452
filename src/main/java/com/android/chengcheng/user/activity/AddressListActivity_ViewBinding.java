/*
 * Connects AddressListActivity's view fields to views found under a root view, and sends clicks on
 * the check-all and delete views to the activity's onViewClicked. The constructor fills the fields
 * and attaches the listeners. unbind later clears both, so the activity's fields should not be
 * used after it.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private AddressListActivity target;

  /**
   * Kept so unbind can detach the listener from the same view object.
   */
  private View viewCheckAllView;
  private View viewDeleteView;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set. Otherwise
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(final AddressListActivity target, View source) {
    this.target = target;

    View view;
    target.addressRecyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'addressRecyclerview'", RecyclerView.class);
    target.checkAllImageview = Utils.findRequiredViewAsType(source, R.id.check_all_imageview, "field 'checkAllImageview'", ImageView.class);
    target.checkAllTextview = Utils.findRequiredViewAsType(source, R.id.check_all_textview, "field 'checkAllTextview'", TextView.class);
    // The view is found once and reused for the cast field, the stored reference and the listener,
    // so all three refer to one object.
    view = Utils.findRequiredView(source, R.id.check_all_view, "field 'checkAllView' and method 'onViewClicked'");
    target.checkAllView = Utils.castView(view, R.id.check_all_view, "field 'checkAllView'", LinearLayout.class);
    viewCheckAllView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'deleteView' and method 'onViewClicked'");
    target.deleteView = Utils.castView(view, R.id.delete_view, "field 'deleteView'", TextView.class);
    viewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomView = Utils.findRequiredViewAsType(source, R.id.bottom_view, "field 'bottomView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the check above.
    this.target = null;

    target.addressRecyclerview = null;
    target.checkAllImageview = null;
    target.checkAllTextview = null;
    target.checkAllView = null;
    target.deleteView = null;
    target.bottomView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listener classes.
    viewCheckAllView.setOnClickListener(null);
    viewCheckAllView = null;
    viewDeleteView.setOnClickListener(null);
    viewDeleteView = null;
  }
}
