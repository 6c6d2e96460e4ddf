/*
 * Connects ShoppingCartActivity's layout views to its fields and sends taps on the back icon, the
 * select-all check box and the accounts text to the activity's onViewClicked. The one-argument
 * constructor uses the activity window's decor view as the root. The two-argument one looks up,
 * casts and stores each required view, and keeps the three clickable views in their own fields.
 * unbind may run once: it nulls the activity's view fields, detaches the listeners and drops its
 * own references.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already released.
   */
  private ShoppingCartActivity target;

  /**
   * Kept only so unbind can detach the click listener set on this view; the same holds for the two
   * fields below.
   */
  private View backIvView;

  private View accountsTvView;

  private View selectAllCbView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches the whole window tree, so each id must exist somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores a second click posted before the first is handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.shoppRv = Utils.findRequiredViewAsType(source, R.id.shopp_rv, "field 'shoppRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // A click listener, not a check-change listener, so onViewClicked runs on user taps and not
    // when the checked state is set in code.
    view = Utils.findRequiredView(source, R.id.select_all_cb, "field 'selectAllCb' and method 'onViewClicked'");
    target.selectAllCb = Utils.castView(view, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    selectAllCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.totalTv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'totalTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.accounts_tv, "field 'accountsTv' and method 'onViewClicked'");
    target.accountsTv = Utils.castView(view, R.id.accounts_tv, "field 'accountsTv'", TextView.class);
    accountsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLl = Utils.findRequiredViewAsType(source, R.id.bottom_ll, "field 'bottomLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Calling unbind a second time fails here before any field that is already null is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.shoppRv = null;
    target.emptyView = null;
    target.refreshLayout = null;
    target.selectAllCb = null;
    target.totalTv = null;
    target.accountsTv = null;
    target.bottomLl = null;

    // The anonymous listeners capture the activity, so removing them stops the views from holding
    // it.
    backIvView.setOnClickListener(null);
    backIvView = null;
    selectAllCbView.setOnClickListener(null);
    selectAllCbView = null;
    accountsTvView.setOnClickListener(null);
    accountsTvView = null;
  }
}
