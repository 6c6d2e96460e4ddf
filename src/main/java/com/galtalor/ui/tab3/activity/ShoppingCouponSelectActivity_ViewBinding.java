/*
 * Connects ShoppingCouponSelectActivity's back icon, title texts, empty view and coupon list to
 * its fields. A debounced click on the back icon goes to the activity's onViewClicked. Only the
 * back icon gets a listener, so unbind has just one to detach before it clears the activity's view
 * fields.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class ShoppingCouponSelectActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call fails.
   */
  private ShoppingCouponSelectActivity target;

  private View backIvView;

  @UiThread
  public ShoppingCouponSelectActivity_ViewBinding(ShoppingCouponSelectActivity target) {
    // Binds against the window's decor view, so every id below must be somewhere in the activity's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCouponSelectActivity_ViewBinding(final ShoppingCouponSelectActivity target,
                                                  View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // Debounced so a double tap on back reaches finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.discountCouponRv = Utils.findRequiredViewAsType(source, R.id.discount_coupon_rv, "field 'discountCouponRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCouponSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.discountCouponRv = null;

    // Removing the listener releases the activity captured by the anonymous class.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
