/*
 * Connects an OrderCancelAdapter.OrderCancelViewHold to its row views. The constructor looks up
 * three child views of the given source view by id and stores them in the holder's fields. unbind
 * clears those fields again.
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

public class OrderCancelAdapter$OrderCancelViewHold_ViewBinding implements Unbinder {
  private OrderCancelAdapter.OrderCancelViewHold target;

  @UiThread
  public OrderCancelAdapter$OrderCancelViewHold_ViewBinding(
      OrderCancelAdapter.OrderCancelViewHold target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent under source or the view has a
    // different type.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelAdapter.OrderCancelViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call fail on the check above.
    this.target = null;

    target.contentTv = null;
    target.selectCb = null;
    target.mainLl = null;
  }
}
