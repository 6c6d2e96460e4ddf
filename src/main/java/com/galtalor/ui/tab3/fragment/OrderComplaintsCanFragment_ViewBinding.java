package com.galtalor.ui.tab3.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

/**
 * unbind nulls both fields and the target, so calling it twice throws IllegalStateException.
 */
public class OrderComplaintsCanFragment_ViewBinding implements Unbinder {
  private OrderComplaintsCanFragment target;

  @UiThread
  public OrderComplaintsCanFragment_ViewBinding(OrderComplaintsCanFragment target,
      View source) {
    this.target = target;

    // Throws when the layout lacks either id or the view found is of another type.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.complaintsRv = Utils.findRequiredViewAsType(source, R.id.complaints_rv, "field 'complaintsRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplaintsCanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.complaintsRv = null;
  }
}
