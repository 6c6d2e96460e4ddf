/*
 * Binds an OrderCancelTimeDialog's cancel and confirm text views and its day and time pickers from
 * the layout. Clicks on the two text views go to onViewClicked through debouncing listeners that
 * drop rapid repeat clicks. The pickers get no listener here; the dialog attaches its own value
 * listeners. unbind nulls the four fields, detaches the two click listeners, and throws if called
 * twice.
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

public class OrderCancelTimeDialog_ViewBinding implements Unbinder {
  private OrderCancelTimeDialog target;

  private View cancelTvView;

  private View confirmTvView;

  @UiThread
  public OrderCancelTimeDialog_ViewBinding(OrderCancelTimeDialog target) {
    // Searches under the window's decor view, so the dialog's content must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCancelTimeDialog_ViewBinding(final OrderCancelTimeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
    target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
    // Kept apart from the dialog's field so unbind can still reach the view to remove its
    // listener.
    cancelTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirmTv' and method 'onViewClicked'");
    target.confirmTv = Utils.castView(view, R.id.confirm_tv, "field 'confirmTv'", TextView.class);
    confirmTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Required lookups throw, naming the field, if the layout lacks the id or the view is not a
    // NumberPickerView.
    target.dayNpv = Utils.findRequiredViewAsType(source, R.id.day_npv, "field 'dayNpv'", NumberPickerView.class);
    target.timeNpv = Utils.findRequiredViewAsType(source, R.id.time_npv, "field 'timeNpv'", NumberPickerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelTimeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelTv = null;
    target.confirmTv = null;
    target.dayNpv = null;
    target.timeNpv = null;

    cancelTvView.setOnClickListener(null);
    cancelTvView = null;
    confirmTvView.setOnClickListener(null);
    confirmTvView = null;
  }
}
