/*
 * Connects DiscountCouponUnusedFragment's view fields to views found under a given root and wires
 * verify_tv's click to onViewClicked, following ButterKnife's Unbinder contract. The constructor
 * fills yardEt, verifyTv, unuseRv and emptyView. unbind reverses this by nulling those fields and
 * removing the click listener.
 */
package com.galtalor.ui.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class DiscountCouponUnusedFragment_ViewBinding implements Unbinder {
  private DiscountCouponUnusedFragment target;

  private View verifyView;

  @UiThread
  public DiscountCouponUnusedFragment_ViewBinding(final DiscountCouponUnusedFragment target,
      View source) {
    this.target = target;

    View view;
    target.yardEt = Utils.findRequiredViewAsType(source, R.id.yard_et, "field 'yardEt'", EditText.class);
    // verify_tv is looked up once and kept in verifyView, so unbind can still remove its listener
    // after the fragment's own field has been nulled.
    view = Utils.findRequiredView(source, R.id.verify_tv, "field 'verifyTv' and method 'onViewClicked'");
    target.verifyTv = Utils.castView(view, R.id.verify_tv, "field 'verifyTv'", TextView.class);
    verifyView = view;
    // ButterKnife's debouncing listener ignores further clicks until the first has been handled,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.unuseRv = Utils.findRequiredViewAsType(source, R.id.unuse_rv, "field 'unuseRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountCouponUnusedFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yardEt = null;
    target.verifyTv = null;
    target.unuseRv = null;
    target.emptyView = null;

    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
