/*
 * Fills a HomeHotServiceViewHold from its row view. The constructor finds the row's LinearLayout,
 * the Fresco image, and the name, content and price text views by id and assigns them to the
 * holder. unbind sets all five back to null; since target is cleared first, a second call throws.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class HomeHotServiceAdapter$HomeHotServiceViewHold_ViewBinding implements Unbinder {
  private HomeHotServiceAdapter.HomeHotServiceViewHold target;

  @UiThread
  public HomeHotServiceAdapter$HomeHotServiceViewHold_ViewBinding(HomeHotServiceAdapter.HomeHotServiceViewHold target,
      View source) {
    this.target = target;

    // Each call checks both the id and the view type, throwing an IllegalStateException that names
    // the quoted field.
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeHotServiceAdapter.HomeHotServiceViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemLl = null;
    target.goodsSdv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.priceTv = null;
  }
}
