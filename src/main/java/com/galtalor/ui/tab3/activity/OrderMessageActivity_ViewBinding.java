/*
 * Binds the views of an order-detail screen into fields of an OrderMessageActivity and routes
 * clicks on six of those views to the activity's single onViewClicked method. The constructor does
 * all lookups, casts and listener wiring in one pass over a root view, and unbind reverses it. The
 * two must be called in that order, each once: unbind relies on target being non-null, and a
 * second unbind throws. Between the two calls the activity's view fields point at live views and
 * the six saved View fields hold the clickable ones.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private OrderMessageActivity target;

  /**
   * This and the next five fields keep the clickable views separately, because unbind nulls the
   * activity's fields first and could not reach these views through target afterwards.
   */
  private View viewBackIv;

  private View viewFollowLl;

  private View viewCallTv;

  private View viewEventTv1;

  private View viewEventTv2;

  private View viewMaintenanceCostsLl;

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set. Otherwise each required lookup fails and throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when the id is absent under source. The
    // description string is used only to build that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // The lookup and the cast are split, unlike the plain fields, because the same untyped view is
    // also kept in viewBackIv and given the listener.
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    viewBackIv = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled. The activity then tells the six sources apart only by the View passed
    // in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast together. A missing id or a view of the
    // wrong class fails here at bind time rather than later as a null or cast error in the
    // activity.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    target.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    target.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    target.followTimeTv = Utils.findRequiredViewAsType(source, R.id.follow_time_tv, "field 'followTimeTv'", TextView.class);
    target.followStatusTv = Utils.findRequiredViewAsType(source, R.id.follow_status_tv, "field 'followStatusTv'", TextView.class);
    // Same three steps as backIv: find, cast for the typed field, save the untyped view, and
    // attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.follow_ll, "field 'followLl' and method 'onViewClicked'");
    target.followLl = Utils.castView(view, R.id.follow_ll, "field 'followLl'", LinearLayout.class);
    viewFollowLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.xgAvatarSdv = Utils.findRequiredViewAsType(source, R.id.xg_avatar_sdv, "field 'xgAvatarSdv'", SimpleDraweeView.class);
    target.xgNameTv = Utils.findRequiredViewAsType(source, R.id.xg_name_tv, "field 'xgNameTv'", TextView.class);
    target.xgGradeIv = Utils.findRequiredViewAsType(source, R.id.xg_grade_iv, "field 'xgGradeIv'", ImageView.class);
    target.xgLevelNameTv = Utils.findRequiredViewAsType(source, R.id.xg_level_name_tv, "field 'xgLevelNameTv'", TextView.class);
    target.xgStarSpeedBrb = Utils.findRequiredViewAsType(source, R.id.xg_star_speed_brb, "field 'xgStarSpeedBrb'", BaseRatingBar.class);
    target.xgStarGradeTv = Utils.findRequiredViewAsType(source, R.id.xg_star_grade_tv, "field 'xgStarGradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onViewClicked'");
    target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", ImageView.class);
    viewCallTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
    target.userAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'userAddressTv'", TextView.class);
    target.additionalTimeTv = Utils.findRequiredViewAsType(source, R.id.additional_time_tv, "field 'additionalTimeTv'", TextView.class);
    target.moneyNameTv = Utils.findRequiredViewAsType(source, R.id.money_name_tv, "field 'moneyNameTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    target.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
    // Only the RecyclerView reference is bound here. No adapter or layout manager is set by this
    // class, so the activity must configure it after binding.
    target.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.event_tv1, "field 'eventTv1' and method 'onViewClicked'");
    target.eventTv1 = Utils.castView(view, R.id.event_tv1, "field 'eventTv1'", TextView.class);
    viewEventTv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_tv2, "field 'eventTv2' and method 'onViewClicked'");
    target.eventTv2 = Utils.castView(view, R.id.event_tv2, "field 'eventTv2'", TextView.class);
    viewEventTv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLl1 = Utils.findRequiredViewAsType(source, R.id.bottom_ll1, "field 'bottomLl1'", LinearLayout.class);
    target.maintenanceCostsIv = Utils.findRequiredViewAsType(source, R.id.maintenance_costs_iv, "field 'maintenanceCostsIv'", ImageView.class);
    // Last of the six clickable views. Every one of them gets an identical forwarding listener, so
    // adding a clickable view means adding a field here, a listener here, and a matching clear in
    // unbind.
    view = Utils.findRequiredView(source, R.id.maintenance_costs_ll, "field 'maintenanceCostsLl' and method 'onViewClicked'");
    target.maintenanceCostsLl = Utils.castView(view, R.id.maintenance_costs_ll, "field 'maintenanceCostsLl'", LinearLayout.class);
    viewMaintenanceCostsLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The plain bound fields after this point get no listener. unbind only needs to null them.
    target.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", LinearLayout.class);
    target.laborCostTv = Utils.findRequiredViewAsType(source, R.id.labor_cost_tv, "field 'laborCostTv'", TextView.class);
    target.materialsCostLl = Utils.findRequiredViewAsType(source, R.id.materials_cost_ll, "field 'materialsCostLl'", LinearLayout.class);
    target.materialsCostTv = Utils.findRequiredViewAsType(source, R.id.materials_cost_tv, "field 'materialsCostTv'", TextView.class);
    target.materialsCostRv = Utils.findRequiredViewAsType(source, R.id.materials_cost_rv, "field 'materialsCostRv'", RecyclerView.class);
    target.additionalCostLl = Utils.findRequiredViewAsType(source, R.id.additional_cost_ll, "field 'additionalCostLl'", LinearLayout.class);
    target.additionalCostTv = Utils.findRequiredViewAsType(source, R.id.additional_cost_tv, "field 'additionalCostTv'", TextView.class);
    target.additionalCostRv = Utils.findRequiredViewAsType(source, R.id.additional_cost_rv, "field 'additionalCostRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the instance field can be cleared before the activity's fields
    // are reset.
    OrderMessageActivity target = this.target;
    // A second unbind reaches this line with target already null. For example, calling unbind
    // twice throws on the second call with "Bindings already cleared.".
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets every field the constructor assigned. Any bound view accessed after unbind is
    // therefore null.
    target.backIv = null;
    target.titleTv = null;
    target.rightTitleTv = null;
    target.emptyView = null;
    target.orderNoTv = null;
    target.statusNameTv = null;
    target.followTimeTv = null;
    target.followStatusTv = null;
    target.followLl = null;
    target.xgAvatarSdv = null;
    target.xgNameTv = null;
    target.xgGradeIv = null;
    target.xgLevelNameTv = null;
    target.xgStarSpeedBrb = null;
    target.xgStarGradeTv = null;
    target.callTv = null;
    target.categoryTv = null;
    target.countTv = null;
    target.userNameTv = null;
    target.userTelTv = null;
    target.userAddressTv = null;
    target.additionalTimeTv = null;
    target.moneyNameTv = null;
    target.moneyTv = null;
    target.problemTv = null;
    target.imageRv = null;
    target.eventTv1 = null;
    target.eventTv2 = null;
    target.bottomLl1 = null;
    target.maintenanceCostsIv = null;
    target.maintenanceCostsLl = null;
    target.expandLayout = null;
    target.laborCostTv = null;
    target.materialsCostLl = null;
    target.materialsCostTv = null;
    target.materialsCostRv = null;
    target.additionalCostLl = null;
    target.additionalCostTv = null;
    target.additionalCostRv = null;

    // Each anonymous listener captured target. Setting the listener to null removes that reference
    // from the view, and nulling the saved field drops this binding's hold on the view.
    viewBackIv.setOnClickListener(null);
    viewBackIv = null;
    viewFollowLl.setOnClickListener(null);
    viewFollowLl = null;
    viewCallTv.setOnClickListener(null);
    viewCallTv = null;
    viewEventTv1.setOnClickListener(null);
    viewEventTv1 = null;
    viewEventTv2.setOnClickListener(null);
    viewEventTv2 = null;
    viewMaintenanceCostsLl.setOnClickListener(null);
    viewMaintenanceCostsLl = null;
  }
}
