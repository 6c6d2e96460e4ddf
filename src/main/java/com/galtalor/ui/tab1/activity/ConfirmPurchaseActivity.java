/*
 * Runs the checkout screen for one SKU passed in the intent. It shows the price for that SKU's
 * type and any activity discount, and lets the user pick an address, a visit time, a coupon and up
 * to three photos. Address, time and coupon choices come back as EventBus events into fields that
 * submitOrder checks in turn. When the chosen region differs from defaultRegionCode, a confirm
 * dialog can reload the SKU for that region and reprice it through a chain of requests. Otherwise
 * any photos are uploaded first, and then the order is created and the pay screen opened.
 */
package com.galtalor.ui.tab1.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseTransparentPermissionActivity;
import com.galtalor.bean.HashMapBean;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.AppointedTimeEventBean;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.SkuActivityInfoBean;
import com.galtalor.bean.result.SkuInfoBean;
import com.galtalor.bean.result.SkuSuperIDBean;
import com.galtalor.bean.result.UploadImageBean;
import com.galtalor.configure.FullyGridLayoutManager;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.AppointedTimeDialog;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.other.adapter.PictureSelectorImageAdapter;
import com.galtalor.ui.tab3.activity.MyAddressActivity;
import com.galtalor.ui.tab3.activity.PayWayActivity;
import com.galtalor.ui.tab3.activity.ShoppingCouponSelectActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PictureHelper;
import com.galtalor.utils.SignUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.CustomScrollView;
import com.galtalor.widget.EditTextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ConfirmPurchaseActivity extends BaseTransparentPermissionActivity {

    /**
     * The pattern expects the event's day part as yyyy-MM-dd and its time part as HH:mm, joined by
     * one space. It is used only by getAppointedTime, which runs on the main thread.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.discounts_no_price_tv)
    TextView discountsNoPriceTv;
    @BindView(R.id.discounts_price_tv)
    TextView discountsPriceTv;
    @BindView(R.id.prepayment_name_tv)
    TextView prepaymentNameTv;
    @BindView(R.id.price_change_tv)
    TextView priceChangeTv;
    @BindView(R.id.discount_tv)
    TextView discountTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.description_num_tv)
    TextView descriptionNumTv;
    @BindView(R.id.description_et)
    EditText descriptionEt;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;

    @BindView(R.id.discount_ll)
    LinearLayout discountLl;
    @BindView(R.id.csv_view)
    CustomScrollView csvView;
    /**
     * Holds the discounted price text from the last price display. updatePriceWithSku compares
     * against it to decide whether priceChangeTv shows.
     */
    String priceText;
    /**
     * Created lazily with flag 5. onClickDialog acts only on events carrying that flag.
     */
    private BasicNewDialog regionMismatchDialog;
    /**
     * Storage and camera permissions that the base class requests before onPermissionsReady opens
     * the image picker.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * The region the SKU was loaded for. submitOrder shows the mismatch dialog whenever regionCode
     * differs from it. loadSkuInfo replaces it with the chosen address's region once the regional
     * SKU loads.
     */
    private String defaultRegionCode = AppConstants.DEFAULT_AREA_CODE;
    /**
     * Stays null until an address is picked or a default address loads. While empty, submitOrder
     * stops and asks for an address.
     */
    private String regionCode = null;
    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;
    /**
     * Starts as the intent SKU's id and is replaced by the regional SKU id in loadSkuInfo.
     * createOrder sends this value, not sku.getId().
     */
    private long skuId;
    /**
     * The amount sent as shouldPay in createOrder. It comes from the SKU, never from totalPrice or
     * a coupon.
     */
    private double prepayment;
    /**
     * -1 means no valid time is chosen. getAppointedTime sets it back to -1 when a pick is too
     * soon, and submitOrder refuses to go on while it is -1.
     */
    private long appointedTime = -1;
    private PictureSelectorImageAdapter imageAdapter;
    /**
     * Reassigned as a new list in onActivityResult. The click handler and submitOrder read the
     * field each time, so they see the latest pick.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Filled from the upload response. createOrder reads as many entries as selectedMedia has
     * items.
     */
    private List<String> imageUrls = new ArrayList<>();
    private long addressId;
    private AppointedTimeDialog appointedTimeDialog;
    /**
     * The pre-coupon total last computed by a price display. selectDiscountCoupon subtracts the
     * coupon from it only for the shown text.
     */
    private double totalPrice;
    private SkuSuperIDBean sku;
    private SkuActivityInfoBean activityInfo;
    private BasicNewDialog timeErrorDialog;
    private BasicNewDialog outOfAreaDialog;
    /**
     * Page index passed to the coupon list request. Nothing here changes it from 0.
     */
    private long couponPage = 0;
    /**
     * Holds at most the one coupon stored under key 0. createOrder attaches a coupon only when the
     * size is exactly 1.
     */
    private HashMap<Integer, DiscountCouponBean> selectedCoupons = new HashMap<>();
    private MyAddressBean address;
    private HashMapBean couponBean;
    /**
     * "-1" until an address is known. It is passed to AppointedTimeDialog and used by
     * getAppointedTime to pick the minimum lead time.
     */
    private String cityCode = "-1";

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_purchase;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }

    /**
     * Replaces the base bar with one that has a transparent status bar and keyboard support
     * enabled, so the keyboard can push up content while typing the description.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    protected boolean isDataLoadEnabled() {
        return false;
    }

    /**
     * Only adjusts the status bar. isDataLoadEnabled returns false, and all network loading starts
     * from initViews.
     */
    @Override
    protected void loadData() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
    }

    @Override
    protected boolean isTouchHideKeyboardEnabled() {
        return false;
    }

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    /**
     * Runs once the base class reports the permissions granted, or after returning from settings
     * with them granted. It opens the multi-image picker seeded with the adapter's current items.
     */
    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        PictureHelper.pickMultipleImages(this, imageAdapter.datas);
    }

    /**
     * Registers for EventBus first, so the address, time, coupon and dialog events can arrive.
     * Then it reads the stored login and the intent SKU, wires the image grid, text input and
     * scroll fade, and starts three requests: coupon availability (only for non-2/3 types), the
     * activity join that triggers the price display, and the default address.
     */
    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        titleTv.setText("确认购买");
        loginDao = new BaseDao<>();
        // Takes the first stored login. With no stored LoginBean, get(0) throws, so this screen
        // needs a saved login.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        // Expects the "bean" extra to be a SkuSuperIDBean. A missing extra leaves sku null, and
        // the next line throws.
        sku = (SkuSuperIDBean) getIntent().getSerializableExtra("bean");
        skuId = sku.getId();
        prepayment = sku.getPrepayment();
        // May be null. updatePriceDisplay then prices from the SKU alone.
        activityInfo = (SkuActivityInfoBean) getIntent().getSerializableExtra("SkuActivityInfoBean");

        categoryTv.setText(sku.getSpuName() + "-" + sku.getName());
        countTv.setText(String.valueOf(sku.getCount()));
        discountsNoPriceTv.setVisibility(View.GONE);
        // Tapping the add tile goes through the permission request. The picker opens only from
        // onPermissionsReady.
        imageAdapter = new PictureSelectorImageAdapter(this, new PictureSelectorImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                LogUtils.logDebug(tag + "——点击添加图片图标事件——onAddPicClick()");
                applyForPermission();
            }
        });
        //设置能添加多少张图片
        imageAdapter.setMaxSize(3);
        // Lays out the photos in a four-column vertical grid. Nested scrolling is turned off so
        // the grid scrolls with csvView instead of on its own.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        imageRv.setHasFixedSize(true);
        imageRv.setNestedScrollingEnabled(false);
        imageRv.setLayoutManager(manager);
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setItems(selectedMedia);
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(tag + "——图片预览——setOnItemClickListener()" + position);
                // Guards against a click when no media is selected, because get(position) needs a
                // non-empty list.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    switch (PictureMimeType.isPictureType(media.getPictureType())) {
                        case 1://PictureMimeType.ofImage()
                            //预览图片
                            LogUtils.logDebug(tag + "——点击itemView——onItemClick()——预览图片");
                            PictureSelector.create(ConfirmPurchaseActivity.this).externalPicturePreview(position, selectedMedia);
                            break;
                        case 2://PictureMimeType.ofVideo()
                            //预览视频
                            LogUtils.logDebug(tag + "——点击itemView——onItemClick()——预览视频");
                            PictureSelector.create(ConfirmPurchaseActivity.this).externalPictureVideo(media.getPath());
                            break;
                        case 3://PictureMimeType.ofAudio()
                            //预览音频
                            LogUtils.logDebug(tag + "——点击itemView——onItemClick()——预览音频");
                            PictureSelector.create(ConfirmPurchaseActivity.this).externalPictureAudio(media.getPath());
                            break;
                    }

                }
            }
        });

        // While a finger is on the description box, the parent is told not to intercept, so the
        // text can scroll inside csvView. Interception is allowed again on ACTION_UP. Returning
        // false lets the EditText still handle the touch itself.
        descriptionEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (view.getId()) {
                    case R.id.description_et:
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                }
                return false;
            }
        });

        // Built with a limit of 200, the EditText and the counter view descriptionNumTv.
        descriptionEt.addTextChangedListener(EditTextUtils.getLimitNumberTextWatcher(context, 200, descriptionEt, descriptionNumTv));

        // SKU types 2 and 3 get no coupon choice, and the row is not clickable. Other types ask
        // the server whether coupons exist.
        if (sku.getType() == 2 || sku.getType() == 3) {
            discountLl.setClickable(false);
            discountTv.setText("暂无优惠券");
        } else {
            discountLl.setClickable(true);
            discountTv.setText("选择优惠券");
            loadLessDiscountCoupons(sku.getId());
        }

        // Fades the title bar in over the first 20 pixels of scroll. At t = 10, a = 0.5 and the
        // alpha is 127 on RGB 251,135,3. From 20 on, the bar uses the orange color resource.
        csvView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomScrollView v, int l, int t, int oldl, int oldt) {
                LogUtils.logDebug(tag + "——scrollY——" + t);
                if (t < 20) {
                    float a = t / 20f;
                    int aI = (int) (a * 255);
                    titleRl.setBackgroundColor(Color.argb(aI, 251, 135, 3));
                } else {
                    titleRl.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                }
            }
        });

        // 加入 活动
        joinActivity(skuId);

        // 加载默认地址
        loadDefaultAddress();

    }

    /**
     * Computes totalPrice from the intent SKU and the activity info, then writes the labels and
     * prices. The branch is picked by SKU type. Type 3 uses a flat prepayment, type 2 uses
     * prepayment times count, and others use price times count, with activity discounts applied
     * only to the last group.
     */
    private void updatePriceDisplay() {
        if (activityInfo == null) {
            // 该维修项目没有参与活动，先判断维修项目的类型
            if (sku.getType() == 3) { // 购买型
                prepaymentNameTv.setText("预付费");
                // Not multiplied by count. For example, a prepayment of 50 with count 3 still
                // shows 50.0.
                totalPrice = sku.getPrepayment();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else if (sku.getType() == 2) { // 劳务型
                prepaymentNameTv.setText("人工费");
                // For example, a prepayment of 50 and count 2 give 100.0.
                totalPrice = sku.getPrepayment() * sku.getCount();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else { // 维修型
                prepaymentNameTv.setText("维修费");
                // For example, a price of 80 and count 3 give 240.0.
                totalPrice = sku.getPrice() * sku.getCount();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            }
        } else {
            // 该维修项目有参与活动，先判断维修项目的类型
            if (sku.getType() == 3) { // 购买型
                prepaymentNameTv.setText("预付费");
                totalPrice = activityInfo.getPrepayment();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else if (sku.getType() == 2) { // 劳务型
                prepaymentNameTv.setText("人工费");
                totalPrice = activityInfo.getPrepayment() * sku.getCount();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else { // 维修型
                prepaymentNameTv.setText("维修费");

                // The activity type is a list split on the "、" separator, so "1、2" gives
                // ["1","2"]. A discount mode is applied only when "1" is one of the parts.
                List<String> strings = Arrays.asList(activityInfo.getActivityType().split("、"));
                if (strings.contains("1")) {
                    switch (activityInfo.getPreferentialModeCode()) {
                        case 1:
                            // Cast to float before dividing, so a value of 80 gives a rate of 0.8
                            // rather than integer 0.
                            float discountRate = (float) activityInfo.getPreferentialValue() / 100;
                            discountsNoPriceTv.setText("￥" + StringUtils2.formatOneDecimal(activityInfo.getPrice() * sku.getCount()));
                            discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                            discountsNoPriceTv.setVisibility(View.VISIBLE);
                            // For example, a price of 100, count 2 and value 80 give 0.8 × 200 =
                            // 160.0. The undiscounted 200.0 shows struck through.
                            totalPrice = discountRate * activityInfo.getPrice() * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            break;
                        case 2:
                            // A threshold reduction on the whole amount. For example, a price of
                            // 100 and count 2 with limit 150 and value 30 give 200 − 30 = 170.0,
                            // while a limit of 250 leaves 200.
                            double price2 = activityInfo.getPrice() * sku.getCount();
                            if (price2 >= activityInfo.getLimitedAmount()) {
                                discountsNoPriceTv.setText("￥" + StringUtils2.formatOneDecimal(price2));
                                discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                                discountsNoPriceTv.setVisibility(View.VISIBLE);
                                totalPrice = price2 - activityInfo.getPreferentialValue();
                                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            } else {
                                discountsNoPriceTv.setVisibility(View.GONE);
                                totalPrice = price2;
                                // Here the double is concatenated directly, not through
                                // formatOneDecimal. A total of 120 shows as "￥120.0".
                                discountsPriceTv.setText("￥" + totalPrice);
                            }
                            break;
                        case 3:
                            discountsNoPriceTv.setText("￥" + StringUtils2.formatOneDecimal(activityInfo.getPrice() * sku.getCount()));
                            discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                            discountsNoPriceTv.setVisibility(View.VISIBLE);
                            // A per-unit reduction. For example, (100 − 10) × 2 = 180.0.
                            totalPrice = (activityInfo.getPrice() - activityInfo.getPreferentialValue()) * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            break;
                        // Any other mode code leaves totalPrice at whatever an earlier display
                        // set, which is 0 on the first call, and discountsPriceTv unchanged.
                        default:
                            break;
                    }
                } else {
                    // Activity without type "1": the activity price times count, with no
                    // strike-through.
                    totalPrice = activityInfo.getPrice() * sku.getCount();
                    discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                }
            }
        }

        // priceTv shows the pre-coupon total. Only selectDiscountCoupon writes a coupon-adjusted
        // value into it.
        priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
        // Records the shown discounted text so a later regional reprice can tell whether it
        // changed.
        priceText = discountsPriceTv.getText().toString();
    }

    /**
     * One Bundle is made per click, and only the address and coupon branches fill it. The
     * "isEventBus" flag is passed to MyAddressActivity, and the chosen address comes back through
     * onEventBusBean.
     */
    @OnClick({R.id.back_iv, R.id.address_ll, R.id.submit_tv, R.id.time_ll, R.id.discount_ll})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_ll:
                // 地址选择
                bundle.putBoolean("isEventBus", true);
                ActivityNavigator.startActivity(this, MyAddressActivity.class, bundle);
                break;
            case R.id.time_ll:
                // 选择预约时间
                appointedTimeDialog = new AppointedTimeDialog(context, R.style.Custom_Dialog, cityCode);
                // A new dialog is built on each tap with the current cityCode. Its choice arrives
                // as an AppointedTimeEventBean in getAppointedTime.
                appointedTimeDialog.show();
                break;
            case R.id.discount_ll:
                // 选择优惠券
                bundle.putLong("skuId", skuId);
                // Wraps the current selection so the coupon screen receives it with skuId and
                // count. The picked coupon returns as a DiscountCouponBean event.
                couponBean = new HashMapBean(selectedCoupons);
                bundle.putSerializable("bean", couponBean);
                bundle.putInt("count", sku.getCount());
                ActivityNavigator.startActivity(this, ShoppingCouponSelectActivity.class, bundle);
                break;
            case R.id.submit_tv:
                // 提交订单
                submitOrder();
                break;
            default:
                break;
        }
    }

    /**
     * Receives any MyAddressBean posted on EventBus and makes it the current address, updating the
     * ids, cityCode and regionCode used by submitOrder and the time check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBean(MyAddressBean address) {
        this.address = address;
        addressId = address.getId();
        cityCode = address.getCityCode();
        regionCode = address.getRegionCode();
        addressTv.setText(address.getRegion() + address.getAddressDetails());
        userTv.setText(address.getName() + "  " + address.getTel());
        userTv.setVisibility(View.VISIBLE);
        // Clears the shown time because cityCode may have changed the lead-time rule. submitOrder
        // then requires a new time, since the text is empty.
        timeTv.setText("");
    }

    /**
     * Handles button events for the region mismatch dialog, identified by flag 5. Value 1 reloads
     * the SKU for the address region, and value 2 reopens address selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean bean) {
        switch (bean.getValue()) {
            case 1:
                if (bean.getFlag() == 5) {
                    // Uses the current address. The mismatch dialog is reached only after
                    // regionCode was set from an address.
                    loadSkuInfo(sku.getSkuBaseId(), address.getRegionCode(), 1);
                }
                break;
            case 2:
                // 选择新地址
                if (bean.getFlag() == 5) {
                    // Same "isEventBus" flag as the address row, so the new address returns
                    // through onEventBusBean.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isEventBus", true);
                    ActivityNavigator.startActivity(this, MyAddressActivity.class, bundle);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Parses the chosen day and time with dateFormat and checks how far ahead it is. For cityCode
     * 130100 or 110100 the time must be at least 30 minutes ahead. Elsewhere it must be at least 2
     * hours ahead: at 10:00, 11:59 is rejected and 12:00 is accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppointedTime(AppointedTimeEventBean bean) {
        String time = bean.getDay() + " " + bean.getTime();
        // The parsed result replaces appointedTime even before the lead-time check. The check then
        // either keeps it or sets it back to -1.
        appointedTime = DateUtils2.parse(time, dateFormat);

        long currentTime = System.currentTimeMillis();
        if (cityCode.equals("130100") || cityCode.equals("110100")) {
            // 0.5 × 60 × 60 × 1000 = 1,800,000 ms, compared as a double.
            if ((appointedTime - currentTime) >= (0.5 * 60 * 60 * 1000)) {
                timeTv.setText(time);
                timeTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            } else {
                // The rejected time is cleared, but timeTv keeps any earlier accepted text.
                // submitOrder still blocks because of the -1.
                appointedTime = -1;

                if (timeErrorDialog == null) {
                    timeErrorDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                }
                timeErrorDialog.show();
                timeErrorDialog.setContent("预约时间为当前时间之后的半个小时,请重新选择");
                timeErrorDialog.hideCancel();
            }
        } else {
            if ((appointedTime - currentTime) >= (2 * 60 * 60 * 1000)) {
                timeTv.setText(time);
                timeTv.setTextColor(ContextCompat.getColor(context, R.color.text_33));
            } else {
                appointedTime = -1;

                if (timeErrorDialog == null) {
                    timeErrorDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                }
                timeErrorDialog.show();
                timeErrorDialog.setContent("预约时间为当前时间之后的2个小时,请重新选择");
                timeErrorDialog.hideCancel();
            }
        }
    }

    /**
     * Receives the coupon chosen on the coupon screen. It shows the amount as a negative in orange
     * and stores it as the single selection.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectDiscountCoupon(DiscountCouponBean couponBean) {
        LogUtils.logDebug(tag + "——选择的优惠券——优惠金额" + couponBean.getAmount());
        discountTv.setText("-" + StringUtils2.formatOneDecimal(couponBean.getAmount())); // 减去优惠券的金额
        discountTv.setTextColor(ContextCompat.getColor(context, R.color.orange));
        // Key 0 means a new pick overwrites the previous one instead of adding a second.
        selectedCoupons.put(0, couponBean);

        // Only the shown total is reduced. For example, 180 − 20 shows "￥160.0", while totalPrice
        // stays 180.
        priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice - couponBean.getAmount()));
    }

    /**
     * Checks in order: an address, a valid time, and a region match with defaultRegionCode. A
     * mismatch only opens the dialog and submits nothing. With a match, any selected photos are
     * uploaded first, and createOrder runs only after a 3000 upload code.
     */
    private void submitOrder() {
        if (StringUtils2.isEmpty(regionCode)) {
            ToastUtils.show(context, "请选择维修地址");
        } else if (StringUtils2.isEmpty(timeTv.getText().toString().trim()) || appointedTime == -1) {
            ToastUtils.show(context, "请选择上门时间");
        } else {
            // regionCode is known to be non-empty here, so equals is called on a real string.
            if (!regionCode.equals(defaultRegionCode)) {
                // 地址不匹配
                if (regionMismatchDialog == null) {
                    regionMismatchDialog = new BasicNewDialog(context, R.style.Custom_Dialog, 5);
                }
                regionMismatchDialog.show();
                regionMismatchDialog.setContent("您选择的地址与当前区域不符，是否按照地址切换所在区域？");
                regionMismatchDialog.setCancelText("重新选择");
                regionMismatchDialog.setAffirmText("切换");
            } else {
                if (selectedMedia.size() > 0) {
                    // Cleared so a resubmit after a failed upload does not send the earlier files
                    // twice.
                    imageFiles.clear();
                    for (int i = 0; i < selectedMedia.size(); i++) {
                        // Sends the compressed copy path of each picked item, not the original
                        // path.
                        imageFiles.add(new File(selectedMedia.get(i).getCompressPath()));
                    }

                    // Stored in subscription like every request here, so each new request replaces
                    // the field.
                    subscription = RxManager.getInstance().doSubscribeString(
                            RxModel.getInstance().uploadPhotoMore(imageFiles),
                            new RxSubscriber<String>(context, true) {
                                @Override
                                protected void _onNext(String data) {
                                    LogUtils.logDebug(tag + "——图片上传——" + data);
                                    UploadImageBean imageBean = JSON.parseObject(data, UploadImageBean.class);
                                    // Codes other than those listed fall through with no message
                                    // and no order.
                                    switch (imageBean.getCode()) {
                                        case 3000:
                                            // Replaces the list, and its order gives imageUrl1 to
                                            // imageUrl3 in createOrder.
                                            imageUrls = imageBean.getUrls();
                                            createOrder();
                                            break;
                                        case 3001://3001-图片上传失败
                                            ToastUtils.show(context, "图片上传失败");
                                            break;
                                        case 3003://3003-图片资源过大
                                            ToastUtils.show(context, "图片资源过大");
                                            break;
                                        case 3004://3004-上传格式错误
                                            ToastUtils.show(context, "上传格式错误");
                                            break;
                                    }
                                }

                                @Override
                                protected void _onError(int returnCode, String returnMsg) {
                                    ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                                }
                            }
                    );
                } else {
                    createOrder();
                }
            }
        }
    }

    /**
     * Builds the order request from the current skuId, count, address, time, prepayment, order
     * type and description, signs it, and adds any coupon and photo URLs. On success it broadcasts
     * an order refresh, opens the pay screen with the returned OrderPayBean, and closes this
     * screen.
     */
    private void createOrder() {
        // Produces a boxed Long equal to skuId by round-tripping through a string.
        Long skuId1 = Long.parseLong(skuId + "");
        int count = sku.getCount();
        int type = sku.getOrderType();
        Double shouldPay = prepayment;
        String description = descriptionEt.getText().toString();
        // The signed string covers token, skuId, count, addressId and type only. Time, price,
        // description, coupon and images are not part of it.
        String params = "&token=" + loginBean.getToken() + "&skuId=" + skuId1 + "&count=" + count +
                "&addressId=" + addressId + "&type=" + type;
        String s = SignUtils.signParams(params);
        RequestUserOrderVo order = new RequestUserOrderVo(skuId1, count, addressId, appointedTime, shouldPay, type, description);
        order.setSignData(s);

        if (selectedCoupons.size() == 1) {
            order.setCouponId(selectedCoupons.get(0).getId());
        }

        // Counts above three set no image URL. With no photos, imageUrls is never read.
        switch (selectedMedia.size()) {
            case 1:
                order.setImageUrl1(imageUrls.get(0));
                break;
            case 2:
                order.setImageUrl1(imageUrls.get(0));
                order.setImageUrl2(imageUrls.get(1));
                break;
            case 3:
                order.setImageUrl1(imageUrls.get(0));
                order.setImageUrl2(imageUrls.get(1));
                order.setImageUrl3(imageUrls.get(2));
                break;
        }

        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().order(loginBean.getToken(), order),
                new RxSubscriber<OrderPayBean>(context, true) {
                    @Override
                    protected void _onNext(OrderPayBean orderPayBean) {
                        // 发送eventBus
                        EventBus.getDefault().post(new OrderAllEventBean(true));
                        // Sent after the EventBus post so other screens learn about the new order
                        // before this one finishes.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("bean", orderPayBean);
                        ActivityNavigator.startActivity(ConfirmPurchaseActivity.this, PayWayActivity.class, bundle);
                        finish();
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    /**
     * Fetches the user's addresses and adopts the first one with isDefault == 2, filling the same
     * fields as onEventBusBean. With no such address, it shows the no-address text and leaves
     * regionCode null, so submitting asks for an address.
     */
    private void loadDefaultAddress() {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().userAddresses(loginBean.getToken()),
                new RxSubscriber<List<MyAddressBean>>(context, true) {
                    @Override
                    protected void _onNext(List<MyAddressBean> myAddressBeans) {
                        LogUtils.logDebug(tag + "——我的地址——" + myAddressBeans.toString());
                        if (myAddressBeans.size() != 0) {
                            boolean isGotDefaultAddress = false;
                            for (int i = 0; i < myAddressBeans.size(); i++) {
                                // Stops at the first match, so with several defaults the earliest
                                // in the list wins.
                                if (myAddressBeans.get(i).getIsDefault() == 2) {
                                    address = myAddressBeans.get(i);
                                    cityCode = address.getCityCode();
                                    addressId = address.getId();
                                    regionCode = address.getRegionCode();

                                    addressTv.setText(myAddressBeans.get(i).getRegion() + myAddressBeans.get(i).getAddressDetails());
                                    userTv.setText(myAddressBeans.get(i).getName() + "  " + myAddressBeans.get(i).getTel());
                                    userTv.setVisibility(View.VISIBLE);
                                    isGotDefaultAddress = true;
                                    break;
                                }
                            }

                            if (!isGotDefaultAddress) {
                                addressTv.setText("暂无地址信息");
                                userTv.setVisibility(View.GONE);
                            }
                        } else {
                            addressTv.setText("暂无地址信息");
                            userTv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    /**
     * The price is shown only after the join call answers, so the price fields stay empty until
     * then. On success the activity info from the intent is used. On error the price falls back to
     * the plain activity prepayment or price by type, without preferential modes, or to the SKU
     * price when there is no activity, and the error is still reported.
     */
    private void joinActivity(long skuId) {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().userActivityJoin(loginBean.getToken(), skuId, 1, 1L),
                new RxSubscriber<String>(context, true) {
                    @Override
                    protected void _onNext(String str) {
                        updatePriceDisplay();
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        // With activity info, this fallback branches on the activity's own type
                        // rather than the SKU type.
                        if (activityInfo == null) {
                            updatePriceDisplay();
                        } else if (activityInfo.getType() == 3) {// 购买型
                            prepaymentNameTv.setText("预付费");
                            totalPrice = activityInfo.getPrepayment();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                        } else if (activityInfo.getType() == 2) {// 劳务型
                            prepaymentNameTv.setText("人工费");
                            totalPrice = activityInfo.getPrepayment() * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                        } else {// 维修型
                            prepaymentNameTv.setText("维修费");
                            totalPrice = activityInfo.getPrice() * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                        }
                        // Set so a later updatePriceWithSku has a previous text to compare
                        // against.
                        priceText = discountsPriceTv.getText().toString();

                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    private void loadDiscountCoupons() {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().firstCouponList(loginBean.getToken(), couponPage, sku.getId(), sku.getCount()),
                new RxSubscriber<List<DiscountCouponBean>>(context, true) {
                    @Override
                    protected void _onNext(List<DiscountCouponBean> discountCouponBeans) {
                        if (discountCouponBeans == null) {
                            discountLl.setClickable(false);
                            discountTv.setText("暂无优惠券");
                        } else {
                            discountLl.setClickable(true);
                            discountTv.setText("选择优惠券");
                        }
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    /**
     * Called with a SKU id. A null or empty list disables the coupon row, and anything else
     * enables it.
     */
    private void loadLessDiscountCoupons(long firstCouponId) {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().firstCouponListLess(loginBean.getToken(), couponPage, firstCouponId, sku.getCount()),
                new RxSubscriber<List<DiscountCouponBean>>(context, true) {
                    @Override
                    protected void _onNext(List<DiscountCouponBean> discountCouponBeans) {
                        if (discountCouponBeans == null || discountCouponBeans.size() == 0) {
                            discountLl.setClickable(false);
                            discountTv.setText("暂无优惠券");
                        } else {
                            discountLl.setClickable(true);
                            discountTv.setText("选择优惠券");
                        }
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    /**
     * Reloads the SKU for a new region. On success, it also chains the activity lookup, the
     * activity join and the repricing, plus a fresh coupon check. Error code 12 shows a dialog
     * naming the SKU, and other errors go to the shared handler.
     */
    private void loadSkuInfo(long skuBaseId, String regionCode, int type) {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().skuInfo(skuBaseId, regionCode, type),
                new RxSubscriber<SkuInfoBean>(context, true) {
                    @Override
                    protected void _onNext(SkuInfoBean skuInfoBean) {
                        // From now on the chosen address region counts as the default, so the next
                        // submitOrder passes the region check.
                        defaultRegionCode = address.getRegionCode();
                        skuId = skuInfoBean.getId();
                        prepayment = skuInfoBean.getPrepayment();
                        // Cleared because the old coupon was chosen for the previous skuId.
                        // createOrder sends no coupon until one is picked again.
                        selectedCoupons.clear();
                        // The sku field itself is not replaced. Count and name still come from the
                        // intent SKU, while skuId and prepayment now come from skuInfoBean.
                        loadSkuActivityInfo(skuInfoBean.getId(), skuInfoBean);
                        loadLessDiscountCoupons(skuInfoBean.getId());
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        if (returnCode == 12) {
                            if (outOfAreaDialog == null) {
                                outOfAreaDialog = new BasicNewDialog(context, R.style.Custom_Dialog);
                            }
                            outOfAreaDialog.show();
                            outOfAreaDialog.setContent("您的上门区域暂无" + sku.getName() + ",请敬请期待");
                            outOfAreaDialog.hideCancel();
                        } else {
                            ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                        }
                    }
                }
        );
    }

    /**
     * Replaces activityInfo with the activity for the regional SKU, then joins it. The join's
     * outcome decides how the price is shown.
     */
    private void loadSkuActivityInfo(long skuId, final SkuInfoBean skuInfoBean) {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().skuActivityInfo(skuId, 1),
                new RxSubscriber<SkuActivityInfoBean>(context, true) {
                    @Override
                    protected void _onNext(SkuActivityInfoBean skuActivityInfoBean) {
                        activityInfo = skuActivityInfoBean;

                        joinActivityAndRefresh(skuInfoBean.getId(), skuInfoBean);
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    /**
     * Same join request as joinActivity, but success reprices with the regional SKU through
     * updatePriceWithSku, which also flags a price change.
     */
    private void joinActivityAndRefresh(long skuId, final SkuInfoBean skuInfoBean) {
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().userActivityJoin(loginBean.getToken(), skuId, 1, 1L),
                new RxSubscriber<String>(context, true) {
                    @Override
                    protected void _onNext(String str) {
                        updatePriceWithSku(skuInfoBean);
                    }

                    @Override
                    protected void _onError(int returnCode, String returnMsg) {
                        // activityInfo here is the value set by loadSkuActivityInfo just before
                        // this request.
                        if (activityInfo.getType() == 3) {// 购买型
                            prepaymentNameTv.setText("预付费");
                            totalPrice = activityInfo.getPrepayment();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                        } else if (activityInfo.getType() == 2) {// 劳务型
                            prepaymentNameTv.setText("人工费");
                            totalPrice = activityInfo.getPrepayment() * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                        } else {// 维修型
                            prepaymentNameTv.setText("维修费");
                            totalPrice = activityInfo.getPrice() * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                        }

                        ApiResultHandler.getInstance().handleResult(context, returnCode, returnMsg);
                    }
                }
        );
    }

    /**
     * Mirrors updatePriceDisplay but takes the type, price and prepayment from the regional SKU.
     * The count still comes from the intent SKU.
     */
    private void updatePriceWithSku(SkuInfoBean skuInfoBean) {
        // Hidden first so a strike-through from an earlier discount mode does not stay when the
        // new mode shows none.
        discountsNoPriceTv.setVisibility(View.GONE);
        if (activityInfo == null) {
            // 该维修项目没有参与活动，先判断维修项目的类型
            if (skuInfoBean.getType() == 3) { // 购买型
                prepaymentNameTv.setText("预付费");
                totalPrice = skuInfoBean.getPrepayment();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else if (skuInfoBean.getType() == 2) { // 劳务型
                prepaymentNameTv.setText("人工费");
                totalPrice = skuInfoBean.getPrepayment() * sku.getCount();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else { // 维修型
                prepaymentNameTv.setText("维修费");
                totalPrice = skuInfoBean.getPrice() * sku.getCount();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            }
        } else {
            // 该维修项目有参与活动，先判断维修项目的类型
            if (skuInfoBean.getType() == 3) { // 购买型
                prepaymentNameTv.setText("预付费");
                totalPrice = activityInfo.getPrepayment();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else if (skuInfoBean.getType() == 2) { // 劳务型
                prepaymentNameTv.setText("人工费");
                totalPrice = activityInfo.getPrepayment() * sku.getCount();
                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
            } else { // 维修型
                prepaymentNameTv.setText("维修费");

                // Same "、"-separated check as in updatePriceDisplay. Only type "1" applies a
                // preferential mode.
                List<String> strings = Arrays.asList(activityInfo.getActivityType().split("、"));
                if (strings.contains("1")) {
                    switch (activityInfo.getPreferentialModeCode()) {
                        case 1:
                            float discountRate = (float) activityInfo.getPreferentialValue() / 100;
                            discountsNoPriceTv.setText("￥" + StringUtils2.formatOneDecimal(activityInfo.getPrice() * sku.getCount()));
                            discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                            discountsNoPriceTv.setVisibility(View.VISIBLE);
                            totalPrice = discountRate * activityInfo.getPrice() * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            break;
                        case 2:
                            double price2 = activityInfo.getPrice() * sku.getCount();
                            if (price2 >= activityInfo.getLimitedAmount()) {
                                discountsNoPriceTv.setText("￥" + StringUtils2.formatOneDecimal(price2));
                                discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                                discountsNoPriceTv.setVisibility(View.VISIBLE);
                                totalPrice = price2 - activityInfo.getPreferentialValue();
                                discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            } else {
                                discountsNoPriceTv.setVisibility(View.GONE);
                                totalPrice = price2;
                                discountsPriceTv.setText("￥" + totalPrice);
                            }
                            break;
                        case 3:
                            discountsNoPriceTv.setText("￥" + StringUtils2.formatOneDecimal(activityInfo.getPrice() * sku.getCount()));
                            discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中间划线
                            discountsNoPriceTv.setVisibility(View.VISIBLE);
                            totalPrice = (activityInfo.getPrice() - activityInfo.getPreferentialValue()) * sku.getCount();
                            discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                            break;
                        default:
                            break;
                    }
                } else {
                    totalPrice = activityInfo.getPrice() * sku.getCount();
                    discountsPriceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));
                }
            }
        }

        priceTv.setText("￥" + StringUtils2.formatOneDecimal(totalPrice));

        // Requires priceText to have been set by an earlier price display. priceChangeTv is
        // shown only when the new discounted text differs from the previous one, e.g. "￥170.0"
        // versus "￥180.0".
        if (priceText.equals(discountsPriceTv.getText().toString())) {
            priceChangeTv.setVisibility(View.GONE);
        } else {
            priceChangeTv.setVisibility(View.VISIBLE);
        }
        priceText = discountsPriceTv.getText().toString();
    }

    /**
     * Handles the picker result, replacing the selection and the grid items. It also handles the
     * return from the app settings screen, where permissions are checked again and the picker
     * opens only if all are now granted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaces rather than appends, so the picker's result is the full new
                    // selection.
                    selectedMedia = PictureSelector.obtainMultipleResult(data);
                    imageAdapter.setItems(selectedMedia);
                    break;
            }
        }

        // 从应用程序设置界面返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(tag + "--从应用程序设置MainActivity返回以下权限:true");
                onPermissionsReady();
            } else {
                LogUtils.logDebug(tag + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    /**
     * Unregisters what initViews registered, so no event reaches a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
