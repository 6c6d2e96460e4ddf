/*
 * Shows the details of one repair order and drives the actions around paying for it. initViews
 * reads the order id and status from the Intent, takes the first stored login record for its
 * token, sets up the image grids and asks for permissions; initView asks the presenter for the
 * order. The presenter answers through the show* callbacks: showOrderDetail stores the bean, then
 * showStatus picks visible sections, buttons and prices, and showRoute draws the map. Clicks,
 * presenter replies and EventBus events (payment success, dialog confirmation, coupon choice)
 * share orderDetails, orderStatus, couponId and requestType, and MapView lifecycle calls are
 * forwarded from the activity.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolylineOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.mvp.BaseMvpPermissionActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.event.PaySuccessEventBean;
import com.galtalor.bean.result.CostBean;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderCommentDetailsBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.bean.result.XGInfoBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.ui.SonicAgentWebActivity;
import com.galtalor.ui.order.presenter.OrderDetailPresenter;
import com.galtalor.ui.order.view.OrderDetailView;
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.ui.other.activity.ImagePreviewActivity;
import com.galtalor.ui.tab3.adapter.CostAdapter;
import com.galtalor.ui.tab3.adapter.OrderImageShowAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;
import com.galtalor.widget.MapScrollView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 订单页面-维修后的支付页面
 */

public class OrderPayDetailsActivity extends BaseMvpPermissionActivity<OrderDetailView, OrderDetailPresenter> implements OrderDetailView {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.status_name_tv)
    TextView statusNameTv;
    @BindView(R.id.follow_time_tv)
    TextView followTimeTv;
    @BindView(R.id.follow_status_tv)
    TextView followStatusTv;
    @BindView(R.id.follow_ll)
    LinearLayout followLl;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_tel_tv)
    TextView userTelTv;
    @BindView(R.id.user_address_tv)
    TextView userAddressTv;
    @BindView(R.id.additional_time_tv)
    TextView additionalTimeTv;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.evaluate_grade_tv)
    TextView evaluateGradeTv;
    @BindView(R.id.evaluate_brb)
    BaseRatingBar evaluateBrb;
    @BindView(R.id.evaluate_content_tv)
    TextView evaluateContentTv;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    @BindView(R.id.order_cancel_reason_tv)
    TextView orderCancelReasonTv;
    @BindView(R.id.order_cancel_reason_ll)
    LinearLayout orderCancelReasonLl;
    @BindView(R.id.reason_source_tv)
    TextView reasonSourceTv;
    /**
     * Besides its visibility, the text showStatus puts on this button is what onViewClicked
     * switches on to pick the action.
     */
    @BindView(R.id.event_tv1)
    TextView eventTv1;
    /**
     * Same as eventTv1: showStatus writes a label here and onViewClicked chooses cancel, pay,
     * evaluate or confirm by matching this text.
     */
    @BindView(R.id.event_tv2)
    TextView eventTv2;
    @BindView(R.id.bottom_ll1)
    LinearLayout bottomLl1;
    @BindView(R.id.money_name_tv)
    TextView moneyNameTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.order_message_ll)
    LinearLayout orderMessageLl;
    @BindView(R.id.activity_tv)
    TextView activityTv;
    @BindView(R.id.activity_2tv)
    TextView activity2Tv;
    @BindView(R.id.two_money_name_tv)
    TextView twoMoneyNameTv;
    @BindView(R.id.two_money_tv)
    TextView twoMoneyTv;
    @BindView(R.id.agreement_ll)
    LinearLayout agreementLl;
    @BindView(R.id.two_pay_before_ll)
    LinearLayout twoPayBeforeLl;
    @BindView(R.id.bottom_ll2)
    LinearLayout bottomLl2;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.call_tv)
    ImageView callTv;
    @BindView(R.id.discount_coupon_tv)
    TextView discountCouponTv;
    @BindView(R.id.discount_coupon_ll)
    LinearLayout discountCouponLl;
    @BindView(R.id.two_pay_later_ll)
    LinearLayout twoPayLaterLl;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.additional_cost_tv)
    TextView additionalCostTv;
    @BindView(R.id.discount_coupon_1_ll)
    LinearLayout discountCoupon1Ll;
    @BindView(R.id.xg_avatar_sdv)
    SimpleDraweeView xgAvatarSdv;
    @BindView(R.id.xg_grade_iv)
    ImageView xgGradeIv;
    @BindView(R.id.xg_name_tv)
    TextView xgNameTv;
    @BindView(R.id.xg_level_name_tv)
    TextView xgLevelNameTv;
    @BindView(R.id.xg_star_speed_brb)
    BaseRatingBar xgStarSpeedBrb;
    @BindView(R.id.xg_star_grade_tv)
    TextView xgStarGradeTv;
    @BindView(R.id.xg_message_LL)
    LinearLayout xgMessageLL;
    @BindView(R.id.maintenance_costs_iv)
    ImageView maintenanceCostsIv;
    @BindView(R.id.maintenance_costs_ll)
    LinearLayout maintenanceCostsLl;
    @BindView(R.id.labor_cost_tv)
    TextView laborCostTv;
    @BindView(R.id.materials_cost_tv)
    TextView materialsCostTv;
    @BindView(R.id.materials_cost_rv)
    RecyclerView materialsCostRv;
    @BindView(R.id.materials_cost_ll)
    LinearLayout materialsCostLl;
    @BindView(R.id.additional_cost_rv)
    RecyclerView additionalCostRv;
    @BindView(R.id.additional_cost_ll)
    LinearLayout additionalCostLl;
    /**
     * Holds the labor, material and additional cost breakdown; it starts collapsed for each status
     * and is toggled by clicks on maintenanceCostsLl.
     */
    @BindView(R.id.expandLayout)
    LinearLayout expandLayout;
    /**
     * Map container that initViews links to the outer scrollView.
     */
    @BindView(R.id.map_scrollview)
    MapScrollView mapScrollview;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private BaseDao<LoginBean> loginDao;
    /**
     * First record from the login table; its token goes with every presenter request, so it must
     * be set before any load or click reaches the presenter.
     */
    private LoginBean loginBean;
    /**
     * Latest order loaded by showOrderDetail; showStatus, the click handlers and
     * selectDiscountCoupon all read it, so they assume a detail has arrived.
     */
    private OrderDetailsBean orderDetails;
    private OrderImageShowAdapter imageAdapter;
    private OrderImageShowAdapter recordAdapter;
    /**
     * Reused for both cost lists; when both have details it ends up holding the additional-cost
     * adapter, which was created second.
     */
    private CostAdapter costAdapter;
    /**
     * Chooses what onPermissionGranted does: 1 asks for a virtual phone number, any other value
     * sets up the map. initViews sets 2 and the call button sets 1.
     */
    private int requestType;
    private CallPhoneDialog callPhoneDialog;
    private AMap aMap;
    private UiSettings uiSettings;
    private MyLocationStyle myLocationStyle;
    private Marker marker;
    /**
     * Starts as the Intent's "orderStatus" extra (-1 if absent) and is replaced by the server
     * status in showOrderDetail; cancel screens and the cost details page receive it.
     */
    private int orderStatus;
    /**
     * Intent extra "id", or -1 if missing; every presenter request and every screen opened from
     * here gets this value.
     */
    private long orderId;
    /**
     * Shared by the follow-up time and appointment time fields, shown as year-month-day
     * hour:minute in the device locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Pictures of type 1 from the order; the grid's click listener reads this field at click time,
     * so it always sees the list from the latest load.
     */
    List<OrderDetailsBean.orderImageBean> imageList = new ArrayList<>();
    /**
     * Pictures of type 2 from the order, read by the second grid's click listener in the same way
     * as imageList.
     */
    List<OrderDetailsBean.orderImageBean> recordImageList = new ArrayList<>();
    // 申请权限
    private String[] permissions = {
            Manifest.permission.CALL_PHONE,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };
    /**
     * Number from showVirtualNumber, dialed when the dialog confirmation event arrives; it stays
     * empty until a number is received.
     */
    private String phoneNumber = "";
    /**
     * Coupons from the last coupon query, passed as-is to the coupon picker; it is null until a
     * query answers.
     */
    private List<DiscountCouponBean> discountCoupons = null;
    /**
     * Coupon sent with the "pay_tv" payment. It is reset from the order in showOrderDetail and
     * replaced when the user picks a coupon.
     */
    private long couponId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        // Builds the presenter that loads order data and sends its results back through the show*
        // callbacks of this activity.
        LogUtils.logDebug("OrderPayDetailsActivity————initPresenter()");
        return new OrderDetailPresenter();
    }

    @Override
    protected void initView() {
        LogUtils.logDebug("OrderPayDetailsActivity————fetchData()");
        // Starts the detail load; the reply arrives in showOrderDetail, or in showError, which can
        // put the error on emptyView.
        presenter.loadOrderDetail(activity, loginBean.getToken(), orderId);
    }

    @Override
    public void initViews() {
        // Gives the map container a reference to the page's outer ScrollView so the two views can
        // coordinate.
        mapScrollview.setScrollView(scrollView);
        LogUtils.logDebug("OrderPayDetailsActivity————initView()");
        EventBus.getDefault().register(this);
        titleTv.setText("订单详情");
        // A missing extra gives -1, which is still sent to the presenter as the order id.
        orderId = getIntent().getLongExtra("id", -1L);
        orderStatus = getIntent().getIntExtra("orderStatus", -1);

        // Value 2 makes the coming grant run initMap instead of the phone-number request.
        requestType = 2;
        applyForPermission();

        loginDao = new BaseDao<LoginBean>();
        // Takes index 0 of the query result, so at least one login record must be stored before
        // this screen opens; with none, the call throws.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Makes the empty view's inner layout fill its parent so the empty or error state covers
        // the whole area.
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        linearLayout.setLayoutParams(lp);

        imageAdapter = new OrderImageShowAdapter(activity);
        // Three-column grid of repair pictures; adapter items are set later by showOrderDetail.
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Builds the full URL list so the preview opens on the tapped picture and can page
                // through the others.
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < imageList.size(); i++) {
                    list.add(imageList.get(i).getImageUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("image", list);
                ActivityNavigator.startActivity(OrderPayDetailsActivity.this, ImagePreviewActivity.class, bundle);
            }
        });
        // Second three-column grid for the repair-record pictures, with the same preview behavior
        // as the first.
        recordAdapter = new OrderImageShowAdapter(activity);
        recordRv.setLayoutManager(new GridLayoutManager(this, 3));
        recordRv.setAdapter(recordAdapter);
        recordAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> list = new ArrayList<>();
                for (int i = 0; i < recordImageList.size(); i++) {
                    list.add(recordImageList.get(i).getImageUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("image", list);
                ActivityNavigator.startActivity(OrderPayDetailsActivity.this, ImagePreviewActivity.class, bundle);
            }
        });

        // Both rating bars only display values: their touch listeners return true, which consumes
        // every touch before it can change the rating.
        xgStarSpeedBrb.setClickable(false);
        xgStarSpeedBrb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        evaluateBrb.setClickable(false);
        evaluateBrb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        // Tapping the empty view repeats the detail load, so an error state shown there can be
        // retried.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadOrderDetail(activity, loginBean.getToken(), orderId);
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMap() {
        // showRoute may have fetched the map already; reuse it so both paths work on the same AMap
        // object.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initMapSettings();
    }

    /**
     * 调整地图设置
     */
    private void initMapSettings() {
        // Buttons and gestures are set separately: zoom buttons and the my-location button are on,
        // while rotate and zoom gestures are off.
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);

        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setZoomPosition(2);
        //指南针
        uiSettings.setCompassEnabled(false);
        //定位按钮
        uiSettings.setMyLocationButtonEnabled(true);

        //旋转、缩放手势设置
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setZoomGesturesEnabled(false);
        uiSettings.setGestureScaleByMapCenter(true);
    }

    /**
     * 展示路线
     */
    private void showRoute(double end_latitude, double end_longitude) {
        // Draws two markers with the same icon, a straight line between them, and fits the camera
        // to both. The start point is built the same way in the marker, the line and the bounds,
        // so change all three together. aMap is fetched here if initMap has not run yet.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        // The start point comes from the static AppConstants latitude and longitude, and the end
        // point from the arguments, which showOrderDetail fills from the order.
        markerOptions.position(new LatLng(AppConstants.latitude, AppConstants.longitude));
        markerOptions.draggable(false);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.icon_map_centre)));
        markerOptions.setFlat(false);// 设置marker平贴地图效果
        aMap.addMarker(markerOptions);

        // A new options object is used so the end marker does not share settings with the start
        // marker already added.
        markerOptions = new MarkerOptions();
        markerOptions.position(new LatLng(end_latitude, end_longitude));
        markerOptions.draggable(false);
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory
                .decodeResource(getResources(), R.drawable.icon_map_centre)));
        markerOptions.setFlat(false);// 设置marker平贴地图效果
        aMap.addMarker(markerOptions);

        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.add(new LatLng(AppConstants.latitude, AppConstants.longitude));
        latLngs.add(new LatLng(end_latitude, end_longitude));
        // The line is a direct segment between the two points, not a travel route, drawn 10 wide
        // in an opaque near-black color.
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)).visible(true));
        final LatLngBounds.Builder bounds = LatLngBounds.builder();
        bounds.include(new LatLng(AppConstants.latitude, AppConstants.longitude));
        bounds.include(new LatLng(end_latitude, end_longitude));
        // Moves the camera so both points fit, with a padding of 15 around the bounds.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), 15));
    }

    /**
     * Hides every optional section first, so each status turns on only what it needs; the switch
     * then sets sections and button labels, and the second half fills the price fields. It reads
     * orderDetails, so it must run after that field is set.
     */
    private void showStatus(int status) {
        evaluateLl.setVisibility(View.GONE);
        orderCancelReasonLl.setVisibility(View.GONE);
        twoPayBeforeLl.setVisibility(View.GONE);
        bottomLl1.setVisibility(View.GONE);
        twoPayLaterLl.setVisibility(View.GONE);
        bottomLl2.setVisibility(View.GONE);
        orderMessageLl.setVisibility(View.GONE);
        xgMessageLL.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);

        switch (status) {
            case 1:
                // Status 1 is the only case with two buttons; the labels set here are matched
                // again in onViewClicked.
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);

                eventTv1.setText("取消订单");
                eventTv2.setText("去支付");
                break;
            case 2:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);

                eventTv1.setVisibility(View.GONE);
                eventTv2.setText("取消订单");
                break;
            case 3:
            case 4:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);

                eventTv1.setVisibility(View.GONE);
                eventTv2.setText("取消订单");
                break;
            // Status 5 is the only status that shows the map.
            case 5:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);

                eventTv1.setVisibility(View.GONE);
                eventTv2.setText("取消订单");
                mapView.setVisibility(View.VISIBLE);
                break;
            case 6:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);

                eventTv1.setVisibility(View.GONE);
                eventTv2.setVisibility(View.GONE);
                break;
            case 7:
            case 8:
            case 9:
            case 21:
                // A coupon already on the order is shown as a negative amount and locks the coupon
                // row. Without one, only status 7 lets the user pick, and it starts a coupon query
                // whose reply replaces this text.
                if (orderDetails.getCouponMoney() != 0) {
                    discountCouponTv.setText("-" + StringUtils2.formatOneDecimal(orderDetails.getCouponMoney()));
                    discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
                    discountCouponLl.setClickable(false);
                } else {
                    if (status == 7) {
                        discountCouponTv.setText("暂无可用优惠券");
                        discountCouponLl.setClickable(true);
                        presenter.loadLessCoupons(activity, loginBean.getToken(), orderId);
                    } else {
                        discountCouponTv.setText("未使用优惠券");
                        discountCouponLl.setClickable(false);
                    }
                    discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.text_99));
                }

                // Picks the bottom bar for each post-repair status: 7 shows the pay bar, 8 the
                // evaluate button, 9 the comment section with a comment query, 21 the
                // confirm-completion button.
                if (status == 7) {
                    bottomLl2.setVisibility(View.VISIBLE);
                } else if (status == 8) {
                    bottomLl1.setVisibility(View.VISIBLE);

                    eventTv1.setVisibility(View.GONE);
                    eventTv2.setText("评价");
                    eventTv2.setVisibility(View.VISIBLE);
                } else if (status == 9) {
                    evaluateLl.setVisibility(View.VISIBLE);
                    presenter.loadCommentDetail(activity, loginBean.getToken(), orderId);
                } else if (status == 21) {
                    bottomLl1.setVisibility(View.VISIBLE);

                    eventTv1.setVisibility(View.GONE);
                    eventTv2.setText("确认完成");
                    eventTv2.setVisibility(View.VISIBLE);
                }

                // Total repair cost is labor plus additional plus material. For example, 80 + 20 +
                // 100 gives 200, shown in twoMoneyTv before any discount.
                double maintenanceCosts = 0;
                maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                LogUtils.logDebug(className + "——维修费用——" + maintenanceCosts);
                twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));

                // skuType 1 shows only the total; other types get a collapsed breakdown that a tap
                // on maintenanceCostsLl opens.
                if (orderDetails.getSkuType() == 1) {
                    maintenanceCostsLl.setClickable(false);
                    maintenanceCostsIv.setVisibility(View.GONE);
                    expandLayout.setVisibility(View.GONE);
                } else {
                    maintenanceCostsLl.setClickable(true);
                    maintenanceCostsIv.setVisibility(View.VISIBLE);
                    expandLayout.setVisibility(View.GONE);

                    laborCostTv.setText(String.valueOf(orderDetails.getLaborCost()));
                    materialsCostTv.setText(String.valueOf(orderDetails.getMaterialCost()));
                    // The detail strings are JSON arrays parsed with fastjson into CostBean lists;
                    // an empty string leaves that list without an adapter.
                    if (!StringUtils2.isEmpty(orderDetails.getMaterialCostDetails())) {
                        List<CostBean> maintenanceCostList = JSONObject.parseArray(orderDetails.getMaterialCostDetails(), CostBean.class);
                        costAdapter = new CostAdapter(activity);
                        materialsCostRv.setLayoutManager(new LinearLayoutManager(this));
                        materialsCostRv.setAdapter(costAdapter);
                        costAdapter.setItems(maintenanceCostList);
                    }
                    additionalCostTv.setText(String.valueOf(orderDetails.getAdditionalCost()));
                    if (!StringUtils2.isEmpty(orderDetails.getAdditionalCostDetails())) {
                        List<CostBean> additionalCostList = JSONObject.parseArray(orderDetails.getAdditionalCostDetails(), CostBean.class);
                        costAdapter = new CostAdapter(activity);
                        additionalCostRv.setLayoutManager(new LinearLayoutManager(this));
                        additionalCostRv.setAdapter(costAdapter);
                        costAdapter.setItems(additionalCostList);
                    }
                }
                // Calls equals on the remark, so the server must send a non-null string; an empty
                // one shows the placeholder text.
                recordTv.setText(orderDetails.getRepairRemarks().equals("") ?
                        "暂无维修记录" : orderDetails.getRepairRemarks());
                // Shows how much prepayment the total already includes, as "(包含 N 元预付费)".
                remarkTv.setText("(包含" + StringUtils2.formatOneDecimal(orderDetails.getPrepayment()) + "元预付费)");

                orderMessageLl.setVisibility(View.VISIBLE);
                twoPayLaterLl.setVisibility(View.VISIBLE);
                break;
            case 13:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                orderCancelReasonLl.setVisibility(View.VISIBLE);

                // Status 13 needs a cancel record on the order, because its type name and content
                // are read without a null check.
                reasonSourceTv.setText(orderDetails.getOrderCancel().getTypeName());
                orderCancelReasonTv.setText(orderDetails.getOrderCancel().getContent());
                break;
            case 14:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                orderCancelReasonLl.setVisibility(View.GONE);
                break;
            case 15:
            case 17:
            case 19:
                twoPayBeforeLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
        // Price section. Statuses outside 7, 8, 9 and 21 fill moneyTv (and for skuType 1 also
        // twoMoneyTv) with the amount due. The post-repair statuses keep twoMoneyTv at the full
        // cost and put the discounted price in priceTv.
        if (status != 7 && status != 8 && status != 9 && status != 21) {
            if (orderDetails.getSkuType() == 1) {
                moneyNameTv.setText("维修费");
                // When getIsActivity() is 1, no activity label is shown and the price is total
                // minus coupon. For example, 200 - 30 gives 170.
                if (orderDetails.getIsActivity() == 1) {
                    activityTv.setVisibility(View.GONE);
                    double maintenanceCosts = 0;
                    maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    moneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getCouponMoney()));
                    twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getCouponMoney()));
                } else {
                    activityTv.setVisibility(View.GONE);
                    double maintenanceCosts = 0;
                    maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    // Activity type 1 treats activityMoney as a percentage multiplier, types 2 and
                    // 3 subtract it, and any other type leaves the price fields unchanged.
                    switch (orderDetails.getActivityType()) {
                        case 1: {  //打折
                            // For example, activityMoney 85 gives v = 0.85, a label of "限时" 8.5
                            // "折", and a price of 200 * 0.85 = 170.
                            float v = (float) orderDetails.getActivityMoney() / 100;
                            activityTv.setText("限时" + StringUtils2.formatOneDecimal(v * 10) + "折");
                            moneyTv.setText(StringUtils2.formatOneDecimal(v * maintenanceCosts));
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts * v));
                            break;
                        }
                        case 2: {  //满减
                            activityTv.setText("满减" + orderDetails.getActivityMoney());
                            // For example, total 200 with activityMoney 50 shows 150; the coupon
                            // is not subtracted in this branch.
                            moneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getActivityMoney()));
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getActivityMoney()));
                            break;
                        }
                        case 3: {  //直减
                            activityTv.setText("直减" + orderDetails.getActivityMoney());
                            moneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getActivityMoney()));
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getActivityMoney()));
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                // Types other than skuType 1 show only the prepayment here, labeled "预付费", with no
                // activity label.
                activityTv.setVisibility(View.GONE);
                moneyNameTv.setText("预付费");
                moneyTv.setText(StringUtils2.formatOneDecimal(orderDetails.getPrepayment()));
            }
            // Cancelled or similar end statuses never show the activity label, whatever the
            // branches above set.
            if (status == 13 || status == 14 || status == 15 || status == 17 || status == 19) {
                activityTv.setVisibility(View.GONE);
            }
        } else {
            // After repair with skuType 1, twoMoneyTv shows the undiscounted total and activity2Tv
            // names the activity; priceTv is not set on this path.
            if (orderDetails.getSkuType() == 1) {
                if (orderDetails.getIsActivity() == 1) {
                    activity2Tv.setVisibility(View.GONE);
                    double maintenanceCosts = 0;
                    maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));
                } else {
                    activity2Tv.setVisibility(View.VISIBLE);
                    double maintenanceCosts = 0;
                    maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    switch (orderDetails.getActivityType()) {
                        case 1: {  //打折
                            float v = (float) orderDetails.getActivityMoney() / 100;
                            activity2Tv.setText("限时" + StringUtils2.formatOneDecimal(v * 10) + "折");
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));
                            break;
                        }
                        case 2: {  //满减
                            activity2Tv.setText("满减" + orderDetails.getActivityMoney());
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));
                            break;
                        }
                        case 3: {  //直减
                            activity2Tv.setText("直减" + orderDetails.getActivityMoney());
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else {
                // After repair with other types, priceTv gets the payable amount: total minus
                // coupon when getIsActivity() is 1, otherwise the activity discount with no coupon
                // subtracted.
                if (orderDetails.getIsActivity() == 1) {
                    activity2Tv.setVisibility(View.GONE);
                    double maintenanceCosts = 0;
                    maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));
                    priceTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getCouponMoney()));
                } else {
                    activity2Tv.setVisibility(View.VISIBLE);
                    double maintenanceCosts = 0;
                    maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    twoMoneyTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts));
                    switch (orderDetails.getActivityType()) {
                        case 1: {  //打折
                            // Same percentage rule as above. For example, activityMoney 90 on a
                            // total of 300 shows "限时9.0折" after formatting and a price of 270.
                            float v = (float) orderDetails.getActivityMoney() / 100;
                            activity2Tv.setText("限时" + StringUtils2.formatOneDecimal(v * 10) + "折");
                            priceTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts * v));
                            break;
                        }
                        case 2: {  //满减
                            activity2Tv.setText("满减" + orderDetails.getActivityMoney());
                            priceTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getActivityMoney()));
                            break;
                        }
                        case 3: {  //直减
                            activity2Tv.setText("直减" + orderDetails.getActivityMoney());
                            priceTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - orderDetails.getActivityMoney()));
                            break;
                        }
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * One handler for every tappable view on the page; the bundle made below is filled only by the
     * cases that open another screen.
     */
    @OnClick({R.id.back_iv, R.id.follow_ll, R.id.call_tv, R.id.event_tv1, R.id.event_tv2, R.id.order_message_ll, R.id.discount_coupon_ll, R.id.agreement_ll, R.id.pay_tv,
            R.id.maintenance_costs_ll})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.follow_ll:
                bundle.putSerializable("bean", orderDetails);
                ActivityNavigator.startActivity(this, OrderTrackingActivity.class, bundle);
                break;
            case R.id.call_tv:
                // Marks the coming permission grant as a phone request. onPermissionGranted then
                // asks for a virtual number, and showVirtualNumber opens the call dialog.
                requestType = 1;
                applyForPermission();
                break;
            case R.id.maintenance_costs_ll:  //展开、收起
                // Toggles the cost breakdown and swaps the arrow icon to match.
                if (expandLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                    maintenanceCostsIv.setImageResource(R.drawable.icon_shrink);

                } else {
                    expandLayout.setVisibility(View.VISIBLE);
                    maintenanceCostsIv.setImageResource(R.drawable.icon_unfold);
                }
                break;
            case R.id.event_tv1:
                // The action comes from the label showStatus wrote, trimmed, so labels and these
                // case strings must stay identical.
                switch (eventTv1.getText().toString().trim()) {
                    case "取消订单": {  //取消订单
                        bundle.putLong("id", orderId);
                        bundle.putInt("status", orderStatus);
                        ActivityNavigator.startActivity(this, OrderCancelNewActivity.class, bundle);
                        break;
                    }
                    default:
                        break;
                }
                break;
            case R.id.event_tv2:
                switch (eventTv2.getText().toString().trim()) {
                    case "去支付": {  //预付费去支付
                        // Pays the prepayment with payment type 1 and the coupon stored on the
                        // order; the reply comes to showPayResult.
                        presenter.payOrder(activity, loginBean.getToken(), orderId, orderDetails.getCouponId(), 1);
                        break;
                    }
                    case "取消订单": {  //取消订单
                        bundle.putLong("id", orderId);
                        bundle.putInt("status", orderStatus);
                        ActivityNavigator.startActivity(this, OrderCancelNewActivity.class, bundle);
                        break;
                    }
                    case "评价": {  //评价
                        bundle.putLong("orderId", orderId);
                        bundle.putString("category", orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
                        ActivityNavigator.startActivity(this, OrderEvaluateActivity.class, bundle);
                        break;
                    }
                    case "确认完成": {  //确认完成
                        // Asks the presenter to confirm completion; success comes back through
                        // showOrderEnded, which closes the page.
                        presenter.endOrder2(activity, loginBean.getToken(), orderId);
                        break;
                    }
                    default:
                        break;
                }
                break;
            case R.id.order_message_ll:  //订单费用明细
                bundle.putSerializable("bean", orderDetails);
                bundle.putInt("orderStatus", orderStatus);
                ActivityNavigator.startActivity(this, OrderMessageActivity.class, bundle);
                break;
            case R.id.discount_coupon_ll:
                // Sends the last queried coupon list, cast to Serializable, to the picker; the
                // picker's choice comes back as a DiscountCouponBean event.
                bundle.putSerializable("bean", (Serializable) discountCoupons);
                ActivityNavigator.startActivity(this, DiscountCouponSelectActivity.class, bundle);
                break;
            case R.id.agreement_ll:  //服务确认单
                // Opens the service confirmation page in the in-app web view, with the order id
                // added to the link.
                bundle.putString("titleName", "示例平台服务确认单");
                bundle.putString("link", "http://m.service.example/wechat/index/triad-agreement?orderId=" + orderId);
                ActivityNavigator.startActivity(this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.pay_tv:  //支付
                // Pays after repair with payment type 2 and couponId, which holds the user's
                // latest coupon choice if one was made.
                presenter.payOrder(activity, loginBean.getToken(), orderId, couponId, 2);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(PaySuccessEventBean paySuccessEventBean) {
        // A successful payment anywhere in the app closes this page.
        if (paySuccessEventBean.isPay()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean allDialogEventBean) {
        // Acts only on events with value 1 and flag 4, which dial the number saved by
        // showVirtualNumber; other events are ignored.
        if (allDialogEventBean.getValue() == 1) {
            switch (allDialogEventBean.getFlag()) {
                case 4:  //小哥联系方式
                    PhoneUtils.openPage(phoneNumber);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectDiscountCoupon(DiscountCouponBean selectedCoupon) {  //选择优惠券后回调
        LogUtils.logDebug(className + "——选择的优惠券——优惠金额" + selectedCoupon.getAmount());
        discountCouponTv.setText("-" + StringUtils2.formatOneDecimal(selectedCoupon.getAmount()));
        discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
        couponId = selectedCoupon.getId();
        double maintenanceCosts = 0;
        maintenanceCosts = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
        priceTv.setText(StringUtils2.formatOneDecimal(maintenanceCosts - selectedCoupon.getAmount()));
    }

    @Override
    public void showResult(int interfaceType, String result) {

    }

    @Override
    public void showError(int interfaceType, int condition, String result) {
        LogUtils.logDebug(className + "——interfaceType——" + interfaceType + "——result——" + condition + "——desc——" + result);
        // Type 1 errors go to the handler that also gets emptyView, so the failure shows in the
        // empty view whose click reloads the detail. Types 2 to 7 go to the plain handler, and
        // other types are dropped.
        switch (interfaceType) {
            case 1:
                ApiResultHandler.getInstance().handleResultWithView(activity, condition, result, emptyView);
                break;
            case 2:
                ApiResultHandler.getInstance().handleResult(activity, condition, result);
                break;
            case 3:
                ApiResultHandler.getInstance().handleResult(activity, condition, result);
                break;
            case 4:
                ApiResultHandler.getInstance().handleResult(activity, condition, result);
                break;
            case 5:
                ApiResultHandler.getInstance().handleResult(activity, condition, result);
                break;
            case 6:
                ApiResultHandler.getInstance().handleResult(activity, condition, result);
                break;
            case 7:
                ApiResultHandler.getInstance().handleResult(activity, condition, result);
                break;
            default:
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailsBean orderDetails) {
        LogUtils.logDebug(className + "——订单详情——");
        // A null result changes nothing, so the previous content or empty state stays.
        if (orderDetails != null) {
            emptyView.showContent();
            // orderDetails and orderStatus must be set before showStatus, which reads both, and
            // couponId is reset to the server's value on every load.
            this.orderDetails = orderDetails;
            orderStatus = this.orderDetails.getStatus();
            couponId = this.orderDetails.getCouponId();
            showStatus(orderStatus);
            showRoute(this.orderDetails.getLatitude(), this.orderDetails.getLongitude());
            // An xg id of 0 skips the xg info request, so that section keeps whatever it last
            // showed.
            if (orderDetails.getXgId() != 0) {
                presenter.loadXgInfo(activity, loginBean.getToken(), orderDetails.getXgId());
            }

            orderNoTv.setText(orderDetails.getOrderNo());
            statusNameTv.setText(orderDetails.getStatusName());
            // The operate record must be non-null, and the remarks of the order must be non-null
            // for the equals check below.
            followTimeTv.setText(DateUtils2.format(orderDetails.getOrderOperateRecord().getCreatTime(), dateFormat));
            followStatusTv.setText(orderDetails.getOrderOperateRecord().getRemarks());

            categoryTv.setText(orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
            countTv.setText(String.valueOf(orderDetails.getCount()));
            userNameTv.setText(orderDetails.getUserName());
            userTelTv.setText(orderDetails.getTel());
            userAddressTv.setText(orderDetails.getRepairAddress());
            additionalTimeTv.setText(DateUtils2.format(orderDetails.getAppointedTime(), dateFormat));
            problemTv.setText(orderDetails.getRemarks().equals("") ?
                    "暂无描述" : orderDetails.getRemarks());

            // New lists replace the fields, and the grid click listeners read the fields, so
            // previews match what the adapters now hold.
            imageList = new ArrayList<>();
            recordImageList = new ArrayList<>();
            // Type 1 pictures go to the first grid and type 2 to the record grid; any other type
            // is shown in neither.
            for (int i = 0; i < orderDetails.getOrderImage().size(); i++) {
                if (orderDetails.getOrderImage().get(i).getType() == 1) { //报修图片
                    imageList.add(orderDetails.getOrderImage().get(i));
                } else if (orderDetails.getOrderImage().get(i).getType() == 2) { //维修记录图片
                    recordImageList.add(orderDetails.getOrderImage().get(i));
                }
            }
            imageAdapter.setImageType(1);
            imageAdapter.setItems(imageList);
            recordAdapter.setImageType(2);
            recordAdapter.setItems(recordImageList);
        }
    }

    @Override
    public void showPayResult(OrderPayBean payBean, int type) {
        // Passes the payment data, the payment type chosen at the click, the order id and the
        // category text to the payment-method screen.
        LogUtils.logDebug(className + "——订单支付——" + payBean.toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", payBean);
        bundle.putInt("type", type);
        bundle.putLong("orderId", orderId);
        bundle.putString("category", orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
        ActivityNavigator.startActivity(this, PayWayActivity.class, bundle);
    }

    @Override
    public void showVirtualNumber(String phoneNumber) {
        LogUtils.logDebug(className + "——联系小哥——" + phoneNumber);
        // Saves the number for onClickDialog, which dials it once the dialog's confirmation event
        // arrives.
        this.phoneNumber = phoneNumber;

        // The dialog is created once and reused; its content is set after show on each request.
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneDialog(activity, R.style.Custom_Dialog);
        }
        callPhoneDialog.show();
        callPhoneDialog.setContent(phoneNumber);
    }

    @Override
    public void showXgInfo(XGInfoBean xgInfoBean) {
        LogUtils.logDebug(className + "——获取小哥信息成功——");
        xgAvatarSdv.setImageURI(Uri.parse(xgInfoBean.getAvatarAddress()));
        xgNameTv.setText(xgInfoBean.getName());
        // Levels 1 to 7 map to icons grade0 to grade6, one lower than the level; for example,
        // level 3 shows icon_grade2. Other levels keep the previous icon.
        switch (xgInfoBean.getLevel()) {
            case 1:
                xgGradeIv.setImageResource(R.drawable.icon_grade0);
                break;
            case 2:
                xgGradeIv.setImageResource(R.drawable.icon_grade1);
                break;
            case 3:
                xgGradeIv.setImageResource(R.drawable.icon_grade2);
                break;
            case 4:
                xgGradeIv.setImageResource(R.drawable.icon_grade3);
                break;
            case 5:
                xgGradeIv.setImageResource(R.drawable.icon_grade4);
                break;
            case 6:
                xgGradeIv.setImageResource(R.drawable.icon_grade5);
                break;
            case 7:
                xgGradeIv.setImageResource(R.drawable.icon_grade6);
                break;
            default:
                break;
        }
        xgLevelNameTv.setText(xgInfoBean.getLevelName());
        xgStarSpeedBrb.setRating(xgInfoBean.getNumberOfStars());
        xgStarGradeTv.setText(StringUtils2.formatOneDecimal(xgInfoBean.getGlobalScoring()));
    }

    @Override
    public void showCoupons(List<DiscountCouponBean> discountCoupons) {
        LogUtils.logDebug(className + "——维修后查询可用优惠卷——1" + discountCoupons);
        // Stores the list for the coupon row click; an empty or null list disables the row, and a
        // non-empty one asks the user to pick.
        this.discountCoupons = discountCoupons;
        if (this.discountCoupons == null || this.discountCoupons.size() == 0) {
            discountCouponTv.setText("暂无可用优惠券");
            discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.text_99));
            discountCouponLl.setClickable(false);
        } else {
            discountCouponTv.setText("请选择优惠券");
            discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
            discountCouponLl.setClickable(true);
        }
    }

    @Override
    public void showLessCoupons(List<DiscountCouponBean> discountCoupons) {
        LogUtils.logDebug(className + "——维修后查询可用优惠卷——1" + discountCoupons);
        // Same handling as showCoupons: the list is stored for the picker, and the row text and
        // clickability follow whether any coupon exists.
        this.discountCoupons = discountCoupons;
        if (this.discountCoupons == null || this.discountCoupons.size() == 0) {
            discountCouponTv.setText("暂无可用优惠券");
            discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.text_99));
            discountCouponLl.setClickable(false);
        } else {
            discountCouponTv.setText("请选择优惠券");
            discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
            discountCouponLl.setClickable(true);
        }
    }

    @Override
    public void showOrderEnded(String msg) {
        // Posts an OrderAllEventBean(true) for other subscribers before closing this page.
        EventBus.getDefault().post(new OrderAllEventBean(true));
        finish();
    }

    @Override
    public void showCommentDetail(OrderCommentDetailsBean orderCommentDetailsBean) {
        if (orderCommentDetailsBean == null) {
            evaluateLl.setVisibility(View.GONE);
        } else {
            // Comment type 1 shows 5 stars, 2 shows 3, 3 shows 1; any other type leaves the bar as
            // it was.
            if (orderCommentDetailsBean.getType() == 1) {
                evaluateBrb.setRating(5);
            } else if (orderCommentDetailsBean.getType() == 2) {
                evaluateBrb.setRating(3);
            } else if (orderCommentDetailsBean.getType() == 3) {
                evaluateBrb.setRating(1);
            }
            // Score is the four sub-scores averaged, then doubled. For example, 5 + 4 + 5 + 4 =
            // 18, times 2 over 4 gives 9.0 "分".
            double fen = (orderCommentDetailsBean.getSpeed() + orderCommentDetailsBean.getAppearance()
                    + orderCommentDetailsBean.getAttitude() + orderCommentDetailsBean.getProfession()) * 2.0 / 4;
            evaluateGradeTv.setText(StringUtils2.formatOneDecimal(fen) + "分");
            evaluateContentTv.setText(orderCommentDetailsBean.getContent().equals("") ?
                    "暂无评论内容" : orderCommentDetailsBean.getContent());
        }
    }

    @Override
    public void showTracking(List<OrderTrackingBean> orderTrackingList) {

    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected String[] requiredPermissions() {
        // Both phone and coarse location are requested together, whichever action started the
        // request.
        return permissions;
    }

    @Override
    protected void onPermissionGranted() {
        // Branches on requestType, so a call request ends in a virtual-number query and the
        // startup request ends in map setup.
        super.onPermissionGranted();
        if (requestType == 1) {  //电话
            presenter.getVirtualNumber(activity, loginBean.getToken(), orderId);
        } else {  //地图
            initMap();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // The MapView keeps its own saved state alongside the activity's.
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The MapView must get onCreate with the saved state before its map is used, which this
        // hook runs during creation.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从应用设置界面开启权限后返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // After returning from the app settings screen, the permissions are checked again; if
            // all are held, it continues as if just granted, otherwise it only logs.
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:true");
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pause and resume are forwarded so the map pauses and resumes with the page.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the map and ends the EventBus registration made in initViews, so no events
        // reach the finished activity.
        if (mapView != null) {
            mapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
