/*
 * Shows the children of a chosen top-level service category, with a list of services under each
 * child. The top-level list arrives in the intent as "beanList", together with "position" and
 * "serviceId". It appears both as a horizontal RecyclerView and as a single-select TagFlowLayout,
 * and both read the choose flag on the same beans. Picking a category in either view reloads
 * through two stages: loadServiceTypes fetches the child types, then loadServices sends one
 * parallel request per child. Answers are collected by index into batchServices, and once every
 * child has answered, the non-null results reach the adapter. Each load allocates a fresh array,
 * and that array's identity lets late answers from an older load be dropped.
 */
package com.galtalor.ui.tab1.activity;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.ServiceBean;
import com.galtalor.bean.result.ServiceIDBean;
import com.galtalor.bean.result.ServiceTypeBean;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.tab1.adapter.GoodsCategoryAdapter;
import com.galtalor.ui.tab1.adapter.ServiceTypeAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.EmptyView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryActivity extends BaseTransparentActivity {
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.serve_rv)
    RecyclerView serveRv;
    @BindView(R.id.service_rv)
    RecyclerView serviceRv;
    @BindView(R.id.back_iv)
    TextView backIv;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.shrink_iv)
    ImageView shrinkIv;
    @BindView(R.id.unfold_iv)
    ImageView unfoldIv;
    @BindView(R.id.two_ll)
    LinearLayout twoLl;
    @BindView(R.id.one_ll)
    LinearLayout oneLl;
    private List<ServiceTypeBean> serviceTypes;
    private ServiceTypeAdapter serviceTypeAdapter;
    /**
     * Replaced by the intent list in initViews; the beans' choose flags are the selection state
     * that both category views share.
     */
    private List<ServiceTypeBean> parentTypes = new ArrayList<>();
    /**
     * Counts answers, successes and errors alike, for the current batch only.
     */
    private int loadedCount = 0;
    /**
     * One slot per child type of the current load; a new array is allocated per load, and identity
     * marks which load is current.
     */
    private ServiceBean[] batchServices = new ServiceBean[0];
    private List<ServiceBean> services = new ArrayList<>();
    private GoodsCategoryAdapter serviceAdapter;
    private long serviceId;
    private int selectedPosition;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_category;
    }

    @Override
    public void initViews() {
        // Both extras default to 0 when absent.
        serviceId = getIntent().getLongExtra("serviceId", 0);
        selectedPosition = getIntent().getIntExtra("position", 0);
        // The intent must carry a non-empty "beanList" with "position" inside its range, because
        // the bean at that index is marked right away.
        parentTypes = getIntent().getParcelableArrayListExtra("beanList");
        parentTypes.get(selectedPosition).setChoose(true);
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        // Gives the empty layout match-parent size in both directions so the empty or error state
        // fills the area.
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(params);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads serviceId, the category picked last (or the one from the intent).
                loadServiceTypes(serviceId);
            }
        });
        serviceTypeAdapter = new ServiceTypeAdapter(activity);
        serviceTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                selectedPosition = position;
                // Clearing every flag before setting one keeps at most one bean chosen; both
                // adapters are then refreshed because they render the same beans.
                for (int i = 0; i < parentTypes.size(); i++) {
                    parentTypes.get(i).setChoose(false);
                }
                parentTypes.get(position).setChoose(true);
                serviceTypeAdapter.notifyDataSetChanged();
                flowlayout.getAdapter().notifyDataChanged();
                serviceId = parentTypes.get(position).getId();
                loadServiceTypes(serviceId);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        serveRv.setLayoutManager(manager);
        serveRv.setAdapter(serviceTypeAdapter);
        serviceTypeAdapter.setItems(parentTypes);
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(new TagAdapter<ServiceTypeBean>(parentTypes) {
            @Override
            public View getView(FlowLayout parent, int position, ServiceTypeBean serviceTypeBean) {
                final TextView tv = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_flowlayout_goods_category, flowlayout, false);
                tv.setText(serviceTypeBean.getName().toString().trim());
                if (serviceTypeBean.isChoose()) {
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.orange));
                } else {
                    tv.setTextColor(ContextCompat.getColor(activity, R.color.text_33));
                }
                return tv;
            }
        });
        flowlayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                selectedPosition = position;
                for (int i = 0; i < parentTypes.size(); i++) {
                    parentTypes.get(i).setChoose(false);
                }
                parentTypes.get(position).setChoose(true);
                serviceTypeAdapter.notifyDataSetChanged();
                flowlayout.getAdapter().notifyDataChanged();
                // Unlike taps in the horizontal list, a tag tap also hides twoLl.
                twoLl.setVisibility(View.GONE);
                serviceId = parentTypes.get(position).getId();
                loadServiceTypes(serviceId);
                return true;
            }
        });
        serviceAdapter = new GoodsCategoryAdapter(this);
        serviceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
            }
        });
        serviceRv.setLayoutManager(new LinearLayoutManager(this));
        serviceRv.setAdapter(serviceAdapter);
        // The first load uses serviceId from the intent, not the id of the bean at position.
        loadServiceTypes(serviceId);
    }

    @Override
    protected boolean isImmersionEnabled() {
        //是否启用沉浸式
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        //页面是否被状态栏覆盖
        return true;
    }

    @Override
    protected void initOverlay() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(GoodsCategoryActivity.this);
    }

    @OnClick({R.id.back_iv, R.id.shrink_iv, R.id.unfold_iv, R.id.search_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.shrink_iv:
                // shrink_iv shows twoLl and unfold_iv hides it.
                twoLl.setVisibility(View.VISIBLE);
                break;
            case R.id.unfold_iv:
                twoLl.setVisibility(View.GONE);
                break;
            case R.id.search_ll:
                ActivityNavigator.startActivity(this,FAQActivity.class);
                break;
        }
    }


    /**
     * First stage: fetches the child types of parentId in the default area, then starts one
     * service request per child.
     */
    private void loadServiceTypes(final long parentId) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().serviceType(AppConstants.DEFAULT_AREA_CODE, parentId), new RxSubscriber<List<ServiceTypeBean>>(activity, true) {

            @Override
            protected void _onNext(List<ServiceTypeBean> serviceTypeBeans) {
                showServiceTypes(serviceTypeBeans);
            }

            protected void showServiceTypes(List<ServiceTypeBean> serviceTypeBeans) {
                // The counter, list and array are reset together, so a new array replaces
                // batchServices before any request of this load starts.
                emptyView.showContent();
                serviceTypes = serviceTypeBeans;
                loadedCount = 0;
                services.clear();
                batchServices = new ServiceBean[serviceTypes.size()];
                // With no child types no request is made, so countAnswer never runs and the
                // adapter gets the cleared list here instead.
                if (serviceTypes.isEmpty()) {
                    serviceAdapter.setItems(services);
                }
                for (int i = 0; i < serviceTypes.size(); i++) {
                    // The requests run at the same time; each answer is stored at its type's
                    // index, so services keeps serviceTypes order.
                    loadServices(i, serviceTypes.get(i).getServiceTypeId());
                }
            }

            @Override
            protected void _onError(int code, String message) {
                // A first-stage failure goes to the empty view, and the previous batch stays
                // current.
                ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyView);
            }
        });
    }

    private void loadServices(final int index, final long twoId) {
        // Captures the array that is current when the request is made; comparing it to the field
        // later tells whether this load is still current.
        final ServiceBean[] batch = batchServices;
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().ServiceID(twoId, AppConstants.DEFAULT_AREA_CODE), new RxSubscriber<List<ServiceIDBean>>(activity, true) {


            @Override
            protected void _onNext(List<ServiceIDBean> serviceBeans) {
                handleServices(serviceBeans);
            }

            protected void handleServices(List<ServiceIDBean> serviceBeans) {
                // A newer load has replaced batchServices, so this answer is dropped without being
                // counted.
                if (batch != batchServices) {
                    return;
                }
                emptyView.showContent();
                // An answer is matched to its type by its index and stored at that index.
                ServiceBean serviceBean = new ServiceBean();
                // serviceTypes and batchServices are replaced in the same step, so index refers to
                // the same child list as batch.
                serviceBean.setId(serviceTypes.get(index).getServiceTypeId());
                serviceBean.setServiceIDBeanList(serviceBeans);
                serviceBean.setTwoName(serviceTypes.get(index).getName());
                batch[index] = serviceBean;
                countAnswer();
            }

            // Example with three children: answers arrive for 2, 0 and 1, and loadedCount goes 1,
            // 2, 3. At 3 the list is built in array order 0, 1, 2; if child 1 had failed, its slot
            // stays null and only two entries are shown.
            private void countAnswer() {
                loadedCount++;
                if (loadedCount == serviceTypes.size()) {
                    services.clear();
                    for (ServiceBean serviceBean : batch) {
                        if (serviceBean != null) {
                            services.add(serviceBean);
                        }
                    }
                    // The serialization only feeds the debug log.
                    String json = new Gson().toJson(services);
                    LogUtils.logDebug(className + "————" + json);
                    serviceAdapter.setItems(services);
                }
            }

            @Override
            protected void _onError(int code, String message) {
                // Errors from an older load are ignored as well.
                if (batch != batchServices) {
                    return;
                }
                ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyView);
                // A failure still counts as an answer, so one failed child does not stop the
                // others from being shown.
                countAnswer();
            }
        });
    }

}
