/*
 * Connects each view field of DiscountCouponUnuseAdapter.DiscountCouponViewHold to its view in an
 * inflated item layout, and later clears those fields. The constructor looks up each of the
 * fourteen views by resource id under the source view and stores it in the holder. unbind releases
 * the holder and nulls the same fields, and it can succeed only once.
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

public class DiscountCouponUnuseAdapter$DiscountCouponViewHold_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private DiscountCouponUnuseAdapter.DiscountCouponViewHold target;

  @UiThread
  public DiscountCouponUnuseAdapter$DiscountCouponViewHold_ViewBinding(
      DiscountCouponUnuseAdapter.DiscountCouponViewHold target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view has another
    // type, and the quoted field name goes into that error message.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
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
    target.ceaseIv = Utils.findRequiredViewAsType(source, R.id.cease_iv, "field 'ceaseIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponUnuseAdapter.DiscountCouponViewHold target = this.target;
    // A second call finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the holder even though
    // the local copy is still used below.
    this.target = null;

    // Nulling every view field lets the views be freed with the item even if the holder object
    // itself is kept.
    target.nameTv = null;
    target.selectIv = null;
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
    target.ceaseIv = null;
  }
}
