/*
 * Connects SearchAddressActivity's layout to its fields and click handling. The constructor looks
 * up each view by id in the given root, failing if a required view is missing or of the wrong
 * type, and stores it in the matching target field. Five of the views forward their clicks to
 * target.onViewClicked through debouncing listeners, and those views are kept in the Click fields
 * so unbind can detach them later. unbind nulls every target field and listener and may run only
 * once per binding.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
import com.baidu.mapapi.map.TextureMapView;

public class SearchAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private SearchAddressActivity target;

  /**
   * Each of these holds a view that received a click listener, kept only so unbind can remove that
   * listener.
   */
  private View sureViewClick;
  private View searchViewClick;
  private View baseLeftViewClick;
  private View baseRightViewClick;
  private View backViewClick;

  @UiThread
  public SearchAddressActivity_ViewBinding(SearchAddressActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAddressActivity_ViewBinding(final SearchAddressActivity target, View source) {
    this.target = target;

    target.typeTitle = Utils.findRequiredViewAsType(source, R.id.type_title, "field 'typeTitle'", TextView.class);
    target.locationCityView = Utils.findRequiredViewAsType(source, R.id.location_city_view, "field 'locationCityView'", TextView.class);
    // Reused for each clickable view: it is fetched once with findRequiredView, then cast for the
    // field and given a listener, so one lookup serves both.
    View view;
    view = Utils.findRequiredView(source, R.id.sure_view, "field 'sureView' and method 'onViewClicked'");
    target.sureView = Utils.castView(view, R.id.sure_view, "field 'sureView'", TextView.class);
    sureViewClick = view;
    // The debouncing listener ignores taps that come too close after a previous one, then hands
    // the view to onViewClicked, which must tell the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'onViewClicked'");
    // search_view is bound as an EditText yet also takes clicks, so its taps reach onViewClicked
    // like a button's.
    target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", EditText.class);
    searchViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.splitView = Utils.findRequiredView(source, R.id.split_view, "field 'splitView'");
    target.noEditView = Utils.findRequiredViewAsType(source, R.id.no_edit_view, "field 'noEditView'", EditText.class);
    target.middleView = Utils.findRequiredViewAsType(source, R.id.middle_view, "field 'middleView'", RelativeLayout.class);
    target.leftImageview = Utils.findRequiredViewAsType(source, R.id.left_imageview, "field 'leftImageview'", ImageView.class);
    target.leftTextview = Utils.findRequiredViewAsType(source, R.id.left_textview, "field 'leftTextview'", TextView.class);
    target.leftBottomView = Utils.findRequiredView(source, R.id.left_bottom_view, "field 'leftBottomView'");
    view = Utils.findRequiredView(source, R.id.base_left_view, "field 'baseLeftView' and method 'onViewClicked'");
    target.baseLeftView = Utils.castView(view, R.id.base_left_view, "field 'baseLeftView'", RelativeLayout.class);
    baseLeftViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rightImageview = Utils.findRequiredViewAsType(source, R.id.right_imageview, "field 'rightImageview'", ImageView.class);
    target.rightTextview = Utils.findRequiredViewAsType(source, R.id.right_textview, "field 'rightTextview'", TextView.class);
    target.rightBottomView = Utils.findRequiredView(source, R.id.right_bottom_view, "field 'rightBottomView'");
    view = Utils.findRequiredView(source, R.id.base_right_view, "field 'baseRightView' and method 'onViewClicked'");
    target.baseRightView = Utils.castView(view, R.id.base_right_view, "field 'baseRightView'", RelativeLayout.class);
    baseRightViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.leftRecyclerview = Utils.findRequiredViewAsType(source, R.id.left_recyclerview, "field 'leftRecyclerview'", RecyclerView.class);
    target.rightRecyclerview = Utils.findRequiredViewAsType(source, R.id.right_recyclerview, "field 'rightRecyclerview'", RecyclerView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", TextureMapView.class);
    target.detailAddressView = Utils.findRequiredViewAsType(source, R.id.detail_address_view, "field 'detailAddressView'", TextView.class);
    target.nameEditView = Utils.findRequiredViewAsType(source, R.id.name_edit_view, "field 'nameEditView'", EditText.class);
    target.phoneEditView = Utils.findRequiredViewAsType(source, R.id.phone_edit_view, "field 'phoneEditView'", EditText.class);
    target.baseNamePhoneView = Utils.findRequiredViewAsType(source, R.id.base_name_phone_view, "field 'baseNamePhoneView'", RelativeLayout.class);
    target.topChooseCityView = Utils.findRequiredViewAsType(source, R.id.top_choose_city_view, "field 'topChooseCityView'", LinearLayout.class);
    // back_view gets only a click listener and no field, so the activity reaches it only through
    // onViewClicked's argument.
    view = Utils.findRequiredView(source, R.id.back_view, "method 'onViewClicked'");
    backViewClick = view;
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
    SearchAddressActivity target = this.target;
    // A second unbind finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.typeTitle = null;
    target.locationCityView = null;
    target.sureView = null;
    target.topView = null;
    target.searchView = null;
    target.splitView = null;
    target.noEditView = null;
    target.middleView = null;
    target.leftImageview = null;
    target.leftTextview = null;
    target.leftBottomView = null;
    target.baseLeftView = null;
    target.rightImageview = null;
    target.rightTextview = null;
    target.rightBottomView = null;
    target.baseRightView = null;
    target.leftRecyclerview = null;
    target.rightRecyclerview = null;
    target.mMapView = null;
    target.detailAddressView = null;
    target.nameEditView = null;
    target.phoneEditView = null;
    target.baseNamePhoneView = null;
    target.topChooseCityView = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the released activity.
    sureViewClick.setOnClickListener(null);
    sureViewClick = null;
    searchViewClick.setOnClickListener(null);
    searchViewClick = null;
    baseLeftViewClick.setOnClickListener(null);
    baseLeftViewClick = null;
    baseRightViewClick.setOnClickListener(null);
    baseRightViewClick = null;
    backViewClick.setOnClickListener(null);
    backViewClick = null;
  }
}
