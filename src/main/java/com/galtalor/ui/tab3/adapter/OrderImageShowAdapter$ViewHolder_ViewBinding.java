/*
 * Assigns the single SimpleDraweeView of an OrderImageShowAdapter.ViewHolder from its row by id
 * and clears it on unbind. A second unbind throws IllegalStateException.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class OrderImageShowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null after unbind, which is how the guard below spots a repeated call.
   */
  private OrderImageShowAdapter.ViewHolder target;

  @UiThread
  public OrderImageShowAdapter$ViewHolder_ViewBinding(OrderImageShowAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // This lookup is required and typed, so the row layout must declare image_sdv as a
    // SimpleDraweeView.
    target.imageSdv = Utils.findRequiredViewAsType(source, R.id.image_sdv, "field 'imageSdv'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderImageShowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageSdv = null;
  }
}
