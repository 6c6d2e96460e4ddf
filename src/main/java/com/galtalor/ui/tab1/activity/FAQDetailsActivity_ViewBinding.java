/*
 * Connects FAQDetailsActivity's annotated fields to views in its layout and sends clicks on the
 * back arrow and the state row to onViewClicked. The constructor looks up each view by id, casts
 * it to the field's declared type and stores it on the target. unbind reverses this by nulling
 * every field and detaching both click listeners. A binding can be cleared only once, and after
 * that the target's view fields are null.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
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

public class FAQDetailsActivity_ViewBinding implements Unbinder {
  private FAQDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener it installed, because unbind nulls target.backIv
   * before it detaches that listener.
   */
  private View backIvView;

  private View stateLlView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set on the
   * activity and every bound id must exist somewhere in it.
   */
  @UiThread
  public FAQDetailsActivity_ViewBinding(FAQDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FAQDetailsActivity_ViewBinding(final FAQDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing,
    // rather than leaving the field null.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // The debouncing listener ignores further clicks until the main thread has run its pending
    // re-enable step, so a fast double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.statevIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'statevIv'", ImageView.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    // The state row gets the same debounced dispatch as the back arrow, and onViewClicked tells
    // the two apart by view id.
    view = Utils.findRequiredView(source, R.id.state_ll, "field 'stateLl' and method 'onViewClicked'");
    target.stateLl = Utils.castView(view, R.id.state_ll, "field 'stateLl'", LinearLayout.class);
    stateLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.emptyViewRecommend = Utils.findRequiredViewAsType(source, R.id.empty_view_recommend, "field 'emptyViewRecommend'", EmptyView.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQDetailsActivity target = this.target;
    // A second call to unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.statevIv = null;
    target.stateTv = null;
    target.stateLl = null;
    target.emptyViewRecommend = null;
    target.recommendRv = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    stateLlView.setOnClickListener(null);
    stateLlView = null;
  }
}
