/*
 * Binds the fragment's refresh layout, empty view, list and apply button from the inflated layout,
 * and sends apply-button clicks to the fragment's onViewClicked. unbind clears those fields and
 * removes the click listener, and may run only once per binding.
 */
package com.galtalor.ui.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class InvoiceManageCanFragment_ViewBinding implements Unbinder {
  private InvoiceManageCanFragment target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View applyForTvView;

  @UiThread
  public InvoiceManageCanFragment_ViewBinding(final InvoiceManageCanFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.invoiceRv = Utils.findRequiredViewAsType(source, R.id.invoice_rv, "field 'invoiceRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.apply_for_tv, "field 'applyForTv' and method 'onViewClicked'");
    target.applyForTv = Utils.castView(view, R.id.apply_for_tv, "field 'applyForTv'", TextView.class);
    applyForTvView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // opens the application screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManageCanFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.emptyView = null;
    target.invoiceRv = null;
    target.applyForTv = null;

    applyForTvView.setOnClickListener(null);
    applyForTvView = null;
  }
}
