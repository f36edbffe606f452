/*
 * Binds a PersonInfoActivity's avatar and nickname views and the two rows that edit them,
 * forwarding taps on both rows to onViewClicked. The rows are also kept in binding fields so
 * unbind can remove their listeners once the activity fields are nulled. The default source is the
 * activity window's decor view, and unbind may only be called once.
 */
package com.android.chengcheng.user.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.chengcheng.user.R;
import com.garvalio.baseframe.view.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  /**
   * Held only so unbind can reach the avatar row's listener after the activity field is cleared.
   */
  private View view2131165790;

  private View view2131165792;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", CircleImageView.class);
    target.nicknameView = Utils.findRequiredViewAsType(source, R.id.nickname_view, "field 'nicknameView'", TextView.class);
    // Looked up as a plain View so the same object can be cast into updateHeadView and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.update_head_view, "field 'updateHeadView' and method 'onViewClicked'");
    target.updateHeadView = Utils.castView(view, R.id.update_head_view, "field 'updateHeadView'", RelativeLayout.class);
    view2131165790 = view;
    // The debouncing base ignores taps until its posted re-enable runs, so a double tap on the
    // avatar row opens its action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_nick_name_view, "field 'updateNickNameView' and method 'onViewClicked'");
    target.updateNickNameView = Utils.castView(view, R.id.update_nick_name_view, "field 'updateNickNameView'", RelativeLayout.class);
    view2131165792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share this handler, so onViewClicked must branch on the view passed in.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headView = null;
    target.nicknameView = null;
    target.updateHeadView = null;
    target.updateNickNameView = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    view2131165790.setOnClickListener(null);
    view2131165790 = null;
    view2131165792.setOnClickListener(null);
    view2131165792 = null;
  }
}
