/*
 * Connects SetActivity to its layout. The constructor looks up each required view by id, stores it
 * in the activity's fields, and sends clicks on the back icon and the four settings rows to one
 * onViewClicked handler, which must tell them apart by view id. The clickable views are also kept
 * here so that unbind can detach their listeners, and unbind may run only once after construction.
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

import com.galtalor.R;

public class SetActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as already cleared.
   */
  private SetActivity target;

  /**
   * Kept apart from the activity's fields because unbind clears those first and still needs these
   * references to remove the click listeners.
   */
  private View viewBackIv;
  private View viewAccountSafetyLl;
  private View viewHelpLl;
  private View viewAboutLl;
  private View viewQuitTv;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must be set
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is absent, so a layout missing any
    // of these ids stops binding instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // The debouncing listener drops a click that comes too soon after another, so a double tap
    // runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_safety_ll, "field 'accountSafetyLl' and method 'onViewClicked'");
    target.accountSafetyLl = Utils.castView(view, R.id.account_safety_ll, "field 'accountSafetyLl'", LinearLayout.class);
    viewAccountSafetyLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.help_ll, "field 'helpLl' and method 'onViewClicked'");
    target.helpLl = Utils.castView(view, R.id.help_ll, "field 'helpLl'", LinearLayout.class);
    viewHelpLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_ll, "field 'aboutLl' and method 'onViewClicked'");
    target.aboutLl = Utils.castView(view, R.id.about_ll, "field 'aboutLl'", LinearLayout.class);
    viewAboutLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_tv, "field 'quitTv' and method 'onViewClicked'");
    target.quitTv = Utils.castView(view, R.id.quit_tv, "field 'quitTv'", TextView.class);
    viewQuitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind call fails here, because the first call nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.accountSafetyLl = null;
    target.helpLl = null;
    target.aboutLl = null;
    target.quitTv = null;

    // Removes the listeners so these views no longer hold the anonymous listeners, which capture
    // the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewAccountSafetyLl.setOnClickListener(null);
    viewAccountSafetyLl = null;
    viewHelpLl.setOnClickListener(null);
    viewHelpLl = null;
    viewAboutLl.setOnClickListener(null);
    viewAboutLl = null;
    viewQuitTv.setOnClickListener(null);
    viewQuitTv = null;
  }
}
