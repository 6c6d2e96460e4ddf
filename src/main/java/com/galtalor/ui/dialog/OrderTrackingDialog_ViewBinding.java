/*
 * Binds an OrderTrackingDialog's RecyclerView and close text view from the layout found under the
 * window's decor view. Debounced clicks on the close view go to onViewClicked. unbind nulls both
 * fields, detaches the close listener, and throws if called a second time.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class OrderTrackingDialog_ViewBinding implements Unbinder {
  private OrderTrackingDialog target;

  private View closeTvView;

  @UiThread
  public OrderTrackingDialog_ViewBinding(OrderTrackingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingDialog_ViewBinding(final OrderTrackingDialog target, View source) {
    this.target = target;

    View view;
    target.orderFollowRv = Utils.findRequiredViewAsType(source, R.id.order_follow_rv, "field 'orderFollowRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close_tv, "field 'closeTv' and method 'onViewClicked'");
    target.closeTv = Utils.castView(view, R.id.close_tv, "field 'closeTv'", TextView.class);
    // Kept separately so unbind can remove the listener after the dialog's closeTv field is
    // cleared.
    closeTvView = view;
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
    OrderTrackingDialog target = this.target;
    // target is nulled right after this check, which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderFollowRv = null;
    target.closeTv = null;

    closeTvView.setOnClickListener(null);
    closeTvView = null;
  }
}
