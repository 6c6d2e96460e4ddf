/*
 * Attaches the four view fields of WndAdapter.ViewHolder to views of an inflated row and detaches
 * them in unbind. Each lookup is required, so the row must hold wnd_sdv, name_tv, price_tv and
 * discounts_no_price_tv with the declared types, or construction throws.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class WndAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WndAdapter.ViewHolder target;

  @UiThread
  public WndAdapter$ViewHolder_ViewBinding(WndAdapter.ViewHolder target, View source) {
    this.target = target;

    target.wndSdv = Utils.findRequiredViewAsType(source, R.id.wnd_sdv, "field 'wndSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.discountsNoPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_no_price_tv, "field 'discountsNoPriceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WndAdapter.ViewHolder target = this.target;
    // unbind succeeds once. After target is cleared, a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wndSdv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.discountsNoPriceTv = null;
  }
}
