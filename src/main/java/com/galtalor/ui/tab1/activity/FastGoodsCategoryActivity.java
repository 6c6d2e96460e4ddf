/*
 * Two-pane category picker for quick ordering. The left list holds top-level service types, loaded
 * with parent id 0, and the right list holds the children of the selected left item. Loading the
 * top level selects index 0 and immediately chains a second request for that item's children.
 * Tapping a child opens the login screen when no stored login record exists; otherwise it opens
 * FastConfirmPurchaseActivity with the child's name, id and city code. Login records are read in
 * initViews and again in onRestart, which also posts a HomeEventBean when a record is found.
 */
package com.galtalor.ui.tab1.activity;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.HomeEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.ServiceTypeBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.tab1.adapter.GoodCategoryFastAdapter;
import com.galtalor.ui.tab1.adapter.GoodsCategoryLeftAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FastGoodsCategoryActivity extends BaseActivity {
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.right_rv)
    RecyclerView rightRv;
    @BindView(R.id.left_rv)
    RecyclerView leftRv;
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    /**
     * serviceTypes holds the top-level list and subServiceTypes holds the children of the
     * currently selected top-level item.
     */
    private List<ServiceTypeBean> serviceTypes;
    private GoodsCategoryLeftAdapter leftAdapter;
    private GoodCategoryFastAdapter rightAdapter;
    private List<ServiceTypeBean> subServiceTypes;
    private BaseDao<LoginBean> loginDao;
    /**
     * Snapshot of stored login records, where an empty list means nobody is logged in; onRestart
     * refreshes it when the user comes back.
     */
    private List<LoginBean> loginList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fast_goods_category;
    }

    @Override
    protected boolean isImmersionEnabled() {
        //是否启用沉浸式
        return true;
    }

    @Override
    public void initViews() {
        titleTv.setText("快速下单");
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);
        leftAdapter = new GoodsCategoryLeftAdapter(activity);
        leftRv.setLayoutManager(new LinearLayoutManager(this));
        leftRv.setAdapter(leftAdapter);
        // Index 0 is highlighted before any data arrives, matching the automatic load of index 0's
        // children.
        leftAdapter.setSelectedPosition(0);
        leftAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                // The highlight moves immediately, but the right list keeps the old children until
                // the new response arrives.
                leftAdapter.setSelectedPosition(position);
                loadServiceTypes(((ServiceTypeBean) leftAdapter.datas.get(position)).getId());
            }
        });
        rightAdapter = new GoodCategoryFastAdapter(activity);
        rightRv.setLayoutManager(new LinearLayoutManager(activity));
        rightRv.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                LogUtils.logDebug(className + "——相关服务——" + position);
                // Checks the snapshot taken at init or last restart, not the database at tap time.
                if (loginList.size() == 0) {
                    ActivityNavigator.startActivity(FastGoodsCategoryActivity.this, LoginActivity.class);
                } else {
                    // All three values come from the tapped child type, and id is stored as a
                    // long.
                    Bundle bundle=new Bundle();
                    bundle.putString("name", ((ServiceTypeBean) rightAdapter.datas.get(position)).getName());
                    bundle.putLong("id", ((ServiceTypeBean) rightAdapter.datas.get(position)).getId());
                    bundle.putString("cityCode", ((ServiceTypeBean) rightAdapter.datas.get(position)).getCityCode());
                    ActivityNavigator.startActivity(FastGoodsCategoryActivity.this, FastConfirmPurchaseActivity.class,bundle);
                }
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retrying from the empty view restarts at the top level, so both panes reload.
                loadServiceTypes(0);
            }
        });
        loadServiceTypes(0);
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    /**
     * parentId 0 requests the top level; any other value requests that item's children. Both use
     * the default area code, and the captured parentId decides which pane receives the response.
     */
    private void loadServiceTypes(final long parentId) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().serviceType(AppConstants.DEFAULT_AREA_CODE, parentId), new RxSubscriber<List<ServiceTypeBean>>(activity, true) {
            @Override
            protected void _onNext(List<ServiceTypeBean> serviceTypeBeans) {
                showServiceTypes(serviceTypeBeans);
            }

            protected void showServiceTypes(List<ServiceTypeBean> serviceTypeBeans) {
                // Example: initViews passes 0, three types arrive, and the left pane is filled.
                // The method then recurses with types[0].id, and that response takes the else
                // branch into the right pane.
                if (parentId == 0) {
                    // An empty top level shows the empty view and leaves the right pane as it was;
                    // an empty child list is passed to the right adapter unchanged.
                    if (serviceTypeBeans.size() == 0) {
                        emptyView.showEmpty();
                    } else {
                        emptyView.showContent();
                        serviceTypes = serviceTypeBeans;
                        leftAdapter.setSelectedPosition(0);
                        leftAdapter.setItems(serviceTypes);
                        final long id = serviceTypes.get(0).getId();
                        loadServiceTypes(id);
                    }
                } else {
                    subServiceTypes = serviceTypeBeans;
                    rightAdapter.setItems(subServiceTypes);
                }
            }

            @Override
            protected void _onError(int code, String message) {
                // Failures at either level go to the same empty-view handler.
                ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyView);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);
        // The event is posted only when at least one login record exists after returning to this
        // screen.
        if(loginList.size()!=0){
            EventBus.getDefault().post(new HomeEventBean(1));
        }

    }

}
