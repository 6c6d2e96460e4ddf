/*
 * Looks up the single FAQ row text view by id into its holder on construction and nulls it on
 * unbind, which may be called only once.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class FAQAdapter$FAQViewHold_ViewBinding implements Unbinder {
  private FAQAdapter.FAQViewHold target;

  @UiThread
  public FAQAdapter$FAQViewHold_ViewBinding(FAQAdapter.FAQViewHold target, View source) {
    this.target = target;

    // Throws, naming hotSearchTv, when the row has no such id or the view is not a TextView.
    target.hotSearchTv = Utils.findRequiredViewAsType(source, R.id.hot_search_tv, "field 'hotSearchTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FAQAdapter.FAQViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hotSearchTv = null;
  }
}
