/*
 * Connects a pay explanation row holder's number and content text fields to views in the row by
 * id, and releases them on unbind, which may run only once.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class PayExplainAdapter$PayExplainViewHold_ViewBinding implements Unbinder {
  private PayExplainAdapter.PayExplainViewHold target;

  @UiThread
  public PayExplainAdapter$PayExplainViewHold_ViewBinding(PayExplainAdapter.PayExplainViewHold target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.number_tv, "field 'numberTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayExplainAdapter.PayExplainViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberTv = null;
    target.contentTv = null;
  }
}
