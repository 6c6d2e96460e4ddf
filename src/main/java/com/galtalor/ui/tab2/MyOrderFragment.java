/*
 * Hosts five order-list tabs (all, pending payment, in progress, completed, to review) in a
 * ViewPager driven by a SlidingTabLayout. setupViewPager fills a TabPagerAdapter with
 * OrderAllFragment pages and keeps all of them alive. When a swipe or tab change comes to rest on
 * a different page, it posts an OrderViewPagerEventBean with that page's code, from 6 to 10, on
 * the EventBus. selectedPage records the latest selection and settledPage the last page an event
 * was posted for. The two are compared only once the scroll state goes idle.
 */
package com.galtalor.ui.tab2;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.galtalor.R;
import com.galtalor.base.BaseLazyFragment;
import com.galtalor.bean.event.OrderViewPagerEventBean;
import com.galtalor.ui.tab1.adapter.TabPagerAdapter;
import com.galtalor.ui.tab3.fragment.OrderAllFragment;
import com.galtalor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的订单-五个订单列表
 */
public class MyOrderFragment extends BaseLazyFragment {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    private TabPagerAdapter pagerAdapter;
    @BindView(R.id.tabViewPager)
    ViewPager tabViewPager;
    //全部、待支付、进行中、已完成、待评价
    private final String[] tabTitles = {"全部", "待支付", "进行中", "已完成", "待评价"};
    /**
     * Last page an event was posted for. It starts at 0, so resting on the first page at startup
     * posts nothing.
     */
    private int settledPage = 0;
    /**
     * Set by onPageSelected, then compared with settledPage when scrolling goes idle.
     */
    private int selectedPage = 0;

    public static MyOrderFragment newInstance() {
        MyOrderFragment fragment = new MyOrderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initViews() {
        titleTv.setText("我的订单");
        backIv.setVisibility(View.GONE);

        setupViewPager();
    }

    private void setupViewPager() {
        LogUtils.logDebug(tag + "——初始化fragment——");
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        // The second argument of each page equals the event code posted for it: page index plus 6.
        // The titles here follow the same order as tabTitles.
        pagerAdapter.addFragment(OrderAllFragment.newInstance(1, 6), "全部");
        pagerAdapter.addFragment(OrderAllFragment.newInstance(2, 7), "待支付");
        pagerAdapter.addFragment(OrderAllFragment.newInstance(3, 8), "进行中");
        pagerAdapter.addFragment(OrderAllFragment.newInstance(4, 9), "已完成");
        pagerAdapter.addFragment(OrderAllFragment.newInstance(5, 10), "待评价");

        tabViewPager.setAdapter(pagerAdapter);
        // A limit of count minus 1, which is 4 here, keeps all five pages alive, so switching tabs
        // does not recreate them.
        tabViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.logDebug(tag + "——onPageScrolled——滑动——");
            }

            @Override
            public void onPageSelected(int position) {
                selectedPage = position;
                LogUtils.logDebug(tag + "——onPageSelected——选中——" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.logDebug(tag + "——onPageScrollStateChanged——" + state);
                if (state == 1) {//正在滑动 SCROLL_STATE_DRAGGING = 1;
                    LogUtils.logDebug("onPageScrollStateChanged=======正在滑动SCROLL_STATE_DRAGGING");
                } else if (state == 2) {//自动沉降 SCROLL_STATE_SETTLING = 2;
                    LogUtils.logDebug("onPageScrollStateChanged=======自动沉降SCROLL_STATE_SETTLING");
                } else if (state == 0) {//空闲状态 SCROLL_STATE_IDLE = 0;
                    LogUtils.logDebug("onPageScrollStateChanged=======空闲状态SCROLL_STATE_IDLE");
                    // An event is posted only when scrolling stops on a page other than the last
                    // settled one, so a drag that snaps back posts nothing. Example: moving from
                    // page 0 to page 2 sets selectedPage to 2; at idle settledPage becomes 2 and
                    // code 8 is posted.
                    if (settledPage != selectedPage) {
                        settledPage = selectedPage;
                        LogUtils.logDebug(tag + "--tabViewPager--当前页--" + settledPage);
                        if (settledPage == 0) {//6--全部
                            EventBus.getDefault().post(new OrderViewPagerEventBean(6));
                        } else if (settledPage == 1) {//7--待支付
                            EventBus.getDefault().post(new OrderViewPagerEventBean(7));
                        } else if (settledPage == 2) {//8--进行中
                            EventBus.getDefault().post(new OrderViewPagerEventBean(8));
                        } else if (settledPage == 3) {//9--已完成
                            EventBus.getDefault().post(new OrderViewPagerEventBean(9));
                        } else if (settledPage == 4) {//10--待评价
                            EventBus.getDefault().post(new OrderViewPagerEventBean(10));
                        }
                    }
                }
            }
        });
        tabViewPager.setCurrentItem(0);
        // Attaching the tabs is queued on tabLayout's message queue, so it runs after the current
        // UI-thread work. It uses tabTitles as the tab labels.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                LogUtils.logDebug(tag + "——初始化setViewPager（）——");
                tabLayout.setViewPager(tabViewPager, tabTitles);
            }
        });
    }

}
