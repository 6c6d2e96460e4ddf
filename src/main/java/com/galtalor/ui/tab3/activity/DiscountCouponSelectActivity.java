/*
 * Shows a coupon list passed in the intent and returns the chosen coupon through EventBus, not
 * through an activity result. The list is read under the key bean and given to
 * ShoppingCouponSelectAdapter. A missing or empty list switches the EmptyView to its empty state.
 * A tap on a coupon that fails the usability rule does nothing, so the screen stays open.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.ui.tab3.adapter.ShoppingCouponSelectAdapter;
import com.galtalor.widget.EmptyView;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the coupons the order page already queried for an unpaid order ("bean"). A tapped usable
 * coupon is posted on EventBus and the screen closes.
 */
public class DiscountCouponSelectActivity extends BaseActivity {

    private TextView titleTv;
    private EmptyView emptyView;
    private RecyclerView discountCouponRv;
    private ShoppingCouponSelectAdapter couponAdapter;
    private List<DiscountCouponBean> coupons;

    @Override
    public int getLayoutId() {
        return R.layout.activity_discount_coupon_select;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        titleTv = (TextView) findViewById(R.id.title_tv);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        discountCouponRv = (RecyclerView) findViewById(R.id.discount_coupon_rv);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("选择优惠券");
        // Unchecked cast of the serializable extra; a missing extra gives null, which is handled
        // below.
        coupons = (List<DiscountCouponBean>) getIntent().getSerializableExtra("bean");
        couponAdapter = new ShoppingCouponSelectAdapter(activity);
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads from the adapter's data, so the position matches the row that is
                // displayed.
                DiscountCouponBean coupon = couponAdapter.datas.get(position);
                // The usable range is a 、-separated list of codes. For example, "1、2" contains 1
                // and passes, while "2" does not.
                List<String> useable = Arrays.asList(coupon.getUsableRange().split("、"));
                // Same rule as the adapter's colouring: status not 2, 3 or 4, usable in the App
                // and not past.
                if (coupon.getStatus() != 2 && coupon.getStatus() != 3 && coupon.getStatus() != 4 && useable.contains("1") && !coupon.isPast()) {
                    // Whichever subscriber takes DiscountCouponBean receives the selection; finish
                    // then returns to the previous screen.
                    EventBus.getDefault().post(coupon);
                    finish();
                }
            }
        });
        discountCouponRv.setLayoutManager(new LinearLayoutManager(activity));
        discountCouponRv.setAdapter(couponAdapter);
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        // Stretches the empty layout to fill the parent, so the empty state covers the whole list
        // area.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (coupons == null || coupons.size() == 0) {
            emptyView.showEmpty();
        } else {
            emptyView.showContent();
            couponAdapter.setItems(coupons);
        }
    }
}
