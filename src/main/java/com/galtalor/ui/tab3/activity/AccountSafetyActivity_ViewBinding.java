/*
 * Connects AccountSafetyActivity's fields and its onViewClicked handler to views under a root,
 * which by default is the window decor view. Missing views or views of the wrong type fail during
 * binding. The back icon and the change-password row both send debounced clicks to onViewClicked.
 * unbind clears the fields and listeners, and a second call throws.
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

public class AccountSafetyActivity_ViewBinding implements Unbinder {
  private AccountSafetyActivity target;

  private View viewBackIv;

  private View viewChangePasswordLl;

  @UiThread
  public AccountSafetyActivity_ViewBinding(AccountSafetyActivity target) {
    // Binding through the decor view requires the activity's content view to be set already, or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountSafetyActivity_ViewBinding(final AccountSafetyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    // The row is looked up once and serves both as the field and as the click source for
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.change_password_ll, "field 'changePasswordLl' and method 'onViewClicked'");
    target.changePasswordLl = Utils.castView(view, R.id.change_password_ll, "field 'changePasswordLl'", LinearLayout.class);
    viewChangePasswordLl = view;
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
    AccountSafetyActivity target = this.target;
    // target is cleared before the fields, so a repeated call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.changePasswordLl = null;

    // Detaching the listeners stops the kept views from calling a released activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewChangePasswordLl.setOnClickListener(null);
    viewChangePasswordLl = null;
  }
}
