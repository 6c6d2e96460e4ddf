/*
 * Shows the signed-in user's service cart as a paged, pull-to-refresh list. Each page is split
 * into items whose area code equals AppConstants.DEFAULT_AREA_CODE (localCarts) and all other
 * items (remoteCarts). The activity has two modes: checkout mode prices chosen local items and
 * passes the chosen items to ShoppingBuyActivity, and edit mode lets any item be marked for
 * deletion. loadCarts feeds filterCarts, which rebuilds allCarts as local items followed by remote
 * ones, so an index below localCarts.size() names the same item in both lists. Row events arrive
 * over EventBus as ShoppingCartEventBean and delete confirmations as AllDialogEventBean; each
 * change ends by recalculating the total or rewriting the counter label.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.galtalor.R;
import com.galtalor.base.BaseActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.HomeEventBean;
import com.galtalor.bean.event.MainEventBean;
import com.galtalor.bean.event.ShoppingCartEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.ShoppingCartsBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.dialog.BasicNewDialog;
import com.galtalor.ui.tab3.adapter.ShoppingCartNewAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class ShoppingCartNewActivity extends BaseActivity {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.shopp_rv)
    SwipeMenuRecyclerView shoppRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.total_tv)
    TextView totalTv;
    @BindView(R.id.accounts_tv)
    TextView accountsTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.money_ll)
    LinearLayout moneyLl;
    /**
     * page is the 1-based page last requested, 20 items per request; load-more increments it
     * before the request, and an empty or failed response decrements it again.
     */
    private int page = 1;
    private ShoppingCartNewAdapter adapter;
    /**
     * allCarts is the list given to the adapter: localCarts then remoteCarts, rebuilt by
     * filterCarts, so positions carried by row events index into this list.
     */
    private List<ShoppingCartsBean> allCarts = new ArrayList<>();
    /**
     * Only these default-area items are summed by calculateTotal and toggled by select-all in
     * checkout mode.
     */
    private List<ShoppingCartsBean> localCarts = new ArrayList<>();
    private List<ShoppingCartsBean> remoteCarts = new ArrayList<>();
    /**
     * Its token is sent with every cart request in this class.
     */
    private LoginBean loginBean;
    private BaseDao<LoginBean> loginDao;
    /**
     * Created on the first delete request and reused; the constructor's third argument 2 is the
     * same value onClickDialog checks as the flag before deleting.
     */
    private BasicNewDialog dialog;
    /**
     * position records the row of a pending single delete between showing the dialog and its
     * confirmation; deleteType tells onClickDialog which delete path to take.
     */
    private int position = 0, deleteType;//1-单个删除，2-批量删除
    /**
     * Number shown inside the bottom button label; kept in step by increments and decrements from
     * row events and reset by select-all, refresh, retry and mode switches.
     */
    private int checkedCount = 0;
    private float totalPrice = 0;
    private int emptyState = 1;//空状态，1-空空如也，2-网络请求失败
    /**
     * true while the right title reads "编辑" (checkout mode), false while it reads "完成" (edit
     * mode).
     */
    private boolean normalMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart_new;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    public void initViews() {
        // White status bar with dark icons so they stay visible on the light background.
        StatusBarUtil.setColor(ShoppingCartNewActivity.this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(ShoppingCartNewActivity.this);
        EventBus.getDefault().register(this);
        titleTv.setText("购物车");
        // Stretches the empty layout inside EmptyView to fill its parent.
        LinearLayout emptyInfo = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyInfo.setLayoutParams(params);
        loginDao = new BaseDao<>();
        // Needs at least one stored LoginBean; on an empty table get(0) throws
        // IndexOutOfBoundsException.
        List<LoginBean> temp1 = loginDao.QueryAll(LoginBean.class);
        loginBean = temp1.get(0);
        adapter = new ShoppingCartNewAdapter(activity);
        shoppRv.setLayoutManager(new LinearLayoutManager(ShoppingCartNewActivity.this));
        shoppRv.setAdapter(adapter);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader((RefreshHeader) new BasicsHeader(activity));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // After a 2 second delay the selection state is cleared before page 1 reloads,
                // because the reloaded items replace the ones checkedCount and the select-all box
                // referred to.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        selectAllCb.setChecked(false);
                        checkedCount = 0;//重置为0
                        accountsTv.setText("去报修（" + checkedCount + "）");
                        page = 1;
                        loadCarts();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Page is advanced before the request; handleCarts or _onError roll it
                        // back if nothing comes.
                        page++;
                        loadCarts();
                    }
                }, 2000);
            }
        });
        accountsTv.setText("去报修（" + checkedCount + "）");//总数为0
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // emptyState is set by the last load or delete outcome: 1 after an empty cart, 2
                // after a failed request.
                if (emptyState == 1) {//空空如也
                    EventBus.getDefault().post(new MainEventBean(0));
                    finish();
                } else if (emptyState == 2) {//网络请求失败
                    selectAllCb.setChecked(false);
                    checkedCount = 0;//重置为0
                    accountsTv.setText("去报修（" + checkedCount + "）");
                    page = 1;
                    loadCarts();
                }
            }
        });
        // First load of page 1 once the views, adapter and login token are ready.
        loadCarts();
    }

    /*计算总价*/
    private void calculateTotal() {
        // Rebuilds totalPrice from zero over localCarts only, so remote items never add to it.
        // Each chosen item adds by skuType: 0 or 3 adds a flat 30 whatever the count or promotion,
        // 2 adds prepayment × count without promotion, and 1 gets the promotion picked by
        // preferentialModeCode. A skuType outside 0 to 3, or a mode code outside 1 to 3, adds
        // nothing.
        totalPrice = 0;
        int selectedCount = 0;
        for (int i = 0; i < localCarts.size(); i++) {
            if (localCarts.get(i).isChoose()) {
                selectedCount += 1;
                // activityType is split on "、"; the promotion branch applies only when one token
                // is exactly "1", so "2、1" qualifies but "11" does not.
                if (Arrays.asList(localCarts.get(i).getActivityType().split("、")).contains("1")) {
                    switch (localCarts.get(i).getPreferentialModeCode()) {
                        case 1://折扣
                            // preferentialValue is a percentage: 80 gives 0.8, so prepayment 100
                            // with count 2 adds 160.
                            float discount = (float) localCarts.get(i).getPreferentialValue() / 100.0f;
                            if (localCarts.get(i).getSkuType() == 0 || localCarts.get(i).getSkuType() == 3) {
                                totalPrice += 30;
                            } else if (localCarts.get(i).getSkuType() == 2) {
                                totalPrice += (float) localCarts.get(i).getPrepayment() * localCarts.get(i).getCount();
                            } else if (localCarts.get(i).getSkuType() == 1) {
                                totalPrice += ((float) localCarts.get(i).getPrepayment() * discount) * localCarts.get(i).getCount();
                            }
                            break;
                        case 2://满减
                            if (localCarts.get(i).getSkuType() == 0 || localCarts.get(i).getSkuType() == 3) {
                                totalPrice += 30;
                            } else if (localCarts.get(i).getSkuType() == 2) {
                                totalPrice += (float) localCarts.get(i).getPrepayment() * localCarts.get(i).getCount();
                            } else if (localCarts.get(i).getSkuType() == 1) {
                                // Threshold reduction on the whole line: prepayment 50 × count 3 =
                                // 150; with limitedAmount 100 and preferentialValue 20 it adds
                                // 130, with limitedAmount 200 it adds the full 150.
                                float originalPrice = localCarts.get(i).getPrepayment() * localCarts.get(i).getCount();
                                if (originalPrice < localCarts.get(i).getLimitedAmount()) {
                                    totalPrice += originalPrice;
                                } else {
                                    totalPrice += (originalPrice - localCarts.get(i).getPreferentialValue());
                                }
                            }
                            break;
                        case 3://减钱钱
                            if (localCarts.get(i).getSkuType() == 0 || localCarts.get(i).getSkuType() == 3) {
                                totalPrice += 30;
                            } else if (localCarts.get(i).getSkuType() == 2) {
                                totalPrice += (float) localCarts.get(i).getPrepayment() * localCarts.get(i).getCount();
                            } else if (localCarts.get(i).getSkuType() == 1) {
                                // Reduction is per unit: prepayment 50, preferentialValue 10,
                                // count 3 adds (50 − 10) × 3 = 120.
                                totalPrice += (float) (localCarts.get(i).getPrepayment() - localCarts.get(i).getPreferentialValue()) * localCarts.get(i).getCount();
                            }
                            break;
                    }
                } else {
                    if (localCarts.get(i).getSkuType() == 0 || localCarts.get(i).getSkuType() == 3) {
                        totalPrice += 30;
                    } else if (localCarts.get(i).getSkuType() == 2) {
                        totalPrice += (float) localCarts.get(i).getPrepayment() * localCarts.get(i).getCount();
                    } else if (localCarts.get(i).getSkuType() == 1) {
                        totalPrice += localCarts.get(i).getPrepayment() * localCarts.get(i).getCount();
                    }
                }
            }
        }
        // The label is rewritten only in checkout mode so an edit-mode delete counter is not
        // overwritten.
        totalTv.setText(StringUtils2.formatTwoDecimals(totalPrice));
        if (normalMode) accountsTv.setText("去报修（" + selectedCount + "）");
    }

    /*购物车列表项事件*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSate(ShoppingCartEventBean event) {
        // stamp selects the row action; other stamp values are ignored.
        switch (event.getStamp()) {
            case 1://删除购物车
                // Only records the target and asks for confirmation; deleteCart runs from
                // onClickDialog.
                deleteType = 1;
                position = event.getPosition();
                LogUtils.logDebug(className + "——删除购物车——" + event.getPosition());
                if (dialog == null) dialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 2);
                dialog.show();
                dialog.setContent("您确定要删除此服务？");
                break;
            case 2://修改购物车
                LogUtils.logDebug(className + "——修改购物车——" + event.getPosition());
                int p = event.getPosition();
                // The new count goes to the server first; the row's count TextView is passed along
                // so it changes only after the request succeeds.
                editCartCount(allCarts.get(p).getId(), event.getCount(), allCarts.get(p).getType(),
                        allCarts.get(p).getProblemId(), event.getItemCountTextVew(), p);
                break;
            case 3://单选
                LogUtils.logDebug(className + "——选择——" + event.getPosition());
                int position = event.getPosition();
                // allCarts is always updated; localCarts only when the position lies in the local
                // prefix, since remote rows exist only in allCarts.
                allCarts.get(position).setChoose(event.isChoose());
                if (event.getPosition() <= localCarts.size() - 1)
                    localCarts.get(position).setChoose(event.isChoose());
                if (normalMode) {
                    // In checkout mode the all-selected scan covers local items only, matching
                    // what select-all toggles there.
                    if (event.isChoose()) {
                        checkedCount += 1;
                        accountsTv.setText("去报修（" + checkedCount + "）");
                        boolean isAllSelected = true;
                        for (int i = 0; i < localCarts.size(); i++) {
                            if (!localCarts.get(i).isChoose()) {
                                isAllSelected = false;
                                break;
                            }
                        }
                        if (isAllSelected) selectAllCb.setChecked(true);
                    } else {
                        checkedCount -= 1;
                        accountsTv.setText("去报修（" + checkedCount + "）");
                        selectAllCb.setChecked(false);
                    }
                    // Only checkout mode shows a total, so edit-mode choices skip recalculation.
                    calculateTotal();
                } else {
                    if (event.isChoose()) {
                        checkedCount += 1;
                        accountsTv.setText("删除（" + checkedCount + "）");
                        boolean isAllSelected = true;
                        // In edit mode select-all means every item, remote ones included.
                        for (int i = 0; i < allCarts.size(); i++) {
                            if (!allCarts.get(i).isChoose()) {
                                isAllSelected = false;
                                break;
                            }
                        }
                        if (isAllSelected) selectAllCb.setChecked(true);
                    } else {
                        checkedCount -= 1;
                        accountsTv.setText("删除（" + checkedCount + "）");
                        selectAllCb.setChecked(false);
                    }
                }
                break;
            case 4:
                // Same reset as pull-to-refresh, done at once, then posts HomeEventBean(2).
                selectAllCb.setChecked(false);
                checkedCount = 0;//重置为0
                accountsTv.setText("去报修（" + checkedCount + "）");
                page = 1;
                loadCarts();
                EventBus.getDefault().post(new HomeEventBean(2));
                break;
        }
    }

    /*删除提示弹框确定*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean event) {
        // Acts only when value is 1 and flag is 2, the flag this class's delete dialog is created
        // with.
        if (event.getValue() == 1) {//确定
            switch (event.getFlag()) {
                case 2://确定删除
                    LogUtils.logDebug(className + "——确定删除购物车——" + position);
                    if (deleteType == 1) {//删除单个购物车
                        // Uses the position recorded when the dialog was opened for this row.
                        deleteCart(allCarts.get(position).getId(), position);
                    } else {//批量删除购物车
                        // Batch delete sends one request per chosen item; each success updates the
                        // lists and the label on its own.
                        for (int i = 0; i < allCarts.size(); i++) {
                            if (allCarts.get(i).isChoose()) {
                                deleteCartById(allCarts.get(i).getId());
                            }
                        }
                    }
                    break;
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.right_title_tv, R.id.select_all_cb, R.id.accounts_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_title_tv:
                // The current mode is read from the right title text, so that label and normalMode
                // must be changed together.
                if (rightTitleTv.getText().toString().trim().equals("编辑")) {//转为编辑状态
                    rightTitleTv.setText("完成");
                    // INVISIBLE keeps the price area's space so the bottom bar layout does not
                    // shift.
                    moneyLl.setVisibility(View.INVISIBLE);
                    normalMode = false;
                    adapter.setInvalidFromPosition(localCarts.size());
                    adapter.setCheckoutMode(normalMode);
                    adapter.notifyDataSetChanged();//刷新
                    // Recounts over allCarts because edit mode counts remote choices too, unlike
                    // checkout mode.
                    int selectedCount = 0;
                    for (int i = 0; i < allCarts.size(); i++) {
                        if (allCarts.get(i).isChoose()) {
                            selectedCount += 1;
                        }
                    }
                    checkedCount = selectedCount;
                    accountsTv.setText("删除（" + checkedCount + "）");
                    boolean isAllSelected = true;
                    for (int i = 0; i < allCarts.size(); i++) {
                        if (!allCarts.get(i).isChoose()) {
                            isAllSelected = false;
                            break;
                        }
                    }
                    if (isAllSelected) {
                        selectAllCb.setChecked(true);
                    } else {
                        selectAllCb.setChecked(false);
                    }
                } else if (rightTitleTv.getText().toString().trim().equals("完成")) {//转为非编辑状态
                    rightTitleTv.setText("编辑");
                    moneyLl.setVisibility(View.VISIBLE);
                    normalMode = true;
                    adapter.setCheckoutMode(normalMode);
                    // updateSelectionView clears remote choices and recalculates, which also
                    // rewrites the counter with the checkout label.
                    updateSelectionView();
                }
                break;
            case R.id.select_all_cb:/*全选 -- 刷新UI*/
                // In checkout mode select-all touches only localCarts; remote items keep their
                // current flag.
                if (normalMode) {
                    if (selectAllCb.isChecked()) {
                        for (int i = 0; i < localCarts.size(); i++) {
                            localCarts.get(i).setChoose(true);
                        }
                        checkedCount = localCarts.size();
                    } else {
                        for (int i = 0; i < localCarts.size(); i++) {
                            localCarts.get(i).setChoose(false);
                        }
                        checkedCount = 0;
                    }
                    accountsTv.setText("去报修（" + checkedCount + "）");
                    adapter.setInvalidFromPosition(localCarts.size());
                    adapter.setCheckoutMode(normalMode);
                    adapter.notifyDataSetChanged();//刷新
                    calculateTotal();
                } else {
                    if (selectAllCb.isChecked()) {
                        for (int i = 0; i < allCarts.size(); i++) {
                            allCarts.get(i).setChoose(true);
                        }
                        checkedCount = allCarts.size();
                    } else {
                        for (int i = 0; i < allCarts.size(); i++) {
                            allCarts.get(i).setChoose(false);
                        }
                        checkedCount = 0;
                    }
                    accountsTv.setText("删除（" + checkedCount + "）");
                    // The adapter is refreshed so every row shows the new choice flags.
                    adapter.setInvalidFromPosition(localCarts.size());
                    adapter.setCheckoutMode(normalMode);
                    adapter.notifyDataSetChanged();//刷新
                }
                break;
            case R.id.accounts_tv:
                // The button's current text decides between checkout and batch delete.
                if (accountsTv.getText().toString().contains("去报修")) {
                    List<ShoppingCartsBean> list = new ArrayList<>();
                    for (int i = 0; i < allCarts.size(); i++) {
                        // Chosen items are collected from allCarts in list order; an empty
                        // selection stops with a toast.
                        if (allCarts.get(i).isChoose()) list.add(allCarts.get(i));
                    }
                    if (list.size() == 0) {
                        ToastUtils.show(activity, "请选择服务");
                        return;
                    }
                    Bundle bundle = new Bundle();
                    // The list is an ArrayList, which is Serializable, so the cast holds for the
                    // Bundle.
                    bundle.putSerializable("bean", (Serializable) list);
                    ActivityNavigator.startActivity(this, ShoppingBuyActivity.class, bundle);
                } else {
                    // Batch delete also waits for the confirmation handled in onClickDialog.
                    deleteType = 2;
                    if (dialog == null)
                        dialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 2);
                    dialog.show();
                    dialog.setContent("您确定要删除此服务？");
                }
                break;
        }
    }

    /*加载购物车列表*/
    public void loadCarts() {
        // Requests page number page with 20 items per page for the current token; results go to
        // handleCarts, failures to _onError.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().myShoppingCarts(
                loginBean.getToken(), 20, page), new RxSubscriber<List<ShoppingCartsBean>>(activity, true) {
            @Override
            protected void _onNext(List<ShoppingCartsBean> bean) {
                handleCarts(bean);
            }

            protected void handleCarts(List<ShoppingCartsBean> bean) {
                LogUtils.logDebug(className + "——购物车列表数据——" + bean.toString());
                // Page 1 replaces the lists and can switch to the empty state; later pages append.
                if (page == 1) {
                    if (bean.size() == 0) {
                        emptyState = 1;
                        bottomLl.setVisibility(View.GONE);
                        emptyView.showError();
                        emptyView.setIcons(ContextCompat.getDrawable(activity, R.drawable.icon_empty_shopping_cart));
                        emptyView.setText("购物车空空如也，");
                        emptyView.setButton("立即下单！");
                    } else {
                        bottomLl.setVisibility(View.VISIBLE);
                        filterCarts(page, bean);
                        emptyView.showContent();
                        adapter.setInvalidFromPosition(localCarts.size());
                        adapter.setCheckoutMode(normalMode);
                        adapter.setItems(allCarts);
                        calculateTotal();//计算总价
                    }
                    refreshLayout.finishRefresh();
                    // Clears the no-more-data flag so load-more works again after a refresh.
                    refreshLayout.setNoMoreData(false);
                } else {
                    if (bean.size() == 0) {
                        // An empty later page rolls page back so the next load-more asks for the
                        // same page again.
                        page--;
                        ToastUtils.show(activity, "数据全部加载完毕");
                    } else {
                        // Newly appended items arrive unchosen, so select-all can no longer be
                        // checked.
                        selectAllCb.setChecked(false);
                        filterCarts(page, bean);
                        adapter.setInvalidFromPosition(localCarts.size());
                        adapter.setCheckoutMode(normalMode);
                        adapter.setItems(allCarts);
                    }
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            protected void _onError(int code, String msg) {
                // State 2 makes a tap on the empty view retry from page 1; both refresh and
                // load-more indicators are closed because either may have started this request.
                emptyState = 2;
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(false);
                page--;//请求失败，页码减一
                ApiResultHandler.getInstance().handleResultWithView(activity, code, msg, emptyView);
            }
        });
    }

    private void filterCarts(int page, List<ShoppingCartsBean> beanList) {//过滤购物车列表数据
        // Only page 1 clears the split lists; later pages add to them.
        if (page == 1) {
            LogUtils.logDebug(className + "——过滤数据——filterBean（）当前页为=1——");
            localCarts.clear();
            remoteCarts.clear();
        }
        LogUtils.logDebug(className + "——filterBean（）——currentPage=" + page + "——size=" + beanList.size());
        for (int i = 0; i < beanList.size(); i++) {
            if (beanList.get(i).getAreaCode().equals(AppConstants.DEFAULT_AREA_CODE)) {
                localCarts.add(beanList.get(i));
            } else {
                remoteCarts.add(beanList.get(i));
            }
        }
        // allCarts is rebuilt from both lists, so its order is all local items then all remote
        // ones: a page L1 R1 L2 gives L1 L2 R1.
        allCarts.clear();
        allCarts.addAll(localCarts);
        allCarts.addAll(remoteCarts);
        LogUtils.logDebug(className + "——适配数据——" + allCarts.size());
    }

    private void updateSelectionView() {//转为非编辑状态时，重置选中状态，刷新UI
        // Indices at or beyond localCarts.size() are remote items, so only local choices survive
        // the return to checkout mode.
        for (int i = 0; i < allCarts.size(); i++) {
            if (i >= localCarts.size()) {//重置为未选中
                allCarts.get(i).setChoose(false);
            }
        }
        adapter.setInvalidFromPosition(localCarts.size());
        adapter.setCheckoutMode(normalMode);
        adapter.notifyDataSetChanged();//刷新
        calculateTotal();//重新计算总价
    }

    private void deleteCart(long id, int position) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().
                delShoppingCart(loginBean.getToken(), id), new RxSubscriber<String>(activity, true) {
            @Override
            protected void _onNext(String bean) {
                handleDeleted(bean);
            }

            protected void handleDeleted(String bean) {
                LogUtils.logDebug(className + "——购物车删除——" + bean);
                ToastUtils.show(activity, "删除成功");
                EventBus.getDefault().post(new HomeEventBean(2));
                // Below localCarts.size() the index names the same item in both lists, so it is
                // removed from both and the total is recalculated; remote rows live only in
                // allCarts.
                if (position < localCarts.size()) {
                    allCarts.remove(position);
                    localCarts.remove(position);
                    calculateTotal();//删除后计算总价
                } else {
                    allCarts.remove(position);
                }
                // Recounts choices for the delete label while edit mode is on.
                if (rightTitleTv.getText().toString().trim().equals("完成")) {
                    int selectedCount = 0;
                    for (int i = 0; i < allCarts.size(); i++) {
                        if (allCarts.get(i).isChoose()) {
                            selectedCount += 1;
                        }
                    }
                    accountsTv.setText("删除（" + selectedCount + "）");
                }
                adapter.setInvalidFromPosition(localCarts.size());
                adapter.setCheckoutMode(normalMode);
                adapter.setItems(allCarts);
                adapter.notifyDataSetChanged();//刷新
                /*item全部删除，显示无数据UI*/
                if (allCarts.size() == 0) {
                    emptyState = 1;
                    bottomLl.setVisibility(View.GONE);
                    emptyView.showError();
                    emptyView.setIcons(ContextCompat.getDrawable(activity, R.drawable.icon_empty_shopping_cart));
                    emptyView.setText("购物车空空如也，");
                    emptyView.setButton("立即下单！");
                }
            }

            @Override
            protected void _onError(int code, String msg) {
                ApiResultHandler.getInstance().handleResult(activity, code, msg);
            }
        });
    }

    private void deleteCartById(long id) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().
                delShoppingCart(loginBean.getToken(), id), new RxSubscriber<String>(activity, true) {
            @Override
            protected void _onNext(String bean) {
                handleDeleted(bean);
            }

            protected void handleDeleted(String bean) {
                // Reads the count between the full-width brackets of the current label and lowers
                // it by one: "删除（3）" becomes "删除（2）". This depends on the label having that exact
                // format.
                int position = accountsTv.getText().toString().indexOf("（");
                int lastPosition = accountsTv.getText().toString().indexOf("）");
                String selectedCount = accountsTv.getText().toString().substring(position + 1, lastPosition);
                LogUtils.logDebug(className + "——删除——" + selectedCount);
                int selectedCount2 = Integer.valueOf(selectedCount);
                accountsTv.setText("删除（" + (selectedCount2 - 1) + "）");
                EventBus.getDefault().post(new HomeEventBean(4));
                // Removes items with the deleted id from allCarts and localCarts by id rather than
                // by position, because earlier removals in the same batch shift positions.
                for (int i = 0; i < allCarts.size(); i++) {
                    if (allCarts.get(i).getId() == id) {
                        allCarts.remove(i);
                    }
                }
                for (int i = 0; i < localCarts.size(); i++) {
                    if (localCarts.get(i).getId() == id) {
                        localCarts.remove(i);
                    }
                }
                // The local boundary is sent again because the batch may have removed local items.
                adapter.setInvalidFromPosition(localCarts.size());
                adapter.setCheckoutMode(normalMode);
                adapter.setItems(allCarts);
                adapter.notifyDataSetChanged();//刷新
                /*item全部删除，显示无数据UI*/
                if (allCarts.size() == 0) {
                    emptyState = 1;
                    bottomLl.setVisibility(View.GONE);
                    emptyView.showError();
                    emptyView.setIcons(ContextCompat.getDrawable(activity, R.drawable.icon_empty_shopping_cart));
                    emptyView.setText("购物车空空如也，");
                    emptyView.setButton("立即下单！");
                }
            }

            @Override
            protected void _onError(int code, String msg) {
                ApiResultHandler.getInstance().handleResult(activity, code, msg);
            }
        });
    }

    /*修改购物车*/
    private void editCartCount(long id, int count, int type, long problemId, TextView itemCountTextVew, int position) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().
                        editShoppingCart(loginBean.getToken(), id, count, type, problemId), new RxSubscriber<String>(activity, false) {
                    @Override
                    protected void _onNext(String bean) {
                        handleEdited(bean);
                    }

                    protected void handleEdited(String bean) {
                        LogUtils.logDebug(className + "——购物车修改——" + bean);
                        // The row and both lists take the new count only after the server accepts
                        // it.
                        itemCountTextVew.setText(String.valueOf(count));
                        allCarts.get(position).setCount(count);
                        // Same local-prefix check as for selection: remote rows are stored only in
                        // allCarts.
                        if (position <= localCarts.size() - 1)
                            localCarts.get(position).setCount(count);
                        calculateTotal();//修改后计算总价
                    }

                    @Override
                    protected void _onError(int code, String msg) {
                        ApiResultHandler.getInstance().handleResult(activity, code, msg);
                    }
                }
        );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so a finished activity receives no more events.
        EventBus.getDefault().unregister(this);
    }
}
