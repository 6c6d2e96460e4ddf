/*
 * Runs an order's payment screen. initViews reads the pay type, order id, category and an
 * OrderPayBean from the intent, shows the amount and description, and lists explanation strings
 * from a resource array. Two checkboxes choose the payment way, and the click handler keeps
 * exactly one of them checked. With WeChat chosen, the pay button requests signed parameters from
 * the server and sends a PayReq through the WeChat SDK. The result comes back as a
 * PaySuccessEventBean on EventBus, which is turned into a WXPayEntryEventBean before the screen
 * closes. Both the back key and the back icon open a leave dialog built with flag 9, and a value-1
 * AllDialogEventBean for that flag finishes the activity.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.PaySuccessEventBean;
import com.galtalor.bean.event.WXPayEntryEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.tab3.adapter.PayExplainAdapter;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import java.util.Arrays;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class PayWayActivity extends BaseTransparentActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.money_tv)
    TextView moneyTv;
    @BindView(R.id.repair_name_tv)
    TextView repairNameTv;
    @BindView(R.id.wechat_cb)
    CheckBox wechatCb;
    @BindView(R.id.alipay_cb)
    CheckBox alipayCb;
    @BindView(R.id.pay_tv)
    LinearLayout payTv;
    @BindView(R.id.explain_rv)
    RecyclerView explainRv;
    private BaseDao<LoginBean> userDao;
    private LoginBean loginBean;
    /**
     * Read from the "type" extra, defaulting to 1; the value 2 makes getPayState post the event
     * with order id and category.
     */
    private int payType;
    private String category;
    /**
     * Set to -1 when the "orderId" extra is absent.
     */
    private long orderId;
    /**
     * Built on first use and then reused; flag 9 is what onClickDialog matches on.
     */
    private BasicNewDialog dialog;
    private OrderPayBean orderPayBean;

    /**
     * Created while the activity is constructed on the main thread, so its posted runnables run on
     * the UI thread.
     */
    private Handler mainHandler = new Handler();
    /**
     * Created and registered again on each payByWechat call.
     */
    private IWXAPI wxApi;
    private PayExplainAdapter payExplainAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        // A white status bar with light mode keeps the status icons dark and visible on the white
        // background.
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initViews() {
        // Paired with EventBus.getDefault().unregister(this) in onDestroy.
        EventBus.getDefault().register(this);
        titleTv.setText("订单支付");
        payType = getIntent().getIntExtra("type", 1);
        orderId = getIntent().getLongExtra("orderId", -1);
        category = getIntent().getStringExtra("category");
        orderPayBean = (OrderPayBean) getIntent().getSerializableExtra("bean");
        // The amount comes from the intent bean; a missing "bean" extra makes getMoney throw.
        moneyTv.setText(StringUtils2.formatOneDecimal(orderPayBean.getMoney()));
        repairNameTv.setText(orderPayBean.getResultDesc());
        userDao = new BaseDao<>();
        // Needs at least one stored LoginBean, because get(0) on an empty list throws.
        loginBean = userDao.QueryAll(LoginBean.class).get(0);
        // WeChat starts checked, so one payment way is selected from the start.
        wechatCb.setChecked(true);
        payExplainAdapter = new PayExplainAdapter(activity);
        explainRv.setLayoutManager(new LinearLayoutManager(this));
        explainRv.setAdapter(payExplainAdapter);
        String[] payExplains = getResources().getStringArray(R.array.pay_explain);
        // Each string in the pay_explain array becomes one row in the explanation list.
        payExplainAdapter.setItems(Arrays.asList(payExplains));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPayState(PaySuccessEventBean successEventBean) {
        if (successEventBean.isPay()) {
            if (payType == 2) {
                EventBus.getDefault().post(new WXPayEntryEventBean(orderId, category, payType));
            } else {
                EventBus.getDefault().post(new WXPayEntryEventBean(payType));
            }
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean allDialogEventBean) {
        if (allDialogEventBean.getValue() == 1) {
            switch (allDialogEventBean.getFlag()) {
                case 9:
                    finish();
                    break;
            }
        }
    }


    private void payByWechat() {
        // The same app id string is used to create the API and to register the app.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        if (wxApi.isWXAppInstalled()) {
            // Clients whose API level is below the SDK's pay-supported constant get a toast
            // instead of a request.
            if (wxApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                // The server response comes back as raw JSON text, which handlePayResponse parses.
                subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().wechatPay(orderPayBean), new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object data) {
                        handlePayResponse((String) data);
                    }

                    protected void handlePayResponse(String result) {
                        LogUtils.logDebug(className + "——微信支付——" + result);
                        try {
                            JSONObject jsonResult = new JSONObject(result);
                            String msg = jsonResult.getString("msg");
                            // Only msg "OK" goes on. Any other msg, or a missing key, which makes
                            // getString throw, shows a payment failure message to the user.
                            if (msg.equals("OK")) {
                                // Every field is read from the nested "param" object; any missing
                                // key throws a JSONException, which lands in the catch and shows
                                // the failure toast.
                                JSONObject param = jsonResult.getJSONObject("param");
                                final String appId = param.getString("appid");
                                final String partnerId = param.getString("partnerid");
                                final String prepayId = param.getString("prepayid");
                                final String packages = param.getString("package");
                                final String nonceStr = param.getString("noncestr");
                                final String timeStamp = param.getString("timestamp");
                                final String sign = param.getString("paySign");
                                // sendReq is posted to the main handler so the SDK call runs on
                                // the UI thread, whichever thread delivered the response.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        PayReq req = new PayReq();
                                        req.appId = appId;
                                        req.partnerId = partnerId;
                                        req.prepayId = prepayId;
                                        req.packageValue = packages;
                                        req.nonceStr = nonceStr;
                                        req.timeStamp = timeStamp;
                                        req.sign = sign;
                                        wxApi.sendReq(req);
                                    }
                                });
                            } else {
                                ToastUtils.show(activity, "支付失败");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.show(activity, "支付失败");
                        }
                    }

                    @Override
                    protected void _onError(int code, String s) {
                        ApiResultHandler.getInstance().handleResult(activity, code, s);
                    }
                });
            } else {
                ToastUtils.show(activity, "当前版本微信不支持支付功能");
            }
        } else {
            ToastUtils.show(activity, "未安装微信");
        }
    }

    @OnClick({R.id.back_iv, R.id.pay_tv, R.id.wechat_cb, R.id.alipay_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                // The dialog is built lazily here or in onKeyDown, whichever runs first, and both
                // paths share it.
                if (null == dialog) {
                    dialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 9);
                }
                dialog.show();
                dialog.setTitle("确定离开支付页面？");
                dialog.setContent("您的订单在30分钟内未支付将被取消，请尽快完成支付。");
                break;
            case R.id.wechat_cb://微信
                // A CheckBox click toggles its state before this runs. Clicking a checked WeChat
                // box unchecks it, so the else branch checks it again, while clicking an unchecked
                // one clears the other box. One box therefore always stays checked.
                if (wechatCb.isChecked()) {
                    alipayCb.setChecked(false);
                } else {
                    wechatCb.setChecked(true);
                }
                break;
            case R.id.alipay_cb://支付宝
                if (alipayCb.isChecked()) {
                    wechatCb.setChecked(false);
                } else {
                    alipayCb.setChecked(true);
                }
                break;
            case R.id.pay_tv:
                // WeChat is tested first; with the mutual exclusion above, the final else branch
                // is reached only if both boxes are unchecked.
                if (wechatCb.isChecked()) {
                    payByWechat();
                } else if (alipayCb.isChecked()) {
                    // Alipay selected: no payment is started here
                } else {
                    ToastUtils.show(activity, "请选择支付方式");
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key shows the same leave dialog and returns true, so the system never finishes
        // the activity directly; other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null == dialog) {
                dialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 9);
            }
            dialog.show();
            dialog.setTitle("确定离开支付页面？");
            dialog.setContent("您的订单在30分钟内未支付将被取消，请尽快完成支付。");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so events stop reaching this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
