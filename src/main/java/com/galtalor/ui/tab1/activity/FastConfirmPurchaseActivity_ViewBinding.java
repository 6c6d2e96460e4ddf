/*
 * Binds the confirm-purchase screen's views into the activity's fields and sends clicks on four of
 * them to the activity's single onViewClicked handler. The handler tells the sources apart by
 * v.getId(): back icon, address row, time row and submit text. The constructor runs on the UI
 * thread after the layout is in place, because every lookup is required and fails if an id is
 * missing. unbind reverses the work exactly once: it nulls the activity's fields and detaches the
 * four listeners.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class FastConfirmPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private FastConfirmPurchaseActivity target;

  /**
   * The four View fields keep only the clickable views, so unbind can remove their listeners after
   * the activity's fields are nulled.
   */
  private View backIvView;

  private View addressLlView;

  private View timeLlView;

  private View submitTvView;

  @UiThread
  public FastConfirmPurchaseActivity_ViewBinding(FastConfirmPurchaseActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastConfirmPurchaseActivity_ViewBinding(final FastConfirmPurchaseActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, and ButterKnife uses it in
    // the error it raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before delegating; all
    // four listeners call the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_ll, "field 'timeLl' and method 'onViewClicked'");
    target.timeLl = Utils.castView(view, R.id.time_ll, "field 'timeLl'", LinearLayout.class);
    timeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.prepaymentNameTv = Utils.findRequiredViewAsType(source, R.id.prepayment_name_tv, "field 'prepaymentNameTv'", TextView.class);
    target.discountsNoPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_no_price_tv, "field 'discountsNoPriceTv'", TextView.class);
    target.discountsPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_price_tv, "field 'discountsPriceTv'", TextView.class);
    target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", EditText.class);
    target.descriptionNumTv = Utils.findRequiredViewAsType(source, R.id.description_num_tv, "field 'descriptionNumTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastConfirmPurchaseActivity target = this.target;
    // Reading into a local and nulling the field first makes a second unbind call fail fast
    // instead of touching already-cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.addressTv = null;
    target.addressLl = null;
    target.timeTv = null;
    target.timeLl = null;
    target.categoryTv = null;
    target.prepaymentNameTv = null;
    target.discountsNoPriceTv = null;
    target.discountsPriceTv = null;
    target.descriptionEt = null;
    target.descriptionNumTv = null;
    target.imageRv = null;
    target.priceTv = null;
    target.submitTv = null;
    target.countTv = null;

    // The anonymous listeners capture the activity, so clearing them drops each view's reference
    // back to it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
