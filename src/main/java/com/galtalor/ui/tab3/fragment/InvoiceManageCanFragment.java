/*
 * Shows the user's invoice-eligible orders as a paged list and starts an invoice application for
 * the ones they tick. Pull-to-refresh, tapping the empty view and a refresh event all reset
 * pageIndex to the first page and call loadInvoices. Load-more advances pageIndex before the
 * request. The response callback replaces the list on the first page and appends on later pages,
 * and pageIndex is stepped back when a later page comes back empty or the request fails. The
 * fragment registers with EventBus in initViews and unregisters in onDestroy; an event of type 1
 * sends an SMS code to the stored user's phone.
 */
package com.galtalor.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.InvoiceCanRefreshEventBean;
import com.galtalor.bean.event.InvoiceManageEventBean;
import com.galtalor.bean.result.InvoiceCanBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.activity.InvoiceApplyforActivity;
import com.galtalor.ui.tab3.adapter.InvoiceCanAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.LogUtils;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 可开票订单
 */

public class InvoiceManageCanFragment extends BaseLazyFragment {

    /**
     * These four views are assigned by InvoiceManageCanFragment_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.apply_for_tv)
    TextView applyForTv;
    @BindView(R.id.invoice_rv)
    RecyclerView invoiceRv;

    /**
     * loginUser is read once in initViews; its token is used for list queries and its phone number
     * for SMS requests.
     */
    private BaseDao<LoginBean> loginDao;
    private LoginBean loginUser;
    private final int firstPage = 1;//首页
    /**
     * pageIndex is the page last requested, starting at firstPage; several paths move it, so it
     * must stay in step with what the adapter holds.
     */
    private int pageIndex = 1;

    private InvoiceCanAdapter invoiceAdapter;

    /**
     * Always attaches an empty argument bundle.
     */
    public static InvoiceManageCanFragment newInstance() {
        InvoiceManageCanFragment fragment = new InvoiceManageCanFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_can;
    }

    @Override
    protected void initViews() {
        // Matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);

        // Replaces the empty layout's params with match-parent RelativeLayout params so the empty
        // state can take the full width and height.
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        emptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loginDao = new BaseDao<>();
        // Takes the first stored LoginBean, so at least one login record must exist before this
        // view is built.
        loginUser = loginDao.QueryAll(LoginBean.class).get(0);

        invoiceAdapter = new InvoiceCanAdapter(context);
        invoiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }
        });
        invoiceRv.setLayoutManager(new LinearLayoutManager(context));
        invoiceRv.setAdapter(invoiceAdapter);

        //设置 Header 为 BasicsHeader
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        // Both handlers wait 2000 ms before requesting.
        refreshLayout.setOnRefreshLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Incremented before the request; showInvoices or _onError undoes it if
                        // that page yields nothing.
                        pageIndex++;
                        loadInvoices();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageIndex = firstPage;
                        loadInvoices();
                    }
                }, 2000);
            }
        });

        // Tapping the empty view reloads from the first page, which also serves as a retry after
        // an error.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageIndex = firstPage;
                loadInvoices();
            }
        });

        //加载数据
        loadInvoices();
    }

    /**
     * Delivered on the main thread; only an event whose isRefresh is true reloads the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invoiceCanRefresh(InvoiceCanRefreshEventBean eventBean) {
        if (eventBean.isRefresh()) {
            pageIndex = firstPage;
            loadInvoices();
        }
    }

    /**
     * 发票订单列表查询
     */
    private void loadInvoices() {
        // The subscription is stored in the inherited field; a successful response flows through
        // _onNext into showInvoices, and a failure goes to _onError.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().myInvoiceOrders(loginUser.getToken(), 1, 10, pageIndex), new RxSubscriber<List<InvoiceCanBean>>(context, true) {

            @Override
            protected void _onNext(List<InvoiceCanBean> invoices) {
                showInvoices(invoices);
            }

            protected void showInvoices(List<InvoiceCanBean> invoices) {
                LogUtils.logDebug(tag + "——发票订单列表查询接口——可申请——" + invoices.toString());
                // For example, on page 3 an empty response sets pageIndex back to 2, so the next
                // load-more asks for page 3 again.
                if (pageIndex == firstPage) {
                    if (invoices.size() == 0) {
                        // The empty list is still set so rows from an earlier load are cleared.
                        invoiceAdapter.setItems(invoices);
                        emptyView.showEmpty();
                    } else {
                        emptyView.showContent();
                        //设置数据到RecycleView
                        invoiceAdapter.setItems(invoices);
                    }
                    refreshLayout.finishRefresh();
                    // Re-enables load-more after a refresh, since page numbering restarts.
                    refreshLayout.setNoMoreData(false);
                } else {
                    if (invoices.size() == 0) {
                        pageIndex = pageIndex - 1;
                        ToastUtils.show(context, "数据全部加载完毕");
                    } else {
                        //当前页和全部页的数量都不为0，将当前页添加到全部页
                        invoiceAdapter.addItems(invoices);
                    }
                    // Called in both branches so the footer stops spinning even when nothing was
                    // added.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void _onError(int code, String msg) {
                // Undoes the increment from load-more so that page can be retried. The first page
                // is kept after a first-page failure.
                if (pageIndex > firstPage) {
                    pageIndex = pageIndex - 1;
                }
                // Both are finished because the failed request may have come from either a refresh
                // or a load-more.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                ApiResultHandler.getInstance().handleResultWithView(context, code, msg, emptyView);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invoiceGetCode(InvoiceManageEventBean eventBean) {
        // Type 1 sends the SMS code; type 2 does nothing.
        if (eventBean.getType() == 1) {
            sendSmsCode();
        } else if (eventBean.getType() == 2) {

        }
    }

    /**
     * 发送短信验证码
     */
    private void sendSmsCode() {
        // Uses the stored user's phone number; unlike loadInvoices, the returned subscription is
        // not kept.
        RxManager.getInstance().doSubscribeBean(RxModel.getInstance().sms(loginUser.getTel(), 1), new RxSubscriber<String>(context, true) {

            @Override
            protected void _onNext(String result) {
                LogUtils.logDebug("注册———onNext———短信——" + result);
                ToastUtils.show(context, R.string.sms);
            }

            @Override
            protected void _onError(int code, String msg) {
                LogUtils.logDebug("注册———onError———短信——" + msg);
                ApiResultHandler.getInstance().handleResult(context, code, msg);
            }
        });
    }

    @OnClick(R.id.apply_for_tv)
    public void onViewClicked() {
        // Collects the id and a cost total for every ticked row in the adapter's current data.
        List<String> stringList = new ArrayList<>();
        double money = 0.00;
        for (int i = 0; i < invoiceAdapter.datas.size(); i++) {
            if (invoiceAdapter.datas.get(i).isChoose()) {
                // SKU type 1 adds material cost, others do not; for example labor 100, additional
                // 20 and material 30 add 150 for type 1 but 120 otherwise.
                if (invoiceAdapter.datas.get(i).getSkuType() == 1) {
                    money = money + invoiceAdapter.datas.get(i).getLaborCost() + invoiceAdapter.datas.get(i).getAdditionalCost() + invoiceAdapter.datas.get(i).getMaterialCost();
                } else {
                    money = money + invoiceAdapter.datas.get(i).getLaborCost() + invoiceAdapter.datas.get(i).getAdditionalCost();
                }
                stringList.add(invoiceAdapter.datas.get(i).getId());
            }
        }
        // With nothing ticked, only a toast is shown and no screen opens.
        if (stringList.size() == 0) {
            ToastUtils.show(context, "请勾选需要开发票的订单");
        } else {
            Bundle bundle = new Bundle();
            bundle.putDouble("money", money);
            // The cast holds because stringList was created as an ArrayList.
            bundle.putStringArrayList("orderIds", (ArrayList<String>) stringList);
            ActivityNavigator.startActivity(getActivity(), InvoiceApplyforActivity.class, bundle);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug(tag + "——EventBus注销——");
        // Unregistering after super.onDestroy stops refresh and SMS events reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
