/*
 * Looks up GoodsDetailsFragment's three views by id in the given root view and stores them in its
 * fields. unbind sets those fields back to null and throws if it is called a second time.
 */
package com.galtalor.ui.tab1.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  private GoodsDetailsFragment target;

  @UiThread
  public GoodsDetailsFragment_ViewBinding(GoodsDetailsFragment target, View source) {
    this.target = target;

    // A required lookup fails, using the quoted field description, if the id is missing or has
    // another type.
    target.tableLayout = Utils.findRequiredViewAsType(source, R.id.table, "field 'tableLayout'", TableLayout.class);
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", ImageView.class);
    target.contentImagerv = Utils.findRequiredViewAsType(source, R.id.content_image_rv, "field 'contentImagerv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsFragment target = this.target;
    // target is cleared first, so it acts as the flag that detects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tableLayout = null;
    target.goodsSdv = null;
    target.contentImagerv = null;
  }
}
