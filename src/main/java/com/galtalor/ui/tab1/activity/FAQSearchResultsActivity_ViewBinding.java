/*
 * Attaches FAQSearchResultsActivity's annotated fields to views in its layout and sends clicks on
 * the back arrow and the order text to onViewClicked. The two-argument constructor finds each id
 * under the source view, casts it to the field's declared type and assigns it. The one-argument
 * form searches the window's decor view instead. unbind nulls every field and removes both click
 * listeners, and it can be called only once.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class FAQSearchResultsActivity_ViewBinding implements Unbinder {
  private FAQSearchResultsActivity target;

  private View backIvView;

  /**
   * Held separately because unbind nulls target.orderTv before it removes this view's click
   * listener.
   */
  private View orderTvView;

  @UiThread
  public FAQSearchResultsActivity_ViewBinding(FAQSearchResultsActivity target) {
    // The decor view covers the whole inflated content, so the layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQSearchResultsActivity_ViewBinding(final FAQSearchResultsActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if back_iv is missing from the layout; the message names both the field and the
    // handler that needed it.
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
    // findRequiredViewAsType both finds and casts, so a view of another class under search_et
    // fails here rather than when the text watcher is added.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.faqRv = Utils.findRequiredViewAsType(source, R.id.faq_rv, "field 'faqRv'", RecyclerView.class);
    target.emptyViewFaq = Utils.findRequiredViewAsType(source, R.id.empty_view_faq, "field 'emptyViewFaq'", EmptyView.class);
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    // The order text gets the same debounced dispatch as the back arrow, so both views share one
    // onViewClicked switch keyed on view id.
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
    FAQSearchResultsActivity target = this.target;
    // Guards against a second unbind, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.searchEt = null;
    target.faqRv = null;
    target.emptyViewFaq = null;
    target.orderTv = null;
    target.serviceRv = null;
    target.emptyViewService = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
  }
}
