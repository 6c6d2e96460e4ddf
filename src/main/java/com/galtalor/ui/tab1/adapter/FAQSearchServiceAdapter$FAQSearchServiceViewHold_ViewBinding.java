/*
 * Binds the five views of a service search row (picture, name, description, price and count text)
 * into their holder once on construction, and releases them on unbind. The ids are the same five
 * that FAQDetailsAdapter's binding uses, because FAQSearchServiceAdapter inflates the same
 * item_faq_details layout.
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

public class FAQSearchServiceAdapter$FAQSearchServiceViewHold_ViewBinding implements Unbinder {
  private FAQSearchServiceAdapter.FAQSearchServiceViewHold target;

  @UiThread
  public FAQSearchServiceAdapter$FAQSearchServiceViewHold_ViewBinding(
      FAQSearchServiceAdapter.FAQSearchServiceViewHold target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the stated type.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQSearchServiceAdapter.FAQSearchServiceViewHold target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSdv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.priceTv = null;
    target.numberTv = null;
  }
}
