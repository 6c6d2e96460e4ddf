/*
 * Binds the fragment's list, empty and refresh views from the inflated layout to its fields, and
 * unbind sets those fields back to null.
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

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  @UiThread
  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type. The description string names the field in
    // the exception if the view is missing.
    target.invoiceRv = Utils.findRequiredViewAsType(source, R.id.invoice_rv, "field 'invoiceRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    OrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceRv = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
