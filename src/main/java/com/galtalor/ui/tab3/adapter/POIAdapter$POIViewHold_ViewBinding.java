/*
 * Assigns the name, address and check-icon views of a POIAdapter.POIViewHold from one POI row and
 * clears them on unbind. The constructor throws if any id is missing or has the wrong class. A
 * second unbind throws IllegalStateException.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class POIAdapter$POIViewHold_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, so that exactly this holder's fields get cleared.
   */
  private POIAdapter.POIViewHold target;

  @UiThread
  public POIAdapter$POIViewHold_ViewBinding(POIAdapter.POIViewHold target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.checkIv = Utils.findRequiredViewAsType(source, R.id.check_iv, "field 'checkIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POIAdapter.POIViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the guard above catches any
    // repeated call.
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
    target.checkIv = null;
  }
}
