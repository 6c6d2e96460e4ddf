/*
 * Connects an order-details activity to its inflated layout. The constructor looks up each view by
 * resource id and stores it in the matching activity field. It also hooks nine clickable views to
 * the activity's single onViewClicked(View) handler, and unbind() undoes all of it. Lookups go
 * through ButterKnife's Utils helpers, which throw an IllegalStateException naming the field when
 * an id is missing or the view has the wrong class, so a layout change shows up as a crash at bind
 * time rather than a null later. The binder keeps its own reference to each clickable view because
 * unbind() nulls the activity's fields before it removes the listeners. The expected order is to
 * construct once after the layout is set, then unbind once; a second unbind() throws.
 */
package com.galtalor.ui.tab3.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

/**
 * Implements ButterKnife's Unbinder so the activity can hold this object and release every binding
 * through unbind(). It keeps no state beyond the target and the clickable views.
 */
public class OrderPayDetailsNewActivity_ViewBinding implements Unbinder {
    /**
     * The bound target, set in the constructor and nulled by unbind(); a null here is how unbind()
     * detects a repeated call.
     */
    private OrderPayDetailsNewActivity activity;
    /**
     * This field and the next eight keep the clickable views themselves, one per listener set in
     * the constructor. unbind() can still reach them to clear listeners after the matching
     * activity fields have been set to null.
     */
    private View backIvView;
    private View callTvView;
    private View discountCouponLlView;
    private View eventTv1View;
    private View eventTv2View;
    private View maintenanceCostsLlView;
    private View payTvView;
    private View followLlView;
    private View agreementLlView;

    /**
     * Binds against the window's decor view, so every id is searched through the whole activity
     * hierarchy. Call it only after the content view is set, otherwise the required lookups fail.
     */
    @UiThread
    public OrderPayDetailsNewActivity_ViewBinding(OrderPayDetailsNewActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Does all the binding work: each required view is found under source and written straight
     * into the activity's fields. A failed lookup throws partway through, leaving earlier fields
     * set and later ones null, and no binder object is returned to clear them.
     */
    @UiThread
    public OrderPayDetailsNewActivity_ViewBinding(final OrderPayDetailsNewActivity activity, View source) {
        this.activity = activity;
        // For clickable views the lookup and the cast are split. findRequiredView returns a plain
        // View that is kept for the listener, and castView then checks it against the field's
        // declared class, throwing with the description text if it does not match.
        View view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        activity.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", AppCompatImageView.class);
        this.backIvView = view;
        // Each listener is a DebouncingOnClickListener. In ButterKnife these share one enabled
        // flag and turn it back on by posting to the main thread, so a quick double tap on this or
        // any other bound button reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All nine listeners call this same method and pass the clicked view, so the
                // handler can only tell the buttons apart by that view, for example by its id.
                activity.onViewClicked(v);
            }
        });
        // Non-clickable views use findRequiredViewAsType, which does the lookup and the type check
        // in one call. The binder keeps no reference to them, because unbind() only needs to null
        // the activity field.
        activity.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        activity.rightTitleTv = Utils.findRequiredViewAsType(source, R.id.right_title_tv, "field 'rightTitleTv'", TextView.class);
        activity.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        activity.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyView.class);
        // The track section binds six image and text pairs numbered 1 to 6, five connector line
        // views and four RelativeLayout containers, all as separate required fields.
        activity.trackIv1 = Utils.findRequiredViewAsType(source, R.id.track_iv1, "field 'trackIv1'", ImageView.class);
        activity.trackTv1 = Utils.findRequiredViewAsType(source, R.id.track_tv1, "field 'trackTv1'", TextView.class);
        // Track line views are bound as plain View with no cast, so any widget class under these
        // ids is accepted.
        activity.trackLineJiedanV = Utils.findRequiredView(source, R.id.track_line_jiedan_v, "field 'trackLineJiedanV'");
        activity.trackIv2 = Utils.findRequiredViewAsType(source, R.id.track_iv2, "field 'trackIv2'", ImageView.class);
        activity.trackTv2 = Utils.findRequiredViewAsType(source, R.id.track_tv2, "field 'trackTv2'", TextView.class);
        activity.trackFuwuRl = Utils.findRequiredViewAsType(source, R.id.track_fuwu_rl, "field 'trackFuwuRl'", RelativeLayout.class);
        activity.trackIv3 = Utils.findRequiredViewAsType(source, R.id.track_iv3, "field 'trackIv3'", ImageView.class);
        activity.trackTv3 = Utils.findRequiredViewAsType(source, R.id.track_tv3, "field 'trackTv3'", TextView.class);
        activity.trackLineFuwuV = Utils.findRequiredView(source, R.id.track_line_fuwu_v, "field 'trackLineFuwuV'");
        activity.trackQuerenRl = Utils.findRequiredViewAsType(source, R.id.track_queren_rl, "field 'trackQuerenRl'", RelativeLayout.class);
        activity.trackIv4 = Utils.findRequiredViewAsType(source, R.id.track_iv4, "field 'trackIv4'", ImageView.class);
        activity.trackTv4 = Utils.findRequiredViewAsType(source, R.id.track_tv4, "field 'trackTv4'", TextView.class);
        activity.trackLineQuerenV = Utils.findRequiredView(source, R.id.track_line_queren_v, "field 'trackLineQuerenV'");
        activity.trackWanchengRl = Utils.findRequiredViewAsType(source, R.id.track_wancheng_rl, "field 'trackWanchengRl'", RelativeLayout.class);
        activity.trackIv5 = Utils.findRequiredViewAsType(source, R.id.track_iv5, "field 'trackIv5'", ImageView.class);
        activity.trackTv5 = Utils.findRequiredViewAsType(source, R.id.track_tv5, "field 'trackTv5'", TextView.class);
        activity.trackLineWanchengV = Utils.findRequiredView(source, R.id.track_line_wancheng_v, "field 'trackLineWanchengV'");
        activity.trackWanchengQxRl = Utils.findRequiredViewAsType(source, R.id.track_wancheng_qx_rl, "field 'trackWanchengQxRl'", RelativeLayout.class);
        activity.trackIv6 = Utils.findRequiredViewAsType(source, R.id.track_iv6, "field 'trackIv6'", ImageView.class);
        activity.trackTv6 = Utils.findRequiredViewAsType(source, R.id.track_tv6, "field 'trackTv6'", TextView.class);
        activity.trackLineWanchengQxV = Utils.findRequiredView(source, R.id.track_line_wancheng_qx_v, "field 'trackLineWanchengQxV'");
        // followLl is both a bound LinearLayout field and a click target, so its binding follows
        // the same find, cast and listener steps as backIv.
        View view2 = Utils.findRequiredView(source, R.id.follow_ll, "field 'followLl' and method 'onViewClicked'");
        activity.followLl = Utils.castView(view2, R.id.follow_ll, "field 'followLl'", LinearLayout.class);
        this.followLlView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.iconRen2 = Utils.findRequiredViewAsType(source, R.id.icon_ren2, "field 'iconRen2'", ImageView.class);
        activity.ordersTatusTv = Utils.findRequiredViewAsType(source, R.id.orders_tatus_tv, "field 'ordersTatusTv'", TextView.class);
        activity.evaluateLl = Utils.findRequiredViewAsType(source, R.id.evaluate_ll, "field 'evaluateLl'", LinearLayout.class);
        // BaseRatingBar comes from a rating-bar library; the type check here fails if the layout
        // uses a different rating widget for this id.
        activity.evaluateBrb = Utils.findRequiredViewAsType(source, R.id.evaluate_brb, "field 'evaluateBrb'", BaseRatingBar.class);
        activity.evaluateGradeTv = Utils.findRequiredViewAsType(source, R.id.evaluate_grade_tv, "field 'evaluateGradeTv'", TextView.class);
        activity.evaluateTv = Utils.findRequiredViewAsType(source, R.id.evaluate_tv, "field 'evaluateTv'", TextView.class);
        activity.evaluateContentTv = Utils.findRequiredViewAsType(source, R.id.evaluate_content_tv, "field 'evaluateContentTv'", TextView.class);
        activity.xgMessageLL = Utils.findRequiredViewAsType(source, R.id.xg_message_LL, "field 'xgMessageLL'", LinearLayout.class);
        // SimpleDraweeView is Fresco's image view, so the layout must use that class for this id,
        // not a plain ImageView.
        activity.xgAvatarSdv = Utils.findRequiredViewAsType(source, R.id.xg_avatar_sdv, "field 'xgAvatarSdv'", SimpleDraweeView.class);
        activity.xgNameTv = Utils.findRequiredViewAsType(source, R.id.xg_name_tv, "field 'xgNameTv'", TextView.class);
        activity.xgGradeIv = Utils.findRequiredViewAsType(source, R.id.xg_grade_iv, "field 'xgGradeIv'", ImageView.class);
        activity.xgLevelNameTv = Utils.findRequiredViewAsType(source, R.id.xg_level_name_tv, "field 'xgLevelNameTv'", TextView.class);
        activity.xgStarSpeedBrb = Utils.findRequiredViewAsType(source, R.id.xg_star_speed_brb, "field 'xgStarSpeedBrb'", BaseRatingBar.class);
        activity.xgStarGradeTv = Utils.findRequiredViewAsType(source, R.id.xg_star_grade_tv, "field 'xgStarGradeTv'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onViewClicked'");
        // The cast target is ImageView whatever the id and field name suggest, so the layout must
        // declare this id as an ImageView or a subclass. Any other widget here throws at bind
        // time.
        activity.callTv = Utils.castView(view3, R.id.call_tv, "field 'callTv'", ImageView.class);
        this.callTvView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        // MapScrollView is a project widget, so the type check fails if the layout uses a plain
        // ScrollView for this id.
        activity.mapScrollview = Utils.findRequiredViewAsType(source, R.id.map_scrollview, "field 'mapScrollview'", MapScrollView.class);
        // MapView is the AMap map widget. Binding only stores the reference, and nothing in this
        // class forwards lifecycle calls to it.
        activity.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
        activity.orderNoTv = Utils.findRequiredViewAsType(source, R.id.order_no_tv, "field 'orderNoTv'", TextView.class);
        activity.categoryTv = Utils.findRequiredViewAsType(source, R.id.category_tv, "field 'categoryTv'", TextView.class);
        activity.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        activity.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        activity.userTelTv = Utils.findRequiredViewAsType(source, R.id.user_tel_tv, "field 'userTelTv'", TextView.class);
        activity.userAddressTv = Utils.findRequiredViewAsType(source, R.id.user_address_tv, "field 'userAddressTv'", TextView.class);
        activity.additionalTimeTv = Utils.findRequiredViewAsType(source, R.id.additional_time_tv, "field 'additionalTimeTv'", TextView.class);
        activity.maintenanceCostFirstLl = Utils.findRequiredViewAsType(source, R.id.maintenance_cost_first_ll, "field 'maintenanceCostFirstLl'", LinearLayout.class);
        activity.moneyNameTv = Utils.findRequiredViewAsType(source, R.id.money_name_tv, "field 'moneyNameTv'", TextView.class);
        activity.activityTv = Utils.findRequiredViewAsType(source, R.id.activity_tv, "field 'activityTv'", TextView.class);
        activity.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
        // The maintenance-costs row is clickable, while the expandLayout, cost texts and lists
        // bound after it are not. Any change to that section on tap is left to onViewClicked.
        View view4 = Utils.findRequiredView(source, R.id.maintenance_costs_ll, "field 'maintenanceCostsLl' and method 'onViewClicked'");
        activity.maintenanceCostsLl = Utils.castView(view4, R.id.maintenance_costs_ll, "field 'maintenanceCostsLl'", LinearLayout.class);
        this.maintenanceCostsLlView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.twoMoneyNameTv = Utils.findRequiredViewAsType(source, R.id.two_money_name_tv, "field 'twoMoneyNameTv'", TextView.class);
        activity.activity2Tv = Utils.findRequiredViewAsType(source, R.id.activity_2tv, "field 'activity2Tv'", TextView.class);
        activity.twoMoneyTv = Utils.findRequiredViewAsType(source, R.id.two_money_tv, "field 'twoMoneyTv'", TextView.class);
        activity.maintenanceCostsIv = Utils.findRequiredViewAsType(source, R.id.maintenance_costs_iv, "field 'maintenanceCostsIv'", ImageView.class);
        activity.expandLayout = Utils.findRequiredViewAsType(source, R.id.expandLayout, "field 'expandLayout'", LinearLayout.class);
        activity.laborCostTv = Utils.findRequiredViewAsType(source, R.id.labor_cost_tv, "field 'laborCostTv'", TextView.class);
        activity.materialsCostTv = Utils.findRequiredViewAsType(source, R.id.materials_cost_tv, "field 'materialsCostTv'", TextView.class);
        // RecyclerView fields are bound as they are; this class sets neither an adapter nor a
        // layout manager on any of them.
        activity.materialsCostRv = Utils.findRequiredViewAsType(source, R.id.materials_cost_rv, "field 'materialsCostRv'", RecyclerView.class);
        activity.additionalCostTv = Utils.findRequiredViewAsType(source, R.id.additional_cost_tv, "field 'additionalCostTv'", TextView.class);
        activity.additionalCostRv = Utils.findRequiredViewAsType(source, R.id.additional_cost_rv, "field 'additionalCostRv'", RecyclerView.class);
        activity.discountCouponLl1 = Utils.findRequiredViewAsType(source, R.id.discount_coupon_ll1, "field 'discountCouponLl1'", LinearLayout.class);
        activity.discountCoupon1tv = Utils.findRequiredViewAsType(source, R.id.discount_coupon_1tv, "field 'discountCoupon1tv'", TextView.class);
        // Two coupon layouts are bound. discountCouponLl1 above is only a field, while
        // discountCouponLl is the one wired to the click handler.
        View view5 = Utils.findRequiredView(source, R.id.discount_coupon_ll, "field 'discountCouponLl' and method 'onViewClicked'");
        activity.discountCouponLl = Utils.castView(view5, R.id.discount_coupon_ll, "field 'discountCouponLl'", LinearLayout.class);
        this.discountCouponLlView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.discountCouponTv = Utils.findRequiredViewAsType(source, R.id.discount_coupon_tv, "field 'discountCouponTv'", TextView.class);
        activity.problemTv = Utils.findRequiredViewAsType(source, R.id.problem_tv, "field 'problemTv'", TextView.class);
        activity.imageRv = Utils.findRequiredViewAsType(source, R.id.image_rv, "field 'imageRv'", RecyclerView.class);
        activity.orderCancelReasonLl = Utils.findRequiredViewAsType(source, R.id.order_cancel_reason_ll, "field 'orderCancelReasonLl'", LinearLayout.class);
        activity.reasonSourceTv = Utils.findRequiredViewAsType(source, R.id.reason_source_tv, "field 'reasonSourceTv'", TextView.class);
        activity.orderCancelReasonTv = Utils.findRequiredViewAsType(source, R.id.order_cancel_reason_tv, "field 'orderCancelReasonTv'", TextView.class);
        activity.maintenanceRecordLl = Utils.findRequiredViewAsType(source, R.id.maintenance_record_ll, "field 'maintenanceRecordLl'", LinearLayout.class);
        activity.recordTv = Utils.findRequiredViewAsType(source, R.id.record_tv, "field 'recordTv'", TextView.class);
        activity.recordRv = Utils.findRequiredViewAsType(source, R.id.record_rv, "field 'recordRv'", RecyclerView.class);
        // agreementLl takes clicks. Its description string names both the field and the method,
        // and that text is what the exception carries if the id is missing.
        View view6 = Utils.findRequiredView(source, R.id.agreement_ll, "field 'agreementLl' and method 'onViewClicked'");
        activity.agreementLl = Utils.castView(view6, R.id.agreement_ll, "field 'agreementLl'", LinearLayout.class);
        this.agreementLlView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.bottomLl1 = Utils.findRequiredViewAsType(source, R.id.bottom_ll1, "field 'bottomLl1'", LinearLayout.class);
        // eventTv1 and eventTv2 get separate listener objects and separate binder fields even
        // though both call the same handler, because unbind() has to clear each view's listener on
        // its own.
        View view7 = Utils.findRequiredView(source, R.id.event_tv1, "field 'eventTv1' and method 'onViewClicked'");
        activity.eventTv1 = Utils.castView(view7, R.id.event_tv1, "field 'eventTv1'", TextView.class);
        this.eventTv1View = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.event_tv2, "field 'eventTv2' and method 'onViewClicked'");
        activity.eventTv2 = Utils.castView(view8, R.id.event_tv2, "field 'eventTv2'", TextView.class);
        this.eventTv2View = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        activity.bottomLl2 = Utils.findRequiredViewAsType(source, R.id.bottom_ll2, "field 'bottomLl2'", LinearLayout.class);
        activity.priceTv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'priceTv'", TextView.class);
        activity.remarkTv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remarkTv'", TextView.class);
        // payTv is the last binding. Lookups run top to bottom, so a missing pay_tv id still
        // leaves every earlier field assigned when the exception is thrown.
        View view9 = Utils.findRequiredView(source, R.id.pay_tv, "field 'payTv' and method 'onViewClicked'");
        activity.payTv = Utils.castView(view9, R.id.pay_tv, "field 'payTv'", TextView.class);
        this.payTvView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the check, so nulling this.activity below does
        // not lose the reference that the clearing steps need.
        OrderPayDetailsNewActivity target = this.activity;
        if (target == null) {
            // A second unbind() throws here instead of returning quietly, because the first call
            // already nulled activity.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The binder's own reference is nulled before anything else. If a later step threw, a
        // repeat call would still stop at the guard above rather than run the clearing again.
        this.activity = null;
        // Every field set in the constructor is set back to null, so the activity stops
        // referencing its old views, and any use of these fields after unbind() sees null.
        target.backIv = null;
        target.titleTv = null;
        target.rightTitleTv = null;
        target.scrollView = null;
        target.emptyView = null;
        target.trackIv1 = null;
        target.trackTv1 = null;
        target.trackLineJiedanV = null;
        target.trackIv2 = null;
        target.trackTv2 = null;
        target.trackFuwuRl = null;
        target.trackIv3 = null;
        target.trackTv3 = null;
        target.trackLineFuwuV = null;
        target.trackQuerenRl = null;
        target.trackIv4 = null;
        target.trackTv4 = null;
        target.trackLineQuerenV = null;
        target.trackWanchengRl = null;
        target.trackIv5 = null;
        target.trackTv5 = null;
        target.trackLineWanchengV = null;
        target.trackWanchengQxRl = null;
        target.trackIv6 = null;
        target.trackTv6 = null;
        target.trackLineWanchengQxV = null;
        target.followLl = null;
        target.iconRen2 = null;
        target.ordersTatusTv = null;
        target.evaluateLl = null;
        target.evaluateBrb = null;
        target.evaluateGradeTv = null;
        target.evaluateTv = null;
        target.evaluateContentTv = null;
        target.xgMessageLL = null;
        target.xgAvatarSdv = null;
        target.xgNameTv = null;
        target.xgGradeIv = null;
        target.xgLevelNameTv = null;
        target.xgStarSpeedBrb = null;
        target.xgStarGradeTv = null;
        target.callTv = null;
        target.mapScrollview = null;
        target.mapView = null;
        target.orderNoTv = null;
        target.categoryTv = null;
        target.countTv = null;
        target.userNameTv = null;
        target.userTelTv = null;
        target.userAddressTv = null;
        target.additionalTimeTv = null;
        target.maintenanceCostFirstLl = null;
        target.moneyNameTv = null;
        target.activityTv = null;
        target.moneyTv = null;
        target.maintenanceCostsLl = null;
        target.twoMoneyNameTv = null;
        target.activity2Tv = null;
        target.twoMoneyTv = null;
        target.maintenanceCostsIv = null;
        target.expandLayout = null;
        target.laborCostTv = null;
        target.materialsCostTv = null;
        target.materialsCostRv = null;
        target.additionalCostTv = null;
        target.additionalCostRv = null;
        target.discountCouponLl1 = null;
        target.discountCoupon1tv = null;
        target.discountCouponLl = null;
        target.discountCouponTv = null;
        target.problemTv = null;
        target.imageRv = null;
        target.orderCancelReasonLl = null;
        target.reasonSourceTv = null;
        target.orderCancelReasonTv = null;
        target.maintenanceRecordLl = null;
        target.recordTv = null;
        target.recordRv = null;
        target.agreementLl = null;
        target.bottomLl1 = null;
        target.eventTv1 = null;
        target.eventTv2 = null;
        target.bottomLl2 = null;
        target.priceTv = null;
        target.remarkTv = null;
        target.payTv = null;
        // Listeners are removed through the views held by this binder, since the activity fields
        // were cleared above. Each listener is an anonymous class that captures the activity, so
        // leaving it attached would keep the activity reachable from the view.
        this.backIvView.setOnClickListener(null);
        this.backIvView = null;
        this.followLlView.setOnClickListener(null);
        this.followLlView = null;
        this.callTvView.setOnClickListener(null);
        this.callTvView = null;
        this.maintenanceCostsLlView.setOnClickListener(null);
        this.maintenanceCostsLlView = null;
        this.discountCouponLlView.setOnClickListener(null);
        this.discountCouponLlView = null;
        this.agreementLlView.setOnClickListener(null);
        this.agreementLlView = null;
        this.eventTv1View.setOnClickListener(null);
        this.eventTv1View = null;
        this.eventTv2View.setOnClickListener(null);
        this.eventTv2View = null;
        // Once payTvView is cleared, all nine view references are null and the binder holds
        // nothing. Calling unbind() again still fails at the guard, not here.
        this.payTvView.setOnClickListener(null);
        this.payTvView = null;
    }
}
