/*
 * Shows one repair order's details to the customer and offers the actions allowed at the order's
 * current status. The order id and a starting status come from the launching Intent. initView asks
 * OrderDetailPresenter for the detail, and showOrderDetail then renders the status text and
 * sections, draws a two-point route on an AMap view, and starts further presenter loads (worker
 * info, comment, coupons, tracking) whose results return through the other show* callbacks. Button
 * taps act on the label text that updateStatusViews wrote, and EventBus events from other screens
 * handle payment success, dialog confirmation and coupon choice. The map setup and the phone call
 * share one permission request, and permissionAction tells the two apart.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jaeger.library.StatusBarUtil;
import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.mvp.BaseMvpPermissionActivity;
import com.galtalor.base.mvp.BasePresenter;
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
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.ui.dialog.OrderTrackingDialog;
import com.galtalor.ui.order.presenter.OrderDetailPresenter;
import com.galtalor.ui.order.view.OrderDetailView;
import com.galtalor.ui.other.activity.ImagePreviewActivity;
import com.galtalor.ui.tab3.adapter.CostAdapter;
import com.galtalor.ui.tab3.adapter.OrderImageShowAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.EmptyView;
import com.galtalor.widget.MapScrollView;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements OrderDetailView, so the presenter returned by createPresenter delivers every network
 * result back through the show* methods below; all presenter calls cast the base field to
 * OrderDetailPresenter.
 */
public class OrderPayDetailsNewActivity extends BaseMvpPermissionActivity implements OrderDetailView {
    /**
     * Taken lazily from mapView by whichever of initMap or drawRoute runs first; both reuse the
     * same instance afterwards.
     */
    private AMap aMap;
    private Marker marker;

    private MyLocationStyle locationStyle;
    /**
     * Filled and configured by configMapUi each time initMap runs.
     */
    private UiSettings uiSettings;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.map_scrollview)
    MapScrollView mapScrollview;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    /**
     * Single hint line whose text showOrderStatus picks from the order status.
     */
    @BindView(R.id.orders_tatus_tv)
    TextView ordersTatusTv;
    /**
     * Connector lines between tracking stages; showTracking hides some of them when the tracking
     * list contains a cancellation.
     */
    @BindView(R.id.track_line_jiedan_v)
    View trackLineJiedanV;
    @BindView(R.id.track_line_fuwu_v)
    View trackLineFuwuV;
    @BindView(R.id.track_line_queren_v)
    View trackLineQuerenV;
    @BindView(R.id.track_line_wancheng_v)
    View trackLineWanchengV;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.xg_avatar_sdv)
    SimpleDraweeView xgAvatarSdv;
    @BindView(R.id.xg_name_tv)
    TextView xgNameTv;
    @BindView(R.id.xg_grade_iv)
    ImageView xgGradeIv;
    @BindView(R.id.xg_level_name_tv)
    TextView xgLevelNameTv;
    @BindView(R.id.xg_star_speed_brb)
    BaseRatingBar xgStarSpeedBrb;
    @BindView(R.id.xg_star_grade_tv)
    TextView xgStarGradeTv;
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.call_tv)
    ImageView callTv;
    @BindView(R.id.follow_ll)
    LinearLayout followLl;
    /**
     * The six stage icons and labels from here down are collected, in this order, into trackIcons
     * and trackTexts by initViews, so list index equals stage position.
     */
    @BindView(R.id.track_iv1)
    ImageView trackIv1;
    @BindView(R.id.track_tv1)
    TextView trackTv1;
    @BindView(R.id.track_iv2)
    ImageView trackIv2;
    @BindView(R.id.track_tv2)
    TextView trackTv2;
    @BindView(R.id.track_iv3)
    ImageView trackIv3;
    @BindView(R.id.track_tv3)
    TextView trackTv3;
    @BindView(R.id.track_iv4)
    ImageView trackIv4;
    @BindView(R.id.track_tv4)
    TextView trackTv4;
    @BindView(R.id.track_iv5)
    ImageView trackIv5;
    @BindView(R.id.track_tv5)
    TextView trackTv5;
    @BindView(R.id.track_iv6)
    ImageView trackIv6;
    @BindView(R.id.track_tv6)
    TextView trackTv6;
    /**
     * Cancellation-related connector and stage rows that showTracking shows or hides depending on
     * where a cancelled order stopped.
     */
    @BindView(R.id.track_line_wancheng_qx_v)
    View trackLineWanchengQxV;
    @BindView(R.id.track_queren_rl)
    RelativeLayout trackQuerenRl;
    @BindView(R.id.track_fuwu_rl)
    RelativeLayout trackFuwuRl;
    @BindView(R.id.track_wancheng_rl)
    RelativeLayout trackWanchengRl;
    @BindView(R.id.track_wancheng_qx_rl)
    RelativeLayout trackWanchengQxRl;
    /**
     * Itemised cost panel, hidden by updateStatusViews and toggled open or shut by tapping
     * maintenance_costs_ll.
     */
    @BindView(R.id.expandLayout)
    LinearLayout expandLayout;
    @BindView(R.id.labor_cost_tv)
    TextView laborCostTv;
    @BindView(R.id.materials_cost_tv)
    TextView materialsCostTv;
    @BindView(R.id.additional_cost_tv)
    TextView additionalCostTv;
    @BindView(R.id.discount_coupon_ll1)
    LinearLayout discountCouponLl1;
    @BindView(R.id.activity_tv)
    TextView activityTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.user_tel_tv)
    TextView userTelTv;
    @BindView(R.id.additional_time_tv)
    TextView additionalTimeTv;
    @BindView(R.id.user_address_tv)
    TextView userAddressTv;
    @BindView(R.id.problem_tv)
    TextView problemTv;
    @BindView(R.id.money_name_tv)
    TextView moneyNameTv;
    @BindView(R.id.remark_tv)
    TextView remarkTv;
    @BindView(R.id.event_tv1)
    TextView eventTv1;
    @BindView(R.id.event_tv2)
    TextView eventTv2;
    @BindView(R.id.two_money_name_tv)
    TextView twoMoneyNameTv;
    @BindView(R.id.activity_2tv)
    TextView activity2Tv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.two_money_tv)
    TextView twoMoneyTv;
    @BindView(R.id.maintenance_record_ll)
    LinearLayout maintenanceRecordLl;
    @BindView(R.id.evaluate_tv)
    TextView evaluateTv;
    @BindView(R.id.evaluate_brb)
    BaseRatingBar evaluateBrb;
    @BindView(R.id.evaluate_content_tv)
    TextView evaluateContentTv;
    @BindView(R.id.evaluate_grade_tv)
    TextView evaluateGradeTv;
    @BindView(R.id.agreement_ll)
    LinearLayout agreementLl;
    @BindView(R.id.evaluate_ll)
    LinearLayout evaluateLl;
    @BindView(R.id.xg_message_LL)
    LinearLayout xgMessageLL;
    @BindView(R.id.record_tv)
    TextView recordTv;
    @BindView(R.id.bottom_ll1)
    LinearLayout bottomLl1;
    @BindView(R.id.bottom_ll2)
    LinearLayout bottomLl2;
    @BindView(R.id.maintenance_costs_ll)
    LinearLayout maintenanceCostsLl;
    @BindView(R.id.maintenance_costs_iv)
    ImageView maintenanceCostsIv;
    @BindView(R.id.maintenance_cost_first_ll)
    LinearLayout maintenanceCostFirstLl;
    /**
     * Lists for materials and additional cost lines, filled from JSON detail strings in
     * updateStatusViews when the order is not of sku type 1.
     */
    @BindView(R.id.materials_cost_rv)
    RecyclerView materialsCostRv;
    @BindView(R.id.additional_cost_rv)
    RecyclerView additionalCostRv;
    @BindView(R.id.order_cancel_reason_ll)
    LinearLayout orderCancelReasonLl;
    @BindView(R.id.order_cancel_reason_tv)
    TextView orderCancelReasonTv;
    @BindView(R.id.reason_source_tv)
    TextView reasonSourceTv;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.discount_coupon_tv)
    TextView discountCouponTv;
    @BindView(R.id.discount_coupon_ll)
    LinearLayout discountCouponLl;
    @BindView(R.id.price_tv)
    TextView priceTv;
    /**
     * Customer-uploaded order images (type 1) and repair record images (type 2), each in a
     * three-column grid.
     */
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.record_rv)
    RecyclerView recordRv;
    /**
     * Pays using the couponId field, which may have been replaced by a coupon picked on the
     * selection screen.
     */
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.discount_coupon_1tv)
    TextView discountCoupon1tv;
    /**
     * Shows an animated GIF loaded through Glide in initViews.
     */
    @BindView(R.id.icon_ren2)
    ImageView iconRen2;
    /**
     * First stored login row; its token is passed to every presenter request made here.
     */
    private LoginBean loginBean;
    private BaseDao<LoginBean> loginDao;
    /**
     * Read from Intent extra "id", or -1 when absent; sent with every request and forwarded to the
     * cancel, evaluate and pay screens.
     */
    private long orderId;
    /**
     * Starts from Intent extra "orderStatus", then is overwritten with the server status in
     * showOrderDetail; showTracking's non-cancel path and the cancel screen extras read it.
     */
    private int orderStatus;
    /**
     * Null until the first successful showOrderDetail; updateStatusViews, the button handlers,
     * selectDiscountCoupon and showPayResult all dereference it, so they rely on the detail having
     * loaded.
     */
    private OrderDetailsBean orderDetails;
    /**
     * Seeded from the order detail, replaced by selectDiscountCoupon when the user picks a coupon,
     * and sent by the pay_tv tap.
     */
    private long couponId;

    /**
     * Reassigned for each cost list built; after both lists are built it refers to the
     * additional-cost adapter, while each RecyclerView keeps its own adapter.
     */
    private CostAdapter costAdapter;
    private OrderImageShowAdapter imageAdapter;
    private OrderImageShowAdapter recordImageAdapter;
    /**
     * Stage widgets in display order, indexed by the point value computed in showTracking.
     */
    private List<ImageView> trackIcons = new ArrayList<>();
    private List<TextView> trackTexts = new ArrayList<>();
    private OrderTrackingDialog trackingDialog;
    private CallPhoneDialog callPhoneDialog;

    /**
     * Formats the appointed time as year-month-day hour:minute in the device locale.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    /**
     * Replaced by fresh lists on every showOrderDetail; the click listeners read these fields at
     * tap time, so they always preview the latest split.
     */
    List<OrderDetailsBean.orderImageBean> orderImages = new ArrayList<>();
    List<OrderDetailsBean.orderImageBean> recordImages = new ArrayList<>();
    //拨打电话和定位需要的权限
    private String[] permissions = {Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Filled with the virtual number from showVirtualNumber and dialled only after the call dialog
     * confirms.
     */
    private String phone = "";
    //可用优惠券
    private List<DiscountCouponBean> coupons = null;
    //订单跟踪
    private List<OrderTrackingBean> trackings = new ArrayList<>();
    private int permissionAction; //1:拨打电话，其他:初始化地图

    /**
     * The returned presenter must be an OrderDetailPresenter, because every request in this class
     * casts to that type.
     */
    @Override
    protected BasePresenter createPresenter() {
        return initPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay_new;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Supplies the permission array used when requesting permissions; onActivityResult checks the
     * same array after the user returns from settings.
     */
    @Override
    protected String[] requiredPermissions() {
        return permissions;
    }

    /**
     * AMap's MapView needs its host to forward the lifecycle and state calls, so this and the
     * other lifecycle overrides pass them on after the superclass.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * mapView.onCreate must run before the map is used by initMap or drawRoute; it receives the
     * same bundle that onSaveInstanceState filled.
     */
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        mapView.onCreate(savedInstanceState);
    }

    /**
     * permissionAction decides what a grant means: 1 fetches the virtual number for a call, whose
     * result arrives in showVirtualNumber; any other value sets up the map.
     */
    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        if (permissionAction == 1) {
            ((OrderDetailPresenter) presenter).getVirtualNumber(activity, loginBean.getToken(), orderId);
        } else {
            initMap();
        }

    }


    /**
     * Separate factory so createPresenter and logging share one construction point; it always
     * builds a new OrderDetailPresenter.
     */
    protected OrderDetailPresenter initPresenter() {
        LogUtils.logDebug(className + "————initPresenter()");
        return new OrderDetailPresenter();
    }

    /**
     * Needs loginBean and orderId, which initViews sets, so initViews must have run before this
     * request is made.
     */
    @Override
    protected void initView() {
        LogUtils.logDebug(className + "————fetchData()");
        ((OrderDetailPresenter) presenter).loadOrderDetail(activity, loginBean.getToken(), orderId);
    }

    /**
     * Wires the views, reads the Intent extras, starts the map permission request, loads the
     * stored login and attaches click behaviour; it registers with EventBus, paired with the
     * unregister in onDestroy.
     */
    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        mapScrollview.setScrollView(scrollView);
        LogUtils.logDebug(className + "————initView()");
        EventBus.getDefault().register(this);
        titleTv.setText("订单详情");
        // -1 is the fallback when the launcher gave no id; the value is still sent to the
        // presenter unchanged.
        orderId = getIntent().getLongExtra("id", -1);
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        // Set before applyForPermission so that a grant during startup initialises the map rather
        // than placing a call.
        permissionAction = 2;
        applyForPermission();
        loginDao = new BaseDao<>();
        // Requires at least one stored LoginBean; the first row is taken as the current user.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        //设置emptyView专用参数
        LinearLayout layout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        // The empty layout is given MATCH_PARENT RelativeLayout params so the empty or error state
        // fills its container.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        imageAdapter = new OrderImageShowAdapter(activity);
        // Three columns per row, so for example seven images take three rows.
        imageRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageRv.setAdapter(imageAdapter);
        imageRv.setFocusable(false);
        // Builds the URL list from orderImages at tap time and opens the preview at the tapped
        // position; for example, tapping the second of three images passes position 1 and all
        // three URLs.
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < orderImages.size(); i++) {
                    images.add(orderImages.get(i).getImageUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("image", images);
                ActivityNavigator.startActivity(OrderPayDetailsNewActivity.this, ImagePreviewActivity.class, bundle);
            }
        });

        recordImageAdapter = new OrderImageShowAdapter(activity);
        recordRv.setLayoutManager(new GridLayoutManager(this, 3));
        recordRv.setAdapter(recordImageAdapter);
        recordRv.setFocusable(false);
        // Same preview flow as above, but over recordImages so record photos are browsed
        // separately from order photos.
        recordImageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> images = new ArrayList<String>();
                for (int i = 0; i < recordImages.size(); i++) {
                    images.add(recordImages.get(i).getImageUrl());
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("image", images);
                ActivityNavigator.startActivity(OrderPayDetailsNewActivity.this, ImagePreviewActivity.class, bundle);
            }
        });

        xgStarSpeedBrb.setClickable(false);
        // Consuming every touch keeps the worker rating bar display-only; setClickable(false)
        // alone would still let the widget react to touches it receives.
        xgStarSpeedBrb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        evaluateBrb.setClickable(false);
        // Same read-only treatment for the customer's evaluation rating bar.
        evaluateBrb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        //点击空页面重新加载订单详情
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OrderDetailPresenter) presenter).loadOrderDetail(activity, loginBean.getToken(), orderId);
            }
        });
        // Loads the drawable as an animated GIF so it plays instead of showing one still frame.
        Glide.with(activity)
                .asGif()
                .load(R.drawable.icon_ren2)
                .into(iconRen2);

        // Order matters: index 0 is the first stage and index 5 the last, matching the point
        // values set in showTracking.
        trackIcons.add(trackIv1);
        trackIcons.add(trackIv2);
        trackIcons.add(trackIv3);
        trackIcons.add(trackIv4);
        trackIcons.add(trackIv5);
        trackIcons.add(trackIv6);

        trackTexts.add(trackTv1);
        trackTexts.add(trackTv2);
        trackTexts.add(trackTv3);
        trackTexts.add(trackTv4);
        trackTexts.add(trackTv5);
        trackTexts.add(trackTv6);
    }

    /**
     * Runs after the permission grant; it reuses an existing aMap if drawRoute already created it,
     * then applies the UI settings.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        configMapUi();
    }


    /**
     * Disables pinch zoom, rotation and the compass, but keeps zoom buttons and the my-location
     * button, so the small map can be adjusted without gestures fighting the surrounding scroll
     * view.
     */
    private void configMapUi() {
        uiSettings = aMap.getUiSettings();
        uiSettings.setScaleControlsEnabled(false);//设置比例尺是否可见。
        uiSettings.setZoomControlsEnabled(true);//控制缩放按钮是否可见
        uiSettings.setZoomPosition(2);// 设置缩放按钮的位置
        uiSettings.setCompassEnabled(false);//设置指南针是否可见
        uiSettings.setMyLocationButtonEnabled(true);//设置定位按钮是否可见
        //设置地图是否能够通过手势旋转
        uiSettings.setRotateGesturesEnabled(false);
        //设置地图是否能够通过手势放大缩小
        uiSettings.setZoomGesturesEnabled(false);
        //设置地图中心点是否为手势的中心点
        uiSettings.setGestureScaleByMapCenter(true);
    }

    /**
     * Adds two markers and a straight line between AppConstants' coordinates and the order's
     * coordinates, then moves the camera so both points fit; each call adds new overlays to the
     * same map.
     */
    private void drawRoute(double latitude, double longitude) {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        // This marker uses the end icon at the coordinates held in AppConstants; the anchor of
        // 0.5, 0.5 centres the icon on the point.
        markerOptions.position(new LatLng(AppConstants.latitude, AppConstants.longitude));
        markerOptions.draggable(false);//设置Marker不可拖动
        markerOptions.anchor(0.5f, 0.5f);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_amap_end)));
        markerOptions.setFlat(false);
        aMap.addMarker(markerOptions);

        MarkerOptions markerOptions2 = new MarkerOptions();
        // This marker uses the start icon at the coordinates passed in from the order detail.
        markerOptions2.position(new LatLng(latitude, longitude));
        markerOptions2.draggable(false);//设置Marker不可拖动
        markerOptions2.anchor(0.5f, 0.5f);
        markerOptions2.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_amap_start)));
        markerOptions2.setFlat(false);
        aMap.addMarker(markerOptions2);

        List<LatLng> latLngs = new ArrayList<LatLng>();
        latLngs.add(new LatLng(AppConstants.latitude, AppConstants.longitude));
        latLngs.add(new LatLng(latitude, longitude));
        // A straight two-point polyline, 10 pixels wide, opaque and almost black, not a routed
        // path.
        aMap.addPolyline(new PolylineOptions().
                addAll(latLngs).width(10).color(Color.argb(255, 1, 1, 1)).visible(true));
        //根据起始点的经纬度获取可以全部显示的地图缩放级别与中心点
        LatLngBounds.Builder latLngBounds = new LatLngBounds.Builder();
        // The bounds include both marker positions, and 15 is the padding in pixels kept around
        // them when the camera is fitted.
        latLngBounds.include(markerOptions.getPosition());
        latLngBounds.include(markerOptions2.getPosition());
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds.build(), 15));
    }


    /**
     * Picks the hint text by status; a status with no case, such as 16, leaves whatever text the
     * view already holds.
     */
    private void showOrderStatus(int status) {
        switch (status) {
            case 1:
                ordersTatusTv.setText("如超过30分钟订单将自动取消");
                break;
            case 2:
            case 17:
            case 18:
            case 19:
            case 20:
                ordersTatusTv.setText("支付成功，正在为您安排服务小哥");
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 15:
                ordersTatusTv.setText("为了给您更好的服务，请保持通话畅通");
                break;
            case 7:
                ordersTatusTv.setText("服务已完成，请尽快支付尾款");
                break;
            case 8:
            case 9:
                ordersTatusTv.setText("感谢您对示例家修的支持，欢迎再次光临");
                break;
            case 13:
            case 14:
                ordersTatusTv.setText("订单已关闭");
                break;
            case 21:
                ordersTatusTv.setText("服务已完成，请尽快确认完成订单");
                break;
        }
    }


    /**
     * Decides which sections, buttons and prices are visible for a status. It first hides every
     * optional section, then the switch turns on only what that status needs, then a second pass
     * fills the price labels and hides the call button for finished or closed states.
     */
    private void updateStatusViews(int status) {
        //初始化
        maintenanceCostFirstLl.setVisibility(View.GONE);
        // Resetting everything first means a reload with a new status never keeps sections from
        // the previous one.
        maintenanceCostsLl.setVisibility(View.GONE);
        expandLayout.setVisibility(View.GONE);
        discountCouponLl1.setVisibility(View.GONE);
        discountCouponLl.setVisibility(View.GONE);
        evaluateLl.setVisibility(View.GONE);
        xgMessageLL.setVisibility(View.GONE);
        mapView.setVisibility(View.GONE);//地图
        orderCancelReasonLl.setVisibility(View.GONE);
        maintenanceRecordLl.setVisibility(View.GONE);
        agreementLl.setVisibility(View.GONE);
        bottomLl1.setVisibility(View.GONE);
        bottomLl2.setVisibility(View.GONE);
        switch (status) {
            // The button labels written here must match the strings that onViewClicked switches
            // on: "取消订单" opens the cancel screen and "去支付" starts payment.
            case 1:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                eventTv1.setText("取消订单");
                eventTv2.setText("去支付");
                break;
            // Status 2 keeps only the cancel button and hides the pay button.
            case 2:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                eventTv1.setText("取消订单");
                eventTv1.setVisibility(View.VISIBLE);
                eventTv2.setVisibility(View.GONE);
                break;
            case 3:
            case 4:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                eventTv1.setText("取消订单");
                eventTv1.setVisibility(View.VISIBLE);
                eventTv2.setVisibility(View.GONE);
                break;
            // Status 5 is the only case that shows the map view; the route is drawn into it for
            // every status, but stays hidden otherwise.
            case 5:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                eventTv1.setText("取消订单");
                eventTv1.setVisibility(View.VISIBLE);
                eventTv2.setVisibility(View.GONE);
                break;
            // Status 6 shows the bottom bar but hides both of its buttons.
            case 6:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);
                bottomLl1.setVisibility(View.VISIBLE);
                eventTv1.setVisibility(View.GONE);
                eventTv2.setVisibility(View.GONE);
                break;
            // The completed states 7, 21, 8 and 9 share the repair record, agreement link, coupon
            // row and cost breakdown; the inner if chain then picks the buttons per status.
            case 7:
            case 21:
            case 8:
            case 9:
                xgMessageLL.setVisibility(View.VISIBLE);
                maintenanceRecordLl.setVisibility(View.VISIBLE);
                // Shows a placeholder when the repair remarks are an empty string; the remarks
                // must not be null.
                recordTv.setText(orderDetails.getRepairRemarks().equals("") ? "暂无维修记录" : orderDetails.getRepairRemarks());
                agreementLl.setVisibility(View.VISIBLE);
                if (status == 7) {
                    bottomLl2.setVisibility(View.VISIBLE);
                } else if (status == 8) {
                    bottomLl1.setVisibility(View.VISIBLE);
                    eventTv1.setVisibility(View.GONE);
                    eventTv2.setText("评价");
                    eventTv2.setVisibility(View.VISIBLE);
                } else if (status == 9) {
                    // Status 9 asks for the existing comment, and showCommentDetail fills or hides
                    // this section when it returns.
                    evaluateLl.setVisibility(View.VISIBLE);
                    ((OrderDetailPresenter) presenter).loadCommentDetail(activity, loginBean.getToken(), orderId);
                } else if (status == 21) {
                    bottomLl1.setVisibility(View.VISIBLE);
                    eventTv1.setVisibility(View.GONE);
                    eventTv2.setText("确认完成");
                    eventTv2.setVisibility(View.VISIBLE);
                }
                discountCouponLl.setVisibility(View.VISIBLE);
                // A non-zero couponMoney means a coupon is already applied, so the row shows it as
                // a negative orange amount and cannot be tapped.
                if (orderDetails.getCouponMoney() != 0) { //优惠券已使用，展示出使用的优惠金额
                    discountCouponTv.setText("-" + StringUtils2.formatOneDecimal(orderDetails.getCouponMoney()));
                    discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
                    discountCouponLl.setClickable(false);
                } else { //优惠券未使用
                    // Only status 7 can still take a coupon: the row starts as "no coupon
                    // available" and unclickable until showLessCoupons replaces that with the real
                    // list.
                    if (status == 7) {
                        //查询可用的优惠券
                        discountCouponTv.setText("暂无可用优惠券");
                        discountCouponLl.setClickable(false);
                        ((OrderDetailPresenter) presenter).loadLessCoupons(activity, loginBean.getToken(), orderId);
                    } else {
                        discountCouponTv.setText("未使用优惠券");
                        discountCouponLl.setClickable(false);
                    }

                    discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.text_99));
                }
                //维修费用
                double labelCost = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                LogUtils.logDebug(className + "——维修费用——" + labelCost);
                // Both money labels get labor + additional + material; for example 100 + 20 + 30
                // shows 150.0, assuming formatOneDecimal keeps one decimal place.
                moneyTv.setText(StringUtils2.formatOneDecimal(labelCost));
                twoMoneyTv.setText(StringUtils2.formatOneDecimal(labelCost));
                // Sku type 1 shows the single cost block; any other type shows the expandable
                // itemised breakdown, collapsed at first.
                if (orderDetails.getSkuType() == 1) {
                    maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                } else {
                    //维修明细
                    maintenanceCostsLl.setVisibility(View.VISIBLE);
                    maintenanceCostsLl.setClickable(true);
                    maintenanceCostsIv.setVisibility(View.VISIBLE);
                    expandLayout.setVisibility(View.GONE);
                    laborCostTv.setText(String.valueOf(orderDetails.getLaborCost()));

                    materialsCostTv.setText(String.valueOf(orderDetails.getMaterialCost()));
                    if (!StringUtils2.isEmpty(orderDetails.getMaterialCostDetails())) {
                        // fastjson parses the detail string into CostBean items, and each list
                        // gets its own new adapter; an empty or missing string leaves that list
                        // untouched.
                        List<CostBean> costs = JSONObject.parseArray(orderDetails.getMaterialCostDetails(), CostBean.class);
                        costAdapter = new CostAdapter(activity);
                        materialsCostRv.setLayoutManager(new LinearLayoutManager(this));
                        materialsCostRv.setAdapter(costAdapter);
                        costAdapter.setItems(costs);
                    }
                    additionalCostTv.setText(String.valueOf(orderDetails.getAdditionalCost()));
                    if (!StringUtils2.isEmpty(orderDetails.getAdditionalCostDetails())) {
                        List<CostBean> costs = JSONObject.parseArray(orderDetails.getAdditionalCostDetails(), CostBean.class);
                        costAdapter = new CostAdapter(activity);
                        additionalCostRv.setLayoutManager(new LinearLayoutManager(this));
                        additionalCostRv.setAdapter(costAdapter);
                        costAdapter.setItems(costs);
                    }
                }

                // Notes how much prepayment the total already contains, for example "(包含50.0元预付费)"
                // for a prepayment of 50.
                remarkTv.setText("(包含" + StringUtils2.formatOneDecimal(orderDetails.getPrepayment()) + "元预付费)");
                break;
            // Status 13 shows the worker block only when a worker id is set, and shows the cancel
            // reason; getOrderCancel() must be non-null here.
            case 13:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                if (orderDetails.getXgId() != 0) {
                    xgMessageLL.setVisibility(View.VISIBLE);
                } else {
                    xgMessageLL.setVisibility(View.GONE);
                }
                //取消原因
                orderCancelReasonLl.setVisibility(View.VISIBLE);
                // An empty cancel type name hides the source label instead of showing a blank.
                if (StringUtils2.isEmpty(orderDetails.getOrderCancel().getTypeName())) {
                    reasonSourceTv.setVisibility(View.GONE);
                } else {
                    reasonSourceTv.setText(orderDetails.getOrderCancel().getTypeName());
                }
                orderCancelReasonTv.setText(orderDetails.getOrderCancel().getContent());
                break;
            case 14:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                if (orderDetails.getXgId() != 0) {
                    xgMessageLL.setVisibility(View.VISIBLE);
                } else {
                    xgMessageLL.setVisibility(View.GONE);
                }
                break;
            case 15:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);
                break;
            case 17:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);

                break;
            case 19:
                maintenanceCostFirstLl.setVisibility(View.VISIBLE);
                xgMessageLL.setVisibility(View.VISIBLE);
                break;
        }
        // Price pass for completed states: the money labels show the full cost and priceTv shows
        // what is left to pay after the activity or coupon.
        if (status == 7 || status == 8 || status == 9 || status == 21) {
            if (orderDetails.getSkuType() == 1) {
                // isActivity equal to 1 here means no activity labels are shown, and the payable
                // price is the cost minus couponMoney; for example 150 - 20 gives 130.0.
                if (orderDetails.getIsActivity() == 1) {
                    activityTv.setVisibility(View.GONE);
                    activity2Tv.setVisibility(View.GONE);
                    double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                    twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                    priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getCouponMoney()));
                } else {
                    activityTv.setVisibility(View.VISIBLE);
                    activity2Tv.setVisibility(View.VISIBLE);
                    double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    switch (orderDetails.getActivityType()) {
                        case 1: //打折
                            // The activity amount is treated as a percentage: 80 gives f = 0.8,
                            // the label reads "限时8.0折", and a 200 cost is shown as payable 160.0.
                            float f = (float) orderDetails.getActivityMoney() / 100;
                            activityTv.setText("限时" + StringUtils2.formatOneDecimal(f * 10) + "折");
                            moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                            activity2Tv.setText("限时" + StringUtils2.formatOneDecimal(f * 10) + "折");
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                            priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 * f));
                            break;
                        case 2:
                            // Type 2 labels the amount as a threshold reduction and type 3 as a
                            // direct reduction; both subtract the amount, so 200 with 30 gives
                            // 170.0.
                            activityTv.setText("满减" + orderDetails.getActivityMoney());
                            moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                            activity2Tv.setText("满减" + orderDetails.getActivityMoney());
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                            priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                            break;
                        case 3:
                            activityTv.setText("直减" + orderDetails.getActivityMoney());
                            moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                            activity2Tv.setText("直减" + orderDetails.getActivityMoney());
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                            priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                            break;
                    }
                }
            } else if (orderDetails.getIsActivity() == 1) {
                activity2Tv.setVisibility(View.GONE);
                double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getCouponMoney()));
            } else {
                activity2Tv.setVisibility(View.VISIBLE);
                double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2));
                switch (orderDetails.getActivityType()) {
                    case 1: //打折
                        float f = (float) orderDetails.getActivityMoney() / 100;
                        activity2Tv.setText("限时" + StringUtils2.formatOneDecimal(f * 10) + "折");
                        priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 * f));
                        break;
                    case 2:
                        activity2Tv.setText("满减" + orderDetails.getActivityMoney());
                        priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                        break;
                    case 3:
                        activity2Tv.setText("直减" + orderDetails.getActivityMoney());
                        priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                        break;
                }
            }
        } else {
            // Before completion, the money label shows what is due now: for sku type 1 the
            // discounted repair fee, otherwise only the prepayment.
            if (orderDetails.getSkuType() == 1) {
                moneyNameTv.setText("维修费");
                if (orderDetails.getIsActivity() == 1) {
                    activityTv.setVisibility(View.GONE);
                    activity2Tv.setVisibility(View.GONE);
                    double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getCouponMoney()));
                    twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getCouponMoney()));
                } else {
                    activityTv.setVisibility(View.VISIBLE);
                    activity2Tv.setVisibility(View.VISIBLE);
                    double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
                    switch (orderDetails.getActivityType()) {
                        case 1: //打折
                            float f = (float) orderDetails.getActivityMoney() / 100;
                            activityTv.setText("限时" + StringUtils2.formatOneDecimal(f * 10) + "折");
                            activity2Tv.setText("限时" + StringUtils2.formatOneDecimal(f * 10) + "折");
                            // Same percentage rule as above, but applied to the displayed fee
                            // itself because no payable price is shown before completion.
                            moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 * f));
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 * f));
                            break;
                        case 2:
                            activityTv.setText("满减" + orderDetails.getActivityMoney());
                            activity2Tv.setText("满减" + orderDetails.getActivityMoney());
                            moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                            break;
                        case 3:
                            activityTv.setText("直减" + orderDetails.getActivityMoney());
                            activity2Tv.setText("直减" + orderDetails.getActivityMoney());
                            moneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                            twoMoneyTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - orderDetails.getActivityMoney()));
                            break;
                    }
                }

            } else {
                activityTv.setVisibility(View.GONE);
                activity2Tv.setVisibility(View.GONE);
                // Types other than 1 charge only the prepayment up front, so the activity labels
                // are hidden and the money label shows the prepayment amount.
                moneyNameTv.setText("预付费");
                moneyTv.setText(StringUtils2.formatOneDecimal(orderDetails.getPrepayment()));
            }
            // Closed and in-progress states 13, 14, 15, 17 and 19 never show activity labels, even
            // when the order has an activity.
            if (status == 13 || status == 14 || status == 15 || status == 17 || status == 19) {
                activityTv.setVisibility(View.GONE);
                activity2Tv.setVisibility(View.GONE);
            }
        }

        // Hides the call button for finished, closed and status 16 orders; other statuses leave it
        // as the layout set it.
        if (status == 8 || status == 9 || status == 13 || status == 14 || status == 16) {
            callTv.setVisibility(View.GONE);
        }
    }


    /**
     * One handler for all bound views; the bundle is built per tap and filled only by the branches
     * that start another screen.
     */
    @OnClick({R.id.back_iv, R.id.follow_ll, R.id.maintenance_costs_ll,
            R.id.discount_coupon_ll, R.id.agreement_ll,
            R.id.pay_tv, R.id.call_tv, R.id.event_tv1, R.id.event_tv2})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {

            case R.id.back_iv:
                finish();
                break;
            case R.id.follow_ll:
                // The dialog is created on the first tap with the trackings list held at that
                // moment, and the same dialog is reused on later taps.
                if (trackingDialog == null) {
                    trackingDialog = new OrderTrackingDialog(activity, R.style.Custom_Dialog, trackings);
                }
                trackingDialog.show();
                break;
            case R.id.call_tv:
                // Marks the permission request as a call so that onPermissionGranted fetches the
                // virtual number instead of touching the map.
                permissionAction = 1; //拨打电话
                applyForPermission();
                break;

            case R.id.maintenance_costs_ll:  //维修费用明细
                // Toggles the itemised cost panel and swaps the arrow icon to match the new state.
                if (expandLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                    maintenanceCostsIv.setImageResource(R.drawable.icon_shrink);
                } else {
                    expandLayout.setVisibility(View.VISIBLE);
                    maintenanceCostsIv.setImageResource(R.drawable.icon_unfold);
                }
                break;
            case R.id.event_tv1:
                // Acts on the visible label text, so renaming a label in updateStatusViews without
                // changing these case strings would make the button do nothing.
                String eventTv1R = eventTv1.getText().toString().trim();
                switch (eventTv1R) {
                    case "取消订单":
                        bundle.putLong("id", orderId);
                        bundle.putInt("status", orderStatus);
                        // The cancel screen receives the order id, current status, sku item id and
                        // city area code.
                        bundle.putLong("skuItemId", orderDetails.getSkuItemId());
                        bundle.putString("adcode", orderDetails.getCityArea());
                        ActivityNavigator.startActivity(this, OrderCancelNewActivity.class, bundle);
                        break;

                }
                break;
            case R.id.event_tv2:
                String eventTv2R = eventTv2.getText().toString().trim();
                switch (eventTv2R) {
                    case "取消订单":
                        bundle.putLong("id", orderId);
                        bundle.putInt("status", orderStatus);
                        bundle.putLong("skuItemId", orderDetails.getSkuItemId());
                        bundle.putString("adcode", orderDetails.getCityArea());
                        ActivityNavigator.startActivity(this, OrderCancelNewActivity.class, bundle);
                        break;
                    case "去支付":
                        ((OrderDetailPresenter) presenter).payOrder(activity, loginBean.getToken(), orderId, orderDetails.getCouponId(), 1);
                        break;
                    case "评价":
                        // The evaluate screen gets the order id and a "category" string built as
                        // item name, colon, sku name.
                        bundle.putLong("orderId", orderId);
                        bundle.putString("category", orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
                        ActivityNavigator.startActivity(this, OrderEvaluateActivity.class, bundle);
                        break;
                    case "确认完成":
                        ((OrderDetailPresenter) presenter).endOrder2(activity, loginBean.getToken(), orderId);
                        break;
                }
                break;
            case R.id.discount_coupon_ll: //优惠券
                // Passes the list kept by showCoupons or showLessCoupons; the row is only made
                // clickable when that list is non-empty.
                bundle.putSerializable("bean", (Serializable) coupons);
                ActivityNavigator.startActivity(this, DiscountCouponSelectActivity.class, bundle);
                break;
            case R.id.agreement_ll:  //三方协议确认单
                // Opens the service confirmation page in the in-app web view, with orderId
                // appended to the page address as a query parameter.
                bundle.putString("titleName", "示例家修服务确认单");
                bundle.putString("link", "http://m.service.example/wechat/index/triad-agreement?orderId=" + orderId);
                ActivityNavigator.startActivity(this, SonicAgentWebActivity.class, bundle);
                break;
            case R.id.pay_tv:
                ((OrderDetailPresenter) presenter).payOrder(activity, loginBean.getToken(), orderId, couponId, 2);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(PaySuccessEventBean paySuccessEventBean) {
        if (paySuccessEventBean.isPay()) {
            finish();
        }
    }

    //电话弹框的确定事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean dialogEventBean) {
        // Only a confirm (value 1) with flag 4 dials, using the number that showVirtualNumber
        // stored before it showed the dialog.
        if (dialogEventBean.getValue() == 1) { //点击确定按钮事件
            switch (dialogEventBean.getFlag()) {
                case 4: //呼叫小哥
                    PhoneUtils.openPage(phone);
                    break;
            }
        }
    }

    //选择优惠券后边的数据操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectDiscountCoupon(DiscountCouponBean couponBean) {
        // Receives the coupon picked on the selection screen: it shows the coupon as a negative
        // amount, stores its id for pay_tv and recomputes the payable price.
        LogUtils.logDebug(className + "——选择的优惠券——优惠金额" + couponBean.getAmount());
        discountCouponTv.setText("-" + StringUtils2.formatOneDecimal(couponBean.getAmount()));
        discountCouponTv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
        couponId = couponBean.getId();
        //实际支付费用
        double serviceCost2 = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
        // The payable price is the full cost minus the coupon, ignoring any activity discount; for
        // example 150 - 20 shows 130.0.
        priceTv.setText(StringUtils2.formatOneDecimal(serviceCost2 - couponBean.getAmount()));
    }


    @Override
    public void showResult(int interfaceType, String desc) {

    }

    /**
     * Interface type 1 goes through the handler variant that also updates emptyView; types 2 to 8
     * use the plain handler, and any other type is only logged.
     */
    @Override
    public void showError(int interfaceType, int result, String desc) {
        LogUtils.logDebug(className + "——interfaceType——" + interfaceType + "——result——" + result + "——desc——" + desc);
        switch (interfaceType) {
            case 1:
                ApiResultHandler.getInstance().handleResultWithView(activity, result, desc, emptyView);
                break;
            case 2:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
            case 3:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
            case 4:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
            case 5:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
            case 6:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
            case 7:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
            case 8:
                ApiResultHandler.getInstance().handleResult(activity, result, desc);
                break;
        }
    }

    @Override
    public void showOrderDetail(OrderDetailsBean orderDetailsBean) {
        LogUtils.logDebug(className + "——订单详情——");
        // A null detail is ignored and leaves the empty or error view as it was.
        if (orderDetailsBean != null) {
            emptyView.showContent();
            orderDetails = orderDetailsBean;
            orderStatus = orderDetails.getStatus();
            // Resets couponId to the order's own coupon, discarding any earlier selection whenever
            // the detail reloads.
            couponId = orderDetails.getCouponId();
            //订单状态
            showOrderStatus(orderStatus);
            // showOrderStatus and updateStatusViews both read orderDetails and orderStatus, so
            // those fields must be set first, as the lines above do.
            updateStatusViews(orderStatus);
            // Drawn for every status, even though the map view is visible only for status 5.
            drawRoute(orderDetails.getLatitude(), orderDetails.getLongitude());
            //查询是否有小哥
            if (orderDetailsBean.getXgId() != 0) {
                ((OrderDetailPresenter) presenter).loadXgInfo(activity, loginBean.getToken(), orderDetailsBean.getXgId());
            }
            orderNoTv.setText(orderDetailsBean.getOrderNo());
            categoryTv.setText(orderDetailsBean.getSkuItemName() + ":" + orderDetailsBean.getSkuName());
            countTv.setText(String.valueOf(orderDetailsBean.getCount()));
            userNameTv.setText(orderDetailsBean.getUserName());
            userTelTv.setText(orderDetailsBean.getTel());
            userAddressTv.setText(orderDetailsBean.getRepairAddress());
            additionalTimeTv.setText(DateUtils2.format(orderDetailsBean.getAppointedTime(), dateFormat));
            // Shows a placeholder for an empty description; the remarks must not be null.
            problemTv.setText(orderDetailsBean.getRemarks().equals("") ? "暂无描述" : orderDetailsBean.getRemarks());

            //分离图片
            orderImages = new ArrayList<>();
            recordImages = new ArrayList<>();
            // Splits the images by type into order photos (1) and record photos (2); any other
            // type is dropped.
            for (int i = 0; i < orderDetailsBean.getOrderImage().size(); i++) {
                if (orderDetailsBean.getOrderImage().get(i).getType() == 1) {
                    orderImages.add(orderDetailsBean.getOrderImage().get(i));
                } else if (orderDetailsBean.getOrderImage().get(i).getType() == 2) {
                    recordImages.add(orderDetailsBean.getOrderImage().get(i));
                }
            }

            // Each adapter is told which image type it shows before it receives its items.
            imageAdapter.setImageType(1);
            imageAdapter.setItems(orderImages);
            recordImageAdapter.setImageType(2);
            recordImageAdapter.setItems(recordImages);

            ((OrderDetailPresenter) presenter).loadTracking(activity, loginBean.getToken(), orderId);
        }
    }

    @Override
    public void showPayResult(OrderPayBean orderPayBean, int fromPage) {
        LogUtils.logDebug(className + "——订单支付——" + orderPayBean.toString());
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", orderPayBean);
        bundle.putInt("type", fromPage);
        bundle.putLong("orderId", orderId);
        bundle.putString("category", orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
        ActivityNavigator.startActivity(this, PayWayActivity.class, bundle);
    }

    @Override
    public void showVirtualNumber(String virtualNumber) {
        LogUtils.logDebug(className + "——联系小哥——" + virtualNumber);
        phone = virtualNumber;
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneDialog(activity, R.style.Custom_Dialog);
        }
        callPhoneDialog.show();
        callPhoneDialog.setContent(virtualNumber);
    }

    @Override
    public void showXgInfo(XGInfoBean xgInfoBean) {
        LogUtils.logDebug(className + "——获取小哥信息成功——");
        xgAvatarSdv.setImageURI(Uri.parse(xgInfoBean.getAvatarAddress()));
        xgNameTv.setText(xgInfoBean.getName());
        // Levels 1 to 7 map to grade icons 0 to 6; any other level keeps the icon the view already
        // had.
        switch (xgInfoBean.getLevel()) { //小哥等级图标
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
        }
        xgLevelNameTv.setText(xgInfoBean.getLevelName());
        xgStarSpeedBrb.setRating(xgInfoBean.getNumberOfStars());
        xgStarGradeTv.setText(StringUtils2.formatOneDecimal(xgInfoBean.getGlobalScoring()) + "分");
    }

    @Override
    public void showCoupons(List<DiscountCouponBean> result) {
        //维修费用后，可用的优惠券列表
        LogUtils.logDebug(className + "——维修后查询可用优惠卷——1" + result);
        this.coupons = result;
        if (coupons == null || coupons.size() == 0) {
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
    public void showLessCoupons(List<DiscountCouponBean> result) {
        //维修费用后，可用的优惠券列表
        LogUtils.logDebug(className + "——维修后查询可用优惠卷——1" + result);
        this.coupons = result;
        if (coupons == null || coupons.size() == 0) {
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
        //更新列表
        EventBus.getDefault().post(new OrderAllEventBean(true));
        finish();
    }

    @Override
    public void showCommentDetail(OrderCommentDetailsBean orderCommentDetailsBean) {
        if (orderCommentDetailsBean == null) {
            evaluateLl.setVisibility(View.GONE);
        } else {
            if (orderCommentDetailsBean.getType() == 1) {
                evaluateTv.setText("好评");
            } else if (orderCommentDetailsBean.getType() == 2) {
                evaluateTv.setText("中评");
            } else if (orderCommentDetailsBean.getType() == 3) {
                evaluateTv.setText("差评");
            }
            // An empty comment shows a placeholder; the content must not be null.
            evaluateContentTv.setText(orderCommentDetailsBean.getContent().equals("") ? "暂无评论内容" : orderCommentDetailsBean.getContent());
        }
    }

    //订单详情查询进度
    @Override
    public void showTracking(List<OrderTrackingBean> trackings) {
        // Replaces the stored list, so a tracking dialog created after this shows the new entries.
        // A cancellation (type 13 or 14) anywhere in the list switches to the cancelled layout;
        // otherwise the stage is taken from orderStatus.
        this.trackings = trackings;
        int point = 0;
        boolean isCancel = false;
        // Stops at the first cancellation entry, since one is enough to choose the cancelled
        // layout.
        for (int j = 0; j < this.trackings.size(); j++) {
            if (this.trackings.get(j).getType() == 13 || this.trackings.get(j).getType() == 14) {
                isCancel = true;
                break;
            }
        }
        // For a cancelled order the second tracking entry decides how far the order got; the list
        // must hold at least two entries on this path.
        if (isCancel) {
            //取消
            switch (this.trackings.get(1).getType()) {
                // Cancelled right after creation: the later stages are hidden and the cancel
                // marker lands on stage index 1.
                case 1:
                    point = 0;

                    trackLineJiedanV.setVisibility(View.INVISIBLE);
                    trackFuwuRl.setVisibility(View.INVISIBLE);
                    trackQuerenRl.setVisibility(View.INVISIBLE);
                    trackWanchengRl.setVisibility(View.INVISIBLE);

                    trackLineWanchengQxV.setVisibility(View.GONE);
                    break;
                case 17:
                case 18:
                case 19:
                case 2:
                    // Cancelled after payment but before service: the marker lands on stage index
                    // 2 and the stages after it are hidden.
                    point = 1;

                    trackLineFuwuV.setVisibility(View.INVISIBLE);
                    trackQuerenRl.setVisibility(View.INVISIBLE);
                    trackWanchengRl.setVisibility(View.INVISIBLE);

                    trackLineWanchengQxV.setVisibility(View.GONE);
                    break;
                case 3:
                case 4:
                case 15:
                case 5:
                case 6:
                    // Cancelled during service: the marker lands on stage index 3.
                    point = 2;

                    trackLineQuerenV.setVisibility(View.INVISIBLE);
                    trackWanchengRl.setVisibility(View.INVISIBLE);

                    trackLineWanchengQxV.setVisibility(View.GONE);
                    break;
                case 21:
                case 7:
                    // Cancelled after completion but before the finish: the final connector and
                    // row are removed from the layout, and the marker lands on stage index 4.
                    point = 3;

                    trackLineWanchengV.setVisibility(View.GONE);
                    trackWanchengQxRl.setVisibility(View.GONE);
                    break;
                case 8:
                case 9:
                    // Cancelled after the finish states: the final connector and row stay visible,
                    // and the marker lands on stage index 5.
                    point = 4;
                    trackLineWanchengV.setVisibility(View.VISIBLE);
                    trackWanchengQxRl.setVisibility(View.VISIBLE);
                    break;
            }
            // Every stage before point + 1 gets the plain orange dot at 13sp; stage point + 1
            // becomes the bold 16sp "已取消" marker and the loop stops, leaving later stages as they
            // were. For example, point 1 marks index 2.
            for (int j = 0; j < trackIcons.size(); j++) {
                if (j == point + 1) {
                    trackIcons.get(j).setBackgroundResource(R.drawable.icon_order_details_top_true);
                    trackTexts.get(j).setText("已取消");
                    trackTexts.get(j).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    trackTexts.get(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    break;
                } else {
                    trackIcons.get(j).setBackgroundResource(R.drawable.icon_circular_round_orange);
                    trackTexts.get(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    trackTexts.get(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }
        } else {
            // Maps the current status to a stage index; a status without a case, such as 13 or 16,
            // keeps point at 0 and highlights the first stage.
            switch (orderStatus) {
                case 1:
                    point = 0;
                    break;
                case 2:
                case 17:
                case 18:
                case 19:
                    point = 1;
                    break;
                case 3:
                case 15:
                case 4:
                case 5:
                case 6:
                    point = 2;
                    break;
                case 7:
                case 21:
                    point = 3;
                    break;
                case 8:
                case 9:
                    point = 4;
                    break;

            }

            // Highlights exactly one stage in bold 16sp and resets all other five to the normal
            // 13sp style, so repeated calls never leave two stages highlighted.
            for (int j = 0; j < trackIcons.size(); j++) {
                if (j == point) {
                    trackIcons.get(j).setBackgroundResource(R.drawable.icon_order_details_top_true);
                    trackTexts.get(j).setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    trackTexts.get(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    trackIcons.get(j).setBackgroundResource(R.drawable.icon_circular_round_orange);
                    trackTexts.get(j).setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    trackTexts.get(j).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                }
            }
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) { //从设置页返回后检查权限
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + true);
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + false);
            }
        }

    }

    @Override
    protected void onResume() {
        // Forwarded so the map resumes rendering together with the activity.
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Forwarded so the map pauses rendering while the activity is hidden.
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // Destroys the map view and unregisters from EventBus, pairing with the register call in
        // initViews so events stop reaching a finished activity.
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        EventBus.getDefault().unregister(this);
    }
}
