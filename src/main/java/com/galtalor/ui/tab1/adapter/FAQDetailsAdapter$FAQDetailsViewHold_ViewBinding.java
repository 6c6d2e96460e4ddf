/*
 * Looks up the five views of a service detail row (picture, name, description, price and sales
 * count) by id and stores them in the holder, then clears all five on unbind.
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

public class FAQDetailsAdapter$FAQDetailsViewHold_ViewBinding implements Unbinder {
  private FAQDetailsAdapter.FAQDetailsViewHold target;

  @UiThread
  public FAQDetailsAdapter$FAQDetailsViewHold_ViewBinding(FAQDetailsAdapter.FAQDetailsViewHold target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, with the quoted field
    // name in the message.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDetailsAdapter.FAQDetailsViewHold target = this.target;
    // Unbind works once; target is cleared first, so a repeated call throws here rather than
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSdv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.priceTv = null;
    target.numberTv = null;
  }
}
