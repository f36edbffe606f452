/*
 * Binds the MapView with id m_map_view into TesMapActivity's mMapView; the one-argument form uses
 * the window's decor view as root. A missing or mistyped view throws during binding. unbind nulls
 * the field and throws if called twice.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.baidu.mapapi.map.MapView;

public class TesMapActivity_ViewBinding implements Unbinder {
  private TesMapActivity target;

  @UiThread
  public TesMapActivity_ViewBinding(TesMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TesMapActivity_ViewBinding(TesMapActivity target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.m_map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TesMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
  }
}
