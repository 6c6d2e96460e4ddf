/*
 * Builds and submits a quick-repair order for one unit of the service named in the intent, at a
 * fixed ¥30, and hands the server's order result to PayWayActivity. The user's default address is
 * loaded from the server on start. A different address and the visit time arrive later as EventBus
 * events, and both are checked against the address's city code. Up to three photos can be picked
 * after the storage and camera permissions are granted. On submit, the inputs are validated, any
 * photos are uploaded first, and the returned URLs are put into the order request before it is
 * sent.
 */
package com.galtalor.ui.tab1.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.AppointedTimeEventBean;
import com.galtalor.bean.request.RequestUserOrderVo;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyAddressBean;
import com.galtalor.bean.result.OrderPayBean;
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
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PictureHelper;
import com.galtalor.utils.SignUtils;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.EditTextUtils;

import java.io.File;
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
 * 快修确认购买页
 */
public class FastConfirmPurchaseActivity extends BasePermissionActivity {

    /**
     * Parses the "day time" string built in getAppointedTime, so the event's day must be
     * yyyy-MM-dd and its time HH:mm, joined by one space.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.category_tv)
    TextView categoryTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.discounts_no_price_tv)
    TextView discountsNoPriceTv;
    @BindView(R.id.discounts_price_tv)
    TextView discountsPriceTv;
    @BindView(R.id.address_ll)
    LinearLayout addressLl;
    @BindView(R.id.address_tv)
    TextView addressTv;
    @BindView(R.id.description_et)
    EditText descriptionEt;
    @BindView(R.id.description_num_tv)
    TextView descriptionNumTv;
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.prepayment_name_tv)
    TextView prepaymentNameTv;
    @BindView(R.id.price_tv)
    TextView priceTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.time_ll)
    LinearLayout timeLl;
    /**
     * These are handed to the base activity through requiredPermissions. onPermissionGranted,
     * which opens the picker, runs only once all three are held.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    private PictureSelectorImageAdapter imageAdapter;
    /**
     * Backs the image adapter and is replaced wholesale by picker results. Its size decides
     * whether photos are uploaded and how many URLs go into the order.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Rebuilt from the compressed paths on every submit that has photos.
     */
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Filled from the upload response and read by index in submitOrder.
     */
    private List<String> imageUrls = new ArrayList<>();
    private String categoryName;//维修服务
    private MyAddressBean address;//地址信息
    /**
     * Stays null until a default address is loaded or an address event arrives, so submit refuses
     * with the address prompt.
     */
    private String regionCode = null;//地址所在区域
    /**
     * "-1" marks that no address is chosen yet. It is passed to the time dialog and, matching
     * neither special city, selects the two-hour rule in getAppointedTime.
     */
    private String addressCityCode = "-1";
    /**
     * Compared with AppConstants.cityCode on submit to refuse services not offered in the current
     * city.
     */
    private String serviceCityCode;//传入的城市编码
    private BaseDao<LoginBean> loginDao;//登录信息数据库
    private LoginBean loginBean;//登录信息实体
    private long addressId;
    private AppointedTimeDialog timeDialog;
    private BasicNewDialog tipDialog;
    /**
     * -1 means no accepted visit time. A rejected pick resets it, and submit refuses while it
     * holds -1.
     */
    private long appointedTime = -1;
    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_purchase_rapid;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    protected String[] requiredPermissions() {
        return permissions;
    }

    //授权回调方法
    @Override
    protected void onPermissionGranted() {
        // Also reached from onActivityResult when the user grants the permissions on the system
        // settings screen.
        super.onPermissionGranted();
        //跳转至照片选择器
        PictureHelper.pickMultipleImages(this, selectedMedia);
    }

    @Override
    public void initViews() {
        // Must precede any address or time event. onDestroy unregisters.
        EventBus.getDefault().register(this);//EventBus注册
        titleTv.setText("确认购买");
        loginDao = new BaseDao<>();//登录用户账号信息
        List<LoginBean> loginBeans = loginDao.QueryAll(LoginBean.class);
        // Uses the first stored login, so at least one row must exist or get(0) throws; its token
        // is used for every request here.
        loginBean = loginBeans.get(0);
        categoryName = getIntent().getStringExtra("name");
        serviceCityCode = getIntent().getStringExtra("cityCode");
        categoryTv.setText(categoryName);
        // The count is fixed at 1, matching count=1 in the signed parameters and the quantity
        // given to RequestUserOrderVo.
        countTv.setText("x" + 1);
        discountsNoPriceTv.setVisibility(View.GONE);
        // The ¥30 shown here must be kept equal to the price parsed in submitOrder, which is the
        // amount actually sent.
        discountsPriceTv.setText("￥30");
        priceTv.setText("￥30");
        imageAdapter = new PictureSelectorImageAdapter(this, new PictureSelectorImageAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                LogUtils.logDebug(className + "——点击添加图片图标事件——onAddPicClick()");
                // Goes through the base permission flow, which ends in onPermissionGranted and the
                // picker.
                applyForPermission();
            }
        });
        //最多添加3张图片
        imageAdapter.setMaxSize(3);
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, 1, false);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        imageRv.setHasFixedSize(true);//增加数据更改性能
        // Lets the list scroll with the page instead of capturing the gesture itself.
        imageRv.setNestedScrollingEnabled(false);//防滑动
        imageRv.setLayoutManager(gridLayoutManager);
        imageRv.setAdapter(imageAdapter);
        imageAdapter.setItems(selectedMedia);
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(className + "——图片预览——setOnItemClickListener()" + position);
                // position indexes selectedMedia, so the list has to be non-empty before it is
                // read.
                if (selectedMedia.size() > 0) {
                    LocalMedia media = selectedMedia.get(position);
                    // Returns 1 for images, 2 for video and 3 for audio. Any other value falls
                    // through without a preview.
                    switch (PictureMimeType.isPictureType(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            LogUtils.logDebug(className + "——点击itemView——onItemClick()——预览图片");
                            PictureSelector.create(FastConfirmPurchaseActivity.this).externalPicturePreview(position, selectedMedia);
                            break;
                        case 2:
                            // 预览视频
                            LogUtils.logDebug(className + "——点击itemView——onItemClick()——预览视频");
                            PictureSelector.create(FastConfirmPurchaseActivity.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            LogUtils.logDebug(className + "——点击itemView——onItemClick()——预览音频");
                            PictureSelector.create(FastConfirmPurchaseActivity.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        descriptionEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                //解决ScrollView中嵌套EditText导致的滑动冲突
                switch (view.getId()) {
                    case R.id.description_et:
                        // While a finger is on the description field the parent may not steal the
                        // gesture, so the text can scroll inside the page. ACTION_UP hands control
                        // back.
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        switch (event.getAction() & MotionEvent.ACTION_MASK) {
                            case MotionEvent.ACTION_UP:
                                view.getParent().requestDisallowInterceptTouchEvent(false);
                                break;
                        }
                        break;
                }
                // Returning false leaves the EditText to handle the touch itself, for cursor
                // placement and its own scrolling.
                return false;
            }
        });
        // Caps the description at 200 characters and shows the count in descriptionNumTv.
        descriptionEt.addTextChangedListener(EditTextUtils.getLimitNumberTextWatcher(activity, 200, descriptionEt, descriptionNumTv));
        loadUserAddress();//加载用户默认地址信息
    }

    @OnClick({R.id.back_iv, R.id.address_ll, R.id.time_ll, R.id.submit_tv})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.address_ll:
                // The chosen address comes back through onEventBusBean, which receives
                // MyAddressBean events.
                mBundle.putBoolean("isEventBus", true);
                ActivityNavigator.startActivity(this, MyAddressActivity.class, mBundle);
                break;
            case R.id.time_ll:
                // A new dialog is built on every tap so it receives the current address city code.
                timeDialog = new AppointedTimeDialog(activity, R.style.Custom_Dialog, addressCityCode);
                timeDialog.show();
                break;
            case R.id.submit_tv:
                uploadImagesAndSubmit();
                break;
        }
    }

    //EventBus接收我的地址信息数据类型
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusBean(MyAddressBean myAddressBean) {
        address = myAddressBean;
        addressCityCode = myAddressBean.getCityCode();
        addressId = myAddressBean.getId();
        regionCode = myAddressBean.getRegionCode();
        addressTv.setText(myAddressBean.getRegion() + myAddressBean.getAddressDetails() + "\n"
                + myAddressBean.getName() + "  " + myAddressBean.getTel());
        // The lead time depends on the address city, so a new address clears the shown time.
        // Submit checks this text and forces a new pick.
        timeTv.setText("");
    }

    //EventBus接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppointedTime(AppointedTimeEventBean timeEventBean) {
        // Needs at least 30 minutes of lead time (1,800,000 ms) for cities 130100 and 110100, and
        // 2 hours (7,200,000 ms) elsewhere. For example, a pick 20 minutes ahead gives 1,200,000
        // ms, which is less than 1,800,000, so even those cities reject it and show the tip.
        String date = timeEventBean.getDay() + " " + timeEventBean.getTime();
        appointedTime = DateUtils2.parse(date, dateFormat);
        long currentTime = System.currentTimeMillis();
        //按地址的城市编码校验预约时间
        if (addressCityCode.equals("130100") || addressCityCode.equals("110100")) {
            if (appointedTime - currentTime >= 0.5 * 60 * 60 * 1000) {
                timeTv.setText(date);
                timeTv.setTextColor(ContextCompat.getColor(activity, R.color.text_33));
            } else {
                // Marks the pick invalid so submit refuses it, even though timeTv still holds any
                // earlier accepted time.
                appointedTime = -1;
                // The tip dialog is created once and reused for later rejections.
                if (tipDialog == null) {
                    tipDialog = new BasicNewDialog(activity, R.style.Custom_Dialog);
                }
                tipDialog.show();
                tipDialog.setContent("预约时间为当前时间之后的半个小时,请重新选择");
                tipDialog.hideCancel();
            }
        } else {
            if (appointedTime - currentTime >= 2 * 60 * 60 * 1000) {
                timeTv.setText(date);
                timeTv.setTextColor(ContextCompat.getColor(activity, R.color.text_33));
            } else {
                appointedTime = -1;
                if (tipDialog == null) {
                    tipDialog = new BasicNewDialog(activity, R.style.Custom_Dialog);
                }
                tipDialog.show();
                tipDialog.setContent("预约时间为当前时间之后的2个小时,请重新选择");
                tipDialog.hideCancel();
            }
        }
    }

    private void uploadImagesAndSubmit() {
        // The checks run in order and stop at the first failing one. Each failure only shows a
        // toast and sends no request.
        if (TextUtils.isEmpty(regionCode)) {
            ToastUtils.show(getApplicationContext(), "请选择维修地址");
        } else if (TextUtils.isEmpty(timeTv.getText().toString().trim()) || appointedTime == -1) {
            ToastUtils.show(getApplicationContext(), "请选择上门时间");
        } else if (!regionCode.equals(AppConstants.cityCode)) {
            ToastUtils.show(getApplicationContext(), "您选择的地址与当前城市不符，" +
                    "是否切换至地址所在城市");
        } else if (!serviceCityCode.equals(AppConstants.cityCode)) {
            ToastUtils.show(activity, "当前区域暂无该服务，请切换区域。");
        } else {
            //如果有图片则上传，否则直接提交订单
            if (selectedMedia.size() > 0) {//选择的图片不为空，则上传
                // Cleared first so a retry after a failed upload does not send the photos twice.
                imageFiles.clear();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    // Uploads the compressed file, not the original, so the picker must produce a
                    // compressed path.
                    imageFiles.add(new File(selectedMedia.get(i).getCompressPath()));
                }
                //多张图片上传
                subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance()
                        .uploadPhotoMore(imageFiles), new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        handleUploadResult((String) o);
                    }

                    protected void handleUploadResult(String str) {
                        LogUtils.logDebug(className + "——图片上传——" + str);
                        UploadImageBean bean = JSON.parseObject(str, UploadImageBean.class);
                        // Only 3000 continues to the order. Codes 3001, 3003 and 3004 show a
                        // toast, and any other code is silently ignored.
                        switch (bean.getCode()) {
                            case 3000:
                                // submitOrder reads these by index up to the number of selected
                                // photos, so the response must carry at least that many URLs.
                                imageUrls = bean.getUrls();
                                submitOrder();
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
                    protected void _onError(int code, String msg) {
                        ApiResultHandler.getInstance().handleResult(activity, code, msg);
                    }
                });
            } else {//不选择图片则直接提交订单
                submitOrder();
            }
        }
    }

    private void submitOrder() {
        // The sku id comes from the intent's "id" extra and falls back to 0 when it is missing.
        Long skuId = getIntent().getLongExtra("id", 0);
        Double mPrice = Double.parseDouble("30");
        String description = descriptionEt.getText().toString();
        // The signed values (token, skuId, count 1, addressId, type 1) must match what the request
        // carries, so a change to one needs a change to both.
        String params = "&token=" + loginBean.getToken() + "&skuId=" + skuId + "" +
                "&count=1&addressId=" + addressId + "&type=1";
        String signData = SignUtils.signParams(params);
        RequestUserOrderVo userOrderVo = new RequestUserOrderVo(skuId, 1, addressId,
                appointedTime, mPrice, 1, description);
        userOrderVo.setSignData(signData);
        // With no photos no URL field is set. For example, two photos fill URL1 and URL2 from
        // imageUrls[0] and imageUrls[1].
        switch (selectedMedia.size()) {
            case 1:
                userOrderVo.setImageUrl1(imageUrls.get(0));
                break;
            case 2:
                userOrderVo.setImageUrl1(imageUrls.get(0));
                userOrderVo.setImageUrl2(imageUrls.get(1));
                break;
            case 3:
                userOrderVo.setImageUrl1(imageUrls.get(0));
                userOrderVo.setImageUrl2(imageUrls.get(1));
                userOrderVo.setImageUrl3(imageUrls.get(2));
                break;
        }
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance()
                .order(loginBean.getToken(), userOrderVo), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                handleOrderResult((OrderPayBean) o);
            }

            protected void handleOrderResult(OrderPayBean bean) {
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("bean", bean);
                ActivityNavigator.startActivity(FastConfirmPurchaseActivity.this,
                        PayWayActivity.class, mBundle);
                // Closes this form so backing out of payment does not return to an order already
                // placed.
                finish();
            }

            @Override
            protected void _onError(int code, String msg) {
                ApiResultHandler.getInstance().handleResult(activity, code, msg);
            }
        });
    }

    private void loadUserAddress() {
        // Runs once from initViews. A later address event overwrites whatever this sets.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance()
                .userAddresses(loginBean.getToken()), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                handleAddressList((List<MyAddressBean>) o);
            }

            protected void handleAddressList(List<MyAddressBean> list) {
                boolean isDefaultAddr = false;
                LogUtils.logDebug(className + "——我的地址——" + list.toString());
                if (list.size() == 0) {
                    addressTv.setText("地址信息\n暂无地址信息，请添加");
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        // An isDefault value of 2 marks the default address, and the first match
                        // wins.
                        if (list.get(i).getIsDefault() == 2) {
                            address = list.get(i);
                            addressCityCode = address.getCityCode();
                            addressId = address.getId();
                            regionCode = address.getRegionCode();
                            addressTv.setText(list.get(i).getRegion() + list.get(i).getAddressDetails()
                                    + "\n" + list.get(i).getName() + "  " + list.get(i).getTel());
                            isDefaultAddr = true;
                            break;
                        }
                    }
                    // Addresses exist but none is the default, so the address state stays unset
                    // and submit asks for one.
                    if (!isDefaultAddr) {
                        addressTv.setText("地址信息\n暂无地址信息，请选择");
                    }
                }
            }

            @Override
            protected void _onError(int code, String msg) {
                ApiResultHandler.getInstance().handleResult(activity, code, msg);
            }
        });
    }

    /*结果回调方法*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片、视频、音频选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择结果回调
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            imageAdapter.setItems(selectedMedia);//适配器加载数据
        }
        //从应用设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + true);
                onPermissionGranted();//已授予
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops events from reaching this activity after it is destroyed. Registration happened in
        // initViews.
        EventBus.getDefault().unregister(this);
    }
}
