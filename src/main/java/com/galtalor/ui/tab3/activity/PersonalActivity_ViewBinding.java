/*
 * Connects PersonalActivity's annotated fields to views found by id under a root view, and routes
 * clicks on its five clickable views to onViewClicked. Each lookup is required, so a layout
 * missing any listed id fails at construction. The clickable views are kept in fields so that
 * unbind can detach their listeners after clearing the target's view fields.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private PersonalActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View backIvView;

  private View avatarLlView;

  private View nicknameLlView;

  private View sexLlView;

  private View ageLlView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to the shared
    // onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are looked up and cast in one step.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.avatar_ll, "field 'avatarLl' and method 'onViewClicked'");
    target.avatarLl = Utils.castView(view, R.id.avatar_ll, "field 'avatarLl'", LinearLayout.class);
    avatarLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.avatarSdv = Utils.findRequiredViewAsType(source, R.id.avatar_sdv, "field 'avatarSdv'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.nickname_ll, "field 'nicknameLl' and method 'onViewClicked'");
    target.nicknameLl = Utils.castView(view, R.id.nickname_ll, "field 'nicknameLl'", LinearLayout.class);
    nicknameLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.nicknameTv = Utils.findRequiredViewAsType(source, R.id.nickname_tv, "field 'nicknameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_ll, "field 'sexLl' and method 'onViewClicked'");
    target.sexLl = Utils.castView(view, R.id.sex_ll, "field 'sexLl'", LinearLayout.class);
    sexLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.age_ll, "field 'ageLl' and method 'onViewClicked'");
    target.ageLl = Utils.castView(view, R.id.age_ll, "field 'ageLl'", LinearLayout.class);
    ageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ageTv = Utils.findRequiredViewAsType(source, R.id.age_tv, "field 'ageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.avatarLl = null;
    target.avatarSdv = null;
    target.nicknameLl = null;
    target.nicknameTv = null;
    target.sexLl = null;
    target.sexTv = null;
    target.ageLl = null;
    target.ageTv = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    avatarLlView.setOnClickListener(null);
    avatarLlView = null;
    nicknameLlView.setOnClickListener(null);
    nicknameLlView = null;
    sexLlView.setOnClickListener(null);
    sexLlView = null;
    ageLlView.setOnClickListener(null);
    ageLlView = null;
  }
}
