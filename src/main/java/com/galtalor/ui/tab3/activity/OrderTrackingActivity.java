/*
 * Shows the tracking history of one order. initViews reads an OrderDetailsBean from the "bean"
 * intent extra and fills the header views from it. It loads the first stored LoginBean, attaches
 * an OrderTrackingAdapter, and then calls loadOrderTrack once. loadOrderTrack sends the login
 * token and order id through RxModel and passes the result list to the adapter. Errors are handed
 * to ApiResultHandler along with the empty view, and tapping that empty view runs the same request
 * again.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OrderDetailsBean;
import com.galtalor.bean.result.OrderTrackingBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.adapter.OrderTrackingAdapter;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.List;

public class OrderTrackingActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.order_no_tv)
    TextView orderNoTv;
    @BindView(R.id.status_name_tv)
    TextView statusNameTv;
    @BindView(R.id.repairs_tv)
    TextView repairsTv;
    @BindView(R.id.appointed_time_tv)
    TextView appointedTimeTv;
    @BindView(R.id.track_rv)
    RecyclerView trackRv;
    /**
     * Copied from the intent bean in initViews; every retry of loadOrderTrack reuses it.
     */
    private long orderId;
    private BaseDao<LoginBean> userDao;
    /**
     * First stored login row; only its token is sent with the tracking request.
     */
    private LoginBean loginBean;
    private OrderTrackingAdapter trackAdapter;
    private OrderDetailsBean orderDetails;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_tracking;
    }

    @Override
    public void initViews() {
        // The placeholder's inner layout is given MATCH_PARENT width and height so it fills the
        // empty view's area.
        LinearLayout empty_layout = emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        empty_layout.setLayoutParams(params);
        titleTv.setText("订单跟踪");
        // The caller must put an OrderDetailsBean under "bean"; if the extra is missing, getId on
        // the next line throws a NullPointerException.
        orderDetails = (OrderDetailsBean) getIntent().getSerializableExtra("bean");
        orderId = orderDetails.getId();
        orderNoTv.setText(orderDetails.getOrderNo());
        statusNameTv.setText(orderDetails.getStatusName());
        // Joins three names with dashes: service "A", item "B" and sku "C" give "A-B-C".
        repairsTv.setText(orderDetails.getServiceTypeName() + "-" + orderDetails.getSkuItemName() + "-" + orderDetails.getSkuName());
        appointedTimeTv.setText(DateUtils2.formatDateTime(orderDetails.getAppointedTime()));
        userDao = new BaseDao<>();
        // Requires at least one stored LoginBean, because get(0) on an empty list throws.
        loginBean = userDao.QueryAll(LoginBean.class).get(0);
        trackAdapter = new OrderTrackingAdapter(activity);
        trackRv.setLayoutManager(new LinearLayoutManager(this));
        trackRv.setAdapter(trackAdapter);
        // Tapping the empty view sends the same request again with the same token and order id.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderTrack();
            }
        });
        // Runs only after the adapter is attached, so a quick response always has a list to fill.
        loadOrderTrack();
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    private void loadOrderTrack() {
        // The new subscription replaces whatever the inherited subscription field held before.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().myOrdeOperateRecordID(loginBean.getToken(), orderId), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object data) {
                // Unchecked cast: the response is assumed to be a list of OrderTrackingBean; any
                // other type fails with a ClassCastException.
                handleTrackRecords((List<OrderTrackingBean>) data);
            }

            protected void handleTrackRecords(List<OrderTrackingBean> trackingBeans) {
                LogUtils.logDebug(className + "——订单跟踪记录——" + trackingBeans.toString());
                // Switches from the placeholder to the list before the rows are set, so an empty
                // result shows an empty list rather than the placeholder.
                emptyView.showContent();
                trackAdapter.setItems(trackingBeans);
            }

            @Override
            protected void _onError(int code, String s) {
                // The empty view is passed along so the handler can show the error state on it.
                ApiResultHandler.getInstance().handleResultWithView(activity, code, s, emptyView);
            }
        });
    }

    /**
     * Only the back icon is bound here, so the switch has a single case.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }
}
