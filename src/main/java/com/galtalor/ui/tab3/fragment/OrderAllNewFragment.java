/*
 * Shows one tab of the user's orders as a paged list with pull-to-refresh, and turns each order's
 * button events into cancel, pay, call, evaluate and complete actions. Several instances can exist
 * side by side, and all of them listen on the shared EventBus. The flag from newInstance decides
 * which instance reacts to a page-specific event, while refresh events reload every instance.
 * Requests go through OrderListPresenter and come back through the OrderListView callbacks, where
 * currentStatus decides how an error is reported and pageIndex is rolled back when a page fails or
 * comes back empty. A phone call takes two steps: first a number is chosen, then CALL_PHONE
 * permission is obtained before dialing.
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
import com.galtalor.ui.tab3.activity.OrderPayDetailsNewActivity;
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

public class OrderAllNewFragment extends BaseMvpFragment implements OrderListView{

    @BindView(R.id.invoice_rv)
    RecyclerView invoiceRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseDao<LoginBean> loginDao;
    /**
     * Rows read from the login store in initViews and again after a re-login. Every request uses
     * the token of the first row, so the list must not be empty when a load runs, or get(0) throws
     * IndexOutOfBoundsException.
     */
    private List<LoginBean> loginList;
    /**
     * Page number of the last request, starting at 1. Load-more raises it before asking, and
     * showResult or an empty page in showOrders lowers it again. So a failed page 3 leaves it at
     * 2, and the next load-more asks for page 3 again.
     */
    private int pageIndex=1;
    /**
     * Tells which action the next presenter result belongs to: 0 for list loads, otherwise the
     * status of the last order event handled by incident. showResult switches on it, and it keeps
     * its value until the next list load resets it to 0.
     */
    private int currentStatus=0;
    private MyOrderAdapter orderAdapter;
    /**
     * Read from the arguments in initViews and sent with every list request.
     */
    public int orderType;
    /**
     * Read from the arguments in initViews, handed to the adapter, and compared with the flag of
     * incoming events so that only the matching page responds.
     */
    public int flag;
    /**
     * Last OrderAllEventBean seen by incident. onClickDialog compares its flag so that only the
     * page that started a call handles the dialog click.
     */
    private OrderAllEventBean orderEvent;
    /** 联系小哥申请权限 */
    private String[] permissions = {Manifest.permission.CALL_PHONE};
    /**
     * Tells onPermissionsReady what to do once CALL_PHONE is granted: 1 dials the number kept in
     * phoneNumber, and 2 opens the call dialog showing the fixed number.
     */
    private int pendingAction = 0;
    /**
     * Number delivered to showVirtualNumber, dialed when pendingAction is 1.
     */
    private String phoneNumber="";
    /**
     * Created on first use, then reused for both the fixed number and a fetched number.
     */
    private CallPhoneDialog callDialog;

    @Override
    protected BasePresenter createPresenter() {
        // Delegates to newPresenter, whose return type is OrderListPresenter; every later cast of
        // presenter to OrderListPresenter relies on this.
        return newPresenter();
    }

    /**
     * @param id        订单类型
     * @param flag        页面标识
     * @return OrderAllNewFragment
     */
    public static OrderAllNewFragment newInstance(int id,int flag) {
        // The two values travel in the arguments bundle under the keys orderType and flag, and
        // initViews reads them back. A fragment created without these arguments would get null
        // from getArguments() there.
        OrderAllNewFragment fragment = new OrderAllNewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", id);
        bundle.putInt("flag", flag);
        fragment.setArguments(bundle);
        return fragment;
    }

    protected OrderListPresenter newPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected void initView() {
        LogUtils.logDebug(tag+"——fetchData（）——");
        // Resets to a first-page list load, so showResult and showOrders treat the answer as a
        // refresh. It depends on loginList having been filled in initViews.
        currentStatus=0;
        pageIndex=1;
        ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    // 获取设置的权限
    @Override
    protected String[] getPermissions() {
        // The only permission requested is CALL_PHONE, and it is needed only before dialing.
        return this.permissions;
    }

    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        // Also called from onActivityResult after the settings screen. pendingAction 2 shows the
        // dialog with the fixed number; a confirm click then reaches onClickDialog, which opens
        // that number without another permission step.
        if (this.pendingAction == 1) {
            PhoneUtils.openPage(phoneNumber);
        } else if (this.pendingAction == 2)  {
            if (callDialog==null){
                callDialog =new CallPhoneDialog(context,R.style.Custom_Dialog);
            }
            callDialog.show();
            callDialog.setContent("4000000000");
        }
    }

    @Override
    protected void initViews() {
        // These arguments were set by newInstance. Registration happens here and unregistration in
        // onDestroy, so the fragment receives events for its whole lifetime.
        orderType=getArguments().getInt("orderType");
        flag=getArguments().getInt("flag");
        EventBus.getDefault().register(this);
        LogUtils.logDebug(tag+"————"+orderType+"EventBus.getDefault().register(this)");
        /**动态设置自动以 View的高布局*/
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(lp);

        loginDao=new BaseDao<>();
        loginList=loginDao.QueryAll(LoginBean.class);

        orderAdapter=new MyOrderAdapter(context);
        // The adapter gets the page flag, which it may put into the events it posts for its
        // buttons.
        orderAdapter.setOrderType(flag);
        invoiceRv.setLayoutManager(new LinearLayoutManager(context));
        invoiceRv.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(tag+"——订单详情——"+position);
                Bundle bundle;
                // Only the listed statuses open the detail screen, passing the order id and its
                // status. Any other status, such as 10, 11, 12, 16 or 20, makes the click do
                // nothing.
                switch (orderAdapter.datas.get(position).getStatus()){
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
                        bundle = new Bundle();
                        bundle.putLong("id", orderAdapter.datas.get(position).getId());
                        bundle.putInt("orderStatus", orderAdapter.datas.get(position).getStatus());
                        ActivityNavigator.startActivity(getActivity(), OrderPayDetailsNewActivity.class, bundle);
                        break;
                }
            }
        });

        /**智能刷新*/
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {//加载更多的时候触发
                // Each load-more waits 2000 ms before sending its request, and pageIndex is raised
                // only when the delayed task runs. Going on from page 2 asks for page 3, and a
                // failure sets it back in showResult.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载更多操作
                        currentStatus=0;
                        pageIndex++;
                        ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {//刷新操作
                // A pull-to-refresh also waits 2000 ms, then asks for page 1 as a list load.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        currentStatus=0;
                        pageIndex=1;
                        ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
                    }
                }, 2000);
            }
        });
        /**刷新列表数据*/
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error view retries from page 1.
                currentStatus=0;
                pageIndex=1;
                ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
            }
        });
    }

    /**
     * 登录后刷新数据
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeLogin(MainLoginEventBean eventCenter) {
        LogUtils.logDebug(tag+"——重新登录——");
        // Reloads only when the event asks for it. The login rows are read again so the new token
        // is used, then the first page reloads.
        if(eventCenter.isRefreshLoginBean()){
            loginList=loginDao.QueryAll(LoginBean.class);
            currentStatus=0;
            pageIndex=1;
            ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
        }
    }

    /**
     * ViewPager切换到本页时刷新数据
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getViewPagerCurrentPage(OrderViewPagerEventBean eventCenter) {
        // Every instance gets this event, but only the one whose flag matches reloads page 1, so
        // switching to a tab refreshes that tab alone.
        if (eventCenter.getFlag()==flag) {
            LogUtils.logDebug(tag+"——viewPager——刷新——"+flag);
            currentStatus=0;
            pageIndex=1;
            ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void incident(OrderAllEventBean eventCenter) {
        LogUtils.logDebug(tag+"——EventBus——"+eventCenter.toString());
        orderEvent=eventCenter;
        // A refresh event reloads every registered instance regardless of flag. showEndResult
        // posts one after an order is completed.
        if(eventCenter.isRefresh()){
            currentStatus=0;
            pageIndex=1;
            ((OrderListPresenter) presenter).loadOrders(context,loginList.get(0).getToken(),orderType,pageIndex);
        }else {
            LogUtils.logDebug(tag+"——flag——"+flag);
            LogUtils.logDebug(tag+"——flag——"+eventCenter.getFlag());
            if (flag==eventCenter.getFlag()){
                // Recorded first so that showResult, which gets no other context, can tell which
                // request an error belongs to. For example, after case 7 an error goes to
                // handleResult rather than to the list's empty view.
                currentStatus=eventCenter.getStatus();
                Bundle bundle;
                switch (eventCenter.getStatus()){
                    case 1://取消
                        bundle = new Bundle();
                        bundle.putLong("id", eventCenter.getOrderId());
                        bundle.putInt("status", eventCenter.getOrderStatus());
                        ActivityNavigator.startActivity(getActivity(), OrderCancelNewActivity.class, bundle);
                        break;
                    case 2://支付
                    case 8:
                        // Status 2 asks the presenter to pay the order, and the answer arrives in
                        // showPayResult. Status 8 opens the detail screen instead.
                        if (eventCenter.getStatus()==2){
                            ((OrderListPresenter) presenter).payOrder(context,loginList.get(0).getToken(),eventCenter.getOrderId(),0L,1);
                        }else if (eventCenter.getStatus()==8){
                            bundle = new Bundle();
                            bundle.putLong("id", eventCenter.getOrderId());
                            bundle.putInt("orderStatus",eventCenter.getOrderStatus());
                            ActivityNavigator.startActivity(getActivity(), OrderPayDetailsNewActivity.class, bundle);
                        }

                        break;
                    case 3:
                        // The pending action is set before asking for permission, because
                        // onPermissionsReady reads it to decide to show the dialog with the fixed
                        // number.
                        pendingAction = 2;
                        applyForPermission();
                        break;
                    case 4://联系小哥
                        // First step of contacting: the presenter fetches a number,
                        // showVirtualNumber shows it in the dialog, and the confirm click arrives
                        // in onClickDialog. That handler asks for permission, and
                        // onPermissionsReady then dials phoneNumber.
                        pendingAction = 1;
                        ((OrderListPresenter) presenter).getVirtualNumber(context,loginList.get(0).getToken(),eventCenter.getOrderId());
                        break;
                    case 6://去评论
                        bundle = new Bundle();
                        bundle.putLong("orderId", eventCenter.getOrderId());
                        // The category text joins the row's skuItemName and skuName with a colon.
                        // The row is read from the adapter at the event's position, so that
                        // position must still match the current list.
                        bundle.putString("category", orderAdapter.datas.get(eventCenter.getPosition()).getSkuItemName()+":"+orderAdapter.datas.get(eventCenter.getPosition()).getSkuName());
                        ActivityNavigator.startActivity(getActivity(), OrderEvaluateActivity.class, bundle);
                        break;
                    case 7://完成订单
                        ((OrderListPresenter) presenter).endOrder(context,loginList.get(0).getToken(),eventCenter.getOrderId());
                        break;
                }
            }
        }
    }

    /**
     * 对话框点击事件————拨打电话
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean eventCenter) {
        // Handles only confirm clicks (value 1) with dialog flag 4, and only on the page that sent
        // the last order event. With pendingAction 1 the fetched number still needs CALL_PHONE, so
        // permission is requested and onPermissionsReady dials. Otherwise the fixed number is
        // opened directly.
        if(eventCenter.getValue()==1){
            if (flag==orderEvent.getFlag()){
                switch (eventCenter.getFlag()){
                    case 4://拨打电话
                        if (this.pendingAction == 1) {
                            applyForPermission();
                        }else {
                            PhoneUtils.openPage("4000000000");
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void showResult(int code, String msg) {
        // Cases 1, 3 and 6 have no branch, so a result arriving while currentStatus holds one of
        // them produces no message.
        switch (currentStatus){
            case 0://订单列表
                // A failed list page undoes its page step. A failed page 3 puts pageIndex back to
                // 2 and ends the load-more animation, while a failed first page ends the refresh.
                // In both cases the error is shown in the empty view.
                if (pageIndex!=1){
                    pageIndex--;
                    refreshLayout.finishLoadMore();
                }else {
                    refreshLayout.finishRefresh();
                }
                ApiResultHandler.getInstance().handleResultWithView(context,code,msg,emptyView);
                break;
            case 2://支付订单
            case 8:
                ApiResultHandler.getInstance().handleResult(context,code,msg);
                break;
            case 4:
                ApiResultHandler.getInstance().handleResult(context,code,msg);
                break;
            case 7:
                ApiResultHandler.getInstance().handleResult(context,code,msg);
                break;
        }
    }

    @Override
    public void showOrders(List<MyOrderBean> list) {
        LogUtils.logDebug(tag+"——全部——"+orderType+"——"+list.toString());
        // An empty first page shows the empty state without calling setItems; a non-empty one
        // replaces the adapter's items. setNoMoreData(false) lets load-more run again after a
        // refresh.
        if (pageIndex==1){
            if (list.size()==0){
                emptyView.showEmpty();
            }else {
                emptyView.showContent();
                orderAdapter.setItems(list);
            }
            refreshLayout.finishRefresh();
            refreshLayout.setNoMoreData(false);
        }else {
            // An empty later page means the list has ended. pageIndex steps back, for example from
            // 4 to 3, so another load-more asks for page 4 again, and a toast says everything is
            // loaded.
            if (list.size()==0){
                pageIndex--;
                ToastUtils.show(context,"数据全部加载完毕");
            }else {
                orderAdapter.addItems(list);
            }
            refreshLayout.finishLoadMore();
        }

    }

    @Override
    public void showEndResult(String msg) {
        // Completing an order posts a refresh event. It reaches incident in every registered
        // instance, including this one, and each instance reloads its first page.
        EventBus.getDefault().post(new OrderAllEventBean(true));
    }

    @Override
    public void showPayResult(OrderPayBean payBean) {
        LogUtils.logDebug(tag+"——订单支付——"+payBean.toString());
        Bundle bundle = new Bundle();
        // The pay result is passed whole, as a serializable extra named bean, to the
        // payment-method screen.
        bundle.putSerializable("bean", payBean);
        ActivityNavigator.startActivity(getActivity(), PayWayActivity.class, bundle);
    }

    @Override
    public void showVirtualNumber(String msg) {
        // Kept so that onPermissionsReady can dial this number after the dialog is confirmed and
        // permission is granted.
        this.phoneNumber=msg;
        LogUtils.logDebug(tag+"——联系小哥——"+msg);
        if (callDialog==null){
            callDialog =new CallPhoneDialog(context,R.style.Custom_Dialog);
        }
        callDialog.show();
        callDialog.setContent(msg);
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
        LogUtils.logDebug(tag+"——onFragmentVisibleChange()——7——"+"isVisible——"+isVisible);
        // Each time the page becomes visible, initView reloads the first page; isFirst only
        // records that this has happened at least once.
        if (isVisible) {
            if(!isFirst){
                isFirst=true;
            }
            initView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug(tag+"——EventBus注销——");
        // Pairs with the registration in initViews, so a destroyed fragment no longer receives
        // order or dialog events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On return from the system settings screen opened after a denied permission, CALL_PHONE
        // is checked again. If it is now granted, the pending call action runs; otherwise nothing
        // happens.
        if(requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE){//从应用程序设置MainActivity返回以下权限
            if (EasyPermissions.hasPermissions(context, permissions)){
                LogUtils.logDebug(tag+"--从应用程序设置MainActivity返回以下权限:true");
                onPermissionsReady();
            }else {
                LogUtils.logDebug(tag+"--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }
}
