/*
 * Binds InvoiceManageActicity's back icon, title views, tab bar and pager to its fields, and
 * routes the back icon's click to onViewClicked. unbind clears the fields and detaches the
 * listener. It is meant to be called once, after the constructor has bound the views.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class InvoiceManageActicity_ViewBinding implements Unbinder {
  private InvoiceManageActicity target;

  /**
   * Kept apart from the activity's field so the click listener can still be removed after that
   * field is nulled.
   */
  private View backIvView;

  @UiThread
  public InvoiceManageActicity_ViewBinding(InvoiceManageActicity target) {
    // Searches the whole window by using the decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceManageActicity_ViewBinding(final InvoiceManageActicity target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the layout lacks this id, so a missing back icon fails
    // at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // The debouncing listener ignores clicks that follow too closely on another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    // The tab bar and pager must exist with these exact types, or the cast fails while binding.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceManageActicity target = this.target;
    // Guards against a second unbind, which throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.tabLayout = null;
    target.tabViewPager = null;

    // Detaching the listener releases its reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
