/*
 * Binds AppointedTimeDialog's cancel and confirm buttons and its day and time pickers by id,
 * forwarding both button clicks to onViewClicked. unbind clears the same set. When only the dialog
 * is given, views are found under its window's decor view. Every id is required, so a missing one
 * throws here instead of leaving a null picker for initViews to use.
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
import com.galtalor.widget.NumberPickerView;

public class AppointedTimeDialog_ViewBinding implements Unbinder {
  private AppointedTimeDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AppointedTimeDialog_ViewBinding(AppointedTimeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointedTimeDialog_ViewBinding(final AppointedTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    // Clicks pass through a debouncing wrapper, so a rapid second tap on confirm is ignored rather
    // than posting the event again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.dayNpv = Utils.findRequiredViewAsType(source, R.id.day_npv, "field 'dayNpv'", NumberPickerView.class);
    target.timeNpv = Utils.findRequiredViewAsType(source, R.id.time_npv, "field 'timeNpv'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppointedTimeDialog target = this.target;
    // Throws on a second call. target is set to null first so that this check catches the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;
    target.dayNpv = null;
    target.timeNpv = null;

    // Only the button listeners are removed. The value listeners that initViews put on the pickers
    // stay on those views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
