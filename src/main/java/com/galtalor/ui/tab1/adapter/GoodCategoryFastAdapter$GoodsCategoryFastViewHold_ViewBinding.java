/*
 * Looks up a quick-category row's picture, name text and flash-sale image by id and stores them in
 * the holder, then clears them on unbind.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class GoodCategoryFastAdapter$GoodsCategoryFastViewHold_ViewBinding implements Unbinder {
  private GoodCategoryFastAdapter.GoodsCategoryFastViewHold target;

  @UiThread
  public GoodCategoryFastAdapter$GoodsCategoryFastViewHold_ViewBinding(
      GoodCategoryFastAdapter.GoodsCategoryFastViewHold target, View source) {
    this.target = target;

    // All three ids must exist in the row with these view types; otherwise the lookup throws, with
    // the field name in its message.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.goodsNameTv = Utils.findRequiredViewAsType(source, R.id.goods_name_tv, "field 'goodsNameTv'", TextView.class);
    target.flashSaleIv = Utils.findRequiredViewAsType(source, R.id.flash_sale_iv, "field 'flashSaleIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCategoryFastAdapter.GoodsCategoryFastViewHold target = this.target;
    // Unbind is allowed once: target is nulled before the fields, so a repeated call throws
    // instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSdv = null;
    target.goodsNameTv = null;
    target.flashSaleIv = null;
  }
}
