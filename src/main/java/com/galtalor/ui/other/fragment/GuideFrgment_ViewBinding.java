/*
 * Links GuideFrgment's image and entry-button fields to views found in the given root and routes
 * entry-button clicks to onViewClicked, and unbind reverses all of it. Build it before the
 * fragment reads those fields, and call unbind only once, because a second call throws.
 */
package com.galtalor.ui.other.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class GuideFrgment_ViewBinding implements Unbinder {
  private GuideFrgment target;

  private View intoTvView;

  @UiThread
  public GuideFrgment_ViewBinding(final GuideFrgment target, View source) {
    this.target = target;

    View view;
    target.guideIv = Utils.findRequiredViewAsType(source, R.id.guide_iv, "field 'guideIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.into_tv, "field 'intoTv' and method 'onViewClicked'");
    target.intoTv = Utils.castView(view, R.id.into_tv, "field 'intoTv'", TextView.class);
    // The raw view is kept so unbind can detach its click listener.
    intoTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFrgment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here and nothing is
    // nulled twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideIv = null;
    target.intoTv = null;

    intoTvView.setOnClickListener(null);
    intoTvView = null;
  }
}
