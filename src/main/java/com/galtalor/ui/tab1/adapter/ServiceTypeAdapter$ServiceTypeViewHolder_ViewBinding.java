/*
 * Binds the single serviceTv field of ServiceTypeAdapter.ServiceTypeViewHolder to the service_tv
 * view of an item and clears it again on unbind. The lookup throws if the id is missing or is not
 * a TextView. A second unbind throws because target is already null.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class ServiceTypeAdapter$ServiceTypeViewHolder_ViewBinding implements Unbinder {
  private ServiceTypeAdapter.ServiceTypeViewHolder target;

  @UiThread
  public ServiceTypeAdapter$ServiceTypeViewHolder_ViewBinding(ServiceTypeAdapter.ServiceTypeViewHolder target,
      View source) {
    this.target = target;

    target.serviceTv = Utils.findRequiredViewAsType(source, R.id.service_tv, "field 'serviceTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceTypeAdapter.ServiceTypeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceTv = null;
  }
}
