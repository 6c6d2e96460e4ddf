/*
 * Connects a city row holder to its views. The constructor finds the name text and the check icon
 * by id inside the row view, each required to exist with the expected type, and stores them in the
 * holder's fields. Unbind clears those fields and drops the holder.
 */
package com.galtalor.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class AddressSelector$CityAdapter$CityViewHold_ViewBinding implements Unbinder {
  private AddressSelector.CityAdapter.CityViewHold target;

  @UiThread
  public AddressSelector$CityAdapter$CityViewHold_ViewBinding(AddressSelector.CityAdapter.CityViewHold target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.pitchIv = Utils.findRequiredViewAsType(source, R.id.pitch_iv, "field 'pitchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSelector.CityAdapter.CityViewHold target = this.target;
    // A second unbind fails here because the first one already set the stored holder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.pitchIv = null;
  }
}
