/*
 * Lists the user's order complaints of type 2 in a RecyclerView, with an empty view that shows the
 * loading, empty and error states. Data comes from RxModel.ordersComplaints using the token of the
 * first stored login row. The whole list is fetched again, with no paging, each time the page
 * becomes visible, the empty view is tapped, or an OrderComplaintEventBean with flag 1 arrives.
 * Results go to showComplaints and errors go to ApiResultHandler.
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
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.OrderComplaintEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrdersComplaintBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.adapter.OrderComplaintsAdapter;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderComplaintsAlreadyFragment extends BaseLazyFragment {
    /**
     * Fixed type 2, given both to the adapter and to every request, so the rows fetched and the
     * adapter's display mode agree.
     */
    private final int complaintType = 2;
    private OrderComplaintsAdapter complaintsAdapter;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.complaints_rv)
    RecyclerView complaintsRv;

    private BaseDao<LoginBean> loginDao;
    /**
     * First login row, read once in initViews. get(0) throws if no row is stored, and nothing in
     * this class reads the row again later.
     */
    private LoginBean loginBean;

    /**
     * @return OrderComplaintsAlreadyFragment
     */
    public static OrderComplaintsAlreadyFragment newInstance() {
        OrderComplaintsAlreadyFragment fragment = new OrderComplaintsAlreadyFragment();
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
        // Registration here pairs with unregistration in onDestroy, so complaint events reach the
        // fragment for its whole lifetime.
        EventBus.getDefault().register(this);
        /**动态设置自动以 View的高布局*/
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams lp =new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(lp);

        loginDao=new BaseDao<>();
        loginBean=loginDao.QueryAll(LoginBean.class).get(0);

        /**投诉适配器*/
        complaintsAdapter=new OrderComplaintsAdapter(context);
        complaintsAdapter.setType(complaintType);
        complaintsRv.setLayoutManager(new LinearLayoutManager(context));
        complaintsRv.setAdapter(complaintsAdapter);

        // The listener is empty, so tapping a complaint row has no effect.
        complaintsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
        /**刷新列表数据*/
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.logDebug(tag+"——点击刷新——");
                loadComplaints();
            }
        });
    }

    /**
     * 投诉事件刷新数据
     * @param eventCenter
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderComplaint(OrderComplaintEventBean eventCenter) {
        // Only flag 1 reloads the list; events with any other flag are ignored.
        switch (eventCenter.getFlag()){
            case 1:
                loadComplaints();
                break;
        }
    }

    @Override
    protected void lazyLoad(boolean isVisible) {
        LogUtils.logDebug(tag+"——onFragmentVisibleChange()——7——"+"isVisible——"+isVisible);
        if (isVisible) {
            if(!isFirst){
                isFirst=true;
            }
            // The list is fetched again every time the page becomes visible, not only the first
            // time.
            loadComplaints();
        }
    }

    /**
     * 投诉列表加载
     */
    public void loadComplaints(){
        emptyView.showLoading();
        // The loading state is shown first, and the request's subscription is kept in the
        // subscription field. _onNext expects the result to be a List of OrdersComplaintBean, and
        // _onError passes the code and message to ApiResultHandler together with the empty view
        // that shows the error.
        subscription = RxManager.getInstance()
                .doSubscribeBean(RxModel.getInstance().ordersComplaints(loginBean.getToken(),complaintType),
                        new RxSubscriber(context,true) {
                            @Override
                            protected void _onNext(Object o) {
                                showComplaints((List<OrdersComplaintBean>) o);
                            }

                            @Override
                            protected void _onError(int paramInt, String paramString) {
                                ApiResultHandler.getInstance().handleResultWithView(context,paramInt,paramString,emptyView);
                            }
                        });
    }

    /**
     * 投诉已经列表显示
     * @param list
     */
    protected void showComplaints(List<OrdersComplaintBean> list){
        LogUtils.logDebug(tag+"——订单投诉——已投诉——"+list.toString());
        // An empty result shows the empty state but leaves any earlier rows in the adapter.
        // Otherwise the rows are replaced before the content is shown.
        if (list.size()==0){
            emptyView.showEmpty();
        }else {
            complaintsAdapter.setItems(list);
            emptyView.showContent();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
    }
}
