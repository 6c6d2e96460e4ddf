/*
 * Binds the layout's pager and its four indicator images into a GuideActivity's fields, and clears
 * them again on unbind. The one-argument constructor searches under the activity window's decor
 * view, the two-argument one under any given root. Each lookup throws if the id is missing or the
 * view has another type. unbind may run once; a second call throws because the target reference is
 * dropped first.
 */
package com.galtalor.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtalor.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    this.target = target;

    // The quoted description only feeds the error raised when a view is missing or has the wrong
    // type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.imageViewIndicator0 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator0, "field 'imageViewIndicator0'", ImageView.class);
    target.imageViewIndicator1 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator1, "field 'imageViewIndicator1'", ImageView.class);
    target.imageViewIndicator2 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator2, "field 'imageViewIndicator2'", ImageView.class);
    target.imageViewIndicator3 = Utils.findRequiredViewAsType(source, R.id.imageViewIndicator3, "field 'imageViewIndicator3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.imageViewIndicator0 = null;
    target.imageViewIndicator1 = null;
    target.imageViewIndicator2 = null;
    target.imageViewIndicator3 = null;
  }
}
