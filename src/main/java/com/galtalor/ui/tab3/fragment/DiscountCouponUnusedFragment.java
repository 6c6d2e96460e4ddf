/*
 * Shows the user's coupon list for one fixed status value in a RecyclerView, and lets the user
 * redeem a code typed into yardEt. initViews reads the first stored LoginBean, whose token every
 * request sends, then sets up the adapter and empty view, registers on EventBus and starts the
 * first load through loadLessCoupons. Redemption goes through exchangeCoupon, which records the
 * outcome in exchangeSuccess and shows a shared BasicNewDialog. A later AllDialogEventBean with
 * value 1 and flag 8 reloads the list only when that last outcome was a success. The EventBus
 * registration made in initViews is released in onDestroy.
 */
package com.galtalor.ui.tab3.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.tab3.adapter.DiscountCouponUnuseAdapter;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description:    我的优惠券-未使用
 */
public class DiscountCouponUnusedFragment extends BaseLazyFragment {
    @BindView(R.id.yard_et)
    EditText yardEt;
    @BindView(R.id.verify_tv)
    TextView verifyTv;
    @BindView(R.id.unuse_rv)
    RecyclerView unuseRv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;
    private DiscountCouponUnuseAdapter adapter;
    /**
     * Never reassigned in this class, so both list queries from this fragment send 2; the
     * used-coupon screen sends 1 through the same RxModel calls.
     */
    private int status = 2;
    /**
     * Built on first need and then reused for both the success text and the error-12 server
     * message, so the fragment holds at most one dialog instance.
     */
    private BasicNewDialog dialog;
    /**
     * Outcome of the most recent redemption: true after a success, false after any error.
     * onClickDialog reads it to decide whether a dialog event should reload the list.
     */
    private boolean exchangeSuccess;

    /**
     * The argument Bundle is left empty; nothing in this class reads it back.
     */
    public static DiscountCouponUnusedFragment newInstance() {
        DiscountCouponUnusedFragment fragment = new DiscountCouponUnusedFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount_coupon_unused;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy; onClickDialog receives events only
        // between those two calls.
        EventBus.getDefault().register(this);
        // Stretches the empty state's inner layout to fill the EmptyView in both directions, using
        // RelativeLayout parameters.
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(layoutParams);

        loginDao = new BaseDao<>();
        // Uses the first stored login record; its token authenticates the list query and the
        // redemption request below.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        adapter = new DiscountCouponUnuseAdapter(context);
        unuseRv.setLayoutManager(new LinearLayoutManager(context));
        unuseRv.setAdapter(adapter);
        // Tapping the empty or error state reruns the same query as the initial load.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadLessCoupons();
            }
        });

        loadLessCoupons();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean eventBean) {
        // Only value 1 is acted on, and only for flag 8, the same number this fragment passes when
        // it builds BasicNewDialog. The error-12 path shows that same dialog, so the
        // exchangeSuccess check keeps a failed redemption from reloading the list.
        if (eventBean.getValue() == 1) {
            switch (eventBean.getFlag()) {
                case 8:
                    if (exchangeSuccess) {
                        loadLessCoupons();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({
            R.id.verify_tv
    })
    public void onViewClicked(View view) {
        // verify_tv is the only id bound to this handler, so the default branch never does
        // anything.
        switch (view.getId()) {
            case R.id.verify_tv:
                exchangeCoupon();
                break;
            default:
                break;
        }
    }

    //查询用户已有优惠券
    private void loadCoupons() {
        LogUtils.logDebug(tag + "——从数据库中取");
        // Sends the token and status to myCouponsList and stores the returned subscription in the
        // inherited subscription field, replacing whatever reference the previous load left there.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().myCouponsList(loginBean.getToken(), status),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        // The response arrives as Object and is cast unchecked to a coupon list.
                        handleCoupons((List<DiscountCouponBean>) o);
                    }

                    protected void handleCoupons(List<DiscountCouponBean> data) {
                        LogUtils.logDebug(tag + "——我的优惠券（未使用）——" + data.toString());
                        // An empty result only switches to the empty state and leaves the
                        // adapter's current items in place. A non-empty result shows the content
                        // and replaces the items wholesale.
                        if (data.size() == 0) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            adapter.setItems(data);
                        }
                    }

                    @Override
                    protected void _onError(int errCode, String msg) {
                        // Failures go to ApiResultHandler together with emptyView rather than
                        // being toasted here.
                        ApiResultHandler.getInstance().handleResultWithView(context, errCode, msg, emptyView);
                    }
                });
    }

    //查询用户已有优惠券改动
    private void loadLessCoupons() {
        LogUtils.logDebug(tag + "——从数据库中取");
        // Same flow as loadCoupons but queries myCouponsListLess. The initial load, the empty-view
        // retry and the post-redemption reload all call this variant.
        subscription = RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().myCouponsListLess(loginBean.getToken(), status),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        handleCoupons((List<DiscountCouponBean>) o);
                    }

                    protected void handleCoupons(List<DiscountCouponBean> data) {
                        LogUtils.logDebug(tag + "——我的优惠券（未使用）改动——" + data.toString());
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

    //查询用户单个优惠券
    private void loadCouponInfo(long id) {
        RxManager.getInstance().doSubscribeBean(
                RxModel.getInstance().couponInfo(id),
                new RxSubscriber(context, true) {
                    @Override
                    protected void _onNext(Object o) {
                        handleCouponInfo((DiscountCouponBean) o);
                    }

                    protected void handleCouponInfo(DiscountCouponBean data) {
                    }

                    @Override
                    protected void _onError(int errCode, String msg) {

                    }
                });
    }

    //优惠券兑换
    private void exchangeCoupon() {
        // When StringUtils2.isEmpty reports the typed code as empty, only a prompt toast is shown
        // and no request is sent.
        if (StringUtils2.isEmpty(yardEt.getText().toString())) {
            ToastUtils.show(context, "请输入兑换码");
        } else {
            // Sends the login token and the typed code to couponReceive1. The success value is
            // cast to String, but its content is not used.
            subscription = RxManager.getInstance().doSubscribeBean(
                    RxModel.getInstance().couponReceive1(loginBean.getToken(), yardEt.getText().toString()),
                    new RxSubscriber(context, true) {
                        @Override
                        protected void _onNext(Object o) {
                            handleExchangeSuccess((String) o);
                        }

                        protected void handleExchangeSuccess(String data) {
                            // Set before the dialog opens, so a later flag-8 event with value 1
                            // triggers loadLessCoupons to pick up the new coupon.
                            exchangeSuccess = true;
                            // The code field is cleared only on success; a failed redemption
                            // leaves the typed code in place.
                            yardEt.setText("");
                            if (dialog == null) {
                                dialog = new BasicNewDialog(context, R.style.Custom_Dialog, 8);
                            }
                            // The reused dialog has its content overwritten on each use, so one
                            // instance can show either the fixed success text or a server message.
                            dialog.show();
                            dialog.hideCancel();
                            dialog.setContent("您的优惠券兑换成功，请到未使用列表查看");
                        }

                        @Override
                        protected void _onError(int errCode, String msg) {
                            exchangeSuccess = false;
                            // Error code 12 shows the server's message in the shared dialog. Every
                            // other code goes to ApiResultHandler without emptyView.
                            if(errCode==12) {
                                if (dialog == null) {
                                    dialog = new BasicNewDialog(context, R.style.Custom_Dialog, 8);
                                }
                                dialog.show();
                                dialog.hideCancel();
                                dialog.setContent(msg);
                            }else {
                                ApiResultHandler.getInstance().handleResult(context, errCode, msg);
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews; it runs after the base class's onDestroy.
        EventBus.getDefault().unregister(this);
    }
}
