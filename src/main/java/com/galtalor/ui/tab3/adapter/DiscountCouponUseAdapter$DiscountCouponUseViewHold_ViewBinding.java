/*
 * Wires the coupon row's views to the holder's fields and later clears them again. Each required
 * view id is looked up in the row view and cast to the declared widget type. The constructor fills
 * all thirteen fields at once, so a missing id or a view of another class fails as soon as the
 * holder is bound. unbind nulls the same fields and may run only once per binding.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class DiscountCouponUseAdapter$DiscountCouponUseViewHold_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; unbind sets it to null, and that null then marks the
   * bindings as already released.
   */
  private DiscountCouponUseAdapter.DiscountCouponUseViewHold target;

  @UiThread
  public DiscountCouponUseAdapter$DiscountCouponUseViewHold_ViewBinding(DiscountCouponUseAdapter.DiscountCouponUseViewHold target,
      View source) {
    this.target = target;

    // The quoted field description is what the failure message names if the id is absent from the
    // inflated row or the view is not the expected class.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.usablerange1Tv = Utils.findRequiredViewAsType(source, R.id.usablerange1_tv, "field 'usablerange1Tv'", TextView.class);
    target.amountTv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amountTv'", TextView.class);
    target.usablerangeTv = Utils.findRequiredViewAsType(source, R.id.usablerange_tv, "field 'usablerangeTv'", TextView.class);
    target.startEndTime = Utils.findRequiredViewAsType(source, R.id.start_end_time, "field 'startEndTime'", TextView.class);
    target.moneyBj = Utils.findRequiredViewAsType(source, R.id.money_bj, "field 'moneyBj'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.detailMessageLl = Utils.findRequiredViewAsType(source, R.id.detail_message_ll, "field 'detailMessageLl'", LinearLayout.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
    target.detailIv = Utils.findRequiredViewAsType(source, R.id.detail_iv, "field 'detailIv'", ImageView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.serveTv = Utils.findRequiredViewAsType(source, R.id.serve_tv, "field 'serveTv'", TextView.class);
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponUseAdapter.DiscountCouponUseViewHold target = this.target;
    // A second unbind finds target already null and throws here rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be collected once the holder is no longer
    // used.
    target.nameTv = null;
    target.usablerange1Tv = null;
    target.amountTv = null;
    target.usablerangeTv = null;
    target.startEndTime = null;
    target.moneyBj = null;
    target.moneyTv = null;
    target.detailMessageLl = null;
    target.detailTv = null;
    target.detailIv = null;
    target.cityTv = null;
    target.serveTv = null;
    target.expandLayout = null;
  }
}
