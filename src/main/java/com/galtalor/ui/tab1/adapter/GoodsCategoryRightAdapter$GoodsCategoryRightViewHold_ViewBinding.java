/*
 * Fills a GoodsCategoryRightViewHold from its row view. The constructor finds the image, name,
 * flash-sale image, content and price views by id and assigns them to the holder, and unbind drops
 * those references again. unbind sets target to null before clearing the fields, so a second call
 * throws rather than clearing twice.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class GoodsCategoryRightAdapter$GoodsCategoryRightViewHold_ViewBinding implements Unbinder {
  private GoodsCategoryRightAdapter.GoodsCategoryRightViewHold target;

  @UiThread
  public GoodsCategoryRightAdapter$GoodsCategoryRightViewHold_ViewBinding(GoodsCategoryRightAdapter.GoodsCategoryRightViewHold target,
      View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that names the quoted field if the layout lacks
    // the id or holds a view of another type there.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", ImageView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.flashSaleIv = Utils.findRequiredViewAsType(source, R.id.flash_sale_iv, "field 'flashSaleIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryRightAdapter.GoodsCategoryRightViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSdv = null;
    target.goodsNameTv = null;
    target.flashSaleIv = null;
    target.contentTv = null;
    target.priceTv = null;
  }
}
