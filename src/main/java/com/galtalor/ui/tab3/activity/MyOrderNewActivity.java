/*
 * Shows the user's orders on six ViewPager pages under a sliding tab strip, with a count badge on
 * tabs 1 to 5. Like MyOrderActivity, it posts an OrderViewPagerEventBean when a swipe settles on a
 * new page, and it then asks for fresh counts. loadMsgCount fetches the count for one status using
 * the token of the first stored LoginBean, then shows or hides the matching badge. Counts also
 * refresh in onResume and when an OrderAllEventBean asks for a refresh, and a
 * PayToMyOrderEventBean moves the pager to index 2. initViews must run first, because it registers
 * with EventBus and loads the login list that loadMsgCount reads.
 */
package com.galtalor.ui.tab3.activity;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.widget.MsgView;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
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
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.ScreenUtils;
import com.galtalor.utils.constant.ApiResultHandler;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class MyOrderNewActivity extends BaseTransparentActivity {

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
    private TabPagerAdapter pagerAdapter;
    /**
     * Created in initViews and used only to load loginList.
     */
    private BaseDao<LoginBean> loginDao;
    /**
     * Loaded once in initViews. loadMsgCount reads the token from entry 0, so the list must hold
     * an entry before any count request.
     */
    private List<LoginBean> loginList;
    /**
     * Six titles for six fragments; the badge indices 1 to 5 in loadMsgCount are positions in this
     * array.
     */
    private final String[] tabTitles = {"全部", "待支付", "待接单", "服务中", "待确认", "已完成"};

    /**
     * Last page announced over EventBus. It starts at the intent's tab, so the first settle on
     * that tab posts nothing.
     */
    private int currentPage = 0;
    /**
     * Set on every onPageSelected and read only when the pager goes idle.
     */
    private int selectedPage = 0;
    /**
     * Tab index from the "flag" extra, 0 when the extra is absent.
     */
    private int initialTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_two;
    }

    @Override
    public void initViews() {
        LogUtils.logDebug(className + "————" + ScreenUtils.getScreenWidth());
        titleTv.setText("我的订单");
        initialTab = getIntent().getIntExtra("flag", 0);
        currentPage = initialTab;
        // Registered here and unregistered in onDestroy; both @Subscribe methods depend on this.
        EventBus.getDefault().register(this);
        loginDao = new BaseDao<>();
        // Must load before any loadMsgCount call, including the calls in onResume, because each
        // request reads the token from this list.
        loginList = loginDao.QueryAll(LoginBean.class);
        initViewPager();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        // White status bar in light mode, so its icons are drawn dark.
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initViewPager() {
        LogUtils.logDebug(className + "——初始化fragment——");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Fragment i gets 11 + i and i + 1. Codes 12 to 16 are the same values loadMsgCount
        // queries for tabs 1 to 5.
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(11, 1), tabTitles[0]);
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(12, 2), tabTitles[1]);
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(13, 3), tabTitles[2]);
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(14, 4), tabTitles[3]);
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(15, 5), tabTitles[4]);
        pagerAdapter.addFragment(OrderAllNewFragment.newInstance(16, 6), tabTitles[5]);
        tabViewPager.setAdapter(pagerAdapter);
        // A limit equal to the count keeps all six fragments alive, so each can still receive
        // OrderViewPagerEventBean posts.
        tabViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.logDebug(className + "——onPageScrolled——滑动——");
            }

            @Override
            public void onPageSelected(int position) {
                // Only recorded, because the event is deferred until scrolling goes idle.
                selectedPage = position;
                LogUtils.logDebug(className + "——onPageSelected——选中——" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.logDebug(className + "——onPageScrollStateChanged——" + state);
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    LogUtils.logDebug("onPageScrollStateChanged=======正在滑动SCROLL_STATE_DRAGGING");
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) {
                    LogUtils.logDebug("onPageScrollStateChanged=======自动沉降SCROLL_STATE_SETTLING");
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    LogUtils.logDebug("onPageScrollStateChanged=======空闲状态SCROLL_STATE_IDLE");
                    // Notify the order list of the newly shown page once scrolling has settled
                    if (currentPage != selectedPage) {
                        currentPage = selectedPage;
                        LogUtils.logDebug(className + "--tabViewPager--当前页--" + currentPage);
                        // Page index i posts i + 1; for example, page 5 posts 6.
                        if (currentPage == 0) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(1));
                        } else if (currentPage == 1) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(2));
                        } else if (currentPage == 2) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(3));
                        } else if (currentPage == 3) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(4));
                        } else if (currentPage == 4) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(5));
                        } else if (currentPage == 5) {
                            EventBus.getDefault().post(new OrderViewPagerEventBean(6));
                        }
                        // After every settled page change, all five badge counts are requested
                        // again. Tab 0 never gets a badge.
                        loadMsgCount(12, false);
                        loadMsgCount(13, false);
                        loadMsgCount(14, false);
                        loadMsgCount(15, false);
                        loadMsgCount(16, false);
                    }
                }

            }
        });
        LogUtils.logDebug(className + "——初始化setViewPager（）——");
        tabLayout.setViewPager(tabViewPager, tabTitles);
        // Moves both the strip and the pager to the intent's tab once they are linked.
        tabLayout.setCurrentTab(initialTab);
    }

    /**
     * Delivered on the main thread. Only events whose isRefresh is true trigger the five count
     * requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void incident(OrderAllEventBean b) {
        if (b.isRefresh()) {
            LogUtils.logDebug(className + "——incident()——");
            loadMsgCount(12, false);
            loadMsgCount(13, false);
            loadMsgCount(14, false);
            loadMsgCount(15, false);
            loadMsgCount(16, false);
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the posting thread. A true isTo moves the
     * pager to index 2, the third tab.
     */
    @Subscribe
    public void payToMyOrder(PayToMyOrderEventBean b) {
        if (b.isTo()) {
            tabViewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(className + "——onResume()——");
        // Asks for every badge count each time the screen comes back to the foreground, so counts
        // changed elsewhere show up.
        loadMsgCount(12, false);
        loadMsgCount(13, false);
        loadMsgCount(14, false);
        loadMsgCount(15, false);
        loadMsgCount(16, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    // Loads the order count for one status and shows it as a badge on the matching tab
    private void loadMsgCount(final int tabCode, boolean showProgress) {
        // Each call replaces the subscription field with its own request, so after five calls in a
        // row only the last one is held there.
        subscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().myOrdersString(loginList.get(0).getToken(), tabCode,
                10, 1), new RxSubscriber(activity, showProgress) {
            @Override
            protected void _onNext(Object o) {
                // The response arrives as a raw string and is parsed with fastjson in
                // updateTabCount.
                String string = (String) o;
                updateTabCount(string);
            }

            protected void updateTabCount(String string) {
                MyOrderStringBean resultBean = JSON.parseObject(string, MyOrderStringBean.class);
                // Any result other than 1 leaves the badges as they were.
                if (resultBean.getResult() == 1) {
                    // The tab index is the status code minus 11: 12 goes to 1, 13 to 2, 14 to 3,
                    // 15 to 4 and 16 to 5. Any other code changes nothing.
                    switch (tabCode) {
                        case 12:
                            // A total of 0 hides the badge instead of showing 0.
                            if (resultBean.getTotalRecord() == 0) {
                                tabLayout.hideMsg(1);
                            } else {
                                // For example, a total of 3 shows 3 on tab 1, and the badge view
                                // is then restyled.
                                tabLayout.showMsg(1, resultBean.getTotalRecord());
                                MsgView msgNotPay = tabLayout.getMsgView(1);
                                // Colours and stroke are applied only when the strip returns a
                                // badge view.
                                if (msgNotPay != null) {
                                    msgNotPay.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgNotPay.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgNotPay.setStrokeWidth(0);
                                }
                                // Pins the badge to the right edge of its parent with a 10-pixel
                                // top margin and 9-pixel side padding. Both values are raw pixels,
                                // not density-scaled.
                                RelativeLayout.LayoutParams notPayMsgParam = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                notPayMsgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                notPayMsgParam.setMargins(0, 10, 0, 0);
                                msgNotPay.setPadding(9, 0, 9, 0);
                                msgNotPay.setLayoutParams(notPayMsgParam);
                            }
                            break;
                        case 13:
                            if (resultBean.getTotalRecord() == 0) {
                                tabLayout.hideMsg(2);
                            } else {
                                // Same show-and-style steps as tab 1, applied to tab 2.
                                tabLayout.showMsg(2, resultBean.getTotalRecord());
                                MsgView msgNotReceivedOrder = tabLayout.getMsgView(2);
                                if (msgNotReceivedOrder != null) {
                                    msgNotReceivedOrder.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgNotReceivedOrder.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgNotReceivedOrder.setStrokeWidth(0);
                                }
                                RelativeLayout.LayoutParams notReceivedOrderMsgParam = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                notReceivedOrderMsgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                notReceivedOrderMsgParam.setMargins(0, 10, 0, 0);
                                msgNotReceivedOrder.setPadding(9, 0, 9, 0);
                                msgNotReceivedOrder.setLayoutParams(notReceivedOrderMsgParam);
                            }
                            break;
                        case 14:
                            if (resultBean.getTotalRecord() == 0) {
                                tabLayout.hideMsg(3);
                            } else {
                                // Same steps, applied to tab 3.
                                tabLayout.showMsg(3, resultBean.getTotalRecord());
                                MsgView msgProgress = tabLayout.getMsgView(3);
                                if (msgProgress != null) {
                                    msgProgress.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgProgress.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgProgress.setStrokeWidth(0);
                                }
                                RelativeLayout.LayoutParams proMsgParam = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                proMsgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                proMsgParam.setMargins(0, 10, 0, 0);
                                msgProgress.setPadding(9, 0, 9, 0);
                                msgProgress.setLayoutParams(proMsgParam);
                            }
                            break;
                        case 15:
                            if (resultBean.getTotalRecord() == 0) {
                                tabLayout.hideMsg(4);
                            } else {
                                // Same steps, applied to tab 4.
                                tabLayout.showMsg(4, resultBean.getTotalRecord());
                                MsgView msgWaitingConfirmed = tabLayout.getMsgView(4);
                                if (msgWaitingConfirmed != null) {
                                    msgWaitingConfirmed.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgWaitingConfirmed.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgWaitingConfirmed.setStrokeWidth(0);
                                }
                                RelativeLayout.LayoutParams waitingConfirmedMsgParam = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                waitingConfirmedMsgParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                waitingConfirmedMsgParam.setMargins(0, 10, 0, 0);
                                msgWaitingConfirmed.setPadding(9, 0, 9, 0);
                                msgWaitingConfirmed.setLayoutParams(waitingConfirmedMsgParam);
                            }
                            break;
                        case 16:
                            if (resultBean.getTotalRecord() == 0) {
                                tabLayout.hideMsg(5);
                            } else {
                                // Same steps, applied to tab 5, the last tab.
                                tabLayout.showMsg(5, resultBean.getTotalRecord());
                                MsgView msgComplete = tabLayout.getMsgView(5);
                                if (msgComplete != null) {
                                    msgComplete.setBackgroundColor(Color.parseColor("#fb870d"));
                                    msgComplete.setTextColor(Color.parseColor("#FFFFFF"));
                                    msgComplete.setStrokeWidth(0);
                                }
                                RelativeLayout.LayoutParams completeParam = new RelativeLayout.LayoutParams(
                                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                completeParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                completeParam.setMargins(0, 10, 0, 0);
                                msgComplete.setPadding(9, 0, 9, 0);
                                msgComplete.setLayoutParams(completeParam);
                            }
                            break;
                    }
                }
            }

            // Passes the server's error code and message to ApiResultHandler with this activity as
            // context, and leaves the badges unchanged.
            @Override
            protected void _onError(int code, String message) {
                // 处理服务器错误
                ApiResultHandler.getInstance().handleResult(MyOrderNewActivity.this.activity, code, message);
            }
        });
    }
}
