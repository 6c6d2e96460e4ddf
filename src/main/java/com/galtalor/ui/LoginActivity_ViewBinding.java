/*
 * Wires LoginActivity's views and click handling: each id is looked up under the given root and
 * cast into the matching activity field, and the five clickable views also get a debouncing
 * listener that forwards to onViewClicked. References to those five views are kept so unbind can
 * detach their listeners after nulling the activity fields. unbind may run once; a second call
 * throws because the target is cleared first.
 */
package com.galtalor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept only so unbind can remove the listeners set in the constructor.
   */
  private View codeTvView;
  private View passwordIvView;
  private View loginTvView;
  private View agreeCbView;
  private View dealTvView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.telEt = Utils.findRequiredViewAsType(source, R.id.tel_et, "field 'telEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // findRequiredView plus castView keeps the plain View, so a listener can be attached and
    // stored; the description names both the field and the method for the error on a missing id.
    view = Utils.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = Utils.castView(view, R.id.code_tv, "field 'codeTv'", TextView.class);
    codeTvView = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // on the code button reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.password_iv, "field 'passwordIv' and method 'onViewClicked'");
    target.passwordIv = Utils.castView(view, R.id.password_iv, "field 'passwordIv'", CheckBox.class);
    passwordIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.refereeCodeEt = Utils.findRequiredViewAsType(source, R.id.referee_code_et, "field 'refereeCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = Utils.castView(view, R.id.login_tv, "field 'loginTv'", TextView.class);
    loginTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_cb, "field 'agreeCb' and method 'onViewClicked'");
    target.agreeCb = Utils.castView(view, R.id.agree_cb, "field 'agreeCb'", CheckBox.class);
    agreeCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.deal_tv, "field 'dealTv' and method 'onViewClicked'");
    target.dealTv = Utils.castView(view, R.id.deal_tv, "field 'dealTv'", TextView.class);
    dealTvView = view;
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
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest of the work makes any later call fail the check above.
    this.target = null;

    target.telEt = null;
    target.codeEt = null;
    target.codeTv = null;
    target.passwordIv = null;
    target.refereeCodeEt = null;
    target.loginTv = null;
    target.agreeCb = null;
    target.dealTv = null;

    // Removing the listeners drops their hold on the activity, which each one captured as the
    // final target.
    codeTvView.setOnClickListener(null);
    codeTvView = null;
    passwordIvView.setOnClickListener(null);
    passwordIvView = null;
    loginTvView.setOnClickListener(null);
    loginTvView = null;
    agreeCbView.setOnClickListener(null);
    agreeCbView = null;
    dealTvView.setOnClickListener(null);
    dealTvView = null;
  }
}
