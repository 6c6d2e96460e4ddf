/*
 * Binds OrderComplaintsPutActivity's eight annotated fields to views found under a root view.
 * Clicks on the back arrow, the order row and the submit button all go to the one onViewClicked,
 * which branches on the view id. unbind clears all eight fields and the three listeners, and may
 * run only once.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class OrderComplaintsPutActivity_ViewBinding implements Unbinder {
  private OrderComplaintsPutActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View viewBackIv;

  private View viewOrderDetailsLl;

  private View viewSubmitTv;

  @UiThread
  public OrderComplaintsPutActivity_ViewBinding(OrderComplaintsPutActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderComplaintsPutActivity_ViewBinding(final OrderComplaintsPutActivity target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted description if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // Each clickable view gets its own debouncing listener, and all of them end in the same
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    // The order row's listener is what opens the details screen through onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_details_ll, "field 'orderDetailsLl' and method 'onViewClicked'");
    target.orderDetailsLl = Utils.castView(view, R.id.order_details_ll, "field 'orderDetailsLl'", LinearLayout.class);
    viewOrderDetailsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark box gets no click listener here; the activity adds its touch handling.
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.remark_et, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    viewSubmitTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplaintsPutActivity target = this.target;
    // Throws on a second call, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.orderNoTv = null;
    target.statusNameTv = null;
    target.orderDetailsLl = null;
    target.remarkEt = null;
    target.submitTv = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewOrderDetailsLl.setOnClickListener(null);
    viewOrderDetailsLl = null;
    viewSubmitTv.setOnClickListener(null);
    viewSubmitTv = null;
  }
}
