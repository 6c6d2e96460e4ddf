/*
 * Loads the orders that belong to one invoice, identified by the id extra, and lists them. The
 * token comes from the first stored LoginBean, which is read once in initViews. loadInvoiceDetail
 * sends the token and the id to applyInvoicedetail, then routes the result to the adapter or to
 * the EmptyView. A tap on the EmptyView repeats the same request, so the empty and error states
 * also act as a retry button.
 */
package com.galtalor.ui.tab3.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.result.ApplyInvoicedetailBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab3.adapter.InvoiceAlreadyDetailsAdapter;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

/**
 * 已申请发票详情：发票包含的订单
 */
public class InvoiceAlreadyDetailsActivity extends BaseActivity {

    private TextView titleTv;
    private EmptyView emptyView;
    private RecyclerView orderRv;
    private InvoiceAlreadyDetailsAdapter adapter;
    private BaseDao<LoginBean> loginDao;
    /**
     * The first stored login row; at least one must exist, since initViews takes element 0 of the
     * query result.
     */
    private LoginBean loginBean;
    /**
     * -1 when the intent carries no id; the value is sent to the server as it is.
     */
    private long id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_invoice_already_details;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
        titleTv = (TextView) findViewById(R.id.title_tv);
        emptyView = (EmptyView) findViewById(R.id.empty_view);
        orderRv = (RecyclerView) findViewById(R.id.order_rv);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleTv.setText("发票详情");
        id = getIntent().getLongExtra("id", -1);
        loginDao = new BaseDao<>();
        // Read once here; every later reload reuses this token.
        loginBean = loginDao.QueryAll(LoginBean.class).get(0);
        adapter = new InvoiceAlreadyDetailsAdapter(activity);
        orderRv.setLayoutManager(new LinearLayoutManager(activity));
        orderRv.setAdapter(adapter);
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        emptyLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the empty or error view reloads, which covers both an empty answer and a failed
        // request.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadInvoiceDetail();
            }
        });
        loadInvoiceDetail();
    }

    private void loadInvoiceDetail() {
        // Each call assigns the new request to subscription, so after a retry the field holds the
        // latest one.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().applyInvoicedetail(loginBean.getToken(), id),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object o) {
                        showInvoiceDetail((ApplyInvoicedetailBean) o);
                    }

                    protected void showInvoiceDetail(ApplyInvoicedetailBean data) {
                        LogUtils.logDebug(className + "——发票详情——" + data);
                        // Null data, a null order list and an empty list all show the empty state.
                        if (data == null || data.getOrderList() == null || data.getOrderList().size() == 0) {
                            emptyView.showEmpty();
                        } else {
                            emptyView.showContent();
                            adapter.setItems(data.getOrderList());
                        }
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        // The handler receives emptyView so it can show the failure in place of
                        // the list.
                        ApiResultHandler.getInstance().handleResultWithView(activity, code, msg, emptyView);
                    }
                });
    }
}
