/*
 * Connects the media tile holder's preview image, delete button and duration label to views in the
 * tile by id, and clears them on unbind. The adapter reads these fields in showDatas, so binding
 * has to be done before a tile is shown.
 */
package com.galtalor.ui.tab3.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class PictureSelectorImageShopAdapter$PictureSelectorViewHold_ViewBinding implements Unbinder {
  private PictureSelectorImageShopAdapter.PictureSelectorViewHold target;

  @UiThread
  public PictureSelectorImageShopAdapter$PictureSelectorViewHold_ViewBinding(
      PictureSelectorImageShopAdapter.PictureSelectorViewHold target, View source) {
    this.target = target;

    // A missing id or a mismatched view type makes the lookup throw, so the tile layout has to
    // keep all three views.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.llDel = Utils.findRequiredViewAsType(source, R.id.ll_del, "field 'llDel'", LinearLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PictureSelectorImageShopAdapter.PictureSelectorViewHold target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.llDel = null;
    target.tvDuration = null;
  }
}
