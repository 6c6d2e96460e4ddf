/*
 * Connects MyFragment to its inflated layout. The constructor looks up each bound id in the source
 * view, stores the view in the fragment's field, and sends clicks on seven entry rows to
 * onViewClicked. It keeps those seven clickable views in its own fields so unbind can remove their
 * listeners. unbind clears the fragment's fields and the listeners, and works only once per
 * binding.
 */
package com.galtalor.ui.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private MyFragment target;

  /**
   * Each of the seven view fields holds a row that got a click listener, kept only so unbind can
   * detach it.
   */
  private View viewPersonal;

  private View viewDiscount;

  private View viewAddress;

  private View viewInvoice;

  private View viewShopping;

  private View viewContactUs;

  private View viewSet;

  /**
   * Must run on the UI thread. Each required lookup fails with the quoted description when an id
   * is absent or of the wrong type, so layout ids and field types must match MyFragment's
   * annotations.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.topRl = Utils.findRequiredViewAsType(source, R.id.top_rl, "field 'topRl'", RelativeLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    // The found view is cast into the field, saved for unbind, and given a listener, so field,
    // click handling and cleanup share one view.
    view = Utils.findRequiredView(source, R.id.personal_ll, "field 'personalLl' and method 'onViewClicked'");
    target.personalLl = Utils.castView(view, R.id.personal_ll, "field 'personalLl'", LinearLayout.class);
    viewPersonal = view;
    // ButterKnife's debouncing listener drops a click that follows too closely on another, then
    // calls onViewClicked with the clicked view, whose id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.avatarSdv = Utils.findRequiredViewAsType(source, R.id.avatar_sdv, "field 'avatarSdv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.sexIv = Utils.findRequiredViewAsType(source, R.id.sex_iv, "field 'sexIv'", ImageView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    target.commonTablayout = Utils.findRequiredViewAsType(source, R.id.common_tablayout, "field 'commonTablayout'", CommonTabLayout.class);
    view = Utils.findRequiredView(source, R.id.discount_ll, "field 'discountLl' and method 'onViewClicked'");
    target.discountLl = Utils.castView(view, R.id.discount_ll, "field 'discountLl'", LinearLayout.class);
    viewDiscount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    viewAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_ll, "field 'invoiceLl' and method 'onViewClicked'");
    target.invoiceLl = Utils.castView(view, R.id.invoice_ll, "field 'invoiceLl'", LinearLayout.class);
    viewInvoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_ll, "field 'shoppingLl' and method 'onViewClicked'");
    target.shoppingLl = Utils.castView(view, R.id.shopping_ll, "field 'shoppingLl'", LinearLayout.class);
    viewShopping = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us_ll, "field 'contactUsLl' and method 'onViewClicked'");
    target.contactUsLl = Utils.castView(view, R.id.contact_us_ll, "field 'contactUsLl'", LinearLayout.class);
    viewContactUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_ll, "field 'setLl' and method 'onViewClicked'");
    target.setLl = Utils.castView(view, R.id.set_ll, "field 'setLl'", LinearLayout.class);
    viewSet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last; initViews configures it, so it must be set before that runs.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer holds the fragment.
    this.target = null;

    // Every bound field is set to null, so the fragment must not touch these views after unbind.
    target.topRl = null;
    target.emptyView = null;
    target.personalLl = null;
    target.avatarSdv = null;
    target.nameTv = null;
    target.sexIv = null;
    target.phoneTv = null;
    target.commonTablayout = null;
    target.discountLl = null;
    target.addressLl = null;
    target.invoiceLl = null;
    target.shoppingLl = null;
    target.contactUsLl = null;
    target.setLl = null;
    target.refreshLayout = null;

    // Removes each click listener before dropping the saved view, so the rows no longer call into
    // the fragment.
    viewPersonal.setOnClickListener(null);
    viewPersonal = null;
    viewDiscount.setOnClickListener(null);
    viewDiscount = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewInvoice.setOnClickListener(null);
    viewInvoice = null;
    viewShopping.setOnClickListener(null);
    viewShopping = null;
    viewContactUs.setOnClickListener(null);
    viewContactUs = null;
    viewSet.setOnClickListener(null);
    viewSet = null;
  }
}
