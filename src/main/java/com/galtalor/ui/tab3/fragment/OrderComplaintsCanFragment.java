/*
 * Shows the complainable orders in a lazily loaded tab and keeps them current through EventBus.
 * initViews registers for OrderComplaintEventBean, stretches the empty layout, reads the token
 * from the first stored LoginBean and sets up the adapter with type 1. lazyLoad requests the list
 * whenever it is called with isVisible true. loadComplaints shows the loading state and queries
 * ordersComplaints with the token and the type. showComplaints then fills the adapter or shows the
 * empty state, and errors go to ApiResultHandler together with the EmptyView.
 */
package com.galtalor.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.event.OrderComplaintEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrdersComplaintBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.activity.OrderComplaintsPutActivity;
import com.galtalor.ui.tab3.adapter.OrderComplaintsAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists orders that can be complained about (type 1). A row's complain action (event flag 2) opens
 * OrderComplaintsPutActivity; a submitted complaint (flag 1) reloads the list.
 */
public class OrderComplaintsCanFragment extends BaseLazyFragment {
    /**
     * Passed both to the adapter and to the request, so the rows and the query refer to the same
     * kind of list.
     */
    private final int complaintType = 1;
    private OrderComplaintsAdapter complaintsAdapter;
    /**
     * Assigned by OrderComplaintsCanFragment_ViewBinding and set to null again by its unbind.
     */
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.complaints_rv)
    RecyclerView complaintsRv;

    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;

    public static OrderComplaintsCanFragment newInstance() {
        OrderComplaintsCanFragment fragment = new OrderComplaintsCanFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complaints;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(lp);

        loginDao = new BaseDao<>();
        // Takes the first stored login. The list request needs its token, so a stored login must
        // exist before this tab initialises.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);

        complaintsAdapter = new OrderComplaintsAdapter(context);
        complaintsAdapter.setType(complaintType);
        complaintsRv.setLayoutManager(new LinearLayoutManager(context));
        complaintsRv.setAdapter(complaintsAdapter);

        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug(tag + "——点击刷新——");
                loadComplaints();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderComplaint(OrderComplaintEventBean eventCenter) {
        // Events with any flag other than 1 or 2 are ignored.
        switch (eventCenter.getFlag()) {
            case 1:
                loadComplaints();
                break;
            case 2:
                Bundle bundle = new Bundle();
                // The event's position indexes the adapter's current data, so it must refer to the
                // list as it is displayed now.
                bundle.putSerializable("bean", complaintsAdapter.datas.get(eventCenter.getPosition()));
                ActivityNavigator.startActivity(getActivity(), OrderComplaintsPutActivity.class, bundle);
                break;
        }
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
        LogUtils.logDebug(tag + "——onFragmentVisibleChange()——7——" + "isVisible——" + isVisible);
        // Reloads every time the tab becomes visible, not only the first time, so returning to the
        // tab refreshes the list.
        if (isVisible) {
            // isFirst becomes true on the first visible call and stays true afterwards.
            if (!isFirst) {
                isFirst = true;
            }
            loadComplaints();
        }
    }

    /**
     * 可投诉订单列表加载
     */
    public void loadComplaints() {
        // The loading state shows first and is replaced by content, the empty state or an error
        // when the request ends.
        emptyView.showLoading();
        subscription = RxManager.getInstance()
                .doSubscribeBean(RxModel.getInstance().ordersComplaints(loginBean.getToken(), complaintType),
                        new RxSubscriber(context, true) {
                            @Override
                            protected void _onNext(Object o) {
                                showComplaints((List<OrdersComplaintBean>) o);
                            }

                            @Override
                            protected void _onError(int paramInt, String paramString) {
                                ApiResultHandler.getInstance().handleResultWithView(context, paramInt, paramString, emptyView);
                            }
                        });
    }

    protected void showComplaints(List<OrdersComplaintBean> list) {
        LogUtils.logDebug(tag + "——订单投诉——可投诉——" + list.toString());
        // An empty result only switches the EmptyView; the adapter keeps its previous items behind
        // it.
        if (list.size() == 0) {
            emptyView.showEmpty();
        } else {
            complaintsAdapter.setItems(list);
            emptyView.showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }
}
