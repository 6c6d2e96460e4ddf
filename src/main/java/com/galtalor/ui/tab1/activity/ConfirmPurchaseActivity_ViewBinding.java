/*
 * Looks up every view the purchase-confirmation screen uses under a source view, assigns each to a
 * field of the target activity, and sends clicks on the back icon, address row, time row, discount
 * row and submit text to the activity's one onViewClicked method. The constructor must run on the
 * UI thread after the layout exists, because every lookup is required and raises an error if an id
 * is missing or has another type. unbind reverses the work once: it nulls the activity fields,
 * removes the five listeners and drops the target, so a second call throws.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.CustomScrollView;

public class ConfirmPurchaseActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. The constructor sets it and unbind clears it to null, and that null is how
   * unbind detects a repeated call.
   */
  private ConfirmPurchaseActivity target;

  /**
   * Views that were given click listeners are kept here as well, so unbind can still reach them to
   * remove the listeners after it has nulled the activity's own fields.
   */
  private View backIvView;

  private View addressLlView;

  private View timeLlView;

  private View discountLlView;

  private View submitTvView;

  @UiThread
  public ConfirmPurchaseActivity_ViewBinding(ConfirmPurchaseActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPurchaseActivity_ViewBinding(final ConfirmPurchaseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the class given. The quoted
    // text is used only in the error raised when the view is absent or of the wrong type.
    target.csvView = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csvView'", CustomScrollView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // Clickable views are found and cast in two steps so the raw View can be stored for unbind and
    // also given a listener. The message names both the field and the method that depend on the
    // view.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // onViewClicked once. All five listeners share that handler, which tells the views apart only
    // by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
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
    target.priceChangeTv = Utils.findRequiredViewAsType(source, R.id.price_change_tv, "field 'priceChangeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.discount_ll, "field 'discountLl' and method 'onViewClicked'");
    target.discountLl = Utils.castView(view, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    discountLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.discountTv = Utils.findRequiredViewAsType(source, R.id.discount_tv, "field 'discountTv'", TextView.class);
    target.descriptionEt = Utils.findRequiredViewAsType(source, R.id.description_et, "field 'descriptionEt'", EditText.class);
    target.descriptionNumTv = Utils.findRequiredViewAsType(source, R.id.description_num_tv, "field 'descriptionNumTv'", TextView.class);
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    // Submit goes to the same handler as the rows above, so the submit action depends on the id
    // switch in onViewClicked.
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
    ConfirmPurchaseActivity target = this.target;
    // Copying target into a local and checking it for null makes unbind single-use: a second call
    // finds null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, which releases the activity's references to the
    // bound views.
    target.csvView = null;
    target.titleRl = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.addressTv = null;
    target.userTv = null;
    target.addressLl = null;
    target.timeTv = null;
    target.timeLl = null;
    target.categoryTv = null;
    target.prepaymentNameTv = null;
    target.discountsNoPriceTv = null;
    target.discountsPriceTv = null;
    target.priceChangeTv = null;
    target.discountLl = null;
    target.discountTv = null;
    target.descriptionEt = null;
    target.descriptionNumTv = null;
    target.imageRv = null;
    target.priceTv = null;
    target.submitTv = null;
    target.countTv = null;

    // The listeners are removed from the views themselves, because each anonymous listener holds
    // the final target and would keep it reachable from the view tree.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    timeLlView.setOnClickListener(null);
    timeLlView = null;
    discountLlView.setOnClickListener(null);
    discountLlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
