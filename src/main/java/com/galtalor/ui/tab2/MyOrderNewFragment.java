/*
 * Shows the user's orders as six tab pages in a ViewPager under a SlidingTabLayout, each page an
 * OrderAllNewFragment built with its own pair of codes. When a swipe comes to rest on a different
 * page, it posts an OrderViewPagerEventBean with that page's code on EventBus and reloads the
 * order counts shown as badges on tabs 1 to 5. The counts come from one request per type code, 12
 * to 16, sent with the stored login token. They are reloaded on every resume, after each page
 * change, and when a refresh OrderAllEventBean arrives. Events reach the fragment only between its
 * register call in initViews and its unregister call in onDestroy.
 */
package com.galtalor.ui.tab2;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.event.OrderAllEventBean;
import com.galtalor.bean.event.OrderViewPagerEventBean;
import com.galtalor.bean.event.PayToMyOrderEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.MyOrderStringBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab1.adapter.TabPagerAdapter;
import com.galtalor.ui.tab3.fragment.OrderAllNewFragment;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.LogUtils;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单
 */
public class MyOrderNewFragment extends BaseLazyFragment {

    /**
     * These view fields are filled by MyOrderNewFragment_ViewBinding from the inflated layout and
     * set back to null by its unbind, so use them only while the view exists.
     */
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tabViewPager)
    ViewPager tabViewPager;

    /**
     * The bundle is empty, so nothing is passed in through the arguments.
     */
    public static MyOrderNewFragment newInstance() {
        MyOrderNewFragment fragment = new MyOrderNewFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain all five ids bound above, or binding throws.
        return R.layout.activity_my_order;
    }

    private TabPagerAdapter pagerAdapter;
    /**
     * Titles are in page order; their indices match the pages added in initViewPager and the badge
     * indices 1 to 5 in loadOrderCount, so reordering one means reordering all three.
     */
    private final String[] tabTitles = {"全部", "待支付", "待接单", "服务中", "待确认", "已完成"};
    /**
     * pendingPage is the page last reported by onPageSelected, and selectedPage is the page whose
     * event was last posted. They differ only until the scroll goes idle, so each real page change
     * posts exactly once. Both start at 0 to match setCurrentItem(0).
     */
    private int selectedPage = 0, pendingPage = 0;

    /**
     * loadOrderCount takes the token from the first entry of loginList and re-queries through this
     * DAO when the list is null or empty.
     */
    private BaseDao<LoginBean> loginDao;
    private List<LoginBean> loginList;


    @Override
    protected void initViews() {
        // Registering first lets this fragment receive refresh and pay events; onDestroy undoes
        // it.
        EventBus.getDefault().register(this);//订阅

        titleTv.setText("我的订单");
        backIv.setVisibility(View.GONE);
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);//token

        initViewPager();
    }

    private void initViewPager() {
        LogUtils.logDebug(tag + "——初始化fragment——");

        // The child fragment manager makes the six page fragments children of this fragment.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // In each pair, the second code is the value posted when that page becomes current: page 0
        // gets 7 and so on up to page 5 with 12. The first code matches the count type whose badge
        // sits on that tab: 12 to 16 for pages 1 to 5.
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(11, 7), "全部");
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(12, 8), "待支付");
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(13, 9), "待接单");
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(14, 10), "服务中");
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(15, 11), "待确认");
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(16, 12), "已完成");
        tabViewPager.setAdapter(pagerAdapter);
        // A limit of count minus one, here 5, keeps every page's fragment alive, so none is torn
        // down and rebuilt while swiping.
        tabViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.logDebug(tag + "——onPageScrolled——滑动——");
            }

            @Override
            public void onPageSelected(int position) {//选中
                // The page is only recorded here; the event is posted when the scroll becomes
                // idle, so a fling across several pages posts once, for the page where it stops.
                pendingPage = position;//更新当前页
                LogUtils.logDebug(tag + "——onPageSelected——选中——" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {//滑动状态改变
                LogUtils.logDebug(tag + "——onPageScrollStateChanged——" + state);
                // The values 1, 2 and 0 are ViewPager's dragging, settling and idle states, as the
                // logs name them.
                if (state == 1) {
                    LogUtils.logDebug("onPageScrollStateChanged=======正在滑动SCROLL_STATE_DRAGGING");
                } else if (state == 2) {
                    LogUtils.logDebug("onPageScrollStateChanged=======自动沉降SCROLL_STATE_SETTLING");
                } else if (state == 0) {
                    LogUtils.logDebug("onPageScrollStateChanged=======空闲状态SCROLL_STATE_IDLE");
                    // A swipe that settles back on the same page leaves the two values equal and
                    // does nothing.
                    if (selectedPage != pendingPage) {
                        selectedPage = pendingPage;
                        LogUtils.logDebug(tag + "--tabViewPager--当前页--" + selectedPage);
                        // Page n posts the code n + 7; for example, page 3 posts 10, the second
                        // code given to that page in the adapter.
                        if (selectedPage == 0) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(7));//7
                        } else if (selectedPage == 1) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(8));//8
                        } else if (selectedPage == 2) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(9));//9
                        } else if (selectedPage == 3) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(10));//10
                        } else if (selectedPage == 4) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(11));//11
                        } else if (selectedPage == 5) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(12));//12
                        }
                        //刷新各标签的订单数量
                        loadOrderCount(12, false);
                        loadOrderCount(13, false);
                        loadOrderCount(14, false);
                        loadOrderCount(15, false);
                        loadOrderCount(16, false);
                    }
                }
            }
        });

        // Page 0 matches the initial selectedPage and pendingPage.
        tabViewPager.setCurrentItem(0);

        /*
         * 在布局完成后把 viewPager 绑定到标签栏
         */
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.logDebug(tag + "——初始化setViewPager（）——");
                // tabTitles supplies the labels in the same order as the adapter's pages.
                tabLayout.setViewPager(tabViewPager, tabTitles);
            }
        });
    }

    /**
     * 刷新
     *
     * @param bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void incident(OrderAllEventBean bean) {
        // Only events flagged as refresh reload the five badge counts. MAIN thread mode lets the
        // responses update the tab bar.
        if (bean.isRefresh()) {
            LogUtils.logDebug(tag + "——incident()——");
            loadOrderCount(12, false);
            loadOrderCount(13, false);
            loadOrderCount(14, false);
            loadOrderCount(15, false);
            loadOrderCount(16, false);
        }
    }

    /**
     * 立即支付后跳转到待接单页面
     *
     * @param bean
     */
    @Subscribe
    public void payToMyOrder(PayToMyOrderEventBean bean) {
        if (bean.isTo()) {
            // Index 2 is the third tab, whose page was created with codes 13 and 9.
            tabViewPager.setCurrentItem(2);
        }
    }

    /**
     * Sends one order request for the given type and uses only the total record count of the
     * reply: type 12 to 16 updates the badge on tab 1 to 5, and any other type is fetched but
     * changes nothing. showLoading is handed straight to RxSubscriber.
     */
    private void loadOrderCount(final int type, final boolean showLoading) {
        // The login rows are re-read only when the cached list is null or empty, so rows stored
        // after initViews are picked up.
        if (loginList == null || loginList.size() == 0) {
            loginDao = new BaseDao<>();
            loginList = loginDao.QueryAll(LoginBean.class);//token
        }

        // subscription is replaced on each call, so after the usual five calls in a row it holds
        // only the last one.
        subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().myOrdersString(loginList.get(0).getToken(), type, 10, 1), new RxSubscriber(context, showLoading) {
            @Override
            protected void _onNext(Object json) {
                handleResponse((String) json);
            }

            protected void handleResponse(String json) {
                MyOrderStringBean bean = JSON.parseObject(json, MyOrderStringBean.class);
                // Only a result of 1 updates a badge; any other result leaves the tab as it was.
                if (bean.getResult() == 1) {
                    switch (type) {
                        case 12://待支付
                            // A count of zero hides the badge rather than showing 0; for example,
                            // totalRecord 3 shows 3 on tab 1, and a later 0 hides it.
                            if (bean.getTotalRecord() != 0) {
                                tabLayout.showMsg(1, bean.getTotalRecord());

                                // The badge is restyled every time a non-zero count is shown:
                                // orange fill, white text, no stroke, pinned to the tab's right
                                // edge 10 px from the top with 9 px side padding. Margins and
                                // padding are raw pixels, not dp.
                                MsgView msgView = tabLayout.getMsgView(1);
                                if (msgView != null) {
                                    msgView.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgView.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgView.setStrokeWidth(0);
                                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rlp.setMargins(0, 10, 0, 0);
                                    msgView.setPadding(9, 0, 9, 0);
                                    msgView.setLayoutParams(rlp);
                                }
                            } else {
                                tabLayout.hideMsg(1);
                            }
                            break;
                        // Same steps as case 12, applied to tab 2.
                        case 13://待接单
                            if (bean.getTotalRecord() != 0) {
                                tabLayout.showMsg(2, bean.getTotalRecord());

                                MsgView msgView = tabLayout.getMsgView(2);
                                if (msgView != null) {
                                    msgView.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgView.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgView.setStrokeWidth(0);
                                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rlp.setMargins(0, 10, 0, 0);
                                    msgView.setPadding(9, 0, 9, 0);
                                    msgView.setLayoutParams(rlp);
                                }
                            } else {
                                tabLayout.hideMsg(2);
                            }
                            break;
                        // Same steps as case 12, applied to tab 3.
                        case 14://服务中
                            if (bean.getTotalRecord() != 0) {
                                tabLayout.showMsg(3, bean.getTotalRecord());

                                MsgView msgView = tabLayout.getMsgView(3);
                                if (msgView != null) {
                                    msgView.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgView.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgView.setStrokeWidth(0);
                                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rlp.setMargins(0, 10, 0, 0);
                                    msgView.setPadding(9, 0, 9, 0);
                                    msgView.setLayoutParams(rlp);
                                }
                            } else {
                                tabLayout.hideMsg(3);
                            }
                            break;
                        // Same steps as case 12, applied to tab 4.
                        case 15://待确认
                            if (bean.getTotalRecord() != 0) {
                                tabLayout.showMsg(4, bean.getTotalRecord());

                                MsgView msgView = tabLayout.getMsgView(4);
                                if (msgView != null) {
                                    msgView.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgView.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgView.setStrokeWidth(0);
                                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rlp.setMargins(0, 10, 0, 0);
                                    msgView.setPadding(9, 0, 9, 0);
                                    msgView.setLayoutParams(rlp);
                                }
                            } else {
                                tabLayout.hideMsg(4);
                            }
                            break;
                        // Same steps as case 12, applied to tab 5.
                        case 16://已完成
                            if (bean.getTotalRecord() != 0) {
                                tabLayout.showMsg(5, bean.getTotalRecord());

                                MsgView msgView = tabLayout.getMsgView(5);
                                if (msgView != null) {
                                    msgView.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgView.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgView.setStrokeWidth(0);
                                    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    rlp.setMargins(0, 10, 0, 0);
                                    msgView.setPadding(9, 0, 9, 0);
                                    msgView.setLayoutParams(rlp);
                                }
                            } else {
                                tabLayout.hideMsg(5);
                            }
                            break;
                    }
                }
            }

            @Override
            protected void _onError(int errorCode, String msg) {
                // On a failed request the badge is not touched and keeps its previous state.
                ApiResultHandler.getInstance().handleResult(context, errorCode, msg);
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(tag + "——onResume()——");
        // Reloading on every resume, including the first, lets the badges reflect orders changed
        // on other screens.
        loadOrderCount(12, false);
        loadOrderCount(13, false);
        loadOrderCount(14, false);
        loadOrderCount(15, false);
        loadOrderCount(16, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in initViews; without it EventBus would keep
        // delivering to this fragment.
        EventBus.getDefault().unregister(this);//取消订阅
    }
}
