/*
 * Shows the signed-in user's shopping cart as a paged, pull-to-refresh list, keeps a selected
 * count and total for the self-operated items, and passes the chosen items to the purchase screen.
 * loadCarts fetches pages of 20, and filterCarts splits each batch by area code into ownCarts and
 * otherCarts, then rebuilds allCarts with own items first. Because of that order, a position below
 * ownCarts.size() names the same object in allCarts and ownCarts. Row actions arrive as
 * ShoppingCartEventBean posts and dialog answers arrive as AllDialogEventBean posts on the
 * EventBus, so the activity registers in initViews and unregisters in onDestroy.
 */
package com.galtalor.ui.tab3.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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
import com.galtalor.ui.tab3.adapter.ShoppingCartAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：购物车页面
 */
public class ShoppingCartActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    /**
     * Code sets this box on refresh, reload and per-row selection; onViewClicked reads it on click
     * to select or clear every own row.
     */
    @BindView(R.id.select_all_cb)
    CheckBox selectAllCb;
    @BindView(R.id.total_tv)
    TextView totalTv;
    /**
     * Serves as both the checkout button and the label showing the chosen count as "去报修（n）".
     */
    @BindView(R.id.accounts_tv)
    TextView accountsTv;
    /**
     * Hidden whenever the cart has no rows, so checkout and the total are not shown.
     */
    @BindView(R.id.bottom_ll)
    LinearLayout bottomLl;
    @BindView(R.id.shopp_rv)
    RecyclerView shoppRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Shows either the empty cart or a load error; a click on it behaves according to emptyState.
     */
    @BindView(R.id.empty_view)
    EmptyView emptyView;

    private BaseDao<LoginBean> loginDao;
    /**
     * Loaded once in initViews; its token goes with every cart request.
     */
    private LoginBean login;
    private ShoppingCartAdapter adapter;
    /**
     * Created on the first delete request and reused for later ones.
     */
    private BasicNewDialog dialog;

    // 当前页码
    private int page = 1;

    // 购物车全部数据，自营数据在前
    private List<ShoppingCartsBean> allCarts = new ArrayList<>();
    // 自营数据
    private List<ShoppingCartsBean> ownCarts = new ArrayList<>();
    // 非自营数据
    private List<ShoppingCartsBean> otherCarts = new ArrayList<>();

    // ———————————————— 业务数据 ————————————————
    // 待删除的位置
    private int pendingDeletePosition = 0;
    // 已选择的数量
    private int selectedCount = 0;
    // 已选数据的总金额
    private float totalPrice = 0.0f;

    // ———————————————— 空视图状态 ————————————————
    // 控制空视图的状态——1：空数据，2：加载失败，可重新刷新
    private int emptyState = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_cart;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    /**
     * Registers for events first, then wires the views and the refresh listener, and ends by
     * loading page 1.
     */
    @Override
    public void initViews() {
        // Paired with unregister in onDestroy; without it getSate and onClickDialog receive no
        // events.
        EventBus.getDefault().register(this);

        titleTv.setText("购物车");

        // 设置空视图铺满
        LinearLayout emptyLayout = (LinearLayout) emptyView.findViewById(R.id.empty_layout);
        // Gives the inner empty layout match-parent on both axes so the empty or error state fills
        // the view.
        RelativeLayout.LayoutParams empLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        emptyLayout.setLayoutParams(empLayoutParams);

        // ———————————————— 数据 ————————————————
        loginDao = new BaseDao<>();
        // Precondition: at least one LoginBean must be stored, or get(0) throws
        // IndexOutOfBoundsException before the screen is usable.
        login = loginDao.QueryAll(LoginBean.class).get(0);

        // ———————————————— 适配器 ————————————————
        adapter = new ShoppingCartAdapter(activity);
        shoppRv.setLayoutManager(new LinearLayoutManager(this));
        shoppRv.setAdapter(adapter);

        // ———————————————— 刷新 ————————————————
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(activity));
        // One listener handles both gestures; each waits 2000 ms before it acts, and postDelayed
        // on the layout runs the Runnable on the main thread.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() { // 刷新加载的监听
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) { // 上拉加载更多
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // page is advanced before the request; loadCarts steps it back when the
                        // next page is empty, so a later pull asks for the same page again.
                        page++;
                        loadCarts(); // 加载下一页的数据
                    }
                }, 2000);
            }


            @Override
            public void onRefresh(RefreshLayout refreshLayout) { // 下拉刷新
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A refresh restarts from page 1 and resets selection, because filterCarts
                        // rebuilds every list from the fresh page.
                        selectAllCb.setChecked(false);
                        selectedCount = 0;
                        accountsTv.setText("去报修（" + selectedCount + "）"); // * 回到初始值
                        page = 1;
                        loadCarts();
                    }
                }, 2000);
            }
        });

        // Label starts at zero chosen items.
        accountsTv.setText("去报修（" + selectedCount + "）");

        // ———————————————— 加载 ————————————————
        // 点击空视图后事件
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // emptyState 1 means the cart is empty, so the click posts MainEventBean(0) and
                // closes this screen. emptyState 2 means the last load failed, so the click resets
                // selection and reloads page 1.
                if (emptyState == 1) { // 数据为空——通知主页面
                    EventBus.getDefault().post(new MainEventBean(0));
                    // 关闭当前页面
                    finish();
                } else if (emptyState == 2) { // 加载失败——重新刷新
                    selectAllCb.setChecked(false);
                    selectedCount = 0;
                    accountsTv.setText("去报修（" + selectedCount + "）"); // * 回到初始值
                    page = 1;
                    loadCarts();
                }
            }
        });

        // 加载
        loadCarts();
    }

    // 重新计算已选自营数据的总金额和数量
    private void updateTotal() {
        // 重置总金额
        totalPrice = 0.0f;
        // count is rebuilt from the choose flags, separately from selectedCount, and this value is
        // what the label shows after the call.
        int count = 0;
        // 只遍历自营数据，把已选中的金额加起来
        for (int i = 0; i < ownCarts.size(); i++) {
            // Only own rows add to the total; rows in otherCarts never count toward it.
            if (ownCarts.get(i).isChoose()) {
                count = count + 1;

                // 活动类型包含 1 时按优惠方式计算
                if (Arrays.asList(ownCarts.get(i).getActivityType().split("、")).contains("1")) {
                    // In every mode, skuType 0 or 3 adds a flat 30 whatever the count, and skuType
                    // 2 adds prepayment × count with no discount. Only skuType 1 depends on the
                    // mode, and a mode code or skuType outside these cases adds nothing while the
                    // row is still counted.
                    switch (ownCarts.get(i).getPreferentialModeCode()) {
                        case 1: // 按百分比折算
                            // preferentialValue is a percentage: 80 becomes 0.8, so prepayment 50
                            // and count 2 add 50 × 0.8 × 2 = 80.
                            float discount = ((float) ownCarts.get(i).getPreferentialValue()) / 100f;
                            if (ownCarts.get(i).getSkuType() == 0 || ownCarts.get(i).getSkuType() == 3) { // 固定加 30
                                totalPrice = totalPrice + 30f;
                            } else if (ownCarts.get(i).getSkuType() == 2) {
                                // 预付款 * 数量
                                totalPrice = totalPrice + (((float) ownCarts.get(i).getPrepayment()) * ownCarts.get(i).getCount());
                            } else if (ownCarts.get(i).getSkuType() == 1) {
                                // 预付款 * 折扣 * 数量
                                totalPrice = totalPrice + (((float) ownCarts.get(i).getPrepayment()) * discount * ownCarts.get(i).getCount());
                            }
                            break;
                        case 2: // 达到限制金额后减去优惠值
                            if (ownCarts.get(i).getSkuType() == 0 || ownCarts.get(i).getSkuType() == 3) { // 固定加 30
                                totalPrice = totalPrice + 30f;
                            } else if (ownCarts.get(i).getSkuType() == 2) {
                                // 预付款 * 数量
                                totalPrice = totalPrice + (((float) ownCarts.get(i).getPrepayment()) * ownCarts.get(i).getCount());
                            } else if (ownCarts.get(i).getSkuType() == 1) {
                                // Threshold discount: the line amount is compared with
                                // limitedAmount. For example, prepayment 40 and count 3 give 120.
                                // With limit 100 and value 20 the row adds 100; with limit 150 it
                                // adds the full 120.
                                float onePricePromotion = (float) (ownCarts.get(i).getPrepayment() * ownCarts.get(i).getCount()); // * 个数的金额
                                if (onePricePromotion >= ownCarts.get(i).getLimitedAmount()) {  // * >= 限制金额
                                    // 合计金额 - 优惠值
                                    totalPrice = totalPrice + (float) (onePricePromotion - ownCarts.get(i).getPreferentialValue());
                                } else { // * < 限制金额
                                    // 按合计金额计算
                                    totalPrice = totalPrice + onePricePromotion;
                                }
                            }
                            break;
                        case 3: // 每件减去优惠值
                            // Per-item reduction: prepayment 50, value 10 and count 2 add (50 −
                            // 10) × 2 = 80.
                            if (ownCarts.get(i).getSkuType() == 0 || ownCarts.get(i).getSkuType() == 3) { // 固定加 30
                                totalPrice = totalPrice + 30f;
                            } else if (ownCarts.get(i).getSkuType() == 2) {
                                // 预付款 * 数量
                                totalPrice = totalPrice + (((float) ownCarts.get(i).getPrepayment()) * ownCarts.get(i).getCount());
                            } else if (ownCarts.get(i).getSkuType() == 1) {
                                // （预付款 - 优惠值） * 数量
                                totalPrice = totalPrice + (((float) (ownCarts.get(i).getPrepayment() - ownCarts.get(i).getPreferentialValue())) * ownCarts.get(i).getCount());
                            }
                            break;
                    }
                } else { // 无优惠
                    // No promotion: skuType 1 adds prepayment × count, e.g. 25 × 4 = 100.
                    if (ownCarts.get(i).getSkuType() == 0 || ownCarts.get(i).getSkuType() == 3) { // 固定加 30
                        totalPrice = totalPrice + 30f;
                    } else if (ownCarts.get(i).getSkuType() == 2) {
                        // 预付款 * 数量
                        totalPrice = totalPrice + (((float) ownCarts.get(i).getPrepayment()) * ownCarts.get(i).getCount());
                    } else if (ownCarts.get(i).getSkuType() == 1) {
                        // 单价 * 数量
                        totalPrice = totalPrice + (float) (ownCarts.get(i).getPrepayment() * ownCarts.get(i).getCount());
                    }
                }
            }
        }

        totalTv.setText(StringUtils2.formatTwoDecimals(totalPrice));
        // Overwrites any earlier label text, so after this call the label follows the choose flags
        // rather than selectedCount.
        accountsTv.setText("去报修（" + count + "）");
    }

    /**
     * Handles ShoppingCartEventBean posts on the main thread by stamp: 1 asks to delete, 2 changes
     * a quantity, 3 toggles one row, 4 reloads from page 1. Other stamps do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSate(ShoppingCartEventBean state) {
        switch (state.getStamp()) {
            case 1: // 删除购物车
                // The position is kept because the delete itself runs later, when the confirm
                // answer reaches onClickDialog.
                pendingDeletePosition = state.getPosition();
                LogUtils.logDebug(className + "——删除购物车——" + state.getPosition());
                // 显示二次确认弹框
                if (dialog == null) {
                    dialog = new BasicNewDialog(activity, R.style.Custom_Dialog, 2);
                }
                dialog.show();
                dialog.setContent("您确定要删除此服务？");
                break;
            case 2: // 更改购物车数量
                LogUtils.logDebug(className + "——修改购物车——" + state.getPosition());

                int positionEdit = state.getPosition();
                // id, type and problemId come from allCarts at the event position. The new count
                // and the row's TextView come from the event, so editCart changes the text only
                // after the server accepts.
                editCart(allCarts.get(positionEdit).getId(), state.getCount(), allCarts.get(positionEdit).getType(), allCarts.get(positionEdit).getProblemId(), state.getItemCountTextVew(), positionEdit);

                break;
            case 3: // 勾选一条数据
                LogUtils.logDebug(className + "——选择——" + state.getPosition());

                // 变更数据
                int position = state.getPosition();
                // For own rows both lists hold the same object, so these two calls set one flag.
                allCarts.get(position).setChoose(state.isChoose());
                ownCarts.get(position).setChoose(state.isChoose());

                if (state.isChoose()) { // 勾选
                    // selectedCount moves by one per toggle instead of being recounted.
                    selectedCount = selectedCount + 1; // 数量递增

                    accountsTv.setText("去报修（" + selectedCount + "）");

                    // 检查全选
                    boolean isAllSelect = true;
                    // The all-select box is ticked only when every own row is chosen; clearing any
                    // single row unticks it.
                    for (int i = 0; i < ownCarts.size(); i++) {
                        if (!ownCarts.get(i).isChoose()) {
                            isAllSelect = false;
                            break;
                        }
                    }
                    if (isAllSelect) {
                        selectAllCb.setChecked(true);
                    }
                } else { // 取消勾选
                    selectedCount = selectedCount - 1;
                    accountsTv.setText("去报修（" + selectedCount + "）");
                    selectAllCb.setChecked(false);
                }

                // * 更新对应金额
                updateTotal();

                break;
            case 4: // 重新加载
                // 回到初始状态
                selectAllCb.setChecked(false);
                // Same reset as a pull-to-refresh, followed by HomeEventBean(2) for the home
                // screen.
                selectedCount = 0;
                accountsTv.setText("去报修（" + selectedCount + "）"); // * 回到初始值
                page = 1;
                loadCarts();

                // 通知首页
                EventBus.getDefault().post(new HomeEventBean(2));
                break;
        }
    }

    // * 处理弹框的点击事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickDialog(AllDialogEventBean eventBean) {
        // Acts only on flag 2 with value 1, the delete confirmation. Any other answer, such as
        // cancel, does nothing, and the next delete request overwrites pendingDeletePosition.
        switch (eventBean.getFlag()) {
            case 2: // 删除购物车
                switch (eventBean.getValue()) {
                    case 1: // 确定
                        LogUtils.logDebug(className + "——确定删除购物车——" + pendingDeletePosition);
                        // 删除接口
                        deleteCart(allCarts.get(pendingDeletePosition).getId(), pendingDeletePosition);
                        break;
                }
                break;
        }
    }

    @OnClick({R.id.back_iv, R.id.accounts_tv, R.id.select_all_cb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.select_all_cb:
                // A CheckBox has already toggled when the click arrives, so isChecked is the new
                // state. Checking chooses every own row and sets selectedCount to their number;
                // other rows keep their flags.
                if (selectAllCb.isChecked()) { // 选中
                    // 把自营数据都勾选上
                    for (int i = 0; i < ownCarts.size(); i++) {
                        ownCarts.get(i).setChoose(true);
                    }
                    selectedCount = ownCarts.size();
                } else {
                    for (int i = 0; i < ownCarts.size(); i++) {
                        ownCarts.get(i).setChoose(false);
                    }
                    selectedCount = 0;
                }
                accountsTv.setText("去报修（" + selectedCount + "）");
                // The flags changed in place without setItems, so the whole list is redrawn.
                adapter.notifyDataSetChanged();

                // * 计算全选后该展示的金额
                updateTotal();

                break;
            case R.id.accounts_tv: // 结算
                List<ShoppingCartsBean> bean = new ArrayList<>();
                // Collects chosen rows from allCarts in display order. For example, if own rows 0
                // and 2 are chosen, the list passed on holds those two.
                for (int i = 0; i < allCarts.size(); i++) { // 判断哪些是选中状态
                    if (allCarts.get(i).isChoose()) {
                        bean.add(allCarts.get(i));
                    }
                }

                if (bean.size() == 0) {
                    ToastUtils.show(activity, "请选择服务");
                } else {
                    Bundle b = new Bundle();
                    // ArrayList is Serializable, so the cast holds; the list travels under the key
                    // "bean".
                    b.putSerializable("bean", (Serializable) bean);
                    ActivityNavigator.startActivity(this, ShoppingBuyActivity.class, b);
                }

                break;
        }
    }

    // * 加载数据方法
    public void loadCarts() {
        // Requests the current page with size 20 using the stored token. The callback branches on
        // page: page 1 replaces the lists and later pages append to them.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().myShoppingCarts(login.getToken(), 20, this.page), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object result) {
                onCartsLoaded((List<ShoppingCartsBean>) result);
            }

            protected void onCartsLoaded(List<ShoppingCartsBean> bean) {
                LogUtils.logDebug(className + "——购物车列表数据——" + bean.toString());
                // * 刷新
                if (page == 1) {
                    // An empty first page sets emptyState 1, so a tap on the empty view leads back
                    // to the main screen.
                    if (bean.size() == 0) {
                        emptyState = 1;
                        // 隐藏底部
                        bottomLl.setVisibility(View.GONE);
                        // 显示空布局
                        emptyView.showError();
                        emptyView.setIcons(ContextCompat.getDrawable(activity, R.drawable.icon_empty_shopping_cart));
                        emptyView.setText("购物车空空如也，");
                        emptyView.setButton("立即下单！");
                    } else {
                        bottomLl.setVisibility(View.VISIBLE);

                        // 数据排序
                        filterCarts(page, bean);

                        // * 显示正常布局
                        emptyView.showContent();

                        // 展示数据
                        adapter.setSelectedPosition(ownCarts.size());
                        adapter.setItems(allCarts);

                        // 计算应该展示的金额
                        updateTotal();
                    }
                    // 收起下拉刷新
                    refreshLayout.finishRefresh();
                    // Turns load-more back on after a refresh.
                    refreshLayout.setNoMoreData(false);
                } else { // * 加载
                    if (bean.size() == 0) { // 全部数据加载完成
                        // An empty later page undoes the increment made in onLoadMore.
                        page--;
                        ToastUtils.show(activity, "数据全部加载完毕");
                    } else {
                        // Rows appended from the new page need not be chosen, so the all-select
                        // box is cleared.
                        selectAllCb.setChecked(false); // 重置全选

                        // 数据排序
                        filterCarts(page, bean);

                        adapter.setSelectedPosition(ownCarts.size());
                        adapter.setItems(allCarts);
                    }

                    // 收起上拉加载
                    refreshLayout.finishLoadMore();
                }
            }

            // Any failure sets emptyState 2 so a tap on the empty view retries. It also closes
            // both refresh indicators and gives emptyView to the result handler so the error shows
            // there.
            @Override
            protected void _onError(int state, String msg) {
                // 状态刷新
                emptyState = 2;

                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                refreshLayout.setNoMoreData(false);
                page--;
                ApiResultHandler.getInstance().handleResultWithView(activity, state, msg, emptyView);
            }
        });
    }

    // * 对数据重新处理——自营和非自营分开，再合并为全部
    private void filterCarts(int pageN, List<ShoppingCartsBean> bean) {
        // 第一页的时候清空数据
        if (pageN == 1) {
            // Only page 1 clears the split lists; later pages append, so ownCarts and otherCarts
            // grow across pages.
            LogUtils.logDebug(className + "——过滤数据——filterBean（）当前页为=" + pageN + "——");
            ownCarts.clear();
            otherCarts.clear();
        }

        LogUtils.logDebug(className + "——filterBean（）——currentPage=" + pageN + "——size=" + bean.size());

        // Example: a page with A (own), B (other) and C (own) yields ownCarts [A, C], otherCarts
        // [B] and allCarts [A, C, B].
        for (int i = 0; i < bean.size(); i++) {
            // 地区编码与默认值相同的为自营
            if (bean.get(i).getAreaCode().equals(AppConstants.DEFAULT_AREA_CODE)) {
                ownCarts.add(bean.get(i));
            } else {
                otherCarts.add(bean.get(i));
            }
        }

        // 重点——自营数据在非自营数据之前
        allCarts.clear();
        // allCarts is rebuilt from both lists rather than appended to, which keeps every own row
        // ahead of every other row even when a later page brings more own rows.
        allCarts.addAll(ownCarts);
        allCarts.addAll(otherCarts);
        LogUtils.logDebug(className + "——适配数据——" + allCarts.size());
    }

    // * 删除购物车的方法
    private void deleteCart(long cartId, int positionV) {
        // Sends the delete and changes the local lists only after the server reports success.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().delShoppingCart(login.getToken(), cartId), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object result) {
                onDeleted((String) result);
            }

            protected void onDeleted(String msg) {
                LogUtils.logDebug(className + "——购物车删除——" + msg);
                // 提示删除成功
                ToastUtils.show(activity, "删除成功");

                // 通知首页
                EventBus.getDefault().post(new HomeEventBean(2));

                // * 从列表中删除这一条数据
                if (positionV < ownCarts.size()) { // 自营
                    // An own row sits at the same index in both lists, so both removals use
                    // positionV and the total is recomputed. For example, with 3 own rows,
                    // position 1 is own and position 3 is the first other row.
                    allCarts.remove(positionV);
                    ownCarts.remove(positionV);

                    // 重新计算自营金额
                    updateTotal();
                } else { // 非自营
                    allCarts.remove(positionV);
                }

                // 展示数据
                adapter.setSelectedPosition(ownCarts.size());
                adapter.setItems(allCarts);
                adapter.notifyDataSetChanged();

                // 判断是否没有数据了
                if (allCarts.size() == 0) {
                    // Deleting the last row shows the same empty state as an empty first page.
                    emptyState = 1;
                    // 隐藏底部
                    bottomLl.setVisibility(View.GONE);
                    // 显示空布局
                    emptyView.showError();
                    emptyView.setIcons(ContextCompat.getDrawable(activity, R.drawable.icon_empty_shopping_cart));
                    emptyView.setText("购物车空空如也，");
                    emptyView.setButton("立即下单！");
                }
            }

            @Override
            protected void _onError(int state, String msg) {
                // Failures go to the generic handler and leave the list unchanged.
                ApiResultHandler.getInstance().handleResult(activity, state, msg);
            }
        });
    }

    // * 更改购物车的方法
    private void editCart(long cartId, int count, int type, long problemId, TextView itemCountTextVew, int position) {
        // Sends the new quantity; the row text and the stored count change only after success, so
        // a failure leaves the old number shown.
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().editShoppingCart(login.getToken(), cartId, count, type, problemId), new RxSubscriber(activity, true) {
            @Override
            protected void _onNext(Object result) {
                onEdited((String) result);
            }

            protected void onEdited(String msg) {
                LogUtils.logDebug(className + "——购物车修改——" + msg);
                // 数值修改
                itemCountTextVew.setText(String.valueOf(count));
                // For own rows both lists hold the same object, so both setCount calls update one
                // item before the total is recomputed.
                allCarts.get(position).setCount(count);
                ownCarts.get(position).setCount(count);

                // * 重新计算自营金额
                updateTotal();

                ToastUtils.show(activity, "修改成功");
            }

            @Override
            protected void _onError(int state, String msg) {
                ApiResultHandler.getInstance().handleResult(activity, state, msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the register in initViews, so the bus drops its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
