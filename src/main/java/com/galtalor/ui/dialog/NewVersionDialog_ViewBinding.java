/*
 * Connects a NewVersionDialog to its layout. It fills the image, title, message, update and close
 * fields and routes clicks on the update and close views to the dialog's onViewClicked. unbind
 * nulls all five fields and removes the two listeners, using the views the binding keeps.
 */
package com.galtalor.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galtalor.R;

public class NewVersionDialog_ViewBinding implements Unbinder {
  private NewVersionDialog target;

  /**
   * This name uses the id's spelling, while the dialog field it mirrors is updatTv.
   */
  private View updateTvView;

  private View closeIvView;

  @UiThread
  public NewVersionDialog_ViewBinding(NewVersionDialog target) {
    // Lookups start at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewVersionDialog_ViewBinding(final NewVersionDialog target, View source) {
    this.target = target;

    View view;
    // The image must be a Fresco SimpleDraweeView, or the lookup throws with the field named.
    target.goodsSdv = Utils.findRequiredViewAsType(source, R.id.goods_sdv, "field 'goodsSdv'", SimpleDraweeView.class);
    target.updateTitleTv = Utils.findRequiredViewAsType(source, R.id.update_title_tv, "field 'updateTitleTv'", TextView.class);
    target.updateMessageTv = Utils.findRequiredViewAsType(source, R.id.update_message_tv, "field 'updateMessageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_tv, "field 'updatTv' and method 'onViewClicked'");
    target.updatTv = Utils.castView(view, R.id.update_tv, "field 'updatTv'", TextView.class);
    updateTvView = view;
    // The debouncing listener keeps a fast double tap on update from posting two events.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewVersionDialog target = this.target;
    // A repeated unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsSdv = null;
    target.updateTitleTv = null;
    target.updateMessageTv = null;
    target.updatTv = null;
    target.closeIv = null;

    // Removing the listeners stops the views from holding the dialog through the anonymous
    // classes.
    updateTvView.setOnClickListener(null);
    updateTvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
