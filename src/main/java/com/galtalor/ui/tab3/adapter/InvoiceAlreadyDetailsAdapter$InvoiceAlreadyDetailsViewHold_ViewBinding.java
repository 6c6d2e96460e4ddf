/*
 * Wires the five views of an invoiced-order row to the holder's fields and clears them again in
 * unbind. A missing id or a view of the wrong class fails in the constructor. A second unbind call
 * throws because target is already null.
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

public class InvoiceAlreadyDetailsAdapter$InvoiceAlreadyDetailsViewHold_ViewBinding implements Unbinder {
  /**
   * Kept only for unbind; once it is null, the bindings count as released.
   */
  private InvoiceAlreadyDetailsAdapter.InvoiceAlreadyDetailsViewHold target;

  @UiThread
  public InvoiceAlreadyDetailsAdapter$InvoiceAlreadyDetailsViewHold_ViewBinding(InvoiceAlreadyDetailsAdapter.InvoiceAlreadyDetailsViewHold target,
      View source) {
    this.target = target;

    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.sku_name_tv, "field 'skuNameTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.service_name_tv, "field 'serviceNameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceAlreadyDetailsAdapter.InvoiceAlreadyDetailsViewHold target = this.target;
    // Guards against unbinding twice; the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the references lets the row's views, including the image view, be collected.
    target.goodsSdv = null;
    target.skuNameTv = null;
    target.orderNoTv = null;
    target.serviceNameTv = null;
    target.priceTv = null;
  }
}
