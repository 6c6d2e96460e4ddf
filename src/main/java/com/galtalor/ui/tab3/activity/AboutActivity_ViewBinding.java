/*
 * Connects AboutActivity's view fields and its onViewClicked handler to the views under a root.
 * The one-argument constructor uses the activity's window decor view as that root, and each
 * required lookup fails if a view ID is missing or has the wrong type. The back icon and the
 * new-version text both pass clicks through DebouncingOnClickListener to onViewClicked. unbind
 * reverses all of this and can only succeed once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  /**
   * Views that carry a listener are kept so that unbind can remove the listener later.
   */
  private View viewBackIv;

  private View viewNewVersionTv;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.version_name_tv, "field 'versionNameTv'", TextView.class);
    target.updateMessageTv = Utils.findRequiredViewAsType(source, R.id.update_message_tv, "field 'updateMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.new_version_tv, "field 'newVersionTv' and method 'onViewClicked'");
    target.newVersionTv = Utils.castView(view, R.id.new_version_tv, "field 'newVersionTv'", TextView.class);
    viewNewVersionTv = view;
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
    AboutActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.versionNameTv = null;
    target.updateMessageTv = null;
    target.newVersionTv = null;

    // Listeners are removed so that the views no longer point back to the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewNewVersionTv.setOnClickListener(null);
    viewNewVersionTv = null;
  }
}
