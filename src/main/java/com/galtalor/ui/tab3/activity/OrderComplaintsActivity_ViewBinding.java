/*
 * Wires OrderComplaintsActivity's annotated fields to views in its layout and routes back-arrow
 * clicks to onViewClicked. unbind reverses this by clearing every field and the listener.
 * Construct it only after the layout is set, and call unbind once.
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

public class OrderComplaintsActivity_ViewBinding implements Unbinder {
  private OrderComplaintsActivity target;

  /**
   * Kept so unbind can detach the click listener set on this view.
   */
  private View viewBackIv;

  @UiThread
  public OrderComplaintsActivity_ViewBinding(OrderComplaintsActivity target) {
    // Uses the window's decor view as the search root, so every view of the content layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderComplaintsActivity_ViewBinding(final OrderComplaintsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the field and method in the message;
    // castView then checks that the view is an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // The debouncing listener drops rapid repeat taps before forwarding the click to the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderComplaintsActivity target = this.target;
    // A second unbind call fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.tabLayout = null;
    target.tabViewPager = null;

    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
