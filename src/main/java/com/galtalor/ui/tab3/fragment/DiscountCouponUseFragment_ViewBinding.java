/*
 * Binds use_rv and empty_view from a root view into DiscountCouponUseFragment's fields and clears
 * them again in unbind; this binding sets up no click handling.
 */
package com.galtalor.ui.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class DiscountCouponUseFragment_ViewBinding implements Unbinder {
  private DiscountCouponUseFragment target;

  @UiThread
  public DiscountCouponUseFragment_ViewBinding(DiscountCouponUseFragment target, View source) {
    this.target = target;

    // A layout lacking either id makes these lookups throw, naming the quoted field.
    target.useRv = Utils.findRequiredViewAsType(source, R.id.use_rv, "field 'useRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponUseFragment target = this.target;
    // Calling unbind twice throws, because target is nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.useRv = null;
    target.emptyView = null;
  }
}
