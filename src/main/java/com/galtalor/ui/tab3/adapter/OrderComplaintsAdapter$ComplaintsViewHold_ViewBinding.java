/*
 * Assigns the five view fields of an OrderComplaintsAdapter.ComplaintsViewHold from one inflated
 * complaint row. Each view is looked up by id with a required type check, and all five are set to
 * null on unbind. Calling unbind twice throws IllegalStateException.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class OrderComplaintsAdapter$ComplaintsViewHold_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind.
   */
  private OrderComplaintsAdapter.ComplaintsViewHold target;

  @UiThread
  public OrderComplaintsAdapter$ComplaintsViewHold_ViewBinding(
      OrderComplaintsAdapter.ComplaintsViewHold target, View source) {
    this.target = target;

    // goodsSdv is a Fresco SimpleDraweeView, so the row layout must declare goods_sdv with that
    // class or the typed lookup throws.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
    target.serviceTypeNameTv = Utils.findRequiredViewAsType(source, R.id.service_type_name_tv, "field 'serviceTypeNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplaintsAdapter.ComplaintsViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind fails fast at the null check.
    this.target = null;

    target.goodsSdv = null;
    target.skuNameTv = null;
    target.serviceTypeNameTv = null;
    target.orderNoTv = null;
    target.stateTv = null;
  }
}
