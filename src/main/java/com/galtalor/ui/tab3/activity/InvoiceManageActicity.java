/*
 * Shows invoices as two tabs, "可申请" (can apply) and "已申请" (applied), each backed by its own
 * fragment in a ViewPager. setupTabs fills the pager's adapter, and only after that is the tab bar
 * linked to the pager, because the tabs take their titles from the adapter.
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
import com.galtalor.ui.tab3.adapter.TitledFragmentAdapter;
import com.galtalor.ui.tab3.fragment.InvoiceManageAlreadyFragment;
import com.galtalor.ui.tab3.fragment.InvoiceManageCanFragment;

/**
 * 发票管理页
 */

public class InvoiceManageActicity extends BaseActivity {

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
     * Holds the two tab fragments and their titles; the tab bar reads the titles through the
     * pager.
     */
    private TitledFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_manage;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        titleTv.setText("发票管理");

        setupTabs();
        tabLayout.setupWithViewPager(tabViewPager);
    }

    private void setupTabs() {
        pagerAdapter = new TitledFragmentAdapter(getSupportFragmentManager());
        // Order matters: fragments are added in tab order, so index 0 is the "can apply" page.
        pagerAdapter.addFragment(InvoiceManageCanFragment.newInstance(), "可申请");
        pagerAdapter.addFragment(InvoiceManageAlreadyFragment.newInstance(), "已申请");
        tabViewPager.setAdapter(pagerAdapter);
        // With 2 pages the limit is 1, so the other page stays alive and keeps its state while the
        // user switches tabs.
        tabViewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        // Opens on the "can apply" tab.
        tabViewPager.setCurrentItem(0);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
