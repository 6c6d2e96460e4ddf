/*
 * Shows the user's applied invoices as a paged list with pull-to-refresh and load-more, asking for
 * ten items per request. The page field is shared by the refresh and load-more callbacks, the
 * EventBus handler and loadInvoices. Callers set or bump page first, and loadInvoices then
 * requests that page; after an empty result or an error beyond page 1, it steps page back. A tap
 * on an item opens InvoiceAlreadyDetailsActivity with that item's id. The EventBus registration
 * made in initViews is undone in onDestroy.
 */
package com.galtalor.ui.tab3.fragment;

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
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.InvoiceCanRefreshEventBean;
import com.galtalor.bean.result.InvoiceAlreadyBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.activity.InvoiceAlreadyDetailsActivity;
import com.galtalor.ui.tab3.adapter.InvoiceManageAlreadyAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.LogUtils;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:    发票管理-已申请
 */
public class InvoiceManageAlreadyFragment extends BaseLazyFragment {
    @BindView(R.id.invoice_rv)
    RecyclerView invoiceRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    //下拉刷新
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;
    private InvoiceManageAlreadyAdapter adapter;
    /**
     * One-based number of the page last requested. The response callbacks read this field to
     * choose between replacing and appending, so they act on its value when the response arrives,
     * not when the request was sent.
     */
    private int page = 1;

    public static InvoiceManageAlreadyFragment newInstance() {
        InvoiceManageAlreadyFragment fragment = new InvoiceManageAlreadyFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_invoice_already;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; invoiceCanRefresh is only reached in
        // between.
        EventBus.getDefault().register(this);
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(layoutParams);

        loginDao = new BaseDao<>();
        // Uses the first stored login record; its token goes with every invoice page request.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        adapter = new InvoiceManageAlreadyAdapter(context);
        // Reads the id from the adapter's current datas list at the clicked position and passes it
        // as a long under the key "id".
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putLong("id", adapter.datas.get(position).getId());
                ActivityNavigator.startActivity(getActivity(), InvoiceAlreadyDetailsActivity.class, bundle);
            }
        });
        invoiceRv.setLayoutManager(new LinearLayoutManager(context));
        invoiceRv.setAdapter(adapter);
        // Disables over-scroll dragging and uses BasicsHeader as the pull-down header.
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //上拉加载逻辑代码
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = page + 1;
                        loadInvoices();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        loadInvoices();
                    }
                }, 2000);
            }
        });

        loadInvoices();
    }

    //更新数据源
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invoiceCanRefresh(InvoiceCanRefreshEventBean eventBean) {
        // Only an event whose isRefresh is true resets to the first page and reloads; that load
        // replaces the list rather than appending.
        if (eventBean.isRefresh()) {
            page = 1;
            loadInvoices();
        }
    }

    //查询已申请的发票列表
    private void loadInvoices() {
        // Requests page number page with a page size of 10, using the login token.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().applyInvoices(loginBean.getToken(), 10, page),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        handleInvoices((List<InvoiceAlreadyBean>) o);
                    }

                    protected void handleInvoices(List<InvoiceAlreadyBean> data) {
                        LogUtils.logDebug(tag + "——发票订单列表查询接口——已申请——" + data.toString());
                        // Page 1 replaces the list or shows the empty state, ends the refresh and
                        // re-enables load-more with setNoMoreData(false).
                        if (page == 1) {
                            if (data.size() == 0) {
                                emptyView.showEmpty();
                            } else {
                                emptyView.showContent();
                                adapter.setItems(data);
                            }
                            refreshLayout.finishRefresh();
                            refreshLayout.setNoMoreData(false);
                        } else {
                            // An empty later page rolls page back, so another load-more asks for
                            // the same page again. For example, at page 4 with no data, page
                            // returns to 3 and the next load-more requests 4 again.
                            if (data.size() == 0) {
                                page = page - 1;
                                ToastUtils.show(context, "数据全部加载完毕");
                            } else {
                                adapter.addItems(data);
                            }
                            // Ends the load-more spinner whether or not any items were appended.
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    protected void _onError(int errCode, String msg) {
                        // A failed later page rolls page back by one, as an empty page does, so a
                        // retry requests the same page; a failure on page 1 only ends the refresh.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                        // Every error, load-more failures included, is also passed to
                        // ApiResultHandler with emptyView.
                        ApiResultHandler.getInstance().handleResultWithView(context, errCode, msg, emptyView);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
