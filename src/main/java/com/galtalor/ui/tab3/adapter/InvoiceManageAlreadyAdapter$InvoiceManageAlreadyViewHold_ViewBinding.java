/*
 * Fills the four view fields of an invoice row holder by looking each id up in the row view and
 * casting it to the field's type, then clears them again in unbind. The constructor must run
 * first; unbind works once, and a second call throws because the target reference is already gone.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class InvoiceManageAlreadyAdapter$InvoiceManageAlreadyViewHold_ViewBinding implements Unbinder {
  private InvoiceManageAlreadyAdapter.InvoiceManageAlreadyViewHold target;

  @UiThread
  public InvoiceManageAlreadyAdapter$InvoiceManageAlreadyViewHold_ViewBinding(
      InvoiceManageAlreadyAdapter.InvoiceManageAlreadyViewHold target, View source) {
    this.target = target;

    // Each lookup fails with an exception when the id is missing or the view has another type; the
    // quoted field name is used only in that message.
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.checkLl = Utils.findRequiredViewAsType(source, R.id.check_ll, "field 'checkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManageAlreadyAdapter.InvoiceManageAlreadyViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.checkLl = null;
  }
}
