/*
 * Looks up a city row's name text and picture views by id and stores them in the row holder, then
 * clears them again on unbind; the constructor must run before unbind, and unbind works only once.
 */
package com.galtalor.ui.tab1.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class CitysAdapter$cityViewHold_ViewBinding implements Unbinder {
  private CitysAdapter.cityViewHold target;

  @UiThread
  public CitysAdapter$cityViewHold_ViewBinding(CitysAdapter.cityViewHold target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.pitchIv = Utils.findRequiredViewAsType(source, R.id.pitch_iv, "field 'pitchIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitysAdapter.cityViewHold target = this.target;
    // Clearing target before the fields means a second call lands here and throws instead of
    // quietly repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.pitchIv = null;
  }
}
