/*
 * Looks up invoice_rv, empty_view and refreshLayout under a root view and assigns them to
 * InvoiceManageAlreadyFragment's fields; unbind nulls the same fields. Each lookup is required, so
 * a layout missing any of these ids fails while the binding is constructed.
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

public class InvoiceManageAlreadyFragment_ViewBinding implements Unbinder {
  private InvoiceManageAlreadyFragment target;

  @UiThread
  public InvoiceManageAlreadyFragment_ViewBinding(InvoiceManageAlreadyFragment target,
      View source) {
    this.target = target;

    target.invoiceRv = Utils.findRequiredViewAsType(source, R.id.invoice_rv, "field 'invoiceRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // refreshLayout is cast to the RefreshLayout interface, so the view behind that id has to
    // implement it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManageAlreadyFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceRv = null;
    target.emptyView = null;
    target.refreshLayout = null;
  }
}
