/*
 * Binds the six view fields of an OrderCancelNewAdapter.OrderCancelViewHold to the views inside
 * one inflated row, and sets them back to null on unbind. The constructor must run before
 * showDatas reads the holder's fields. unbind may be called only once per binding object.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class OrderCancelNewAdapter$OrderCancelViewHold_ViewBinding implements Unbinder {
  /**
   * Holds the holder from construction until unbind. The null it is set to afterwards is how a
   * repeated unbind is detected.
   */
  private OrderCancelNewAdapter.OrderCancelViewHold target;

  @UiThread
  public OrderCancelNewAdapter$OrderCancelViewHold_ViewBinding(
      OrderCancelNewAdapter.OrderCancelViewHold target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of another class, makes Butter Knife's
    // Utils throw, and the quoted field name appears in the error message.
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.selectCb = Utils.findRequiredViewAsType(source, R.id.select_cb, "field 'selectCb'", CheckBox.class);
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    target.appointmentTimeLl = Utils.findRequiredViewAsType(source, R.id.appointment_time_ll, "field 'appointmentTimeLl'", LinearLayout.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    target.appointmentTimeTv = Utils.findRequiredViewAsType(source, R.id.appointment_time_tv, "field 'appointmentTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCancelNewAdapter.OrderCancelViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a second call fails at the check
    // above instead of clearing the holder again.
    this.target = null;

    target.contentTv = null;
    target.selectCb = null;
    target.mainLl = null;
    target.appointmentTimeLl = null;
    target.contentLl = null;
    target.appointmentTimeTv = null;
  }
}
