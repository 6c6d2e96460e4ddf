/*
 * Connects an OrderCancelAdapterTwo.OrderCancelViewHold to its row views. The constructor looks up
 * three child views of the given source view by id and assigns them to the holder's fields. unbind
 * sets those fields back to null.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class OrderCancelAdapterTwo$OrderCancelViewHold_ViewBinding implements Unbinder {
  private OrderCancelAdapterTwo.OrderCancelViewHold target;

  @UiThread
  public OrderCancelAdapterTwo$OrderCancelViewHold_ViewBinding(
      OrderCancelAdapterTwo.OrderCancelViewHold target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing under source or the found view is
    // of another type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelAdapterTwo.OrderCancelViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind call fails on the check above.
    this.target = null;

    target.contentTv = null;
    target.selectCb = null;
    target.mainLl = null;
  }
}
