/*
 * Binds YaoQingActivity's six view fields from a layout and sends clicks from four views to its
 * onViewClicked(View). The constructor looks up each view by ID, throws if one is missing or has
 * another type, and keeps each clickable view so unbind() can remove its listener. unbind() clears
 * the fields and listeners, and it throws if called a second time.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;

public class YaoQingActivity_ViewBinding implements Unbinder {
	private YaoQingActivity target;
	private View weixinClickView;
	private View pyqClickView;
	private View faceToFaceClickView;
	/**
	 * The rules view has no field on the activity, so this reference is the only way unbind() can
	 * reach its listener.
	 */
	private View rulesClickView;

	@UiThread
	public YaoQingActivity_ViewBinding(YaoQingActivity target) {
		// Searches from the window's decor view, so the layout must already be set, or the
		// required lookups throw.
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
		this.target = target;

		target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
		View view = Utils.findRequiredView(source, R.id.weixin_view, "field 'weixinView' and method 'onViewClicked'");
		target.weixinView = Utils.castView(view, R.id.weixin_view, "field 'weixinView'", LinearLayout.class);
		weixinClickView = view;
		// The debouncing listener drops a click that arrives before the previous one has been
		// handled, so one tap shares or opens a screen only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.pyq_view, "field 'pyqView' and method 'onViewClicked'");
		target.pyqView = Utils.castView(view, R.id.pyq_view, "field 'pyqView'", LinearLayout.class);
		pyqClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.face_to_face_view, "field 'faceToFaceView' and method 'onViewClicked'");
		target.faceToFaceView = Utils.castView(view, R.id.face_to_face_view, "field 'faceToFaceView'", LinearLayout.class);
		faceToFaceClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", LinearLayout.class);
		target.getView = Utils.findRequiredViewAsType(source, R.id.get_view, "field 'getView'", TextView.class);
		// Required even though only its click is bound, so a layout without this view makes the
		// constructor throw.
		view = Utils.findRequiredView(source, R.id.rules_view, "method 'onViewClicked'");
		rulesClickView = view;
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
		YaoQingActivity target = this.target;
		// A null target means unbind() already ran, and this call fails instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.view1 = null;
		target.weixinView = null;
		target.pyqView = null;
		target.faceToFaceView = null;
		target.view2 = null;
		target.getView = null;

		// The listeners capture the activity, so removing them and dropping the stored views
		// leaves the views holding no reference to it.
		weixinClickView.setOnClickListener(null);
		weixinClickView = null;
		pyqClickView.setOnClickListener(null);
		pyqClickView = null;
		faceToFaceClickView.setOnClickListener(null);
		faceToFaceClickView = null;
		rulesClickView.setOnClickListener(null);
		rulesClickView = null;
	}
}
