/*
 * Connects OrderAllNewFragment to its layout. The constructor looks up the list, the empty view
 * and the refresh layout by id and stores them in the fragment's fields, and unbind later sets
 * those fields back to null.
 */
package com.galtalor.ui.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class OrderAllNewFragment_ViewBinding implements Unbinder {
  private OrderAllNewFragment target;

  @UiThread
  public OrderAllNewFragment_ViewBinding(OrderAllNewFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the source view or has another type,
    // and the message names the field.
    target.invoiceRv = Utils.findRequiredViewAsType(source, R.id.invoice_rv, "field 'invoiceRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAllNewFragment target = this.target;
    // The target is cleared before the fields, so a second call to unbind fails here instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceRv = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
