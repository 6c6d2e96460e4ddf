/*
 * Shows a checkout screen for the cart items passed in the launching intent, loads the user's
 * addresses to pick a default, and builds one batch order request per item on submit. Per-item
 * choices arrive as EventBus events from the list adapter and dialogs. The clicked item's
 * ShoppingBuyEventBean is kept in eventBean, and the later time, coupon and image callbacks write
 * to that item's text view and to maps keyed by list position. Submitting needs a chosen address
 * whose region code equals the app default, plus an appointed time for every item. A successful
 * order opens the payment screen and closes this one.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.bean.HashMapBean;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.AppointedTimeEventBean;
import com.galtalor.bean.event.MainEventBean;
import com.galtalor.bean.event.ShoppingBuyEventBean;
import com.galtalor.bean.event.ShoppingCartEventBean;
import com.galtalor.bean.request.ShoppingBatchOrderTwoRequestBean;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.bean.result.UploadImageBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.dialog.AppointedTimeDialog;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.tab3.adapter.PictureSelectorImageShopAdapter;
import com.galtalor.ui.tab3.adapter.ShoppingBuyListAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PictureHelper;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.CustomScrollView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ShoppingBuyActivity extends BasePermissionActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.title_rl)
    RelativeLayout titleRl;
    @BindView(R.id.csv_view)
    CustomScrollView csvView;
    @BindView(R.id.user_tv)
    TextView userTv;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.shopp_rv)
    ListView shoppRv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    private ShoppingBuyListAdapter adapter;
    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;
    private MyAddressBean address;
    private BasicNewDialog basicDialog;

    private BasicNewDialog addressMismatchDialog;//地址不匹配提示dialog

    /**
     * Set by onEventBusBean to the event of the latest item interaction. The time, coupon,
     * permission and image callbacks all act on this item, so they depend on that event having
     * arrived first.
     */
    private ShoppingBuyEventBean eventBean;
    /**
     * Replaced in initViews by the list from the intent extra "bean". That list is also handed to
     * the adapter, and submission reads from it.
     */
    private List<ShoppingCartsBean> carts = new ArrayList<>();//购物车传递过来的数据

    /**
     * Submission reads entry i for the i-th cart item, so a missing key means that item is sent
     * without a coupon id.
     */
    private HashMap<Integer, DiscountCouponBean> coupons = new HashMap<>();//key为position
    private HashMapBean couponMap;

    private HashMap<Integer, Long> appointedTimes = new HashMap<>();//key为position
    /**
     * -1 means no address has been chosen yet, and submission refuses to go on while it stays -1.
     */
    private long addressId = -1;
    private HashMap<Integer, String> problemDescriptions = new HashMap<>();//key为position
    private AppointedTimeDialog appointedTimeDialog;
    private List<ShoppingBatchOrderTwoRequestBean> batchRequests = new ArrayList<>();

    /**
     * Parses the "day time" string that getAppointedTime builds. It is shared by all instances.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    /**
     * Requested before the image picker opens, and checked again on return from the app settings
     * screen.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    @Override
    protected String[] requiredPermissions() {
        return permissions;
    }

    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        // Opens the multi-image picker preloaded with the current item's selection. The result
        // comes back through onActivityResult with PictureConfig.CHOOSE_REQUEST.
        PictureHelper.pickMultipleImages(this, carts.get(eventBean.getPosition()).getSelectList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_buy;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        immersionBar = ImmersionBar.with(this);
        immersionBar.keyboardEnable(true);
        immersionBar.transparentStatusBar();
        immersionBar.init();
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void initViews() {
        // Pairs with unregister in onDestroy. Every @Subscribe method below depends on this
        // registration.
        EventBus.getDefault().register(this);
        titleTv.setText("确认购买");
        carts = (List<ShoppingCartsBean>) getIntent().getSerializableExtra("bean");

        loginDao = new BaseDao<>();
        // Takes the first stored login record, whose token is sent with the address and order
        // requests. An empty table makes get(0) throw.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        adapter = new ShoppingBuyListAdapter(activity);
        shoppRv.setAdapter(adapter);//绑定
        adapter.setItems(carts);

        csvView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(CustomScrollView scrollView, int x, int scrollY, int oldx, int oldy) {
                LogUtils.logDebug(className + "——scrollY——" + scrollY);
                // Fades the title bar in over the first 20 pixels of scroll. For example, scrollY
                // 10 gives alpha (10/20)*255 = 127.5, truncated to 127. From 20 on, the opaque
                // orange color is used.
                if (scrollY < 20) {
                    titleRl.setBackgroundColor(Color.argb((int) ((scrollY / 20f) * 255), 251, 135, 3));
                } else {
                    titleRl.setBackgroundColor(ContextCompat.getColor(activity, R.color.orange));
                }
            }
        });
        loadAddresses();//加载地址列表
    }

    /**
     * 获取一条地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusBean(MyAddressBean address) {
        // Receives an address picked in MyAddressActivity, which is opened with isEventBus set. It
        // replaces the default from loadAddresses and sets cityCode, which decides the minimum
        // lead time for appointments.
        this.address = address;
        this.addressId = address.getId();
        this.addressTv.setText(address.getRegion() + address.getAddressDetails());//地址详情
        this.cityCode = address.getCityCode();
        userTv.setText(address.getName() + "  " + address.getTel());
        userTv.setVisibility(View.VISIBLE);

        //切换地址删除所选时间
        if (eventBean != null) {
            // The lead-time rule depends on cityCode, so the most recently touched item's time is
            // cleared and its hint restored. Times already stored for other positions stay in
            // appointedTimes.
            eventBean.getTextView().setText("");
            eventBean.getTextView().setHint("请选择时间");
            appointedTimes.remove(eventBean.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean bean) {
        // Handles the address-mismatch dialog, created with flag 5. Value 1 posts MainEventBean(0)
        // and calls AppManager.finishOtherActivities with MainActivity. Value 2 opens the address
        // picker again in event mode.
        switch (bean.getValue()) {
            case 1:
                if (bean.getFlag() == 5) {//切换地址
                    EventBus.getDefault().post(new MainEventBean(0));//跳转首页
                    AppManager.finishOtherActivities(MainActivity.class);
                }
                break;
            case 2:
                if (bean.getFlag() == 5) {//切换地址
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isEventBus",true);
                    ActivityNavigator.startActivity(this,MyAddressActivity.class,bundle);
                }
                break;
            default:
                break;
        }
    }


    /**
     * 点击事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBean(ShoppingBuyEventBean eventBean) {
        this.eventBean = eventBean;
        // positionType selects the action. 1 opens the time dialog for the current cityCode, 2
        // opens coupon selection, 3 stores the typed description, 4 requests permissions and leads
        // to the picker, and 5 removes one picture.
        switch (eventBean.getPositionType()) {
            case 1://预约时间
                appointedTimeDialog = new AppointedTimeDialog(activity, R.style.Custom_Dialog, cityCode);
                appointedTimeDialog.show();
                break;
            case 2:
                // 点击优惠券选择
                Bundle bundle = new Bundle();
                bundle.putLong("skuId", adapter.data.get(eventBean.getPosition()).getSkuId());
                // The whole coupons map is sent so the coupon screen can see what other items
                // already hold. The chosen coupon comes back through selectDiscountCoupon.
                couponMap = new HashMapBean(coupons);
                bundle.putSerializable("bean", couponMap);
                bundle.putInt("count", eventBean.getCount());
                ActivityNavigator.startActivity(this, ShoppingCouponSelectActivity.class, bundle);
                break;
            case 3:
                problemDescriptions.put(eventBean.getPosition(), eventBean.getDescriptionStr());
                break;
            case 4:
                applyForPermission();
                break;
            case 5:
                // Removes the local picture, and the uploaded URL at the same index when one
                // exists, so the two lists stay aligned by index.
                carts.get(eventBean.getGroupItem()).getSelectList().remove(eventBean.getChildItem());// 移除图片
                if (eventBean.getChildItem() < carts.get(eventBean.getGroupItem()).getSelectImageUrls().size()) {
                    carts.get(eventBean.getGroupItem()).getSelectImageUrls().remove(eventBean.getChildItem());
                }
                LogUtils.logDebug(className + "——" + carts.get(eventBean.getGroupItem()).getSelectList().size());
                break;

        }
    }

    /**
     * 选择预约时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppointedTime(AppointedTimeEventBean bean) {
        // Day and time are joined with a space to match the pattern of dateFormat.
        String timeStr = bean.getDay() + " " + bean.getTime();

        long selectTime = DateUtils2.parse(timeStr, dateFormat);//选择的时间
        long currentTime = System.currentTimeMillis();//当前时间
        // Two listed city codes need at least half an hour of lead time (0.5*60*60*1000 =
        // 1,800,000 ms). Other codes need two hours (7,200,000 ms). A time that is too close shows
        // a notice and leaves appointedTimes unchanged.
        if (cityCode.equals("130100") || cityCode.equals("110100")) {
            if (selectTime - currentTime >= 0.5 * 60 * 60 * 1000) {
                eventBean.getTextView().setText(timeStr);
                eventBean.getTextView().setTextColor(ContextCompat.getColor(activity, R.color.text_33));
                appointedTimes.put(eventBean.getPosition(), selectTime);
            } else {
                // The notice dialog is created once and reused for later rejections.
                if (basicDialog == null) {
                    basicDialog = new BasicNewDialog(activity, R.style.Custom_Dialog);
                }
                basicDialog.show();
                basicDialog.setContent("预约时间为当前时间之后的半个小时,请重新选择");
                basicDialog.hideCancel();
            }
        } else {//其它区域预约时间为2小时之后
            if (selectTime - currentTime >= 2 * 60 * 60 * 1000) {
                eventBean.getTextView().setText(timeStr);
                eventBean.getTextView().setTextColor(ContextCompat.getColor(activity, R.color.text_33));
                appointedTimes.put(eventBean.getPosition(), selectTime);
            } else {
                if (basicDialog == null) {
                    basicDialog = new BasicNewDialog(activity, R.style.Custom_Dialog);
                }
                basicDialog.show();
                basicDialog.setContent("预约时间为当前时间之后的2个小时,请重新选择");
                basicDialog.hideCancel();
            }
        }
    }

    /**
     * 选择优惠券的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectDiscountCoupon(DiscountCouponBean bean) {

        LogUtils.logDebug(className + "——选择的优惠券——优惠金额" + bean.getAmount());
        // Shows the amount as a negative one-decimal figure on the item that opened coupon
        // selection, and records the coupon for that position. Picking again replaces the earlier
        // coupon.
        eventBean.getTextView().setText("-" + StringUtils2.formatOneDecimal(bean.getAmount()));
        eventBean.getTextView().setTextColor(ContextCompat.getColor(activity, R.color.orange));
        coupons.put(eventBean.getPosition(), bean);
    }


    /**
     * Starts as "-1", which matches neither short-lead code, so the two-hour rule applies until an
     * address sets it.
     */
    private String cityCode = "-1";

    @OnClick({R.id.back_iv, R.id.submit_tv, R.id.address_ll})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_ll:
                bundle.putBoolean("isEventBus",true);
                ActivityNavigator.startActivity(this, MyAddressActivity.class,bundle);
                break;
            case R.id.submit_tv://提交
                // Cleared first so a submit that stops at a missing time leaves no requests from
                // an earlier attempt.
                batchRequests.clear();
                if (addressId == -1) {
                    ToastUtils.show(activity, "请选择维修地址");
                } else {
                    // Only an address whose region code equals AppConstants.DEFAULT_AREA_CODE can
                    // be ordered. Otherwise the mismatch dialog offers to switch area or choose
                    // again.
                    if (address.getRegionCode().equals(AppConstants.DEFAULT_AREA_CODE)){

                        for (int i = 0; i < carts.size(); i++) {
                            ShoppingBatchOrderTwoRequestBean batchBean = new ShoppingBatchOrderTwoRequestBean();
                            batchBean.setSkuId(carts.get(i).getSkuId());
                            batchBean.setCount(carts.get(i).getCount());
                            batchBean.setAddressId(addressId);
                            batchBean.setType(carts.get(i).getType());
                            batchBean.setProblemId(0);
                            // Submission stops at the first item without a time and names it from
                            // one, so the third item gives "订单3没有选择上门时间". Requests already built
                            // stay in batchRequests until the next submit clears them.
                            if (!appointedTimes.containsKey(i)) {
                                ToastUtils.show(activity, "订单" + (i + 1) + "没有选择上门时间");
                                return;
                            }
                            batchBean.setAppointedTime(appointedTimes.get(i));
                            batchBean.setPrepayment(carts.get(i).getPrepayment());
                            batchBean.setServiceTypeId(0);
                            batchBean.setServiceTypeName("");

                            if (problemDescriptions.containsKey(i)) {
                                batchBean.setProblemDescrition(problemDescriptions.get(i));
                            } else {//未录入问题描述
                                batchBean.setProblemDescrition("");
                            }
                            // Copies up to three uploaded URLs into the fixed slots. Any other
                            // count leaves all image fields unset.
                            switch (carts.get(i).getSelectImageUrls().size()) {
                                case 1:
                                    batchBean.setImageUrl1(carts.get(i).getSelectImageUrls().get(0));
                                    break;
                                case 2:
                                    batchBean.setImageUrl1(carts.get(i).getSelectImageUrls().get(0));
                                    batchBean.setImageUrl2(carts.get(i).getSelectImageUrls().get(1));
                                    break;
                                case 3:
                                    batchBean.setImageUrl1(carts.get(i).getSelectImageUrls().get(0));
                                    batchBean.setImageUrl2(carts.get(i).getSelectImageUrls().get(1));
                                    batchBean.setImageUrl3(carts.get(i).getSelectImageUrls().get(2));
                                    break;
                            }
                            batchBean.setCartId(carts.get(i).getId());
                            if (coupons.containsKey(i)) {
                                batchBean.setCouponId(coupons.get(i).getId());
                            }
                            batchRequests.add(batchBean);
                        }
                        LogUtils.logDebug(className + "————" + (new Gson()).toJson(batchRequests));
                        // Reached only after every item passed the time check.
                        submitBatchOrder();
                    }else {//地址不匹配

                        if (addressMismatchDialog == null) {
                            addressMismatchDialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 5);
                        }
                        addressMismatchDialog.show();
                        addressMismatchDialog.setContent("您选择的地址与当前区域不符，是否按照地址切换所在区域？");
                        addressMismatchDialog.setCancelText("重新选择");
                        addressMismatchDialog.setAffirmText("切换");
                    }

                }
                break;
        }
    }

    /**
     * 查询我的地址列表
     */
    private void loadAddresses() {
        // Fetches the user's addresses with the login token. The result is rendered by
        // renderAddresses below.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().userAddresses(loginBean.getToken()), new RxSubscriber(activity, true) {

            @Override
            protected void _onNext(Object obj) {

                renderAddresses((List<MyAddressBean>) obj);
            }

            protected void renderAddresses(List<MyAddressBean> addresses) {
                LogUtils.logDebug(className + "——我的地址——" + addresses.toString());
                // With no addresses, or none marked default, a placeholder is shown and addressId
                // keeps its earlier value.
                if (addresses.size() == 0) {
                    addressTv.setText("暂无地址信息");
                    userTv.setVisibility(View.GONE);
                } else {
                    boolean isDefault = false;//是否有默认地址
                    for (int i = 0; i < addresses.size(); i++) {
                        // The first address whose isDefault value is 2 becomes the default. It
                        // fills the same fields that eventBusBean fills.
                        if (addresses.get(i).getIsDefault() == 2) {
                            address = addresses.get(i);
                            addressId = address.getId();
                            addressTv.setText(addresses.get(i).getRegion() + addresses.get(i).getAddressDetails());//地址详情
                            cityCode = address.getCityCode();
                            userTv.setText(addresses.get(i).getName() + "  " + addresses.get(i).getTel());
                            userTv.setVisibility(View.VISIBLE);
                            isDefault = true;
                            break;
                        }
                    }

                    if (!isDefault) {//没有默认地址，显示暂无地址信息
                        addressTv.setText("暂无地址信息");
                        userTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitBatchOrder() {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().batchOrder(loginBean.getToken(), batchRequests), new RxSubscriber(activity, true) {

            @Override
            protected void _onNext(Object obj) {

                // On success, opens PayWayActivity with the order result, posts
                // ShoppingCartEventBean(4), then finishes this screen.
                handlePayment((OrderPayBean) obj);
            }

            protected void handlePayment(OrderPayBean bean) {

                LogUtils.logDebug(className + "——订单支付——" + bean.toString());
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", bean);
                ActivityNavigator.startActivity(ShoppingBuyActivity.this, PayWayActivity.class, bundle);
                EventBus.getDefault().post(new ShoppingCartEventBean(4));
                finish();
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });

    }

    //上传图片
    private void uploadImages(final List<LocalMedia> selectList) {
        // Uses each picture's compressed path. An empty selection sends no request.
        List<File> images = new ArrayList<>();
        if (selectList.size() > 0) {
            images.clear();
            for (int i = 0; i < selectList.size(); i++) {//多图上传
                images.add(new File(selectList.get(i).getCompressPath()));
            }

            subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().uploadPhotoMore(images), new RxSubscriber(activity, true) {

                @Override
                protected void _onNext(Object obj) {
                    handleUploadResult((String) obj);
                }

                protected void handleUploadResult(String result) {
                    LogUtils.logDebug(className + "——图片上传——" + result);
                    UploadImageBean bean = JSON.parseObject(result, UploadImageBean.class);
                    // Only 3000 updates the item: the adapter stored as the tag of the item's
                    // image view shows the new pictures, and the cart item keeps both the pictures
                    // and the returned URLs. Codes 3001, 3003 and 3004 show a toast and keep the
                    // earlier state, and any other code is ignored.
                    switch (bean.getCode()) {
                        case 3000://上传成功
                            PictureSelectorImageShopAdapter adapter = (PictureSelectorImageShopAdapter) eventBean.getImageRv().getTag();
                            adapter.setItems(selectList);

                            carts.get(eventBean.getPosition()).setSelectList(selectList);
                            carts.get(eventBean.getPosition()).setSelectImageUrls(bean.getUrls());
                            break;
                        case 3001:
                            ToastUtils.show(activity, "图片上传失败");
                            break;
                        case 3003:
                            ToastUtils.show(activity, "图片资源过大");
                            break;
                        case 3004:
                            ToastUtils.show(activity, "上传格式错误");
                            break;
                    }
                }

                @Override
                protected void _onError(int code, String message) {
                    ApiResultHandler.getInstance().handleResult(activity, code, message);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:// 选择照片

                    // The picked pictures are uploaded at once for the item in eventBean. The cart
                    // item changes only after the upload succeeds.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtils.logDebug(className + "——图片item——" + eventBean.getPosition());
                    uploadImages(selectList);
                    break;
            }
        }

        // 从应用设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            // On return from the system settings page, all permissions are checked again. If they
            // are granted, the picker opens just as after a normal grant.
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + true);
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + false);

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery to the destroyed activity, pairing with register in initViews.
        EventBus.getDefault().unregister(this);
    }
}
