/*
 * Shows two complaint lists in swipeable tabs. initViews styles the status bar and sets the title,
 * then builds a pager adapter holding an OrderComplaintsCanFragment and an
 * OrderComplaintsAlreadyFragment. It then links the TabLayout to the ViewPager so tabs and pages
 * move together. The back arrow closes the screen.
 */
package com.galtalor.ui.tab3.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.ui.tab3.adapter.TitledFragmentPagerAdapter;
import com.galtalor.ui.tab3.fragment.OrderComplaintsAlreadyFragment;
import com.galtalor.ui.tab3.fragment.OrderComplaintsCanFragment;

public class OrderComplaintsActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tabViewPager)
    ViewPager tabViewPager;

    /**
     * Holds the page list and is assigned only in initTabs, so it stays null until initViews runs.
     */
    private TitledFragmentPagerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_complaints;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
//      设置 状态栏 颜色
        StatusBarUtil.setColor(OrderComplaintsActivity.this, ContextCompat.getColor(activity, R.color.white), 0);
        // Light mode switches the status bar icons to dark so they stay visible on the white bar
        // set just above; alpha 0 adds no dark overlay to that white.
        StatusBarUtil.setLightMode(OrderComplaintsActivity.this);

        titleTv.setText("订单投诉");

        initTabs();
        // This must follow initTabs, because the TabLayout reads its tabs from the pager's
        // adapter, so the adapter is attached first.
        tabLayout.setupWithViewPager(tabViewPager);

    }


    private void initTabs() {
        adapter = new TitledFragmentPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(OrderComplaintsCanFragment.newInstance(), "可投诉");
        adapter.addFragment(OrderComplaintsAlreadyFragment.newInstance(), "已投诉");
        tabViewPager.setAdapter(adapter);
        // With the two pages added this is 1, which keeps the neighbouring page alive instead of
        // recreating it on each swipe.
        tabViewPager.setOffscreenPageLimit(adapter.getCount() - 1);//预加载页面
        tabViewPager.setCurrentItem(0);
    }


    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }

}
