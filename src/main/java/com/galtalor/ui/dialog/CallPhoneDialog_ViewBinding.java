/*
 * Connects a CallPhoneDialog to its layout. It stores the content, cancel and affirm views in the
 * dialog's fields and sends clicks on the last two to the dialog's onViewClicked. Unlike
 * BasicNewDialog's binding, it binds no title view. unbind clears the fields and the two
 * listeners.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
  private CallPhoneDialog target;

  private View cancelTvView;

  private View affirmTvView;

  @UiThread
  public CallPhoneDialog_ViewBinding(CallPhoneDialog target) {
    // The one-argument form searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view throws here, and the error names the field.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelTvView = view;
    // Both listeners call the same handler, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.affirm_tv, "field 'affirmTv' and method 'onViewClicked'");
    target.affirmTv = Utils.castView(view, R.id.affirm_tv, "field 'affirmTv'", TextView.class);
    affirmTvView = view;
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
    CallPhoneDialog target = this.target;
    // Throws if unbind was already called, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.cancelTv = null;
    target.affirmTv = null;

    // Clearing the listeners breaks the link from the views back to the dialog through the
    // anonymous classes.
    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    affirmTvView.setOnClickListener(null);
    affirmTvView = null;
  }
}
