/*
 * Binds the order payment details screen's views to fields on the activity and routes their clicks
 * to it. The constructor looks up each required view by id in a source view tree, casts it to the
 * declared type and stores it in the matching activity field. Ten of these views also get a
 * debounced click listener that forwards to the activity's single onViewClicked handler, and each
 * of them is kept in a field here. Call unbind once when the views are no longer needed: it nulls
 * the activity's view fields and detaches the ten listeners, and a second call throws
 * IllegalStateException.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;
import com.galtalor.widget.EmptyView;
import com.galtalor.widget.MapScrollView;

public class OrderPayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Target of the bindings, held until unbind. A null value means the bindings were already
   * cleared, which is what unbind checks to reject a second call.
   */
  private OrderPayDetailsActivity activity;

  /**
   * This field and the nine below keep the clickable views. unbind needs them to remove the
   * listeners set here, because the activity's own fields are nulled first.
   */
  private View backView;

  private View followView;

  private View orderMessageView;

  private View eventTv1View;

  private View eventTv2View;

  private View callView;

  private View maintenanceCostsView;

  private View discountCouponView;

  private View agreementView;

  private View payView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's layout must already be in
   * its window. If it is not, the required-view lookups below throw instead of binding.
   */
  @UiThread
  public OrderPayDetailsActivity_ViewBinding(OrderPayDetailsActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each clickable view follows the same order: look it up, cast and assign it, keep it in a local
   * field, then attach the listener. Plain views are looked up and cast in a single call.
   */
  @UiThread
  public OrderPayDetailsActivity_ViewBinding(final OrderPayDetailsActivity activity, View source) {
    // Stored before any lookup so unbind has its target. If a lookup below throws, no binding
    // object is returned, so unbind can never run for that attempt.
    this.activity = activity;

    View view;
    // findRequiredView throws when the id is not under source. The quoted description names the
    // field and method so the error message says what the missing view was for.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    // Throws if the view found for back_iv is not an AppCompatImageView. The field then stays
    // unset and the binding stops here.
    activity.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
    backView = view;
    // The debouncing listener ignores further clicks until the main thread has finished with the
    // current one, so a quick double tap on back runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same method with the tapped view. The handler therefore has
        // to tell the sources apart from that view, for example by its id.
        activity.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast. A missing view or a wrong type
    // throws, just as it does for the clickable views.
    activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    activity.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
    activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    activity.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
    activity.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
    activity.statusNameTv = Utils.findRequiredViewAsType(source, R.id.status_name_tv, "field 'statusNameTv'", TextView.class);
    // The whole follow_ll row is clickable, not only the two text views inside it that are bound
    // next.
    view = Utils.findRequiredView(source, R.id.follow_ll, "field 'followLl' and method 'onViewClicked'");
    activity.followLl = Utils.castView(view, R.id.follow_ll, "field 'followLl'", LinearLayout.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.followTimeTv = Utils.findRequiredViewAsType(source, R.id.follow_time_tv, "field 'followTimeTv'", TextView.class);
    activity.followStatusTv = Utils.findRequiredViewAsType(source, R.id.follow_status_tv, "field 'followStatusTv'", TextView.class);
    // The order message row is bound as a LinearLayout and also forwards its clicks to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.order_message_ll, "field 'orderMessageLl' and method 'onViewClicked'");
    activity.orderMessageLl = Utils.castView(view, R.id.order_message_ll, "field 'orderMessageLl'", LinearLayout.class);
    orderMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    // Container views such as this one are bound as well as their children, so the activity can
    // act on a whole group through one field.
    activity.twoPayBeforeLl = Utils.findRequiredViewAsType(source, R.id.two_pay_before_ll, "field 'twoPayBeforeLl'", LinearLayout.class);
    activity.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
    activity.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    activity.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    activity.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
    activity.userAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'userAddressTv'", TextView.class);
    activity.additionalTimeTv = Utils.findRequiredViewAsType(source, R.id.additional_time_tv, "field 'additionalTimeTv'", TextView.class);
    activity.moneyNameTv = Utils.findRequiredViewAsType(source, R.id.money_name_tv, "field 'moneyNameTv'", TextView.class);
    activity.activityTv = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activityTv'", TextView.class);
    activity.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    activity.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
    // RecyclerViews are only located here. They get no adapter or layout manager at this point, so
    // the activity has to set those before any items can show.
    activity.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
    activity.bottomLl1 = Utils.findRequiredViewAsType(source, R.id.bottom_ll1, "field 'bottomLl1'", LinearLayout.class);
    // eventTv1 and eventTv2 are two clickable text views in the bottom_ll1 bar. They share the
    // handler, so they are told apart only by which view was tapped.
    view = Utils.findRequiredView(source, R.id.event_tv1, "field 'eventTv1' and method 'onViewClicked'");
    activity.eventTv1 = Utils.castView(view, R.id.event_tv1, "field 'eventTv1'", TextView.class);
    eventTv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.event_tv2, "field 'eventTv2' and method 'onViewClicked'");
    activity.eventTv2 = Utils.castView(view, R.id.event_tv2, "field 'eventTv2'", TextView.class);
    eventTv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.xgAvatarSdv = Utils.findRequiredViewAsType(source, R.id.xg_avatar_sdv, "field 'xgAvatarSdv'", SimpleDraweeView.class);
    activity.xgNameTv = Utils.findRequiredViewAsType(source, R.id.xg_name_tv, "field 'xgNameTv'", TextView.class);
    activity.xgGradeIv = Utils.findRequiredViewAsType(source, R.id.xg_grade_iv, "field 'xgGradeIv'", ImageView.class);
    activity.xgLevelNameTv = Utils.findRequiredViewAsType(source, R.id.xg_level_name_tv, "field 'xgLevelNameTv'", TextView.class);
    // BaseRatingBar comes from the rating bar library, and a wrong widget type in the layout
    // throws here.
    activity.xgStarSpeedBrb = Utils.findRequiredViewAsType(source, R.id.xg_star_speed_brb, "field 'xgStarSpeedBrb'", BaseRatingBar.class);
    activity.xgStarGradeTv = Utils.findRequiredViewAsType(source, R.id.xg_star_grade_tv, "field 'xgStarGradeTv'", TextView.class);
    // Despite its name, call_tv is cast to ImageView. The layout must declare an ImageView, or a
    // subclass of it, at this id.
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onViewClicked'");
    activity.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", ImageView.class);
    callView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.xgMessageLL = Utils.findRequiredViewAsType(source, R.id.xg_message_LL, "field 'xgMessageLL'", LinearLayout.class);
    activity.mapScrollview = Utils.findRequiredViewAsType(source, R.id.map_scrollview, "field 'mapScrollview'", MapScrollView.class);
    // The map view is only located here. Its lifecycle calls are left to the activity.
    activity.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    activity.twoMoneyNameTv = Utils.findRequiredViewAsType(source, R.id.two_money_name_tv, "field 'twoMoneyNameTv'", TextView.class);
    // The maintenance costs row is clickable. Its icon, maintenanceCostsIv, and the expandLayout
    // section are bound below as separate non-clickable fields.
    view = Utils.findRequiredView(source, R.id.maintenance_costs_ll, "field 'maintenanceCostsLl' and method 'onViewClicked'");
    activity.maintenanceCostsLl = Utils.castView(view, R.id.maintenance_costs_ll, "field 'maintenanceCostsLl'", LinearLayout.class);
    maintenanceCostsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", LinearLayout.class);
    activity.laborCostTv = Utils.findRequiredViewAsType(source, R.id.labor_cost_tv, "field 'laborCostTv'", TextView.class);
    activity.materialsCostLl = Utils.findRequiredViewAsType(source, R.id.materials_cost_ll, "field 'materialsCostLl'", LinearLayout.class);
    activity.materialsCostTv = Utils.findRequiredViewAsType(source, R.id.materials_cost_tv, "field 'materialsCostTv'", TextView.class);
    activity.materialsCostRv = Utils.findRequiredViewAsType(source, R.id.materials_cost_rv, "field 'materialsCostRv'", RecyclerView.class);
    activity.additionalCostLl = Utils.findRequiredViewAsType(source, R.id.additional_cost_ll, "field 'additionalCostLl'", LinearLayout.class);
    activity.additionalCostTv = Utils.findRequiredViewAsType(source, R.id.additional_cost_tv, "field 'additionalCostTv'", TextView.class);
    activity.additionalCostRv = Utils.findRequiredViewAsType(source, R.id.additional_cost_rv, "field 'additionalCostRv'", RecyclerView.class);
    activity.activity2Tv = Utils.findRequiredViewAsType(source, R.id.activity_2tv, "field 'activity2Tv'", TextView.class);
    activity.twoMoneyTv = Utils.findRequiredViewAsType(source, R.id.two_money_tv, "field 'twoMoneyTv'", TextView.class);
    activity.maintenanceCostsIv = Utils.findRequiredViewAsType(source, R.id.maintenance_costs_iv, "field 'maintenanceCostsIv'", ImageView.class);
    activity.discountCouponTv = Utils.findRequiredViewAsType(source, R.id.discount_coupon_tv, "field 'discountCouponTv'", TextView.class);
    // discount_coupon_ll is clickable, but discountCoupon1Ll, bound next, is a different view and
    // gets no listener.
    view = Utils.findRequiredView(source, R.id.discount_coupon_ll, "field 'discountCouponLl' and method 'onViewClicked'");
    activity.discountCouponLl = Utils.castView(view, R.id.discount_coupon_ll, "field 'discountCouponLl'", LinearLayout.class);
    discountCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.discountCoupon1Ll = Utils.findRequiredViewAsType(source, R.id.discount_coupon_1_ll, "field 'discountCoupon1Ll'", LinearLayout.class);
    activity.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
    activity.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
    // The agreement row forwards its clicks to the same handler as the pay button below.
    view = Utils.findRequiredView(source, R.id.agreement_ll, "field 'agreementLl' and method 'onViewClicked'");
    activity.agreementLl = Utils.castView(view, R.id.agreement_ll, "field 'agreementLl'", LinearLayout.class);
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.twoPayLaterLl = Utils.findRequiredViewAsType(source, R.id.two_pay_later_ll, "field 'twoPayLaterLl'", LinearLayout.class);
    activity.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
    activity.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
    // pay_tv is the tenth and last view given a listener. It is bound as a TextView and kept in
    // payView for unbind.
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
    activity.payTv = Utils.castView(view, R.id.pay_tv, "field 'payTv'", TextView.class);
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        activity.onViewClicked(clicked);
      }
    });
    activity.bottomLl2 = Utils.findRequiredViewAsType(source, R.id.bottom_ll2, "field 'bottomLl2'", LinearLayout.class);
    activity.reasonSourceTv = Utils.findRequiredViewAsType(source, R.id.reason_source_tv, "field 'reasonSourceTv'", TextView.class);
    activity.orderCancelReasonTv = Utils.findRequiredViewAsType(source, R.id.order_cancel_reason_tv, "field 'orderCancelReasonTv'", TextView.class);
    activity.orderCancelReasonLl = Utils.findRequiredViewAsType(source, R.id.order_cancel_reason_ll, "field 'orderCancelReasonLl'", LinearLayout.class);
    activity.evaluateBrb = Utils.findRequiredViewAsType(source, R.id.evaluate_brb, "field 'evaluateBrb'", BaseRatingBar.class);
    activity.evaluateGradeTv = Utils.findRequiredViewAsType(source, R.id.evaluate_grade_tv, "field 'evaluateGradeTv'", TextView.class);
    activity.evaluateContentTv = Utils.findRequiredViewAsType(source, R.id.evaluate_content_tv, "field 'evaluateContentTv'", TextView.class);
    // Lookups happen in this fixed order, so the first missing or mistyped view stops the
    // constructor. Fields assigned before it stay set, and listeners already attached stay on
    // their views.
    activity.evaluateLl = Utils.findRequiredViewAsType(source, R.id.evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared right away while the fields below are still nulled
    // through the same reference.
    OrderPayDetailsActivity activity = this.activity;
    // A second call finds the field already null and fails instead of silently doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the view fields, so even if a later step throws, a retry hits the guard above
    // rather than repeating the work.
    this.activity = null;

    // Nulling these drops the activity's references to its views. Any later use of these fields in
    // the activity sees null, so code that runs after unbind must check them.
    activity.backIv = null;
    activity.titleTv = null;
    activity.rightTitleTv = null;
    activity.scrollView = null;
    activity.emptyView = null;
    activity.orderNoTv = null;
    activity.statusNameTv = null;
    activity.followLl = null;
    activity.followTimeTv = null;
    activity.followStatusTv = null;
    activity.orderMessageLl = null;
    activity.twoPayBeforeLl = null;
    activity.categoryTv = null;
    activity.countTv = null;
    activity.userNameTv = null;
    activity.userTelTv = null;
    activity.userAddressTv = null;
    activity.additionalTimeTv = null;
    activity.moneyNameTv = null;
    activity.activityTv = null;
    activity.moneyTv = null;
    activity.problemTv = null;
    activity.imageRv = null;
    activity.bottomLl1 = null;
    activity.eventTv1 = null;
    activity.eventTv2 = null;
    activity.xgAvatarSdv = null;
    activity.xgNameTv = null;
    activity.xgGradeIv = null;
    activity.xgLevelNameTv = null;
    activity.xgStarSpeedBrb = null;
    activity.xgStarGradeTv = null;
    activity.callTv = null;
    activity.xgMessageLL = null;
    activity.mapScrollview = null;
    activity.mapView = null;
    activity.twoMoneyNameTv = null;
    activity.maintenanceCostsLl = null;
    activity.expandLayout = null;
    activity.laborCostTv = null;
    activity.materialsCostLl = null;
    activity.materialsCostTv = null;
    activity.materialsCostRv = null;
    activity.additionalCostLl = null;
    activity.additionalCostTv = null;
    activity.additionalCostRv = null;
    activity.activity2Tv = null;
    activity.twoMoneyTv = null;
    activity.maintenanceCostsIv = null;
    activity.discountCouponTv = null;
    activity.discountCouponLl = null;
    activity.discountCoupon1Ll = null;
    activity.recordTv = null;
    activity.recordRv = null;
    activity.agreementLl = null;
    activity.twoPayLaterLl = null;
    activity.priceTv = null;
    activity.remarkTv = null;
    activity.payTv = null;
    activity.bottomLl2 = null;
    activity.reasonSourceTv = null;
    activity.orderCancelReasonTv = null;
    activity.orderCancelReasonLl = null;
    activity.evaluateBrb = null;
    activity.evaluateGradeTv = null;
    activity.evaluateContentTv = null;
    activity.evaluateLl = null;

    // Removing each listener breaks the link from the view back to the activity, which each
    // listener holds in order to call onViewClicked. Nulling the field then lets go of the view
    // itself.
    backView.setOnClickListener(null);
    backView = null;
    followView.setOnClickListener(null);
    followView = null;
    orderMessageView.setOnClickListener(null);
    orderMessageView = null;
    eventTv1View.setOnClickListener(null);
    eventTv1View = null;
    eventTv2View.setOnClickListener(null);
    eventTv2View = null;
    callView.setOnClickListener(null);
    callView = null;
    maintenanceCostsView.setOnClickListener(null);
    maintenanceCostsView = null;
    discountCouponView.setOnClickListener(null);
    discountCouponView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;
    // The pay button is released last, which completes the teardown. This object holds no view or
    // activity references after this line.
    payView.setOnClickListener(null);
    payView = null;
  }
}
