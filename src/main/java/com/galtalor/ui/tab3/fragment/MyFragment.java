/*
 * Builds the profile tab: it shows the signed-in user's details, five order-status tabs with count
 * badges, and entry rows that open other screens. initViews registers with EventBus, reads the
 * stored login records and builds the tabs. It then fetches user info with the first record's
 * token. Profile data reaches the shared info field either from that request or from an InfoBean
 * event, and the personal-info row needs info before it can open. Badge counts are fetched for
 * each status on every resume and on a MyEventBean with flag 1. The EventBus registration made in
 * initViews is undone in onDestroy.
 */
package com.galtalor.ui.tab3.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.TabEntity;
import com.galtalor.bean.event.MainLoginEventBean;
import com.galtalor.bean.event.MyEventBean;
import com.galtalor.bean.result.InfoBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyOrderStringBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.activity.ContactUsActivity;
import com.galtalor.ui.tab3.activity.DiscountCouponActivity;
import com.galtalor.ui.tab3.activity.InvoiceManageActicity;
import com.galtalor.ui.tab3.activity.MyAddressActivity;
import com.galtalor.ui.tab3.activity.MyOrderNewActivity;
import com.galtalor.ui.tab3.activity.PersonalActivity;
import com.galtalor.ui.tab3.activity.SetActivity;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 **/

public class MyFragment extends BaseLazyFragment {
    @BindView(R.id.top_rl)
    RelativeLayout topRl;//上半背景RelativeLayout
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.personal_ll)
    LinearLayout personalLl;//个人信息LinearLayout
    @BindView(R.id.avatar_sdv)
    SimpleDraweeView avatarSdv;//头像SimpleDraweeView
    @BindView(R.id.name_tv)
    TextView nameTv;//姓名TextView
    @BindView(R.id.sex_iv)
    ImageView sexIv;//性别ImageView
    @BindView(R.id.phone_tv)
    TextView phoneTv;//联系方式TextView
    @BindView(R.id.common_tablayout)
    CommonTabLayout commonTablayout;//我的订单CommonTabLayout
    @BindView(R.id.discount_ll)
    LinearLayout discountLl;//我的优惠卷LinearLayout
    @BindView(R.id.address_ll)
    LinearLayout addressLl;//收货地址LinearLayout
    @BindView(R.id.invoice_ll)
    LinearLayout invoiceLl;//发票管理LinearLayout
    @BindView(R.id.shopping_ll)
    LinearLayout shoppingLl;//购物车LinearLayout
    @BindView(R.id.contact_us_ll)
    LinearLayout contactUsLl;//联系我们LinearLayout
    @BindView(R.id.set_ll)
    LinearLayout setLl;//设置LinearLayout
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Created in initViews and created again in loadOrderBadges when no login record is held; used
     * only to query every stored LoginBean.
     */
    private BaseDao<LoginBean> loginDao;
    /**
     * Indexed in step with tabIcons in the tab-building loop, so both arrays must keep the same
     * length and order; tab position 0 to 4 follows this order.
     */
    private String[] tabTitles = {"待支付", "待接单", "服务中", "待确认", "已完成"};
    /**
     * Each icon is used for both the selected and unselected state of its tab.
     */
    private int[] tabIcons = {R.drawable.icon_my_order1, R.drawable.icon_my_order2, R.drawable.icon_my_order3, R.drawable.icon_my_order4, R.drawable.icon_my_order5};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Login records read from the database; index 0 supplies the token for every request, so at
     * least one record must be stored before loadUserInfo or loadOrderBadges runs.
     */
    private List<LoginBean> loginBeans = new ArrayList<>();
    /**
     * Latest profile, from either loadUserInfo or an InfoBean event; stays null until one of them
     * delivers, and onViewClicked checks it before opening the personal screen.
     */
    private InfoBean info;

    /**
     * Attaches an empty arguments Bundle; no values are read from it here.
     */
    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Layout inflated for this fragment; its ids must match the ones MyFragment_ViewBinding looks
     * up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Runs the setup in a fixed order: status bar, EventBus registration, empty-view layout, login
     * records, order tabs, refresh layout, retry click, and finally the first info load, which
     * must come after the login records are read because it takes their token.
     */
    @Override
    protected void initViews() {
        //透明状态栏
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);

        //注册EventBus
        EventBus.getDefault().register(this);

        //EmptyView
        LinearLayout layout = emptyView.findViewById(R.id.empty_layout);
        // Stretches the empty view's inner layout to fill both width and height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(params);

        //获取数据库中的登录信息
        loginDao = new BaseDao<>();
        // Must run before the loadUserInfo call at the end of this method, which reads
        // loginBeans.get(0).
        loginBeans = loginDao.QueryAll(LoginBean.class);

        //我的订单菜单栏
        for (int i = 0; i < tabTitles.length; i++) {
            // Builds one tab per title, so five tabs exist and badge positions 0 to 4 stay valid.
            tabEntities.add(new TabEntity(tabTitles[i], tabIcons[i], tabIcons[i]));
        }
        commonTablayout.setTabData(tabEntities);
        // Select and reselect do the same thing, so tapping the tab that is already current still
        // opens the order list.
        commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                LogUtils.logDebug(tag + "——onTabSelect——" + position);
                Bundle bundle = new Bundle();
                // Sends a one-based flag: position 0 sends 1 and position 4 sends 5.
                bundle.putInt("flag", position + 1);
                ActivityNavigator.startActivity(getActivity(), MyOrderNewActivity.class, bundle);
            }

            @Override
            public void onTabReselect(int position) {
                LogUtils.logDebug(tag + "——onTabReselect——" + position);
                Bundle bundle = new Bundle();
                bundle.putInt("flag", position + 1);
                ActivityNavigator.startActivity(getActivity(), MyOrderNewActivity.class, bundle);
            }
        });

        //SmartRefreshLayout
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // Overscroll bounce and drag are both off, so only the explicit refresh gesture moves the
        // content.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);

        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // Waits 2000 ms before reloading; the header stays open until finishRefresh is
                // called in either callback of loadUserInfo.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadUserInfo();
                    }
                }, 2000);
            }
        });

        //EmptyView
        emptyView.setOnClickListener(new View.OnClickListener() {
            // When the empty view is showing after a failed load, tapping it repeats the same info
            // request.
            @Override
            public void onClick(View view) {
                //网络错误点击刷新
                loadUserInfo();
            }
        });

        // First info request, sent right after setup while the loading dialog flag is true.
        loadUserInfo();
    }

    /**
     * 设置信息
     */
    private void showInfo(InfoBean obj) {
        //头像
        avatarSdv.setImageURI(Uri.parse(StringUtils2.isEmpty(obj.getAvatarUrl()) ? "" : obj.getAvatarUrl()));

        //名字
        nameTv.setText(obj.getName().equals("") ? "待完善" : obj.getName());

        //联系方式
        phoneTv.setText(obj.getTel());

        //性别
        if (obj.getSex().equals("1")) {
            //男
            sexIv.setImageResource(R.drawable.icon_boy);
        } else {
            //女
            sexIv.setImageResource(R.drawable.icon_girl);
        }
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InfoBean bean) {
        // Handles an InfoBean posted on EventBus, on the main thread. It stores the bean as info
        // and redraws the header just as a successful loadUserInfo does, but without a network
        // call or a change to the empty view.
        LogUtils.logDebug(tag + "——EventBus——" + bean.toString());
        info = bean;
        showInfo(bean);
    }

    /**
     * EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeLogin(MainLoginEventBean bean) {
        // Only a bean with isRefreshLoginBean true re-reads stored logins and reloads info, so a
        // new token replaces the old one first; other beans are only logged.
        LogUtils.logDebug(tag + "——重新登录——");
        if (bean.isRefreshLoginBean()) {
            loginBeans = loginDao.QueryAll(LoginBean.class);
            loadUserInfo();
        }
    }

    /**
     * 刷新订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(MyEventBean bean) {
        // Only flag 1 is acted on; any other flag falls to default and does nothing.
        switch (bean.getFlag()) {
            case 1:
                LogUtils.logDebug(tag + "——刷新个人中心订单——");
                // With no login record held, nothing is requested; otherwise five silent badge
                // requests go out, one per status type 12 to 16.
                if (loginBeans == null || loginBeans.size() == 0) {

                } else {
                    //待支付
                    loadOrderBadges(12, false);
                    //待接单
                    loadOrderBadges(13, false);
                    //服务中
                    loadOrderBadges(14, false);
                    //待确认
                    loadOrderBadges(15, false);
                    //已完成
                    loadOrderBadges(16, false);
                }
                break;
            default:
                break;
        }
    }


    /**
     * One handler serves all seven entry rows, choosing the target screen by the clicked view's
     * id.
     */
    @OnClick({R.id.personal_ll, R.id.discount_ll, R.id.address_ll, R.id.invoice_ll, R.id.shopping_ll, R.id.contact_us_ll, R.id.set_ll})
    public void onViewClicked(View view) {
        // Only the personal-info branch puts anything in this bundle; the other branches start
        // their screens without extras.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.personal_ll:
                //个人信息
                if (info == null) {
                    // Reached while info is still null, meaning neither loadUserInfo nor an
                    // InfoBean event has delivered a profile yet.
                    ToastUtils.show(context, "请刷新重试");
                } else {
                    // Hands the current profile to PersonalActivity under the key "info".
                    bundle.putSerializable("info", info);
                    ActivityNavigator.startActivity(getActivity(), PersonalActivity.class, bundle);
                }
                break;
            case R.id.discount_ll:
                //我的优惠券
                ActivityNavigator.startActivity(getActivity(), DiscountCouponActivity.class);
                break;
            case R.id.address_ll:
                //收货地址
                ActivityNavigator.startActivity(getActivity(), MyAddressActivity.class);
                break;
            case R.id.invoice_ll:
                //发票管理
                ActivityNavigator.startActivity(getActivity(), InvoiceManageActicity.class);
                break;
            case R.id.shopping_ll:
                //购物车
                ActivityNavigator.startActivity(getActivity(), ShoppingCartNewActivity.class);
                break;
            case R.id.contact_us_ll:
                //联系我们
                ActivityNavigator.startActivity(getActivity(), ContactUsActivity.class);
                break;
            case R.id.set_ll:
                //设置
                ActivityNavigator.startActivity(getActivity(), SetActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Requests the profile with the token of the first stored login, passing true to show the
        // loading dialog. The returned subscription replaces the previous value of the
        // subscription field.
        LogUtils.logDebug(tag + "——从数据库中取");
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().info(loginBeans.get(0).getToken()),
                new RxSubscriber<InfoBean>(context, true) {
                    @Override
                    protected void _onNext(InfoBean bean) {
                        // Success swaps the empty view back to content, keeps the bean in info,
                        // closes a pending pull-to-refresh and redraws the header.
                        emptyView.showContent();
                        info = bean;
                        LogUtils.logDebug(tag + "——个人信息查询接口——" + bean.toString());

                        //收起刷新
                        refreshLayout.finishRefresh();
                        showInfo(bean);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Failure goes to the handler together with emptyView, so it can change
                        // the empty view's state; the refresh header is closed here too so a
                        // failed pull does not stay open.
                        ApiResultHandler.getInstance().handleResultWithView(context, code, message, emptyView);

                        //收起刷新
                        refreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * 加载订单角标
     */
    private void loadOrderBadges(final int badgeType, boolean showDialog) {
        // Reloads login records from the database when none are held, since this can run from
        // onResume or an event before any other reload. The records are read again only when the
        // list is null or empty.
        if (loginBeans == null || loginBeans.size() == 0) {
            loginDao = new BaseDao<>();
            loginBeans = loginDao.QueryAll(LoginBean.class);
        }
        // Asks for orders of the given type with the fixed arguments 10 and 1, and shows a dialog
        // only when showDialog is true. Each of the five calls overwrites subscription, so the
        // field ends up holding the last one.
        subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().myOrdersString(loginBeans.get(0).getToken(), badgeType, 10, 1),
                new RxSubscriber<String>(context, showDialog) {
                    @Override
                    protected void _onNext(String result) {
                        // The response arrives as a raw string and is parsed here into
                        // MyOrderStringBean.
                        MyOrderStringBean bean = JSON.parseObject(result, MyOrderStringBean.class);
                        // Only result 1 touches the badges; any other result leaves them as they
                        // were.
                        if (bean.getResult() == 1) {
                            // Maps the type to a tab: 12 to position 0 and on up to 16 to position
                            // 4. For example, type 14 with totalRecord 3 calls showMsg(2, 3) and
                            // offsets the badge by -15 and 7, while totalRecord 0 calls
                            // hideMsg(2).
                            switch (badgeType) {
                                case 12:
                                    //待支付
                                    if (bean.getTotalRecord() != 0) {
                                        commonTablayout.showMsg(0, bean.getTotalRecord());
                                        // The first two tabs use a vertical offset of 5, and tabs
                                        // 2 to 4 use 7.
                                        commonTablayout.setMsgMargin(0, -15.0F, 5.0F);
                                        MsgView msgView = commonTablayout.getMsgView(0);
                                        msgView.setVisibility(View.VISIBLE);
                                        if (msgView != null) {
                                            // Every shown badge gets the same red fill, white text
                                            // and no stroke.
                                            msgView.setBackgroundColor(Color.parseColor("#EE1E1E"));//背景颜色
                                            msgView.setTextColor(Color.parseColor("#FFFFFF"));//文字颜色
                                            msgView.setStrokeWidth(0);//描边宽度
                                        }
                                    } else {
                                        commonTablayout.hideMsg(0);
                                    }
                                    break;
                                case 13:
                                    //待接单
                                    if (bean.getTotalRecord() != 0) {
                                        commonTablayout.showMsg(1, bean.getTotalRecord());
                                        commonTablayout.setMsgMargin(1, -15.0F, 5.0F);
                                        MsgView msgView = commonTablayout.getMsgView(1);
                                        if (msgView != null) {
                                            msgView.setBackgroundColor(Color.parseColor("#EE1E1E"));//背景颜色
                                            msgView.setTextColor(Color.parseColor("#FFFFFF"));//文字颜色
                                            msgView.setStrokeWidth(0);//描边宽度
                                        }
                                    } else {
                                        commonTablayout.hideMsg(1);
                                    }
                                    break;
                                case 14:
                                    //服务中
                                    if (bean.getTotalRecord() != 0) {
                                        commonTablayout.showMsg(2, bean.getTotalRecord());
                                        commonTablayout.setMsgMargin(2, -15.0F, 7.0F);
                                        MsgView msgView = commonTablayout.getMsgView(2);
                                        if (msgView != null) {
                                            msgView.setBackgroundColor(Color.parseColor("#EE1E1E"));//背景颜色
                                            msgView.setTextColor(Color.parseColor("#FFFFFF"));//文字颜色
                                            msgView.setStrokeWidth(0);//描边宽度
                                        }
                                    } else {
                                        commonTablayout.hideMsg(2);
                                    }
                                    break;
                                case 15:
                                    //待确认
                                    if (bean.getTotalRecord() != 0) {
                                        commonTablayout.showMsg(3, bean.getTotalRecord());
                                        commonTablayout.setMsgMargin(3, -15.0F, 7.0F);
                                        MsgView msgView = commonTablayout.getMsgView(3);
                                        if (msgView != null) {
                                            msgView.setBackgroundColor(Color.parseColor("#EE1E1E"));//背景颜色
                                            msgView.setTextColor(Color.parseColor("#FFFFFF"));//文字颜色
                                            msgView.setStrokeWidth(0);//描边宽度
                                        }
                                    } else {
                                        commonTablayout.hideMsg(3);
                                    }
                                    break;
                                case 16:
                                    //已完成
                                    if (bean.getTotalRecord() != 0) {
                                        commonTablayout.showMsg(4, bean.getTotalRecord());
                                        commonTablayout.setMsgMargin(4, -15.0F, 7.0F);
                                        MsgView msgView = commonTablayout.getMsgView(4);
                                        if (msgView != null) {
                                            msgView.setBackgroundColor(Color.parseColor("#EE1E1E"));//背景颜色
                                            msgView.setTextColor(Color.parseColor("#FFFFFF"));//文字颜色
                                            msgView.setStrokeWidth(0);//描边宽度
                                        }
                                    } else {
                                        commonTablayout.hideMsg(4);
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Errors go to the handler without a view, so a failed badge request
                        // leaves the empty view and the current badges unchanged.
                        ApiResultHandler.getInstance().handleResult(context, code, message);
                    }
                });
    }


    /**
     * Refreshes all five badges each time the fragment resumes, but only when loginBeans already
     * holds a record. The requests run without a dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(tag + "——onResume()——");

        if (loginBeans == null || loginBeans.size() == 0) {

        } else {
            //待支付
            loadOrderBadges(12, false);
            //待接单
            loadOrderBadges(13, false);
            //服务中
            loadOrderBadges(14, false);
            //待确认
            loadOrderBadges(15, false);
            //已完成
            loadOrderBadges(16, false);
        }

    }

    /**
     * The pause, start and stop overrides only log and defer to the superclass.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug(tag + "——onPause()——");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtils.logDebug(tag + "——onStart()——");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.logDebug(tag + "——onStop()——");
    }

    /**
     * Unregisters from EventBus, which pairs with the register call in initViews; after this no
     * InfoBean, MainLoginEventBean or MyEventBean reaches the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消注册
        LogUtils.logDebug(tag + "——EventBus注销——");
        EventBus.getDefault().unregister(this);
    }
}
