/*
 * Lists the discount coupons returned for a skuId and count taken from the launching intent, and
 * lets the user pick one. initViews reads the logged-in token and the coupons already chosen (from
 * the intent's HashMapBean), sets up the adapter, and loads the list through firstCouponListLess.
 * It repeats that load when the empty view is tapped. A tap on a row that passes the eligibility
 * check posts that DiscountCouponBean on EventBus and closes the screen, and any EventBus
 * subscriber receives the choice. A null or empty result shows the empty state, and errors are
 * reported into the same view.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.HashMapBean;
import com.galtalor.bean.result.DiscountCouponBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.adapter.ShoppingCouponSelectAdapter;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCouponSelectActivity extends BaseActivity {


    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    private BaseDao<LoginBean> loginDao;
    private LoginBean loginBean;
    /**
     * Never changed here, so both requests always send 0.
     */
    private long lastId = 0;
    private ShoppingCouponSelectAdapter couponAdapter;
    @BindView(R.id.discount_coupon_rv)
    RecyclerView discountCouponRv;
    /**
     * Replaced in initViews by the map from the 'bean' extra; each Integer key maps to the coupon
     * already chosen for it.
     */
    private HashMap<Integer, DiscountCouponBean> couponMap=new HashMap<>();
    private long skuId;
    private int count;
    /**
     * Has the same keys as couponMap but holds only each coupon's id, so a membership test can
     * reject a coupon already in use.
     */
    private HashMap<Integer, Long> couponIdMap=new HashMap<>();
    private HashMapBean couponBean;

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
        titleTv.setText("选择优惠券");
        loginDao = new BaseDao<>();
        // Needs at least one stored LoginBean; the first one's token authenticates the coupon
        // requests.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        // Missing extras give skuId -1 and count 0, and both are passed to the request unchanged.
        skuId=getIntent().getLongExtra("skuId",-1);
        count=getIntent().getIntExtra("count",0);
        // The launching intent must carry a HashMapBean under 'bean', because its coupon list is
        // read right away.
        couponBean= (HashMapBean) getIntent().getSerializableExtra("bean");
        couponMap=couponBean.getCouponList();
        // Copies only the ids, for example {0: coupon id 12} becomes {0: 12}.
        for (Integer skUId : couponMap.keySet()) {
            couponIdMap.put(skUId, couponMap.get(skUId).getId());
        }
        couponAdapter = new ShoppingCouponSelectAdapter(activity);
        couponAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The usable range is a list joined by '、': '1、3' splits to ['1','3'], which
                // passes the contains("1") test below.
                List<String> useable = Arrays.asList(couponAdapter.datas.get(position).getUsableRange().split("、"));
                // Only a coupon not already chosen, with an allowed status, usable range "1" and not past can be picked
                if (!couponIdMap.containsValue(couponAdapter.datas.get(position).getId())&&couponAdapter.datas.get(position).getStatus()!=2&&couponAdapter.datas.get(position).getStatus()!=3&&couponAdapter.datas.get(position).getStatus()!=4&&useable.contains("1")&&!couponAdapter.datas.get(position).isPast()) {
                    // A tap on an ineligible coupon does nothing and the screen stays open.
                    EventBus.getDefault().post(couponAdapter.datas.get(position));
                    finish();
                }


            }
        });
        discountCouponRv.setLayoutManager(new LinearLayoutManager(activity));
        discountCouponRv.setAdapter(couponAdapter);
        // Hands the adapter the same id map that the click check uses.
        couponAdapter.setSelectedIds(couponIdMap);
        LinearLayout linearLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        // Swaps in match-parent RelativeLayout params so the empty layout fills the empty view.
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty or error state repeats the same request with the same
                // parameters.
                loadFirstCouponListLess();
            }
        });
        loadFirstCouponListLess();
    }

    @OnClick({R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    private void loadFirstCouponList() {
        // Follows the same flow as loadFirstCouponListLess but uses RxModel.firstCouponList.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().firstCouponList(loginBean.getToken(),lastId,skuId,count), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object o) {
                showCoupons((List<DiscountCouponBean>) o);
            }


            protected void showCoupons(List<DiscountCouponBean> data) {

                // For a null or empty list the adapter is not updated, so any rows it held before
                // stay in it while the empty state is shown.
                if (data == null || data.size() == 0) {
                    emptyView.showEmpty();
                } else {
                    emptyView.showContent();
                    couponAdapter.setItems(data);
                }
            }

            @Override
            protected void _onError(int code, String description) {
                // Errors are shown in emptyView, and a tap on it then retries the request.
                ApiResultHandler.getInstance().handleResultWithView(activity, code, description, emptyView);
            }
        });
    }

private void loadFirstCouponListLess() {
    // Sends the token, lastId, skuId and count; the result replaces the subscription field.
    subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().firstCouponListLess(loginBean.getToken(),lastId,skuId,count), new RxSubscriber(activity, true) {
        @Override
        protected void _onNext(Object o) {
            showCoupons((List<DiscountCouponBean>) o);
        }


        protected void showCoupons(List<DiscountCouponBean> data) {

            if (data == null || data.size() == 0) {
                emptyView.showEmpty();
            } else {
                emptyView.showContent();
                // setItems is called only for a non-empty list, which keeps at least one coupon to
                // tap.
                couponAdapter.setItems(data);
            }
        }

        @Override
        protected void _onError(int code, String description) {
            ApiResultHandler.getInstance().handleResultWithView(activity, code, description, emptyView);
        }
    });
}

}
