/*
 * Connects a MyOrderNewActivity to its layout. The constructor looks up the back button, two title
 * texts, the tab strip and the view pager under a root view, stores them in the activity's fields
 * and sends back-button clicks to onViewClicked. unbind undoes all of it and works only once per
 * instance.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.galtalor.R;

public class MyOrderNewActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null marks the bindings as already gone.
   */
  private MyOrderNewActivity target;

  private View viewBackIv;

  @UiThread
  public MyOrderNewActivity_ViewBinding(MyOrderNewActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderNewActivity_ViewBinding(final MyOrderNewActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent; the description text only labels the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.tabViewPager, "field 'tabViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderNewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.tabLayout = null;
    target.tabViewPager = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
  }
}
