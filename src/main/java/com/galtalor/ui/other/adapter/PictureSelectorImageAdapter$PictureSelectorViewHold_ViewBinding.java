/*
 * Fills the image, delete-area and duration views of a PictureSelectorViewHold from its item
 * layout, and unbind nulls them again. Each lookup throws when the id is missing or the view is of
 * another class, so a layout lacking any of the three ids fails when the holder is bound.
 */
package com.galtalor.ui.other.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class PictureSelectorImageAdapter$PictureSelectorViewHold_ViewBinding implements Unbinder {
  private PictureSelectorImageAdapter.PictureSelectorViewHold target;

  @UiThread
  public PictureSelectorImageAdapter$PictureSelectorViewHold_ViewBinding(PictureSelectorImageAdapter.PictureSelectorViewHold target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelectorImageAdapter.PictureSelectorViewHold target = this.target;
    // unbind is single-use: after the first call the target is null and a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.llDel = null;
    target.tvDuration = null;
  }
}
