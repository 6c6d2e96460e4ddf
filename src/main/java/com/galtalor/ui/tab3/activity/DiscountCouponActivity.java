/*
 * Builds a two-tab coupon screen. A pager adapter holds one fragment per tab, the ViewPager shows
 * them, and the SlidingTabLayout labels them from the same title array. Immersion is turned off,
 * and the overlay hook styles the status bar white with dark icons instead.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.ui.tab3.adapter.TitledFragmentPagerAdapter;
import com.galtalor.ui.tab3.fragment.DiscountCouponUnusedFragment;
import com.galtalor.ui.tab3.fragment.DiscountCouponUseFragment;

/**
 * 我的优惠券：未使用、已使用两个标签页
 */
public class DiscountCouponActivity extends BaseTransparentActivity {

    private TextView titleTv;
    private SlidingTabLayout tabLayout;
    private ViewPager tabViewPager;
    private TitledFragmentPagerAdapter pagerAdapter;
    /**
     * Order must match the addFragment calls below, since title i labels pager page i.
     */
    private final String[] tabTitles = {"未使用", "已使用"};

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon;
    }

    @Override
    public void initViews() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        tabLayout = (SlidingTabLayout) findViewById(R.id.tabLayout);
        tabViewPager = (ViewPager) findViewById(R.id.tabViewPager);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("我的优惠券");
        pagerAdapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(DiscountCouponUnusedFragment.newInstance(), tabTitles[0]);
        pagerAdapter.addFragment(DiscountCouponUseFragment.newInstance(), tabTitles[1]);
        tabViewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen (here both), so switching tabs does not recreate
        // either fragment.
        tabViewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setViewPager(tabViewPager, tabTitles);
        // Opens on the first tab, the unused coupons.
        tabLayout.setCurrentTab(0);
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
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }
}
