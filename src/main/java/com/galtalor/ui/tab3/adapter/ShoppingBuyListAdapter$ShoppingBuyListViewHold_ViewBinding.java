/*
 * Connects a ShoppingBuyListViewHold to the widgets of its row. The constructor looks up each
 * widget by id in the given root view and stores it in the holder's field of the same name. unbind
 * later sets all those fields back to null. The binding must exist before the holder's fields are
 * read, and unbind may run only once per binding.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class ShoppingBuyListAdapter$ShoppingBuyListViewHold_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a second unbind is detected.
   */
  private ShoppingBuyListAdapter.ShoppingBuyListViewHold target;

  /**
   * Every lookup is required. If the layout lacks any of these ids, or holds a view of another
   * type under one, construction fails instead of leaving a field null.
   */
  @UiThread
  public ShoppingBuyListAdapter$ShoppingBuyListViewHold_ViewBinding(
      ShoppingBuyListAdapter.ShoppingBuyListViewHold target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the failure when the view is missing.
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.categoryNumberTv = Utils.findRequiredViewAsType(source, R.id.category_number_tv, "field 'categoryNumberTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.doorTimeLl = Utils.findRequiredViewAsType(source, R.id.door_time_ll, "field 'doorTimeLl'", LinearLayout.class);
    target.moneyNameTv = Utils.findRequiredViewAsType(source, R.id.money_name_tv, "field 'moneyNameTv'", TextView.class);
    target.moneyNoTv = Utils.findRequiredViewAsType(source, R.id.money_no_tv, "field 'moneyNoTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.discountLl = Utils.findRequiredViewAsType(source, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", EditText.class);
    target.descriptionNumTv = Utils.findRequiredViewAsType(source, R.id.description_num_tv, "field 'descriptionNumTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingBuyListAdapter.ShoppingBuyListViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the exception above.
    this.target = null;

    target.orderNumTv = null;
    target.categoryTv = null;
    target.categoryNumberTv = null;
    target.timeTv = null;
    target.doorTimeLl = null;
    target.moneyNameTv = null;
    target.moneyNoTv = null;
    target.moneyTv = null;
    target.discountTv = null;
    target.discountLl = null;
    target.descriptionEt = null;
    target.descriptionNumTv = null;
    target.imageRv = null;
  }
}
