/*
 * Lets the user pick why an order is being cancelled, either from a server-loaded reason list or
 * as free text under "other", and then drives the cancellation through dialogs. initViews
 * registers for EventBus events, reads the order from the intent and loads the reasons. The submit
 * button validates the choice and runs a check request whose description and result code are shown
 * in the shared cancelDialog. OrderCancelEventBean events then either close the screen, reopen the
 * service detail page, send the real cancel request, or open a time dialog whose
 * AppointedTimeEventBean reschedules the order. selectedReasonId, selectedReasonName, reasonBean
 * and cancelDialog carry state between these steps.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.AppointedTimeEventBean;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.event.OrderCancelEventBean;
import com.galtalor.bean.request.OrderCancelBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderCancelReasonBean;
import com.galtalor.bean.result.SkuInfoBean;
import com.galtalor.bean.result.TimeAppointmentBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.OrderCancelDialog;
import com.galtalor.ui.dialog.OrderCancelTimeDialog;
import com.galtalor.ui.tab1.activity.MaintainDetailsActivity;
import com.galtalor.ui.tab3.adapter.OrderCancelNewAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EditTextUtils;
import com.galtalor.widget.EmptyView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 订单取消页面
 */

public class OrderCancelNewActivity extends BaseTransparentActivity {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.reason_rv)
    RecyclerView reasonRv;
    @BindView(R.id.other_ll)
    LinearLayout otherLl;
    @BindView(R.id.other_select_cb)
    CheckBox otherSelectCb;
    @BindView(R.id.expandLayout)
    LinearLayout expandLayout;
    @BindView(R.id.other_reason_et)
    EditText otherReasonEt;
    @BindView(R.id.word_limit_tv)
    TextView wordLimitTv;
    @BindView(R.id.submit_tv)
    TextView submitTv;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.hint_tv)
    TextView hintTv;

    /**
     * Used only once, in initViews, to read the stored login.
     */
    private BaseDao<LoginBean> loginDao;
    /**
     * First stored login row; its token authenticates the cancel, check and appointment requests.
     */
    private LoginBean loginBean;
    /**
     * Latest reason list from the server, or null until loadCancelReasons succeeds; the adapter
     * shows its reason list and selection flags live on its items.
     */
    private OrderCancelReasonBean reasonBean;
    /**
     * Created lazily by submitOrderCancel and reused by cancelOrder2 for the final message.
     */
    private OrderCancelDialog cancelDialog;
    private OrderCancelTimeDialog cancelTimeDialog;
    private OrderCancelNewAdapter reasonAdapter;
    /**
     * Name of the picked list reason; cancelOrder2 compares it with "填写错误" to decide whether to
     * offer re-ordering.
     */
    private String selectedReasonName;
    /**
     * Region code from the intent, passed on only when reopening the service detail page.
     */
    private String adcode;
    private long skuItemId;

    /**
     * 订单id
     */
    private long orderId = -1;

    /**
     * 订单状态
     */
    private int status = 1;

    /**
     * Nothing in this class changes it, so every cancel request sends 0.
     */
    private int cancelType = 0;

    /**
     * Reason category sent to the reason query: 0 when status is 1, otherwise 1.
     */
    private int reasonType;
    /**
     * 0 表示选择了"其它"，-1 表示未选择取消原因
     */
    private long selectedReasonId = -1;

    /**
     * Parses "day time" strings joined by a space in getAppointedTime.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_cancel_two;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        // Paints the status bar white and switches it to light mode so its content stays readable
        // on the white background.
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    protected boolean shouldHideKeyboard() {
        return false;
    }

    @Override
    public void initViews() {
        // Registered before any dialog can post events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        titleTv.setText("取消订单");
        //空数据显示
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        emptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Missing extras fall back to -1 (order id, sku item), status 1 and null adcode; an id of
        // -1 is rejected on submit.
        orderId = getIntent().getLongExtra("id", -1);
        status = getIntent().getIntExtra("status", 1);
        skuItemId = getIntent().getLongExtra("skuItemId", -1);
        adcode = getIntent().getStringExtra("adcode");
        // Status 1 or 2 shows two hint lines; any other status adds a third line whose closing
        // phrase is drawn in red.
        if (status != 1 && status != 2) {
            hintTv.setText(new SpanUtils()
                    .append("1. 限时特价、折扣、优惠券等可能随订单一并取消\n2. 订单取消成功后将无法恢复，请谨慎选择")
                    .setFontSize(13, true)
                    .setForegroundColor(ContextCompat.getColor(activity, R.color.text_33))
                    .append("\n3. 为了保障您的合法权益，所有款项请线上支付，")
                    .setFontSize(13, true)
                    .setForegroundColor(ContextCompat.getColor(activity, R.color.text_33))
                    .append("私下交易将不享有平台保障")
                    .setFontSize(13, true)
                    .setForegroundColor(ContextCompat.getColor(activity, R.color.text_f23030))
                    .create());
        } else {
            hintTv.setText(new SpanUtils()
                    .append("1. 限时特价、折扣、优惠券等可能随订单一并取消\n2. 订单取消成功后将无法恢复，请谨慎选择")
                    .setFontSize(13, true)
                    .setForegroundColor(ContextCompat.getColor(activity, R.color.text_33))
                    .create());
        }
        if (status == 1) {
            reasonType = 0;
        } else {
            reasonType = 1;
        }
        // Stays hidden until "other" is chosen.
        expandLayout.setVisibility(View.GONE);
        loginDao = new BaseDao<>();
        // Takes the first stored login row, so the screen expects a signed-in user.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        reasonAdapter = new OrderCancelNewAdapter(activity);
        reasonAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Switching from "other" to a list reason collapses the free-text area.
                if (selectedReasonId == 0) {
                    expandLayout.setVisibility(View.GONE);
                }
                // Keeps the choice single-select: clear every flag, mark the tapped item, then
                // redraw the list.
                clearReasonSelection();
                reasonBean.getReasonList().get(position).setSelect(true);
                reasonAdapter.notifyDataSetChanged();
                selectedReasonName = reasonBean.getReasonList().get(position).getDataName();
                selectedReasonId = reasonBean.getReasonList().get(position).getId();
                // A list reason replaces "other", so its checkbox is cleared too.
                otherSelectCb.setChecked(false);
            }
        });
        reasonRv.setLayoutManager(new LinearLayoutManager(activity));
        reasonRv.setNestedScrollingEnabled(false);
        reasonRv.setAdapter(reasonAdapter);
        // Caps the free text at 200 characters and updates the counter in wordLimitTv.
        otherReasonEt.addTextChangedListener(EditTextUtils.getLimitNumberTextWatcher(activity, 200, otherReasonEt, wordLimitTv));
        // Tapping the empty or error view retries the reason query.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadCancelReasons(reasonType);
            }
        });
        // Loads the reason list once, with the category chosen from the order status above.
        loadCancelReasons(reasonType);
    }

    /**
     * Resets every reason's selected flag; callers must call notifyDataSetChanged to redraw.
     */
    private void clearReasonSelection() {
        for (int i = 0; i < reasonBean.getReasonList().size(); i++) {
            reasonBean.getReasonList().get(i).setSelect(false);
        }
    }

    @OnClick({R.id.back_iv, R.id.submit_tv, R.id.other_ll, R.id.cancel_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // Checks in order: a valid order id, a chosen reason, then for "other" at least 5
                // characters after trimming; "  abc  " trims to 3 and is rejected. The
                // 200-character upper bound is enforced while typing.
                if (orderId == -1) {
                    ToastUtils.show(activity, "数据异常，请重新操作");
                    return;
                }
                if (selectedReasonId == -1) {
                    ToastUtils.show(activity, "请选择取消原因");
                    return;
                }
                if (selectedReasonId == 0 &&
                        (StringUtils2.isEmpty(otherReasonEt.getText().toString().trim())
                                || otherReasonEt.getText().toString().trim().length() < 5)
                        ) {
                    ToastUtils.show(activity, "请填写具体取消原因5-200个字");
                    return;
                }
                // Runs only the check request; the actual cancel is sent later from getType.
                submitOrderCancel();
                break;
            case R.id.other_ll:
                // 0 marks "other" as the chosen reason, distinct from -1 (nothing chosen).
                selectedReasonId = 0;
                otherSelectCb.setChecked(true);
                expandLayout.setVisibility(View.VISIBLE);
                // Clears list selections so that only "other" appears chosen.
                clearReasonSelection();
                reasonAdapter.notifyDataSetChanged();
                break;
            case R.id.cancel_tv:
                finish();
                break;
        }
    }

    /**
     * 获取订单取消结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getType(OrderCancelEventBean bean) {
        // Flag 1 carries a result type: -12 and -1 close the screen, -11 reopens the service
        // detail page, and 12 or 13 send the cancel with status 1. Flag 2 opens the
        // reschedule-time dialog instead. Other types are ignored.
        if (bean.getFlag() == 1) {
            switch (bean.getType()) {
                case -12:
                    finish();
                    break;
                case -1:
                    finish();
                    break;
                case -11:
                    openMaintainDetails(skuItemId, adcode, 1);
                    break;
                case 12:
                case 13:
                    if (selectedReasonId == 0) {
                        // For "other" the trimmed free text is sent with code 0; list reasons send
                        // an empty text and their id.
                        cancelOrder2(orderId, 1, cancelType, otherReasonEt.getText().toString().trim(), selectedReasonId);
                        break;
                    }
                    cancelOrder2(orderId, 1, cancelType, "", selectedReasonId);
                    break;
            }
        } else if (bean.getFlag() == 2) {
            // A new time dialog is built each time; its chosen time returns through
            // getAppointedTime.
            cancelTimeDialog = new OrderCancelTimeDialog(activity, R.style.Custom_Dialog);
            cancelTimeDialog.show();
        }
    }

    /**
     * 预约另一个时间
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAppointedTime(AppointedTimeEventBean bean) {
        // Joins day and time with a space, parses the result with dateFormat into the long value
        // sent as the appointment time, and passes the event along.
        submitAppointedTime(DateUtils2.parse(bean.getDay() + " " + bean.getTime(), dateFormat), bean);
    }

    private void loadCancelReasons(final int reason) {
        // Queries reasons with fixed arguments 2 and 1 plus the category. A null result shows the
        // empty view; otherwise the list is stored and bound to the adapter. Errors go to the
        // shared handler together with emptyView so it can show the failure.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().orderCancelReasonTwo(2, 1, reason),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        showReasons((OrderCancelReasonBean) o);
                    }

                    protected void showReasons(OrderCancelReasonBean o) {
                        LogUtils.logDebug(className + "——用户订单取消原因查询接口——" + o);
                        if (o == null) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            reasonBean = o;
                            reasonAdapter.setItems(reasonBean.getReasonList());
                        }
                    }

                    @Override
                    protected void _onError(int ret, String msg) {
                        //汇总的错误处理
                        ApiResultHandler.getInstance().handleError(activity, ret, msg, emptyView);
                    }
                });
    }

    /**
     * 订单取消
     *
     * @param orderId      订单id
     * @param cancelReason 取消原因(其它)
     * @param cancelCode   取消原因id
     */
    public void cancelOrder2(long orderId, int status, int cancelType,
                             String cancelReason, long cancelCode) {
        // Closes the check dialog before sending the cancel; the same dialog object is reused for
        // the result.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().cancelOrder(
                loginBean.getToken(), orderId, status, cancelType, cancelReason, cancelCode),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        onCancelOrderSuccess((String) o);
                    }

                    protected void onCancelOrderSuccess(String o) {
                        LogUtils.logDebug(className + "——取消订单——" + o);
                        // On success closes the order message and payment detail screens and posts
                        // an OrderAllEventBean so order lists can refresh.
                        AppManager.finishActivityByClass(OrderMessageActivity.class);
                        AppManager.finishActivityByClass(OrderPayDetailsNewActivity.class);
                        EventBus.getDefault().post(new OrderAllEventBean(true));
                        // The "填写错误" reason gets code -11 with "close" and "re-order" buttons,
                        // which getType handles by reopening the service page; any other reason
                        // gets -1, which closes this screen. Both dialogs cannot be dismissed by
                        // back or outside taps.
                        if ("填写错误".equals(selectedReasonName)) {
                            cancelDialog.showContent("非常抱歉，没能为您提供服务，希望您能继续关注我们，期待您的下次下单！", -11);
                            cancelDialog.show();
                            cancelDialog.setCancelText("关闭");
                            cancelDialog.setAffirmText("重新下单");
                            cancelDialog.setCancelableAndOutside(false);
                        } else {
                            cancelDialog.showContent("非常抱歉，没能为您提供服务，希望您能继续关注我们，期待您的下次下单！", -1);
                            cancelDialog.show();
                            cancelDialog.setCancelableAndOutside(false);
                        }
                    }

                    @Override
                    protected void _onError(int ret, String msg) {
                        //汇总的错误处理
                        ApiResultHandler.getInstance().handleError(activity, ret, msg);
                    }
                });
    }

    private void submitOrderCancel() {
        // Sends the check request with the login token and order id, and parses the raw JSON into
        // OrderCancelBean.
        subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().orderCancel(
                loginBean.getToken(), orderId),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        onCancelCheckResult((String) o);
                    }

                    protected void onCancelCheckResult(String o) {
                        LogUtils.logDebug(className + "--用户取消订单接是否扣上门费查询接口---" + o);
                        OrderCancelBean bean = JSON.parseObject(o, OrderCancelBean.class);
                        // When the shared handler returns false, the response's description and
                        // result code are shown in the cancel dialog. The result code later comes
                        // back as the event type handled in getType.
                        if (!ApiResultHandler.getInstance().handleResultWithFlag(activity, bean.getResult(), bean.getDesc())) {
                            // Created only once, so later calls and cancelOrder2 reuse the same
                            // dialog.
                            if (cancelDialog == null) {
                                cancelDialog = new OrderCancelDialog(activity, R.style.Custom_Dialog);
                            }
                            cancelDialog.show();
                            cancelDialog.showContent(bean.getDesc(), bean.getResult());
                        }
                    }

                    @Override
                    protected void _onError(int ret, String msg) {
                        //汇总的错误处理
                        ApiResultHandler.getInstance().handleError(activity, ret, msg);
                    }
                });
    }

    private void submitAppointedTime(long time, AppointedTimeEventBean bean) {
        // Books the new time for this order. On success it closes the payment detail screen, posts
        // a refresh event and finishes, so the order is rescheduled rather than cancelled.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().timeAppointment(
                loginBean.getToken(), orderId, time),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        onAppointmentSuccess((TimeAppointmentBean) o);
                    }

                    protected void onAppointmentSuccess(TimeAppointmentBean o) {
                        AppManager.finishActivityByClass(OrderPayDetailsNewActivity.class);
                        EventBus.getDefault().post(new OrderAllEventBean(true));
                        finish();
                    }

                    @Override
                    protected void _onError(int ret, String msg) {
                        //汇总的错误处理
                        ApiResultHandler.getInstance().handleError(activity, ret, msg);
                    }
                });
    }


    private void openMaintainDetails(long skuItemId, String adcode, int orderStatus) {
        // Looks up the service item for the order's sku and region, then opens
        // MaintainDetailsActivity with that item's id and an "order" value of 2, finishing this
        // screen.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skuInfo(skuItemId, adcode, orderStatus),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        onSkuInfoLoaded((SkuInfoBean) o);
                    }

                    protected void onSkuInfoLoaded(SkuInfoBean o) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("id", o.getId());
                        bundle.putInt("order", 2);
                        ActivityNavigator.startActivity(OrderCancelNewActivity.this, MaintainDetailsActivity.class, bundle);
                        finish();
                    }

                    @Override
                    protected void _onError(int ret, String msg) {
                        //汇总的错误处理
                        ApiResultHandler.getInstance().handleError(activity, ret, msg);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after super.onDestroy so no dialog events reach a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
