/*
 * Shows the details of one repair order passed in through the intent. It adds the assigned
 * worker's profile, fetched from the server, a cost breakdown and action buttons that depend on
 * the order state. initViews reads the serialized order and its status, takes the token from the
 * first stored login record and calls bindOrderData, which fills the views, calls
 * updateActionButtons and starts loadXgInfo. Tapping the call icon goes through the CALL_PHONE
 * permission flow, then loadContactPhone fills phoneNumber for the dialog event. Paying fetches
 * payment data and opens PayWayActivity, and a successful PaySuccessEventBean closes this screen.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.willy.ratingbar.BaseRatingBar;
import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.PaySuccessEventBean;
import com.galtalor.bean.result.CostBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.bean.result.XGInfoBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.ui.other.activity.ImagePreviewActivity;
import com.galtalor.ui.tab3.adapter.CostAdapter;
import com.galtalor.ui.tab3.adapter.OrderImageShowAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.widget.EmptyView;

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
 * Describe:    订单信息
 */
public class OrderMessageActivity extends BasePermissionActivity {

    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.follow_ll)
    LinearLayout followLl;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.status_name_tv)
    TextView statusNameTv;
    @BindView(R.id.follow_time_tv)
    TextView followTimeTv;
    @BindView(R.id.follow_status_tv)
    TextView followStatusTv;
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
    @BindView(R.id.image_rv)
    RecyclerView imageRv;
    @BindView(R.id.xg_avatar_sdv)
    SimpleDraweeView xgAvatarSdv;
    @BindView(R.id.xg_name_tv)
    TextView xgNameTv;
    @BindView(R.id.xg_grade_iv)
    ImageView xgGradeIv;
    @BindView(R.id.xg_level_name_tv)
    TextView xgLevelNameTv;
    @BindView(R.id.xg_star_grade_tv)
    TextView xgStarGradeTv;
    @BindView(R.id.xg_star_speed_brb)
    BaseRatingBar xgStarSpeedBrb;
    @BindView(R.id.call_tv)
    ImageView callTv;
    @BindView(R.id.materials_cost_ll)
    LinearLayout materialsCostLl;
    @BindView(R.id.maintenance_costs_iv)
    ImageView maintenanceCostsIv;
    @BindView(R.id.expandLayout)
    LinearLayout expandLayout;
    @BindView(R.id.money_name_tv)
    TextView moneyNameTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.labor_cost_tv)
    TextView laborCostTv;
    @BindView(R.id.materials_cost_tv)
    TextView materialsCostTv;
    @BindView(R.id.materials_cost_rv)
    RecyclerView materialsCostRv;
    @BindView(R.id.additional_cost_tv)
    TextView additionalCostTv;
    @BindView(R.id.additional_cost_rv)
    RecyclerView additionalCostRv;
    @BindView(R.id.bottom_ll1)
    LinearLayout bottomLl1;
    @BindView(R.id.event_tv1)
    TextView eventTv1;
    @BindView(R.id.event_tv2)
    TextView eventTv2;
    @BindView(R.id.maintenance_costs_ll)
    LinearLayout maintenanceCostsLl;
    @BindView(R.id.additional_cost_ll)
    LinearLayout additionalCostLl;


    /**
     * Minute-precision pattern shared by the follow-up time and the appointed time, both formatted
     * through DateUtils2.format.
     */
    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private BaseDao<LoginBean> loginDao;
    /**
     * Source of the token for every request here; it is taken as the first row of the login table,
     * so initViews needs at least one stored login record, because get(0) on an empty list throws.
     */
    private LoginBean loginBean;

    /**
     * Comes from the "bean" intent extra; when it is null, bindOrderData fills nothing and no
     * worker request is made.
     */
    private OrderDetailsBean orderDetails;
    private OrderImageShowAdapter imageAdapter;
    /**
     * Shared by both cost lists; the additional-cost branch reassigns it, while the material
     * adapter stays attached to its own RecyclerView.
     */
    private CostAdapter costAdapter;
    /**
     * Created lazily on the first successful phone lookup and reused for later calls.
     */
    private CallPhoneDialog callPhoneDialog;
    /**
     * Read from the "orderStatus" extra; a missing extra gives -1, which falls to the default
     * branch and shows no action button.
     */
    private int orderStatus;
    /**
     * The same array is both requested and rechecked in onActivityResult, so both paths test the
     * same permission set.
     */
    private String[] permissions = {
            Manifest.permission.CALL_PHONE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_message;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }


    /**
     * Permission set this screen needs before a contact number may be fetched.
     */
    @Override
    protected String[] requiredPermissions() {
        return permissions;
    }

    /**
     * Reached once CALL_PHONE is held; it needs orderDetails to be non-null, since the order id
     * selects which contact number is fetched.
     */
    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();
        loadContactPhone(orderDetails.getId());
    }

    @Override
    public void initViews() {
        EventBus.getDefault().register(this);
        LinearLayout mLlEmptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        // -1 is MATCH_PARENT in both directions, so the empty or error layout fills the whole
        // parent.
        mLlEmptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        titleTv.setText("订单信息");
        xgStarSpeedBrb.setClickable(false);
        // Returning true consumes every touch, so the rating bar only displays the worker's stars
        // and can't be changed by the user.
        xgStarSpeedBrb.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        orderDetails = (OrderDetailsBean) getIntent().getSerializableExtra("bean");
        orderStatus = getIntent().getIntExtra("orderStatus", -1);
        loginDao = new BaseDao<>();
        // Only the first stored login record is used; any others are ignored.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        imageAdapter = new OrderImageShowAdapter(activity);
        // Order photos are laid out three per row.
        imageRv.setLayoutManager(new GridLayoutManager(OrderMessageActivity.this, 3));
        imageRv.setAdapter(imageAdapter);

        // Builds the preview list from only the images whose type is 1, and passes the tapped
        // position unchanged as the starting index.
        imageAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ArrayList<String> mImageUrl = new ArrayList<>();
                for (int i = 0; i < orderDetails.getOrderImage().size(); i++) {
                    if (orderDetails.getOrderImage().get(i).getType() == 1) {
                        mImageUrl.add(orderDetails.getOrderImage().get(i).getImageUrl());
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putStringArrayList("image", mImageUrl);
                ActivityNavigator.startActivity(OrderMessageActivity.this, ImagePreviewActivity.class, bundle);
            }
        });

        // Tapping the empty or error view re-runs bindOrderData, which also repeats the worker
        // request, so it acts as a retry after a failed load.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bindOrderData();
            }
        });
        bindOrderData();
    }

    /**
     * Fills the static order fields first, then loads the worker profile asynchronously; the empty
     * view switches to content only when that request succeeds.
     */
    private void bindOrderData() {
        if (orderDetails != null) {
            updateActionButtons(orderStatus);
            orderNoTv.setText(orderDetails.getOrderNo());
            statusNameTv.setText(orderDetails.getStatusName());
            followTimeTv.setText(DateUtils2.format(orderDetails.getOrderOperateRecord().getCreatTime(), dateFormat));
            followStatusTv.setText(orderDetails.getOrderOperateRecord().getRemarks());
            categoryTv.setText(orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
            countTv.setText(String.valueOf(orderDetails.getCount()));
            userNameTv.setText(orderDetails.getUserName());
            userTelTv.setText(orderDetails.getTel());
            userAddressTv.setText(orderDetails.getRepairAddress());
            additionalTimeTv.setText(DateUtils2.format(orderDetails.getAppointedTime(), dateFormat));
            // An empty remarks string is replaced by the placeholder "暂无描述" so the field is never
            // blank.
            problemTv.setText(orderDetails.getRemarks().equals("") ? "暂无描述" : orderDetails.getRemarks());
            // The image type is set before the items are handed over, so the adapter knows the
            // type when it receives them.
            imageAdapter.setImageType(1);
            imageAdapter.setItems(orderDetails.getOrderImage());
            loadXgInfo(orderDetails.getXgId());
        }

    }

    /**
     * Both action buttons are hidden first, so each state starts from the same baseline. State 7
     * shows the pay button. State 8 shows the comment button and hides the call icon. State 9 only
     * hides the call icon. Other states leave the call icon unchanged.
     */
    private void updateActionButtons(int state) {
        eventTv1.setVisibility(View.GONE);
        eventTv2.setVisibility(View.GONE);

        switch (state) {
            case 7:
                eventTv2.setText("支付");
                eventTv2.setVisibility(View.VISIBLE);
                break;
            case 8:
                callTv.setVisibility(View.GONE);
                eventTv2.setText("评论");
                eventTv2.setVisibility(View.VISIBLE);
                break;
            case 9:
                callTv.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The shown total is the sum of the three cost parts; for example labor 50, additional 10
        // and material 25.5 give 85.5, shown with one decimal.
        double mTextMoney = orderDetails.getLaborCost() + orderDetails.getAdditionalCost() + orderDetails.getMaterialCost();
        LogUtils.logDebug(className + "——维修费用——" + mTextMoney);
        moneyTv.setText(StringUtils2.formatOneDecimal(mTextMoney));

        // For sku type 1 there is no breakdown: the row can't be tapped, its arrow is hidden and
        // the detail panel stays collapsed.
        if (orderDetails.getSkuType() == 1) {
            maintenanceCostsLl.setClickable(false);
            maintenanceCostsIv.setVisibility(View.GONE);
            expandLayout.setVisibility(View.GONE);
        } else {
            // Other sku types get a tappable row whose detail panel starts collapsed and is
            // toggled in onViewClicked.
            maintenanceCostsLl.setClickable(true);
            maintenanceCostsIv.setVisibility(View.VISIBLE);
            expandLayout.setVisibility(View.GONE);

            laborCostTv.setText(String.valueOf(orderDetails.getLaborCost()));
            materialsCostTv.setText(String.valueOf(orderDetails.getMaterialCost()));
            //物料清单
            if (!StringUtils2.isEmpty(orderDetails.getMaterialCostDetails())) {
                List<CostBean> materialList = JSONObject.parseArray(orderDetails.getMaterialCostDetails(), CostBean.class);
                costAdapter = new CostAdapter(activity);
                materialsCostRv.setLayoutManager(new LinearLayoutManager(OrderMessageActivity.this));
                materialsCostRv.setAdapter(costAdapter);
                costAdapter.setItems(materialList);
            }
            additionalCostTv.setText(String.valueOf(orderDetails.getAdditionalCost()));
            // The additional costs are parsed the same way as the materials, into their own list.
            if (!StringUtils2.isEmpty(orderDetails.getAdditionalCostDetails())) {
                //附加费用
                List<CostBean> additionalList = JSONObject.parseArray(orderDetails.getAdditionalCostDetails(), CostBean.class);
                costAdapter = new CostAdapter(activity);
                additionalCostRv.setLayoutManager(new LinearLayoutManager(OrderMessageActivity.this));
                additionalCostRv.setAdapter(costAdapter);
                costAdapter.setItems(additionalList);
            }

        }

    }

    /**
     * Closes this screen only when the payment event reports success; the MAIN thread mode makes
     * finish run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(PaySuccessEventBean bean) {
        if (bean.isPay()) {
            finish();
        }
    }

    /**
     * Reacts only to confirmation events (value 1) with flag 4, and passes the number last stored
     * by loadContactPhone, which is still empty if no lookup has succeeded.
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean event) {
        if (event.getValue() == 1) {
            switch (event.getFlag()) {
                case 4:
                    PhoneUtils.openPage(phoneNumber);
                    break;

            }
        }
    }


    /**
     * A fresh Bundle is built per click; only the branches that open another screen fill it.
     */
    @OnClick({R.id.back_iv, R.id.follow_ll, R.id.call_tv, R.id.event_tv1, R.id.event_tv2, R.id.maintenance_costs_ll})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.follow_ll:
                mBundle.putSerializable("bean", orderDetails);
                ActivityNavigator.startActivity(OrderMessageActivity.this, OrderTrackingActivity.class, mBundle);
                break;
            case R.id.call_tv:
                // Starts the permission request; the flow continues in onPermissionGranted, or in
                // onActivityResult after a return from system settings.
                applyForPermission();
                break;

            case R.id.maintenance_costs_ll:
                // Toggles the cost detail panel; this row only takes taps when the sku type is not
                // 1.
                if (expandLayout.getVisibility() == View.VISIBLE) {
                    expandLayout.setVisibility(View.GONE);
                } else {
                    expandLayout.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.event_tv2:
                // The action is chosen by the button's label, so these literals must match exactly
                // the text set in updateActionButtons.
                String eventName = eventTv2.getText().toString().trim();
                switch (eventName) {
                    case "支付":
                        //支付
                        payOrder(orderDetails.getCouponId(), 2);
                        break;
                    case "评论":
                        //评论
                        mBundle.putLong("orderId", orderDetails.getId());
                        mBundle.putString("category", orderDetails.getSkuItemName() + ":" + orderDetails.getSkuName());
                        ActivityNavigator.startActivity(OrderMessageActivity.this, OrderEvaluateActivity.class, mBundle);
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取小哥信息
     */
    private void loadXgInfo(long xgId) {
        // Uses the shared subscription field, so a later request replaces this reference; on
        // failure the error is shown through the empty view, which can be tapped to retry.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().xgInfo(loginBean.getToken(), xgId), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                showXgInfo((XGInfoBean) o);
            }

            protected void showXgInfo(XGInfoBean xgInfoBean) {
                LogUtils.logDebug(className + "——获取小哥信息成功——");
                emptyView.showContent();
                xgAvatarSdv.setImageURI(Uri.parse(xgInfoBean.getAvatarAddress()));
                xgNameTv.setText(xgInfoBean.getName());
                // Levels 1 to 7 map to grade icons 0 to 6 (level 3 shows icon_grade2); any other
                // level keeps the icon already in the view.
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
                }
                xgLevelNameTv.setText(xgInfoBean.getLevelName());
                xgStarSpeedBrb.setRating(xgInfoBean.getNumberOfStars());
                // The overall score is shown with one decimal, next to the star bar set from the
                // star count.
                xgStarGradeTv.setText(StringUtils2.formatOneDecimal(xgInfoBean.getGlobalScoring()));
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyView);
            }
        });
    }

    /**
     * Empty until a contact lookup succeeds; the call-confirm event reads it.
     */
    private String phoneNumber = "";

    /**
     * Asks the server for the number to reach the worker for this order, keeps it for the dialog
     * event and shows it in the call dialog.
     */
    public void loadContactPhone(long orderId) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().axb(loginBean.getToken(), orderId), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                showContactPhone((String) o);
            }

            protected void showContactPhone(String phone) {
                LogUtils.logDebug(className + "——联系小哥——" + phone);
                phoneNumber = phone;
                if (callPhoneDialog == null) {
                    callPhoneDialog = new CallPhoneDialog(activity, R.style.Custom_Dialog);
                }
                // The dialog is shown before its text is set, so the number is filled in on each
                // lookup, including for a reused dialog.
                callPhoneDialog.show();
                callPhoneDialog.setContent(phone);
            }

            @Override
            protected void _onError(int code, String message) {
                // Errors go through the general handler without the empty view, so a failed lookup
                // leaves the order content on screen.
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    public void payOrder(long couponId, int type) {
        // The pay request sends the token, the order id, the coupon id and the constant 1.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().orderPay(loginBean.getToken(),
                orderDetails.getId(), couponId, 1), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                showPayInfo((OrderPayBean) o);
            }

            // Hands the server's payment data to PayWayActivity; this screen stays open until a
            // successful PaySuccessEventBean arrives.
            protected void showPayInfo(OrderPayBean orderPayBean) {
                LogUtils.logDebug(className + "——订单支付——" + orderPayBean.toString());
                Bundle mBundle = new Bundle();
                mBundle.putSerializable("bean", orderPayBean);
                ActivityNavigator.startActivity(OrderMessageActivity.this, PayWayActivity.class, mBundle);
            }

            @Override
            protected void _onError(int code, String message) {
                ApiResultHandler.getInstance().handleResult(activity, code, message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从系统权限设置界面返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(activity, permissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + true);
                // Calls the grant hook directly so that the contact lookup goes ahead without a
                // second request.
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:" + false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so the bus stops delivering events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }
}
