/*
 * Binds FAQActivity's fields to views found under a source view and sends clicks on the back icon,
 * search box and order text to its onViewClicked, through debounced listeners. Every lookup is
 * required, so the layout must contain each id with a matching type or construction fails. unbind
 * can run only once: it clears the fields, removes the three listeners and drops the target, and a
 * second call throws.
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
import com.galtalor.widget.EmptyView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FAQActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind clears it to null to mark the binding as released.
   */
  private FAQActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backIvView;

  private View searchEtView;

  private View orderTvView;

  @UiThread
  public FAQActivity_ViewBinding(FAQActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQActivity_ViewBinding(final FAQActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    // The search box is bound as a click target as well, and its clicks go to the same handler as
    // the back icon and order text.
    view = Utils.findRequiredView(source, R.id.search_et, "field 'searchEt' and method 'onViewClicked'");
    target.searchEt = Utils.castView(view, R.id.search_et, "field 'searchEt'", EditText.class);
    searchEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oneLl = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'oneLl'", LinearLayout.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.hotRv = Utils.findRequiredViewAsType(source, R.id.hot_rv, "field 'hotRv'", RecyclerView.class);
    target.twoLl = Utils.findRequiredViewAsType(source, R.id.two_ll, "field 'twoLl'", LinearLayout.class);
    target.faqRv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faqRv'", RecyclerView.class);
    target.emptyViewFaq = Utils.findRequiredViewAsType(source, R.id.empty_view_faq, "field 'emptyViewFaq'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
    target.emptyViewService = Utils.findRequiredViewAsType(source, R.id.empty_view_service, "field 'emptyViewService'", EmptyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQActivity target = this.target;
    // A second unbind finds the target already null and throws here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.searchEt = null;
    target.oneLl = null;
    target.flowlayout = null;
    target.emptyView = null;
    target.hotRv = null;
    target.twoLl = null;
    target.faqRv = null;
    target.emptyViewFaq = null;
    target.orderTv = null;
    target.serviceRv = null;
    target.emptyViewService = null;

    // Each listener holds the target, so it is removed from its view before the stored reference
    // is dropped.
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchEtView.setOnClickListener(null);
    searchEtView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
  }
}
