/*
 * Looks up MaintainDetailsActivity's eighteen view fields by id, type-checks them and assigns
 * them. It also attaches debounced click listeners on six views that all forward to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, so the activity's
 * layout must already be set. unbind clears every field and listener in one pass and throws if
 * called a second time.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class MaintainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it, and that null is how a repeated unbind is detected.
   */
  private MaintainDetailsActivity target;

  /**
   * The six ...View fields keep the clickable views, so unbind can detach their listeners even
   * after the activity's fields are cleared.
   */
  private View backIvView;

  private View serviceItemLlView;

  private View repairsTvView;

  private View shopTvView;

  private View addShopTvView;

  /**
   * For service_ensure_ll this is the only stored reference, because the activity has no field for
   * that view.
   */
  private View serviceEnsureLlView;

  @UiThread
  public MaintainDetailsActivity_ViewBinding(MaintainDetailsActivity target) {
    // Delegates to the two-argument constructor with the window's root view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MaintainDetailsActivity_ViewBinding(final MaintainDetailsActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws an error that names the field and method from the
    // quoted text.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks. The activity tells the
    // views apart with view.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without click handling are found and type-checked in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.normalLl = Utils.findRequiredViewAsType(source, R.id.normal_ll, "field 'normalLl'", LinearLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.discountsTv = Utils.findRequiredViewAsType(source, R.id.discounts_tv, "field 'discountsTv'", TextView.class);
    target.discountsPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_price_tv, "field 'discountsPriceTv'", TextView.class);
    target.discountsNoPriceTv = Utils.findRequiredViewAsType(source, R.id.discounts_no_price_tv, "field 'discountsNoPriceTv'", TextView.class);
    target.serviceItemTv = Utils.findRequiredViewAsType(source, R.id.service_item_tv, "field 'serviceItemTv'", TextView.class);
    target.serviceItemNameTv = Utils.findRequiredViewAsType(source, R.id.service_item_name_tv, "field 'serviceItemNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_item_ll, "field 'serviceItemLl' and method 'onViewClicked'");
    target.serviceItemLl = Utils.castView(view, R.id.service_item_ll, "field 'serviceItemLl'", LinearLayout.class);
    serviceItemLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.shop_tv, "field 'shopTv' and method 'onViewClicked'");
    target.shopTv = Utils.castView(view, R.id.shop_tv, "field 'shopTv'", TextView.class);
    shopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_shop_tv, "field 'addShopTv' and method 'onViewClicked'");
    target.addShopTv = Utils.castView(view, R.id.add_shop_tv, "field 'addShopTv'", TextView.class);
    addShopTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.repairs_tv, "field 'repairsTv' and method 'onViewClicked'");
    target.repairsTv = Utils.castView(view, R.id.repairs_tv, "field 'repairsTv'", TextView.class);
    repairsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only to receive clicks, so there is no cast and no assignment to the activity.
    view = Utils.findRequiredView(source, R.id.service_ensure_ll, "method 'onViewClicked'");
    serviceEnsureLlView = view;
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
    MaintainDetailsActivity target = this.target;
    // Throws if the bindings were already cleared, so the fields are never nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all eighteen fields keeps the activity from holding onto views after unbinding.
    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.goodsSdv = null;
    target.normalLl = null;
    target.nameTv = null;
    target.discountsTv = null;
    target.discountsPriceTv = null;
    target.discountsNoPriceTv = null;
    target.serviceItemTv = null;
    target.serviceItemNameTv = null;
    target.serviceItemLl = null;
    target.tabLayout = null;
    target.tabViewPager = null;
    target.shopTv = null;
    target.addShopTv = null;
    target.repairsTv = null;

    // Each listener is removed before its saved view is dropped, so the views no longer reference
    // the anonymous classes that captured the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    serviceItemLlView.setOnClickListener(null);
    serviceItemLlView = null;
    shopTvView.setOnClickListener(null);
    shopTvView = null;
    addShopTvView.setOnClickListener(null);
    addShopTvView = null;
    repairsTvView.setOnClickListener(null);
    repairsTvView = null;
    serviceEnsureLlView.setOnClickListener(null);
    serviceEnsureLlView = null;
  }
}
