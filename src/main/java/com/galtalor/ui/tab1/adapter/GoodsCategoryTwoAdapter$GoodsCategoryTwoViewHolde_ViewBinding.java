/*
 * Fills a GoodsCategoryTwoViewHolde from its row view. The constructor finds the Fresco
 * SimpleDraweeView, the name text and the price text by id and assigns them to the holder's
 * fields, and unbind sets them back to null. Because target is cleared first, a second unbind call
 * throws.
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

public class GoodsCategoryTwoAdapter$GoodsCategoryTwoViewHolde_ViewBinding implements Unbinder {
  private GoodsCategoryTwoAdapter.GoodsCategoryTwoViewHolde target;

  @UiThread
  public GoodsCategoryTwoAdapter$GoodsCategoryTwoViewHolde_ViewBinding(GoodsCategoryTwoAdapter.GoodsCategoryTwoViewHolde target,
      View source) {
    this.target = target;

    // A missing id, or a view here that is not a SimpleDraweeView, throws an IllegalStateException
    // naming goodsSdv.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryTwoAdapter.GoodsCategoryTwoViewHolde target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSdv = null;
    target.nameTv = null;
    target.priceTv = null;
  }
}
