/*
 * Assigns the four view fields of an OrderTrackingNewAdapter.OrderTrackingViewHold from a row of
 * the item_order_tracking_new layout and sets them to null on unbind. Unlike the binding for
 * OrderTrackingAdapter, this one requires line_view to be an ImageView.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class OrderTrackingNewAdapter$OrderTrackingViewHold_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private OrderTrackingNewAdapter.OrderTrackingViewHold target;

  @UiThread
  public OrderTrackingNewAdapter$OrderTrackingViewHold_ViewBinding(
      OrderTrackingNewAdapter.OrderTrackingViewHold target, View source) {
    this.target = target;

    target.trackIv = Utils.findRequiredViewAsType(source, R.id.track_iv, "field 'trackIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // This lookup is typed, so a line_view that is not an ImageView makes the constructor throw.
    target.lineView = Utils.findRequiredViewAsType(source, R.id.line_view, "field 'lineView'", ImageView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingNewAdapter.OrderTrackingViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws IllegalStateException at the check above.
    this.target = null;

    target.trackIv = null;
    target.nameTv = null;
    target.lineView = null;
    target.timeTv = null;
  }
}
