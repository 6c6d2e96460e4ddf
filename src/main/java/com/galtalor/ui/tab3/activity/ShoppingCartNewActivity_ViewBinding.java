/*
 * Connects ShoppingCartNewActivity's layout views to its fields and sends taps on four views to
 * the activity's onViewClicked: the back icon, the right title text, the select-all check box and
 * the accounts text. It matches the other cart binding, with three differences: the right title is
 * also clickable, the list is bound as a SwipeMenuRecyclerView, and a money_ll row is bound as
 * well. The constructor stores each clickable view so unbind can detach its listener. unbind may
 * run once: it clears eleven activity fields and four listener references.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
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
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCartNewActivity_ViewBinding implements Unbinder {
  /**
   * A null here tells unbind that the bindings are already cleared.
   */
  private ShoppingCartNewActivity target;

  private View backIvView;

  private View accountsTvView;

  private View selectAllCbView;

  /**
   * Needed because right_title_tv has a click listener in this binding, so unbind must detach it.
   */
  private View rightTitleTvView;

  @UiThread
  public ShoppingCartNewActivity_ViewBinding(ShoppingCartNewActivity target) {
    // The decor view is the root of the search, so each required id must exist in the window's
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartNewActivity_ViewBinding(final ShoppingCartNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted description if back_iv is missing, so the layout must contain every
    // id bound here.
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
    // castView throws if right_title_tv is not a TextView, instead of failing later with a
    // ClassCastException.
    view = Utils.findRequiredView(source, R.id.right_title_tv, "field 'rightTitleTv' and method 'onViewClicked'");
    target.rightTitleTv = Utils.castView(view, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    rightTitleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout must declare shopp_rv as a SwipeMenuRecyclerView; a plain RecyclerView fails the
    // cast check.
    target.shoppRv = Utils.findRequiredViewAsType(source, R.id.shopp_rv, "field 'shoppRv'", SwipeMenuRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.select_all_cb, "field 'selectAllCb' and method 'onViewClicked'");
    target.selectAllCb = Utils.castView(view, R.id.select_all_cb, "field 'selectAllCb'", CheckBox.class);
    selectAllCbView = view;
    // Debounced click on the check box: onViewClicked sees taps only, and a double tap posted
    // before the first is handled is dropped.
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
    // The activity holds only this reference; no listener is attached.
    target.moneyLl = Utils.findRequiredViewAsType(source, R.id.money_ll, "field 'moneyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartNewActivity target = this.target;
    // Fails fast on a second call; after the check, target is nulled first, so the method cannot
    // run twice.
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
    target.moneyLl = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    // Each stored clickable view has its listener removed and its reference cleared, so none keeps
    // the captured activity alive.
    rightTitleTvView.setOnClickListener(null);
    rightTitleTvView = null;
    selectAllCbView.setOnClickListener(null);
    selectAllCbView = null;
    accountsTvView.setOnClickListener(null);
    accountsTvView = null;
  }
}
