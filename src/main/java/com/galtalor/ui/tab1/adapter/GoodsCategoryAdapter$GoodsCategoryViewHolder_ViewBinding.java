package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

/**
 * Binds the row name and the nested RecyclerView. three_level_rv must be a RecyclerView in
 * item_goods_category, or the constructor throws.
 */
public class GoodsCategoryAdapter$GoodsCategoryViewHolder_ViewBinding implements Unbinder {
  private GoodsCategoryAdapter.GoodsCategoryViewHolder target;

  @UiThread
  public GoodsCategoryAdapter$GoodsCategoryViewHolder_ViewBinding(
      GoodsCategoryAdapter.GoodsCategoryViewHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.threeLevelRv = Utils.findRequiredViewAsType(source, R.id.three_level_rv, "field 'threeLevelRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCategoryAdapter.GoodsCategoryViewHolder target = this.target;
    // After the first unbind, target is already null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.threeLevelRv = null;
  }
}
