/*
 * Shows a maintenance product's detail page. It reads the sku id and order type from the intent,
 * loads the SKU detail, then the list of selectable service items, and fills the image, name,
 * price and a two-tab pager of details and comments. EventBus events update the chosen-service
 * label, the discount prices and the comment count in the second tab's title. The service row and
 * the bottom buttons open MaintainDetailsDialog, which appears only once both skuDetails and
 * skuSuperIds are loaded. The cart button opens login or the cart, depending on whether a stored
 * LoginBean exists.
 */
package com.galtalor.ui.tab1.activity;

import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.tablayout.SlidingTabLayout;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BaseTransparentActivity;
import com.galtalor.bean.event.AllDialogEventBean;
import com.galtalor.bean.event.HomeEventBean;
import com.galtalor.bean.event.MaintainDetailsDialogEventBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.SKUDetailsBean;
import com.galtalor.bean.result.SkuCommentChangeStringBean;
import com.galtalor.bean.result.SkuSuperIDBean;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.dialog.MaintainDetailsDialog;
import com.galtalor.ui.dialog.ServiceEnsureDialog;
import com.galtalor.ui.tab1.adapter.TabPagerAdapter;
import com.galtalor.ui.tab1.fragment.GoodsDetailsFragment;
import com.galtalor.ui.tab1.fragment.MaintainCommentFragment;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.FrescoUtils;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.ScreenUtils;
import com.galtalor.utils.SpanUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.widget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MaintainDetailsActivity extends BaseTransparentActivity {
    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.goods_sdv)
    SimpleDraweeView goodsSdv;
    @BindView(R.id.normal_ll)
    LinearLayout normalLl;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.discounts_tv)
    TextView discountsTv;
    @BindView(R.id.discounts_price_tv)
    TextView discountsPriceTv;
    @BindView(R.id.discounts_no_price_tv)
    TextView discountsNoPriceTv;
    @BindView(R.id.service_item_tv)
    TextView serviceItemTv;
    @BindView(R.id.service_item_name_tv)
    TextView serviceItemNameTv;
    @BindView(R.id.service_item_ll)
    LinearLayout serviceItemLl;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.tabViewPager)
    ViewPager tabViewPager;
    @BindView(R.id.shop_tv)
    TextView shopTv;
    @BindView(R.id.add_shop_tv)
    TextView addShopTv;
    @BindView(R.id.repairs_tv)
    TextView repairsTv;
    /**
     * Intent extra "id", or -1 when absent. It is passed unchanged to both network requests and
     * the detail fragment.
     */
    private long skuId;
    /**
     * Null until loadSkuDetail succeeds. showMaintainDialog does nothing while it is null.
     */
    private SKUDetailsBean skuDetails;
    /**
     * Created on first show and then reused, so it keeps the skuDetails and list it was built
     * with.
     */
    private MaintainDetailsDialog detailsDialog;
    private ServiceEnsureDialog serviceEnsureDialog;
    /**
     * Empty until loadSkuSuperIds succeeds. While it is empty, showMaintainDialog fetches it
     * before showing anything.
     */
    private List<SkuSuperIDBean> skuSuperIds = new ArrayList<>();
    /**
     * Intent extra "order", default 2. It is copied onto every service item the server returns.
     */
    private int orderType;
    private TabPagerAdapter tabAdapter;
    /**
     * Labels for the details tab and the comments tab. skuComment rewrites the comments label at
     * runtime with the real count.
     */
    private final String[] tabTitles = {"商品详情", "评论(0)"};
    private BaseDao<LoginBean> loginDao;
    /**
     * Snapshot of stored login records, where an empty list means no user. It is read in initViews
     * and read again in onRestart.
     */
    private List<LoginBean> loginBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_maintain_details;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected boolean isOverlayEnabled() {
        return true;
    }

    @Override
    protected void initOverlay() {
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    @Override
    public void initViews() {
        LogUtils.logDebug(className + "————initView（）————1");
        // Registered here and unregistered in onDestroy, so the three @Subscribe methods receive
        // events only while this screen exists.
        EventBus.getDefault().register(this);
        titleTv.setText("");
        loginDao = new BaseDao<>();
        loginBeans = loginDao.QueryAll(LoginBean.class);
        skuId = getIntent().getLongExtra("id", -1);
        orderType = getIntent().getIntExtra("order", 2);
        ((LinearLayout) emptyView.findViewById(R.id.empty_layout)).setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        // Tapping the empty or error view retries the detail request with the same id.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadSkuDetail(skuId);
            }
        });
        discountsNoPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间添加删除线
        // Both discount labels start hidden. Only a flag-2 MaintainDetailsDialogEventBean with
        // non-empty text makes them visible.
        discountsTv.setVisibility(View.GONE);
        discountsNoPriceTv.setVisibility(View.GONE);
        loadSkuDetail(skuId);
    }

    /**
     * Builds a new adapter on every successful detail load: tab 0 is GoodsDetailsFragment with the
     * intent's sku id and the content image, and tab 1 is MaintainCommentFragment with the
     * response's base id.
     */
    private void setupViewPager(long skuBaseId, String contentImage) {
        LogUtils.logDebug(className + "————setupViewPager（）————2");
        tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabAdapter.addFragment(GoodsDetailsFragment.newInstance(skuId, contentImage), tabTitles[0]);
        tabAdapter.addFragment(MaintainCommentFragment.newInstance(skuBaseId), tabTitles[1]);
        tabViewPager.setAdapter(tabAdapter);
        // With two pages the limit is 1, so neither fragment is dropped when the user switches
        // tabs.
        tabViewPager.setOffscreenPageLimit(tabAdapter.getCount() - 1);
        tabViewPager.setCurrentItem(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void skuComment(SkuCommentChangeStringBean bean) {
        // Index 1 is the comments tab. For example, totalRecord 12 gives the title "评论(12)". The
        // titles exist only after showSkuDetail has attached the pager to tabLayout.
        tabLayout.getTitleView(1).setText("评论(" + bean.getTotalRecord() + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void AfterEightPoints(AllDialogEventBean bean) {
        // Only events with flag 7 are handled here. Within those, only value 1 opens the dialog,
        // and other values do nothing.
        if (!(bean.getFlag() == 7)) {
            return;
        }
        switch (bean.getValue()) {
            case 1:
                showMaintainDialog();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selector(MaintainDetailsDialogEventBean bean) {
        // Flag 1 updates the chosen-service row, and flag 2 updates the price labels. Any other
        // flag is ignored.
        switch (bean.getFlag()) {
            case 1:
                // When a service is selected, the label changes and the event's server text is
                // shown. When nothing is selected, the prompt comes back and the name is cleared.
                if (bean.isSelector()) {
                    serviceItemTv.setText("已选服务");
                    serviceItemNameTv.setText(bean.getServerStr());
                } else {
                    serviceItemTv.setText("请选择具体服务项");
                    serviceItemNameTv.setText("");
                }
                break;
            case 2:
                // Each discount label is hidden when its text is empty, so old text from an
                // earlier choice is not left on screen. The main price label is always
                // overwritten.
                if (StringUtils2.isEmpty(bean.getDiscountsStr())) {
                    discountsTv.setVisibility(View.GONE);
                } else {
                    discountsTv.setVisibility(View.VISIBLE);
                    discountsTv.setText(bean.getDiscountsStr());
                }
                discountsPriceTv.setText(bean.getDiscountsPriceStr());
                if (StringUtils2.isEmpty(bean.getDiscountsPriceNoStr())) {
                    discountsNoPriceTv.setVisibility(View.GONE);
                } else {
                    discountsNoPriceTv.setVisibility(View.VISIBLE);
                    discountsNoPriceTv.setText(bean.getDiscountsPriceNoStr());
                }
                break;
        }
    }

    /**
     * Six ids route here. MaintainDetailsActivity_ViewBinding attaches the listeners that call
     * this method.
     */
    @OnClick({R.id.back_iv, R.id.service_item_ll, R.id.service_ensure_ll, R.id.repairs_tv, R.id.shop_tv, R.id.add_shop_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.service_item_ll:
                showMaintainDialog();
                break;
            case R.id.service_ensure_ll:
                // Created lazily on first tap and reused afterwards.
                if (serviceEnsureDialog == null) {
                    serviceEnsureDialog = new ServiceEnsureDialog(activity, R.style.Custom_Dialog);
                }
                serviceEnsureDialog.show();
                break;
            case R.id.repairs_tv:
                showMaintainDialog();
                break;
            case R.id.shop_tv:
                // Uses the loginBeans snapshot. Because onRestart reloads it, a login finished on
                // another screen counts once the user comes back here.
                if (loginBeans.size() == 0) {
                    ActivityNavigator.startActivity(this, LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(this, ShoppingCartNewActivity.class);
                }
                break;
            case R.id.add_shop_tv:
                showMaintainDialog();
                break;
        }
    }

    private void showMaintainDialog() {
        // Before the detail has loaded, taps on the service row or the bottom buttons are ignored.
        if (skuDetails == null) {
            return;
        }
        // If the service list has not arrived yet, it is fetched with isShowDialog true, so the
        // dialog opens when the response comes in.
        if (skuSuperIds.size() == 0) {
            loadSkuSuperIds(skuId, true);
        } else {
            if (detailsDialog == null) {
                detailsDialog = new MaintainDetailsDialog(activity, R.style.Custom_Dialog, skuDetails, skuSuperIds);
            }
            detailsDialog.show();
        }
    }

    private void loadSkuDetail(long skuBaseId) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skuIDDetail(skuBaseId),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object obj) {
                        showSkuDetail((SKUDetailsBean) obj);
                    }

                    protected void showSkuDetail(SKUDetailsBean bean) {
                        LogUtils.logDebug(className + "——SKU详情查询——" + bean.toString());
                        // The pager gets its adapter before it is attached to tabLayout, so the
                        // tab layout can read both page titles.
                        setupViewPager(bean.getSkuBaseId(), bean.getContentImage());
                        tabLayout.setViewPager(tabViewPager);
                        emptyView.showContent();
                        // Stored only after the pager is built. loadSkuSuperIds below reads it, so
                        // it must be set before that call.
                        skuDetails = bean;
                        FrescoUtils.loadUriToWidth(goodsSdv, bean.getImageUrl(), ScreenUtils.getScreenWidth());
                        nameTv.setText(bean.getName());
                        titleTv.setText(bean.getName());
                        // A zero or negative price shows the fixed text "30" instead of the real
                        // value. Otherwise the price goes through formatOneDecimal. In both cases
                        // the amount and "元" use size 16 and "起" uses size 14, all in orange.
                        if (bean.getPrice() <= 0) {
                            discountsPriceTv.setText(new SpanUtils().append("30" + "元").setFontSize(16, true).setForegroundColor(ContextCompat.getColor(activity, R.color.orange)).append("起").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(activity, R.color.orange)).create());
                        } else {
                            discountsPriceTv.setText(new SpanUtils().append(StringUtils2.formatOneDecimal(bean.getPrice()) + "元").setFontSize(16, true).setForegroundColor(ContextCompat.getColor(activity, R.color.orange)).append("起").setFontSize(14, true).setForegroundColor(ContextCompat.getColor(activity, R.color.orange)).create());
                        }
                        // Every successful detail load prefetches the service list without opening
                        // the dialog, so a later tap can show it at once.
                        loadSkuSuperIds(skuId, false);
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Errors go through the empty view, which the user can tap to retry.
                        ApiResultHandler.getInstance().handleResultWithView(activity, code, message, emptyView);
                    }
                });
    }

    private void loadSkuSuperIds(long id, boolean isShowDialog) {
        subscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().skuSuperID(id),
                new RxSubscriber(activity, true) {
                    @Override
                    protected void _onNext(Object obj) {
                        showSkuSuperIds((List<SkuSuperIDBean>) obj);
                    }

                    protected void showSkuSuperIds(List<SkuSuperIDBean> list) {
                        // The response list itself becomes the field and is then modified in
                        // place.
                        skuSuperIds = list;
                        for (int i = 0; i < skuSuperIds.size(); i++) {
                            skuSuperIds.get(i).setOrderType(orderType);
                        }
                        // An extra "其它" entry is added after the server's items, with type 3,
                        // orderType 3, prepayment 30, and the id and city code taken from
                        // skuDetails. skuDetails is always set here, because this method is only
                        // called after a successful detail load or after showMaintainDialog's null
                        // check. Even an empty server list therefore leaves one item in
                        // skuSuperIds.
                        SkuSuperIDBean item = new SkuSuperIDBean();
                        item.setType(3);
                        item.setName("其它");
                        item.setOrderType(3);
                        item.setPrepayment(Double.valueOf("30"));
                        item.setId(skuDetails.getId());
                        item.setCityCode(skuDetails.getCityCode());
                        skuSuperIds.add(item);
                        if (isShowDialog) {
                            // An existing dialog is shown as it was built and is not rebuilt with
                            // this new list.
                            if (detailsDialog == null) {
                                detailsDialog = new MaintainDetailsDialog(activity, R.style.Custom_Dialog, skuDetails, skuSuperIds);
                            }
                            detailsDialog.show();
                        }
                    }

                    @Override
                    protected void _onError(int code, String message) {
                        // Errors here only go through handleResult without touching the empty
                        // view, because the detail content is already shown by then.
                        ApiResultHandler.getInstance().handleResult(activity, code, message);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.logDebug(className + "——onRestart()——");
        // Login records are reread on return, so the cart button reflects a login made elsewhere.
        // If a user now exists, HomeEventBean(1) is posted to other subscribers.
        loginDao = new BaseDao<>();
        loginBeans = loginDao.QueryAll(LoginBean.class);
        if (loginBeans.size() != 0) {
            EventBus.getDefault().post(new HomeEventBean(1));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
