/*
 * Looks up each row view by id in the inflated item layout and stores it, cast to the expected
 * widget type, in the matching field of a ShoppingCartViewHold. unbind later sets the same fields
 * back to null. The constructor has to run on the inflated row before the adapter reads any holder
 * field. unbind works once only: a second call finds target already cleared and throws
 * IllegalStateException.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class ShoppingCartAdapter$ShoppingCartViewHold_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. It is set to null on the first unbind, and that
   * null is how a repeated unbind is detected.
   */
  private ShoppingCartAdapter.ShoppingCartViewHold target;

  @UiThread
  public ShoppingCartAdapter$ShoppingCartViewHold_ViewBinding(ShoppingCartAdapter.ShoppingCartViewHold target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, with the quoted field text in the message. A layout change that drops or
    // retypes one of these views therefore fails here, when the row is created, rather than later
    // as a null field.
    target.itemLl = Utils.findRequiredViewAsType(source, R.id.item_ll, "field 'itemLl'", LinearLayout.class);
    target.scopeLl = Utils.findRequiredViewAsType(source, R.id.scope_ll, "field 'scopeLl'", LinearLayout.class);
    target.parentNameTv = Utils.findRequiredViewAsType(source, R.id.parent_name_tv, "field 'parentNameTv'", TextView.class);
    target.editTv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'editTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.discountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'discountsTv'", TextView.class);
    target.priceNotv = Utils.findRequiredViewAsType(source, R.id.price_no_tv, "field 'priceNotv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    target.areaTv = Utils.findRequiredViewAsType(source, R.id.area_tv, "field 'areaTv'", TextView.class);
    target.completeLl = Utils.findRequiredViewAsType(source, R.id.complete_ll, "field 'completeLl'", LinearLayout.class);
    target.name1Tv = Utils.findRequiredViewAsType(source, R.id.name1_tv, "field 'name1Tv'", TextView.class);
    target.changeNumberll = Utils.findRequiredViewAsType(source, R.id.change_number_ll, "field 'changeNumberll'", LinearLayout.class);
    target.subtractTv = Utils.findRequiredViewAsType(source, R.id.subtract_tv, "field 'subtractTv'", TextView.class);
    target.serveNumberTv = Utils.findRequiredViewAsType(source, R.id.serve_number_tv, "field 'serveNumberTv'", EditText.class);
    target.plusTv = Utils.findRequiredViewAsType(source, R.id.plus_tv, "field 'plusTv'", TextView.class);
    target.deleteTv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'deleteTv'", TextView.class);
    target.editLl = Utils.findRequiredViewAsType(source, R.id.edit_ll, "field 'editLl'", LinearLayout.class);
    // The adapter only sets the background colour of lineView, so the untyped lookup returning a
    // plain View is enough here.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled, so any later call
    // hits the null check instead of running again.
    ShoppingCartAdapter.ShoppingCartViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views, so the row layout
    // is not kept reachable through the holder.
    target.itemLl = null;
    target.scopeLl = null;
    target.parentNameTv = null;
    target.editTv = null;
    target.selectCb = null;
    target.goodsSdv = null;
    target.nameTv = null;
    target.numberTv = null;
    target.discountsTv = null;
    target.priceNotv = null;
    target.priceTv = null;
    target.areaTv = null;
    target.completeLl = null;
    target.name1Tv = null;
    target.changeNumberll = null;
    target.subtractTv = null;
    target.serveNumberTv = null;
    target.plusTv = null;
    target.deleteTv = null;
    target.editLl = null;
    target.lineView = null;
  }
}
