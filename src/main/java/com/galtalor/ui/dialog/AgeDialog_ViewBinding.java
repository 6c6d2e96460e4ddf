/*
 * Binds AgeDialog's two buttons and two number pickers by id, sends both button clicks to
 * onViewClicked, and reverses every binding in unbind. When only the dialog is passed, lookups go
 * through its window's decor view. All four ids are required, so a layout that lacks one throws
 * during construction rather than leaving a null field.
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

public class AgeDialog_ViewBinding implements Unbinder {
  private AgeDialog target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public AgeDialog_ViewBinding(AgeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgeDialog_ViewBinding(final AgeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    cancelView = view;
    // Both buttons share onViewClicked, which tells them apart by view id. The debouncing wrapper
    // drops rapid repeat taps.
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
    target.yearNpv = Utils.findRequiredViewAsType(source, R.id.year_npv, "field 'yearNpv'", NumberPickerView.class);
    target.monthNpv = Utils.findRequiredViewAsType(source, R.id.month_npv, "field 'monthNpv'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgeDialog target = this.target;
    // Guards against a double unbind. target is cleared on the first call, so a second call finds
    // null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;
    target.yearNpv = null;
    target.monthNpv = null;

    // Only the two buttons were given click listeners here, so only they are detached. The pickers
    // keep the value listeners that initViews set.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
