/*
 * Binds six view fields of FastGoodsCategoryActivity from its layout and sends back-icon clicks to
 * the activity's onViewClicked method. The constructor must run after the layout is set, because
 * each lookup is required. unbind may be called only once; it nulls the fields and detaches the
 * single listener.
 */
package com.galtalor.ui.tab1.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class FastGoodsCategoryActivity_ViewBinding implements Unbinder {
  private FastGoodsCategoryActivity target;

  /**
   * Kept only so unbind can remove the click listener from it.
   */
  private View backIvView;

  @UiThread
  public FastGoodsCategoryActivity_ViewBinding(FastGoodsCategoryActivity target) {
    // Searches the whole window from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FastGoodsCategoryActivity_ViewBinding(final FastGoodsCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // The debounced listener ignores rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    // The remaining fields have no handlers and are found and cast in one step each.
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.left_rv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.right_rv, "field 'rightRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FastGoodsCategoryActivity target = this.target;
    // A second call throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.leftRv = null;
    target.rightRv = null;

    // Removing the listener drops the view's captured reference to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
