/*
 * Binds views from a ShoppingBuyActivity layout into the activity's fields, routes clicks on three
 * of them to the activity's onViewClicked, and undoes all of this in unbind. The constructor looks
 * up each view by id under a root view and fails if any view is missing or has the wrong type. The
 * three clickable views are also kept in this object so that unbind can detach their listeners.
 * Call unbind once per binding, since a second call throws.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.CustomScrollView;

public class ShoppingBuyActivity_ViewBinding implements Unbinder {
  private ShoppingBuyActivity target;

  private View backIvView;

  private View addressLlView;

  private View submitTvView;

  @UiThread
  public ShoppingBuyActivity_ViewBinding(ShoppingBuyActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingBuyActivity_ViewBinding(final ShoppingBuyActivity target, View source) {
    this.target = target;

    View view;
    target.csvView = Utils.findRequiredViewAsType(source, R.id.csv_view, "field 'csvView'", CustomScrollView.class);
    target.titleRl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'titleRl'", RelativeLayout.class);
    // The description names both the field and the click method, so an error for a missing view
    // says which binding needed it.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    // Kept here because unbind clears target.backIv before it removes this view's listener.
    backIvView = view;
    // All three click listeners call the same onViewClicked, which has to tell the views apart
    // from the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.userTv = Utils.findRequiredViewAsType(source, R.id.user_tv, "field 'userTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.address_ll, "field 'addressLl' and method 'onViewClicked'");
    target.addressLl = Utils.castView(view, R.id.address_ll, "field 'addressLl'", LinearLayout.class);
    addressLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.shoppRv = Utils.findRequiredViewAsType(source, R.id.shopp_rv, "field 'shoppRv'", ListView.class);
    view = Utils.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.submit_tv, "field 'submitTv'", TextView.class);
    submitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingBuyActivity target = this.target;
    // This guard catches repeated unbinding. Clearing target just below makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csvView = null;
    target.titleRl = null;
    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.addressTv = null;
    target.userTv = null;
    target.addressLl = null;
    target.shoppRv = null;
    target.submitTv = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the activity
    // through target.
    backIvView.setOnClickListener(null);
    backIvView = null;
    addressLlView.setOnClickListener(null);
    addressLlView = null;
    submitTvView.setOnClickListener(null);
    submitTvView = null;
  }
}
