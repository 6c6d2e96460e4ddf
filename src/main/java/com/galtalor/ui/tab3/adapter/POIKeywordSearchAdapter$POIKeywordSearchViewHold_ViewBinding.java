/*
 * Connects a POI search row holder's name and address text fields to views in the row, looked up
 * by id, and clears them on unbind. Binding happens once per holder, and unbind may run only once.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class POIKeywordSearchAdapter$POIKeywordSearchViewHold_ViewBinding implements Unbinder {
  private POIKeywordSearchAdapter.POIKeywordSearchViewHold target;

  @UiThread
  public POIKeywordSearchAdapter$POIKeywordSearchViewHold_ViewBinding(
      POIKeywordSearchAdapter.POIKeywordSearchViewHold target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    POIKeywordSearchAdapter.POIKeywordSearchViewHold target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.addressTv = null;
  }
}
