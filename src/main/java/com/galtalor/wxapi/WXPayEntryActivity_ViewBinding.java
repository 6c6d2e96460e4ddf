/*
 * Connects the payment result activity's views to its fields and its four clickable views to
 * onViewClicked. The constructor finds each view by id under the given root and fails if one is
 * absent or of the wrong type. It keeps the clickable views so unbind can detach their listeners.
 * unbind clears every field and listener once; a second call throws.
 */
package com.galtalor.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  private View backIvView;

  private View homePageTvView;

  private View orderTvView;

  private View wndMoreLlView;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Uses the window's decor view as the root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found, cast into the target field, saved, then given its
    // listener.
    View view;
    target.mainLl = Utils.findRequiredViewAsType(source, R.id.main_ll, "field 'mainLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // Drops a click that arrives in quick succession after another, then forwards it to the shared
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are looked up and cast in one step, with no listener attached.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.contentLl = Utils.findRequiredViewAsType(source, R.id.content_ll, "field 'contentLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.home_page_tv, "field 'homePageTv' and method 'onViewClicked'");
    target.homePageTv = Utils.castView(view, R.id.home_page_tv, "field 'homePageTv'", TextView.class);
    homePageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv, "field 'orderTv' and method 'onViewClicked'");
    target.orderTv = Utils.castView(view, R.id.order_tv, "field 'orderTv'", TextView.class);
    orderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.wndRv = Utils.findRequiredViewAsType(source, R.id.wnd_rv, "field 'wndRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.wnd_more_ll, "field 'wndMoreLl' and method 'onViewClicked'");
    target.wndMoreLl = Utils.castView(view, R.id.wnd_more_ll, "field 'wndMoreLl'", LinearLayout.class);
    wndMoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second unbind throws instead of touching cleared views; nulling target first marks the
    // binding as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the activity's view tree be collected once the activity is
    // destroyed.
    target.mainLl = null;
    target.backIv = null;
    target.titleTv = null;
    target.contentLl = null;
    target.homePageTv = null;
    target.orderTv = null;
    target.wndRv = null;
    target.wndMoreLl = null;

    // Listeners are removed because each one captures the target activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
    homePageTvView.setOnClickListener(null);
    homePageTvView = null;
    orderTvView.setOnClickListener(null);
    orderTvView = null;
    wndMoreLlView.setOnClickListener(null);
    wndMoreLlView = null;
  }
}
