/*
 * Assigns the four view fields of an OrderTrackingAdapter.OrderTrackingViewHold from one tracking
 * row and sets them to null on unbind. unbind may be called only once.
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

public class OrderTrackingAdapter$OrderTrackingViewHold_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, whose null check relies on it.
   */
  private OrderTrackingAdapter.OrderTrackingViewHold target;

  @UiThread
  public OrderTrackingAdapter$OrderTrackingViewHold_ViewBinding(
      OrderTrackingAdapter.OrderTrackingViewHold target, View source) {
    this.target = target;

    target.trackIv = Utils.findRequiredViewAsType(source, R.id.track_iv, "field 'trackIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    // line_view is fetched with findRequiredView and no class check, matching the holder's plain
    // View field, so any view class works for this id.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingAdapter.OrderTrackingViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated call throws instead of clearing the holder again.
    this.target = null;

    target.trackIv = null;
    target.nameTv = null;
    target.lineView = null;
    target.timeTv = null;
  }
}
