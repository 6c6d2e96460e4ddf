/*
 * Wires the six views of an invoiceable-order row, including the selection checkbox, to the
 * holder's fields. The constructor fills them all, so a missing id or mismatched widget class
 * fails there. unbind nulls the fields and throws if it is called a second time.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class InvoiceCanAdapter$InvoiceCanViewHold_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; set to null once released.
   */
  private InvoiceCanAdapter.InvoiceCanViewHold target;

  @UiThread
  public InvoiceCanAdapter$InvoiceCanViewHold_ViewBinding(InvoiceCanAdapter.InvoiceCanViewHold target,
      View source) {
    this.target = target;

    target.serviceTypeNameTv = Utils.findRequiredViewAsType(source, R.id.service_type_name_tv, "field 'serviceTypeNameTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceCanAdapter.InvoiceCanViewHold target = this.target;
    // target is already null after the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing the references lets the row's views be collected.
    target.serviceTypeNameTv = null;
    target.selectCb = null;
    target.goodsSdv = null;
    target.orderNoTv = null;
    target.skuNameTv = null;
    target.priceTv = null;
  }
}
