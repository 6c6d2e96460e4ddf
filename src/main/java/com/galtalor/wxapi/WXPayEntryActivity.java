/*
 * Shows the outcome of a WeChat Pay request and routes the user onward. onCreate binds views,
 * registers with EventBus and keeps the main layout hidden. It then passes the launching intent to
 * the WeChat API, which calls back onResp, and onNewIntent does the same for later intents. A
 * success code reveals the layout, fetches a list into the two-column grid and broadcasts success
 * events, while error or cancel closes the screen. A WXPayEntryEventBean delivered through
 * EventBus stores the order data and sets the label that onViewClicked later checks to choose its
 * route.
 */
package com.galtalor.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.gyf.barlibrary.ImmersionBar;
import com.jaeger.library.StatusBarUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.MainEventBean;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.event.PaySuccessEventBean;
import com.galtalor.bean.event.PayToMyOrderEventBean;
import com.galtalor.bean.event.WXPayEntryEventBean;
import com.galtalor.bean.result.WndBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.MainActivity;
import com.galtalor.ui.SonicAgentWebActivity;
import com.galtalor.ui.tab1.adapter.WndWXAdapter;
import com.galtalor.ui.tab3.activity.OrderEvaluateActivity;
import com.galtalor.ui.tab3.activity.OrderMessageActivity;
import com.galtalor.ui.tab3.activity.OrderPayDetailsNewActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.AppManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.GridItemDecoration;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends AutoLayoutActivity implements IWXAPIEventHandler {

    private static final String TAG = "WXPayEntryActivity";
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_ll)
    LinearLayout contentLl;
    @BindView(R.id.home_page_tv)
    TextView homePageTv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.wnd_rv)
    RecyclerView wndRv;
    @BindView(R.id.main_ll)
    LinearLayout mainLl;
    @BindView(R.id.wnd_more_ll)
    LinearLayout wndMoreLl;
    /**
     * Created in onCreate; onNewIntent depends on it already existing, which the activity
     * lifecycle guarantees.
     */
    private IWXAPI wxApi;
    protected Unbinder binder;
    private WndWXAdapter wndAdapter;
    /**
     * Set only by a successful list response; the "more" click does nothing while it is empty.
     */
    private String allUrl;
    /**
     * Holds the last event from toEvenBus. The evaluate route reads it, and that route is
     * reachable only after toEvenBus has set the matching label, so the field is non-null there.
     */
    WXPayEntryEventBean eventBean;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_pay_entry1);
        // Stays registered for the activity's whole life so toEvenBus can receive the order event;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        binder = ButterKnife.bind(this);
        titleTv.setText("支付结果");
        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.keyboardEnable(true);
        mImmersionBar.transparentStatusBar();
        mImmersionBar.init();
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        // Stays hidden until onResp reports success, so error and cancel results never show the
        // result layout.
        mainLl.setVisibility(View.INVISIBLE);

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // Hands the payment result carried by the intent to this activity's onResp, or a request
        // to onReq.
        wxApi.handleIntent(getIntent(), this);


        wndAdapter = new WndWXAdapter(this);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        //添加分割线
        wndRv.addItemDecoration(new GridItemDecoration.Builder(this)
                .color(R.color.xml_line)
                .size(10)
                .build());
        wndRv.setLayoutManager(layoutManager);
        wndRv.setHasFixedSize(true);
        wndRv.setNestedScrollingEnabled(false);
        wndRv.setAdapter(wndAdapter);

        // Each grid cell opens its own url in the web activity, read from the adapter's current
        // data at the clicked position.
        wndAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                LogUtils.logDebug("WXPayEntryActivity——万能盾——" + postion);
                Bundle bundle = new Bundle();
                bundle.putString("link", wndAdapter.datas.get(postion).getUrl());
                ActivityNavigator.startActivity(WXPayEntryActivity.this, SonicAgentWebActivity.class, bundle);
            }
        });

    }

    //获取新的intent
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the result now being
        // handled.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void toEvenBus(WXPayEntryEventBean event) {
        eventBean=event;
        // Pay type 2 hides the content block and relabels the first button. onViewClicked compares
        // that exact label text, so the two strings must stay identical.
        if (event.getPayType() == 2) {
            contentLl.setVisibility(View.GONE);
            homePageTv.setText("马上评价");
        } else {
            contentLl.setVisibility(View.VISIBLE);
            homePageTv.setText("返回首页");
        }
    }

    /**
     * 微信发送请求到第三方应用时，会回调到该方法
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    /**
     * 发送到微信请求的响应结果
     */
    @Override
    public void onResp(BaseResp resp) {
        LogUtils.logDebug(TAG + "——onResp()——errCode——" + resp.errCode);
        // Only codes 0, -1 and -2 are handled; any other code leaves the screen open with the main
        // layout still hidden.
        if (resp.errCode == 0) {//支付成功
            ToastUtils.show(this, "支付成功");
            LogUtils.logDebug(TAG + "——WXPayEntryActivity——微信支付成功——");
            mainLl.setVisibility(View.VISIBLE);
            loadWnd();
            // Posts two separate event types, so subscribers of each type receive only their own.
            EventBus.getDefault().post(new PaySuccessEventBean(true));
            EventBus.getDefault().post(new OrderAllEventBean(true));
            LogUtils.logDebug(TAG + "——onResp()——errCode——EventBus——" + resp.errCode);
        } else if (resp.errCode == -1) {//错误
            ToastUtils.show(this, "支付错误");
            LogUtils.logDebug(TAG + "——WXPayEntryActivity——微信支付错误——");
            finish();
        } else if (resp.errCode == -2) {//用户取消
            ToastUtils.show(this, "用户取消");
            LogUtils.logDebug(TAG + "——WXPayEntryActivity——微信支付取消——");
            finish();
        }
    }


    @OnClick({R.id.back_iv, R.id.home_page_tv, R.id.order_tv, R.id.wnd_more_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            // Posts tab index 1 and the order event before MainActivity is brought back, so their
            // subscribers already have them, then closes this screen.
            case R.id.order_tv://查看订单;
                EventBus.getDefault().post(new MainEventBean(1));
                EventBus.getDefault().post(new PayToMyOrderEventBean(true));
                AppManager.returnToActivity(MainActivity.class);
                finish();
                break;
            case R.id.home_page_tv://返回首页;
                // The button label set in toEvenBus selects the route. The evaluate label closes
                // the two order screens and opens evaluation with the stored order id and
                // category. Any other label posts MainEventBean(0) and returns to MainActivity.
                if (homePageTv.getText().toString().equals("马上评价")){
                    AppManager.finishActivity(OrderMessageActivity.class);
                    AppManager.finishActivity(OrderPayDetailsNewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", eventBean.getOrderId());
                    bundle.putString("category", eventBean.getCategoryStr());
                    ActivityNavigator.startActivity(this, OrderEvaluateActivity.class, bundle);
                    finish();

                }else{
                    EventBus.getDefault().post(new MainEventBean(0));
                    AppManager.returnToActivity(MainActivity.class);
                    finish();
                }

                break;


            case R.id.wnd_more_ll://万能盾的查看更多
                if (!StringUtils2.isEmpty(allUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("link", allUrl);
                    ActivityNavigator.startActivity(this, SonicAgentWebActivity.class, bundle);
                }
                break;

        }
    }


    /**
     * 加载万能盾;
     */
    private void loadWnd() {
        // Requests the list for the current city and, on success, parses the string response into
        // a WndBean.
        RxManager.getInstance().doSubscribeString(RxModel.getInstance().wnd(
                AppConstants.city), new RxSubscriber(this, true) {
            @Override
            protected void _onNext(Object o) {
                String result = (String) o;
                handleWndResponse(result);
            }

            protected void handleWndResponse(String result) {
                WndBean wndBean = JSON.parseObject(result, WndBean.class);
                // Code 100 is treated as usable: it stores the "more" url and replaces the adapter
                // items. Any other code shows the server message as a toast.
                if (wndBean.getCode() == 100) {
                    allUrl = wndBean.getAll_url();
                    wndAdapter.setItems(wndBean.getData());

                } else {
                    ToastUtils.show(WXPayEntryActivity.this, wndBean.getMsg());
                }
            }

            @Override
            protected void _onError(int exceptionType, String message) {
                // Errors go to the shared handler, with this activity as the context.
                ApiResultHandler.getInstance().handleResult(WXPayEntryActivity.this, exceptionType, message);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding this finished activity; unbind then
        // clears the view fields.
        EventBus.getDefault().unregister(this);
        if (binder != null) {
            binder.unbind();
        }
    }
}
