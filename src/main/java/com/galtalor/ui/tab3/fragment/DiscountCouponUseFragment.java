/*
 * Lists coupons fetched for status 1 in a RecyclerView with an EmptyView fallback. initViews reads
 * the first stored LoginBean for its token, attaches the adapter and issues the first load through
 * loadLessCoupons, which a click on the empty view also calls to retry. Both loaders send the
 * token and status and keep the returned subscription in the inherited subscription field. Each
 * then either shows the empty state or replaces the adapter's items.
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
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.adapter.DiscountCouponUseAdapter;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.List;

/**
 * @Description:    我的优惠券-已使用
 */
public class DiscountCouponUseFragment extends BaseLazyFragment {
    @BindView(R.id.use_rv)
    RecyclerView useRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;
    private DiscountCouponUseAdapter adapter;
    /**
     * Never reassigned, so every query from this fragment sends 1; the unused-coupon screen sends
     * 2 through the same calls.
     */
    private int status = 1;

    public static DiscountCouponUseFragment newInstance() {
        DiscountCouponUseFragment fragment = new DiscountCouponUseFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_coupon_use;
    }

    @Override
    protected void initViews() {
        // Stretches the empty view's inner layout to fill it in both directions.
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(layoutParams);

        loginDao = new BaseDao<>();
        // Uses the first stored login record; its token authenticates both list queries.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        adapter = new DiscountCouponUseAdapter(context);
        useRv.setLayoutManager(new LinearLayoutManager(context));
        useRv.setAdapter(adapter);
        // Tapping the empty or error state reruns the initial query.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadLessCoupons();
            }
        });

        loadLessCoupons();
    }

    //查询用户已有优惠券
    private void loadCoupons() {
        LogUtils.logDebug(tag + "——从数据库中取");
        // Queries myCouponsList; loadLessCoupons differs only in calling myCouponsListLess and in
        // its log text.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().myCouponsList(loginBean.getToken(), status),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        // The response is delivered as Object and cast unchecked to the coupon
                        // list type.
                        handleCoupons((List<DiscountCouponBean>) o);
                    }

                    protected void handleCoupons(List<DiscountCouponBean> data) {
                        LogUtils.logDebug(tag + "——我的优惠券（已使用）——" + data.toString());
                        // An empty result only switches to the empty state, so the adapter keeps
                        // its previous items. Otherwise the items are replaced wholesale.
                        if (data.size() == 0) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            adapter.setItems(data);
                        }
                    }

                    @Override
                    protected void _onError(int errCode, String msg) {
                        // Failures are passed to ApiResultHandler together with emptyView.
                        ApiResultHandler.getInstance().handleResultWithView(context, errCode, msg, emptyView);
                    }
                });
    }

    //查询用户已有优惠券改动
    private void loadLessCoupons() {
        LogUtils.logDebug(tag + "——从数据库中取");
        // This is the variant used by both the first load and the retry click.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().myCouponsListLess(loginBean.getToken(), status),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        handleCoupons((List<DiscountCouponBean>) o);
                    }

                    protected void handleCoupons(List<DiscountCouponBean> data) {
                        LogUtils.logDebug(tag + "——我的优惠券（已使用）改动——" + data.toString());
                        if (data.size() == 0) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            adapter.setItems(data);
                        }
                    }

                    @Override
                    protected void _onError(int errCode, String msg) {
                        ApiResultHandler.getInstance().handleResultWithView(context, errCode, msg, emptyView);
                    }
                });
    }

}
