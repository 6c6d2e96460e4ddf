/*
 * Connects OrderTrackingActivity's annotated fields to views in its layout and wires the back
 * icon's click to onViewClicked. The constructor finds each id under the source view, casts it,
 * and assigns it to the matching target field. unbind later nulls those fields and removes the
 * click listener, and it may be called only once.
 */
package com.galtalor.ui.tab3.activity;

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

public class OrderTrackingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the marker that bindings are already cleared.
   */
  private OrderTrackingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back icon.
   */
  private View backIvView;

  @UiThread
  public OrderTrackingActivity_ViewBinding(OrderTrackingActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTrackingActivity_ViewBinding(final OrderTrackingActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description in the exception message if the layout lacks back_iv.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backIvView = view;
    // Repeated clicks that arrive in quick succession are dropped before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A missing id or a view of the wrong class fails here, naming the field in the message.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    target.repairsTv = Utils.findRequiredViewAsType(source, R.id.repairs_tv, "field 'repairsTv'", TextView.class);
    target.appointedTimeTv = Utils.findRequiredViewAsType(source, R.id.appointed_time_tv, "field 'appointedTimeTv'", TextView.class);
    target.trackRv = Utils.findRequiredViewAsType(source, R.id.track_rv, "field 'trackRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderTrackingActivity target = this.target;
    // A second unbind call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.orderNoTv = null;
    target.statusNameTv = null;
    target.repairsTv = null;
    target.appointedTimeTv = null;
    target.trackRv = null;

    // Removing the listener stops the view from keeping the activity reachable through the
    // anonymous listener's captured target.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
