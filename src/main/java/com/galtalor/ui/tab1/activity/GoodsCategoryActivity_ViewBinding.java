/*
 * Looks up GoodsCategoryActivity's views by id, stores them in the activity's fields, and sends
 * clicks on the back, search, shrink and unfold views to the activity's onViewClicked. The
 * two-argument constructor does all the lookups against a root view. The one-argument form
 * searches the window's decor view, so the content view must already be set. unbind reverses the
 * work: it clears the activity's fields, removes the listeners, and may run only once.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;
import com.zhy.view.flowlayout.TagFlowLayout;

public class GoodsCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and that null also marks the binding as already
   * cleared.
   */
  private GoodsCategoryActivity target;

  /**
   * This field and the three below keep the clickable views, so unbind can still remove their
   * listeners after the activity's own fields are nulled.
   */
  private View backIvView;

  private View searchLlView;

  private View shrinkIvView;

  private View unfoldIvView;

  @UiThread
  public GoodsCategoryActivity_ViewBinding(GoodsCategoryActivity target) {
    // The decor view is the root of the whole window, so every id below is looked up in the full
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCategoryActivity_ViewBinding(final GoodsCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field and method
    // in that error. castView then checks that the view has the declared type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", TextView.class);
    backIvView = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before they reach
    // onViewClicked. The activity then tells the four views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
    target.searchLl = Utils.castView(view, R.id.search_ll, "field 'searchLl'", LinearLayout.class);
    searchLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and type-checked in one call.
    target.serveRv = Utils.findRequiredViewAsType(source, R.id.serve_rv, "field 'serveRv'", RecyclerView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.shrink_iv, "field 'shrinkIv' and method 'onViewClicked'");
    target.shrinkIv = Utils.castView(view, R.id.shrink_iv, "field 'shrinkIv'", ImageView.class);
    shrinkIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.unfold_iv, "field 'unfoldIv' and method 'onViewClicked'");
    target.unfoldIv = Utils.castView(view, R.id.unfold_iv, "field 'unfoldIv'", ImageView.class);
    unfoldIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.oneLl = Utils.findRequiredViewAsType(source, R.id.one_ll, "field 'oneLl'", LinearLayout.class);
    target.twoLl = Utils.findRequiredViewAsType(source, R.id.two_ll, "field 'twoLl'", LinearLayout.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.serviceRv = Utils.findRequiredViewAsType(source, R.id.service_rv, "field 'serviceRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryActivity target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.searchLl = null;
    target.serveRv = null;
    target.flowlayout = null;
    target.shrinkIv = null;
    target.unfoldIv = null;
    target.oneLl = null;
    target.twoLl = null;
    target.emptyView = null;
    target.serviceRv = null;

    // Removing each listener stops the view from keeping the anonymous class that captured the
    // activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    searchLlView.setOnClickListener(null);
    searchLlView = null;
    shrinkIvView.setOnClickListener(null);
    shrinkIvView = null;
    unfoldIvView.setOnClickListener(null);
    unfoldIvView = null;
  }
}
