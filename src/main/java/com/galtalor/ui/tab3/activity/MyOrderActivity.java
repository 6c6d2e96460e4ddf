/*
 * Shows the user's orders in a five-page ViewPager under a sliding tab strip, with each page an
 * OrderAllFragment built from its own pair of numbers. The page that opens first comes from the
 * intent extra "flag", which defaults to 0. A page-change listener records each selected index but
 * acts only when scrolling comes to rest. At that point it compares the index with the last
 * announced page and posts an OrderViewPagerEventBean over EventBus, so each settled page change
 * is announced once. The back icon closes the screen.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.OrderViewPagerEventBean;
import com.galtalor.ui.tab1.adapter.TabPagerAdapter;
import com.galtalor.ui.tab3.fragment.OrderAllFragment;
import com.galtalor.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseTransparentActivity {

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
     * Title i labels page i, and setViewPager below takes this same array, so its length must
     * match the number of fragments added.
     */
    private final String[] tabTitles = {"全部", "待支付", "进行中", "已完成", "待评价"};

    /**
     * Last page announced over EventBus. It starts at the intent's tab, so opening on that tab
     * posts nothing.
     */
    private int currentPage = 0;
    /**
     * Updated on every onPageSelected, even mid-swipe, but acted on only when the pager goes idle.
     */
    private int selectedPage = 0;
    /**
     * Tab index read from the "flag" extra, 0 when the extra is absent.
     */
    private int initialTab;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order_two;
    }

    @Override
    public void initViews() {
        titleTv.setText("我的订单");
        initialTab = getIntent().getIntExtra("flag", 0);
        currentPage = initialTab;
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
        // Paints the status bar white and switches it to light mode, so its icons are drawn dark
        // and stay visible.
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    private void initViewPager() {
        LogUtils.logDebug(className + "——初始化fragment——");
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(OrderAllFragment.newInstance(1, 1), tabTitles[0]);
        pagerAdapter.addFragment(OrderAllFragment.newInstance(2, 2), tabTitles[1]);
        pagerAdapter.addFragment(OrderAllFragment.newInstance(3, 3), tabTitles[2]);
        pagerAdapter.addFragment(OrderAllFragment.newInstance(4, 4), tabTitles[3]);
        pagerAdapter.addFragment(OrderAllFragment.newInstance(5, 5), tabTitles[4]);
        tabViewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page's fragment alive, so switching tabs
        // does not rebuild them and each one can still receive events.
        tabViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LogUtils.logDebug(className + "——onPageScrolled——滑动——");
            }

            @Override
            public void onPageSelected(int position) {
                // Only recorded here, because onPageSelected can fire before the swipe ends; the
                // event waits for the idle state.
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
                        // Page index i posts i + 1, and an index outside 0 to 4 posts nothing.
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
                        }
                    }
                }

            }
        });
        LogUtils.logDebug(className + "——初始化setViewPager（）——");
        tabLayout.setViewPager(tabViewPager, tabTitles);
        // Runs after setViewPager so the strip and the pager both move to the intent's tab.
        tabLayout.setCurrentTab(initialTab);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        // Only the back icon is wired to this handler.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
