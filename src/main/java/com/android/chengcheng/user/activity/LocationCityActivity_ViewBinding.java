/*
 * Binds the city picker's views under a root view into the activity's fields and sends clicks on
 * the search button, the result text and the result panel to onViewClicked, which tells them apart
 * by view id. The three clickable views are also kept here, so unbind can remove their listeners
 * after setting the activity's fields to null.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.android.chengcheng.user.view.SideBar;

public class LocationCityActivity_ViewBinding implements Unbinder {
  private LocationCityActivity target;

  /**
   * Held only so unbind can remove the listener set on each view.
   */
  private View viewSearchTextview;
  private View viewSearchContentTextview;
  private View viewSearchLinearlayout;

  @UiThread
  public LocationCityActivity_ViewBinding(LocationCityActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationCityActivity_ViewBinding(final LocationCityActivity target, View source) {
    this.target = target;

    View view;
    target.addressEdittext = Utils.findRequiredViewAsType(source, R.id.address_edittext, "field 'addressEdittext'", EditText.class);
    // Found once as a plain View, so the same instance is cast into the field, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.search_textview, "field 'searchTextview' and method 'onViewClicked'");
    target.searchTextview = Utils.castView(view, R.id.search_textview, "field 'searchTextview'", TextView.class);
    viewSearchTextview = view;
    // The debouncing listener drops repeat clicks that arrive together before passing the click to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topLinearlayout = Utils.findRequiredViewAsType(source, R.id.top_linearlayout, "field 'topLinearlayout'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", SideBar.class);
    target.firstNameTextview = Utils.findRequiredViewAsType(source, R.id.first_name_textview, "field 'firstNameTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.search_content_textview, "field 'searchContentTextview' and method 'onViewClicked'");
    target.searchContentTextview = Utils.castView(view, R.id.search_content_textview, "field 'searchContentTextview'", TextView.class);
    viewSearchContentTextview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_linearlayout, "field 'searchLinearlayout' and method 'onViewClicked'");
    target.searchLinearlayout = Utils.castView(view, R.id.search_linearlayout, "field 'searchLinearlayout'", LinearLayout.class);
    viewSearchLinearlayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationCityActivity target = this.target;
    // Unbinding twice throws; target is set to null before the fields are cleared, so the check
    // catches any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressEdittext = null;
    target.searchTextview = null;
    target.topLinearlayout = null;
    target.listView = null;
    target.sideBar = null;
    target.firstNameTextview = null;
    target.searchContentTextview = null;
    target.searchLinearlayout = null;

    // Listeners are removed through the saved views, since the activity's fields were just set to
    // null.
    viewSearchTextview.setOnClickListener(null);
    viewSearchTextview = null;
    viewSearchContentTextview.setOnClickListener(null);
    viewSearchContentTextview = null;
    viewSearchLinearlayout.setOnClickListener(null);
    viewSearchLinearlayout = null;
  }
}
