/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list and turns actions on order
 * rows into navigation, payment, cancellation, evaluation or phone calls. The presenter fetches
 * pages with the token of the first stored login and answers through the OrderListView callbacks.
 * showOrders fills or extends the adapter. showResult reports failures according to currentStatus,
 * which records the action that started the request. Most actions arrive as EventBus messages
 * filtered by flag, so only the matching tab reacts, and every request path sets pageNo and
 * currentStatus before calling the presenter.
 */
package com.galtalor.ui.tab3.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.mvp.BaseMvpFragment;
import com.galtalor.base.mvp.BasePresenter;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.MainLoginEventBean;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.event.OrderViewPagerEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyOrderBean;
import com.galtalor.bean.result.OrderPayBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.ui.dialog.CallPhoneDialog;
import com.galtalor.ui.order.presenter.OrderListPresenter;
import com.galtalor.ui.order.view.OrderListView;
import com.galtalor.ui.tab3.activity.OrderCancelNewActivity;
import com.galtalor.ui.tab3.activity.OrderEvaluateActivity;
import com.galtalor.ui.tab3.activity.OrderPayDetailsActivity;
import com.galtalor.ui.tab3.activity.PayWayActivity;
import com.galtalor.ui.tab3.adapter.MyOrderAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class OrderAllFragment extends BaseMvpFragment implements OrderListView {

    /**
     * Both are read back from the arguments in initViews. orderType goes to every loadOrders call,
     * while flag is handed to the adapter and compared with the flag of each incoming event.
     */
    public int orderType;
    public int flag;

    @BindView(R.id.invoice_rv)
    RecyclerView invoiceRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Holds the page most recently requested, starting at 1. Page 1 replaces the list and higher
     * pages append to it. The value is rolled back by one when a load-more fails or comes back
     * empty, so the next pull asks for the same page again.
     */
    private int pageNo = 1;
    /**
     * Holds 0 while the list is loading, otherwise the status code of the OrderAllEventBean that
     * triggered the request. showResult switches on it to choose how an error is reported.
     */
    private int currentStatus = 0;

    private MyOrderAdapter orderAdapter;

    private BaseDao<LoginBean> loginDao;
    /**
     * Filled in initViews and refilled after a login event. Every request uses the token of the
     * first entry, so this list must hold at least one row before any load runs.
     */
    private List<LoginBean> loginList;

    private CallPhoneDialog callPhoneDialog;
    /**
     * Holds the last OrderAllEventBean received. onClickDialog compares its flag to decide whether
     * a dialog click belongs to this tab, so an order event must arrive before any dialog event.
     */
    private OrderAllEventBean orderEvent;

    private String[] permissions = {Manifest.permission.CALL_PHONE};
    private int pendingCallAction = 0; // 1 = call the courier's number, 2 = call the hotline
    /**
     * Despite its name, this holds the phone number passed to showVirtualNumber, and
     * onPermissionsReady opens it when pendingCallAction is 1.
     */
    private String courierName = "";

    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Both values go into the arguments Bundle, which the framework keeps when it recreates the
     * fragment, and initViews reads them back.
     */
    public static OrderAllFragment newInstance(int orderType, int flag) {
        OrderAllFragment fragment = new OrderAllFragment();
        Bundle args = new Bundle();
        args.putInt("orderType", orderType);
        args.putInt("flag", flag);
        fragment.setArguments(args);
        return fragment;
    }

    protected OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initView() {
        LogUtils.logDebug(tag + "——fetchData（）——");
        currentStatus = 0;
        pageNo = 1;
        ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        if (pendingCallAction == 1) {
            PhoneUtils.openPage(courierName);
        } else if (pendingCallAction == 2) {
            // The dialog is created once and reused by both call paths.
            if (callPhoneDialog == null) {
                callPhoneDialog = new CallPhoneDialog(context, R.style.Custom_Dialog);
            }
            callPhoneDialog.show();
            callPhoneDialog.setContent("4000000000");
        }
    }

    @Override
    protected void initViews() {
        orderType = getArguments().getInt("orderType");
        flag = getArguments().getInt("flag");
        // This registration is paired with the unregister call in onDestroy, and the @Subscribe
        // methods below receive events only in between.
        EventBus.getDefault().register(this);
        LogUtils.logDebug(tag + "————" + orderType + "EventBus.getDefault().register(this)");
        // The empty layout gets RelativeLayout params that match its parent in both directions, so
        // the empty or error state fills the list area.
        LinearLayout layout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(lp);
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);
        //设置recyclerView
        orderAdapter = new MyOrderAdapter(context);
        orderAdapter.setOrderType(flag);
        invoiceRv.setLayoutManager(new LinearLayoutManager(context));
        invoiceRv.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(tag + "——订单详情——" + position);
                Bundle bundle = new Bundle();
                // Only the listed status codes open the payment-details screen, which receives the
                // order id and status. A row with any other status ignores the click.
                switch (orderAdapter.datas.get(position).getStatus()) {
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 13:
                    case 14:
                    case 15:
                    case 17:
                    case 18:
                    case 19:
                    case 21:
                        bundle.putLong("id", orderAdapter.datas.get(position).getId());
                        bundle.putInt("orderStatus", orderAdapter.datas.get(position).getStatus());
                        ActivityNavigator.startActivity(getActivity(), OrderPayDetailsActivity.class, bundle);
                        break;
                }
            }
        });
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {//上拉加载
                // Load-more waits 2000 ms and then asks for the next page, for example pageNo 2
                // becomes 3. showOrders or showResult later closes the footer.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentStatus = 0;
                        pageNo += 1;
                        ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {//下拉刷新
                // Pull-to-refresh also waits 2000 ms and then restarts from page 1. showOrders
                // then replaces the adapter items and re-enables load-more.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentStatus = 0;
                        pageNo = 1;
                        ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
                    }
                }, 2000);
            }
        });
        // Tapping the empty or error view retries page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentStatus = 0;
                pageNo = 1;
                ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
            }
        });
    }

    //更新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeLogin(MainLoginEventBean bean) {
        // When the event asks for it, the stored logins are queried again before page 1 reloads,
        // so the request uses the new token.
        LogUtils.logDebug(tag + "——重新登录——");
        if (bean.isRefreshLoginBean()) {
            loginList = loginDao.QueryAll(LoginBean.class);
            currentStatus = 0;
            pageNo = 1;
            ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getViewPagerCurrentPage(OrderViewPagerEventBean bean) {
        // Only the tab whose flag matches the event reloads page 1.
        if (bean.getFlag() == flag) {
            LogUtils.logDebug(tag + "——viewPager——刷新——" + flag);
            currentStatus = 0;
            pageNo = 1;
            ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
        }
    }

    /**
     * A refresh event reloads page 1 in every registered instance, whatever its flag. Otherwise
     * only the tab with the matching flag handles the action named by the event status.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void incident(OrderAllEventBean event) {
        LogUtils.logDebug(tag + "——EventBus——" + event.toString());
        orderEvent = event;
        if (event.isRefresh()) {
            currentStatus = 0;
            pageNo = 1;
            ((OrderListPresenter) presenter).loadOrders(context, loginList.get(0).getToken(), orderType, pageNo);
        } else {
            LogUtils.logDebug(tag + "——flag——" + flag);
            LogUtils.logDebug(tag + "——flag——" + event.getFlag());
            if (flag == event.getFlag()) {
                // The status is kept so that a failing request from this action is reported by the
                // matching branch of showResult.
                currentStatus = event.getStatus();
                Bundle bundle = new Bundle();
                switch (event.getStatus()) {
                    case 1:
                        bundle.putLong("id", event.getOrderId());
                        bundle.putInt("status", event.getOrderStatus());
                        ActivityNavigator.startActivity(getActivity(), OrderCancelNewActivity.class, bundle);
                        break;
                    case 2:
                    case 8:
                        // Statuses 2 and 8 share a case but branch again. Status 2 requests
                        // payment, whose result arrives in showPayResult, and status 8 opens the
                        // payment-details screen.
                        if (event.getStatus() == 2) {
                            ((OrderListPresenter) presenter).payOrder(context, loginList.get(0).getToken(), event.getOrderId(), 0L, 1);
                        } else if (event.getStatus() == 8) {
                            bundle.putLong("id", event.getOrderId());
                            bundle.putInt("orderStatus", event.getOrderStatus());
                            ActivityNavigator.startActivity(getActivity(), OrderPayDetailsActivity.class, bundle);
                        }
                        break;
                    case 3:
                        // Status 3 asks for the call permission right away. onPermissionsReady
                        // then shows the dialog with the fixed number.
                        pendingCallAction = 2;
                        applyForPermission();
                        break;
                    case 4:
                        // Status 4 first fetches a virtual number, which showVirtualNumber puts in
                        // the dialog. The call itself waits for a dialog click handled in
                        // onClickDialog.
                        pendingCallAction = 1;
                        ((OrderListPresenter) presenter).getVirtualNumber(context, loginList.get(0).getToken(), event.getOrderId());
                        break;
                    case 6:
                        bundle.putLong("orderId", event.getOrderId());
                        // The event position indexes the adapter's current data, so it must still
                        // point at the same row. The category joins the SKU item name and the SKU
                        // name with a colon, for example "Size:Large".
                        bundle.putString("category",
                                orderAdapter.datas.get(event.getPosition()).getSkuItemName()
                                        + ":" + orderAdapter.datas.get(event.getPosition()).getSkuName());
                        ActivityNavigator.startActivity(getActivity(), OrderEvaluateActivity.class, bundle);
                        break;
                    case 7:
                        ((OrderListPresenter) presenter).endOrder(context, loginList.get(0).getToken(), event.getOrderId());
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean bean) {
        // Acts only on a dialog event with value 1 and dialog flag 4, and only in the tab that
        // received the last order event. With pendingCallAction 1, the call goes through the
        // permission flow to the virtual number; otherwise the fixed number is opened directly.
        if (bean.getValue() == 1) {
            if (flag == orderEvent.getFlag()) {
                switch (bean.getFlag()) {
                    case 4:
                        if (pendingCallAction == 1) {
                            applyForPermission();
                        } else {
                            PhoneUtils.openPage("4000000000");
                        }
                        break;
                }
            }
        }
    }

    //处理状态信息
    @Override
    public void showResult(int code, String message) {
        // For list loading, a failed page above 1 is rolled back (pageNo 3 returns to 2) and the
        // footer closes, while a failed first page closes the header. The empty view then shows
        // the error. For statuses 2, 8, 4 and 7 the code and message are only reported, and any
        // other value is ignored.
        switch (currentStatus) {
            case 0:
                if (pageNo != 1) {
                    pageNo = pageNo - 1;
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishRefresh();
                }
                //emptyView相关
                ApiResultHandler.getInstance().handleResultWithView(context, code, message, emptyView);
                break;
            case 2:
            case 8:
                //支付失败
                ApiResultHandler.getInstance().handleResult(context, code, message);
                break;
            case 4:
                //联系小哥
                ApiResultHandler.getInstance().handleResult(context, code, message);
                break;
            case 7:
                ApiResultHandler.getInstance().handleResult(context, code, message);
                break;
        }
    }

    //处理加载信息
    @Override
    public void showOrders(List<MyOrderBean> myOrderBeanList) {
        LogUtils.logDebug(tag + "——全部——" + orderType + "——" + myOrderBeanList.toString());
        // Page 1 replaces the items, or shows the empty view if nothing came back, and clears the
        // no-more-data state. A later page that comes back empty rolls pageNo back and shows a
        // toast, so the next pull retries that page; a non-empty later page is appended.
        if (pageNo == 1) {
            if (myOrderBeanList.size() == 0) {
                //emptyView
                emptyView.showEmpty();
            } else {
                emptyView.showContent();
                orderAdapter.setItems(myOrderBeanList);
            }
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        } else {
            if (myOrderBeanList.size() == 0) {
                pageNo = pageNo - 1;
                ToastUtils.show(context, "数据全部加载完毕");
            } else {
                orderAdapter.addItems(myOrderBeanList);
            }
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showEndResult(String msg) {
        // EventBus delivers this refresh event to every registered OrderAllFragment, including
        // this one, and each reloads page 1 in incident.
        EventBus.getDefault().post(new OrderAllEventBean(true));
    }

    @Override
    public void showPayResult(OrderPayBean orderPayBean) {
        LogUtils.logDebug(tag + "——订单支付——" + orderPayBean.toString());
        Bundle bundle = new Bundle();
        // The whole payment result goes to the next screen as a Serializable extra under "bean".
        bundle.putSerializable("bean", orderPayBean);
        ActivityNavigator.startActivity(getActivity(), PayWayActivity.class, bundle);
    }

    //联系小哥
    @Override
    public void showVirtualNumber(String phone) {
        // The number is kept so that onPermissionsReady can open it after a dialog click and a
        // granted permission.
        this.courierName = phone;
        LogUtils.logDebug(tag + "——联系小哥——" + phone);
        if (callPhoneDialog == null) {
            callPhoneDialog = new CallPhoneDialog(context, R.style.Custom_Dialog);
        }
        callPhoneDialog.show();
        callPhoneDialog.setContent(phone);
    }


    @Override
    protected void lazyLoad(boolean isVisible) {
        LogUtils.logDebug(tag + "——onFragmentVisibleChange()——7——isVisible——" + isVisible);
        //创建视图后第一次Fragment可见
        if (isVisible) {
            if (!isFirst) {
                isFirst = true;
            }
            //每次切换Fragment都进行一次数据加载
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅
        LogUtils.logDebug(tag + "——EventBus注销——");
        // Unregistering stops event delivery once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // returning from the app settings screen
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(context, permissions)) {
                LogUtils.logDebug(tag + "--从应用程序设置MainActivity返回以下权限:true");
                onPermissionsReady();
            } else {
                LogUtils.logDebug(tag + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }
}
