/*
 * Builds the home screen: a banner carousel, a single leaderboard ad, a paged grid of service
 * types, two-column lists of recommended and popular services, a city switcher and a cart badge.
 * All remote data is keyed by the shared area code in AppConstants, so every path that changes the
 * area ends by calling the same group of loaders again. Those paths are the first location event,
 * the city picker, a failed area check and pull-to-refresh. Each loader subscribes through
 * RxManager and fills its views in the subscriber callbacks. EventBus events from elsewhere in the
 * app reload the login record, refresh or decrement the cart badge, or stop progress indicators.
 * Login state is the first LoginBean from the local DAO, and its token drives the cart and
 * last-login requests.
 */
package com.galtalor.ui.tab1.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jaeger.library.StatusBarUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.galtalor.R;
import com.galtalor.base.BasePermissionFragment;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.AreaMapLocationEventBean;
import com.galtalor.bean.event.HomeEventBean;
import com.galtalor.bean.event.MainLoginEventBean;
import com.galtalor.bean.result.AdInfoBean;
import com.galtalor.bean.result.LoginBean;
import com.galtalor.bean.result.OpenCitysBean;
import com.galtalor.bean.result.RecommendsBean;
import com.galtalor.bean.result.ServiceTypeBean;
import com.galtalor.configure.GlideImageLoaderBanner;
import com.galtalor.lib.greendao.base.BaseDao;
import com.galtalor.lib.rx.RxManager;
import com.galtalor.lib.rx.RxModel;
import com.galtalor.lib.rx.RxSubscriber;
import com.galtalor.ui.LoginActivity;
import com.galtalor.ui.SonicAgentWebActivity;
import com.galtalor.ui.dialog.AddressDialog;
import com.galtalor.ui.dialog.AddressSelectedListener;
import com.galtalor.ui.tab1.activity.FAQActivity;
import com.galtalor.ui.tab1.activity.GoodsCategoryActivity;
import com.galtalor.ui.tab1.activity.MaintainDetailsActivity;
import com.galtalor.ui.tab1.adapter.HomeHotServiceAdapter;
import com.galtalor.ui.tab1.adapter.RecommendAdapter;
import com.galtalor.ui.tab1.adapter.WndAdapter;
import com.galtalor.ui.tab3.activity.ShoppingCartNewActivity;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.DateUtils2;
import com.galtalor.utils.LocationManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.PhoneUtils;
import com.galtalor.utils.StringUtils2;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.ApiResultHandler;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.BasicsHeader;
import com.galtalor.widget.EmptyView;
import com.galtalor.widget.GridViewPagerView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscription;

/**
 * 首页
 */
public class HomeFragment extends BasePermissionFragment {
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.leaderboard_iv)
    ImageView leaderboardIv;
    @BindView(R.id.banner)
    Banner mBanner;//轮播图
    @BindView(R.id.location_city_tv)
    TextView locationCityTv;
    @BindView(R.id.location_district_tv)
    TextView locationDistrictTv;
    @BindView(R.id.location_ll)
    LinearLayout locationLl;
    @BindView(R.id.customer_iv)
    ImageView customerIv;
    /**
     * Pull-to-refresh container; its header is stopped by finishRefresh in the ad load callbacks,
     * on success or error.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.nsv_view)
    NestedScrollView nsvView;
    @BindView(R.id.empty_view)
    EmptyView emptyView;
    @BindView(R.id.title_ll)
    LinearLayout titleLl;

    @BindView(R.id.shop_circle_text)
    CircleTextImageView shopCircleText;
    @BindView(R.id.shop_rl)
    RelativeLayout shopRl;

    @BindView(R.id.grid_view_page)
    GridViewPagerView gridViewPage;//服务项

    @BindView(R.id.wnd_oneLevel_name_tv)
    TextView wndOneLevelNameTv;//万能盾
    @BindView(R.id.wnd_twoLevel_name_tv)
    TextView wndTwoLevelNameTv;//万能盾
    @BindView(R.id.wnd_more_ll)
    LinearLayout wndMoreLl;//万能盾-更多
    @BindView(R.id.wnd_rv)
    RecyclerView wndRv;//万能盾

    @BindView(R.id.recommend_oneLevel_name_tv)
    TextView recommendOneLevelNameTv;//当季精选
    @BindView(R.id.recommend_twoLevel_name_tv)
    TextView recommendTwoLevelNameTv;//当季精选
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;

    @BindView(R.id.hot_rv)
    RecyclerView hotRt;//热门服务
    @BindView(R.id.top_iv)
    ImageView topIv;
    @BindView(R.id.bottom_iv)
    ImageView bottomIv;
    @BindView(R.id.top_rl)
    RelativeLayout topRl;

    /**
     * Handed to the permission base class by getPermissions; the customer-service button asks for
     * these before the call page opens.
     */
    private String[] permissions = new String[]{Manifest.permission.CALL_PHONE};
    private BaseDao<LoginBean> loginDao;
    /**
     * Cached rows from the local login table; an empty list means no user is logged in, and the
     * token of entry 0 is used for cart and login-time requests. It is reloaded on login events
     * and in checkLoginTime.
     */
    private List<LoginBean> loginList;

    private List<OpenCitysBean> openCitys = new ArrayList<>();//所有开通城市区域
    /**
     * Last province, city and district positions chosen in the picker, with -1 meaning none yet;
     * they are passed back to each new dialog so it reopens on the previous choice.
     */
    private int selectedProvinceIndex = -1;
    private int selectedCityIndex = -1;
    private int selectedDistrictIndex = -1;

    private AddressDialog cityPickerDialog;//城市选择
    /**
     * Ads behind the carousel, in the same order as bannerImageUrls, so a banner click position
     * indexes straight into this list.
     */
    private List<AdInfoBean> bannerAds = new ArrayList<>();
    private List<AdInfoBean> leaderboardAds = new ArrayList<>();

    /**
     * Image URLs built from bannerAds, one per ad, and given to the banner as its image source.
     */
    private List<String> bannerImageUrls = new ArrayList<>();
    private String bannerType = "user_banner";//轮播图
    private String leaderboardType = "leaderboard";//广告
    private String areaCode;
    private String provinceName;
    private String lastLocationKey;
    /**
     * Also cleared by the city picker and by the open-city check, so once the user picks or the
     * app falls back to the default area, later location events no longer reload the page.
     */
    private boolean needLocate = true; //是否需要进行获取定位数据
    /**
     * Passed as the second RxSubscriber argument for city, service-type and cart requests; event
     * flag 3 turns it off for later requests, and initViews turns it back on.
     */
    private boolean showProgress = true;

    private WndAdapter wndAdapter;
    private String wndMoreLink;

    private RecommendAdapter recommendAdapter;//当季精选
    private List<ServiceTypeBean> serviceTypes = new ArrayList<>();

    private HomeHotServiceAdapter hotServiceAdapter;//热门服务

    private static final int NO_INDEX = -1;

    /**
     * Handles of the latest requests, stored in the inherited subscriptions list at fixed
     * positions: ads at 0, cities at 1, service types at 2, recommendations at 3 and the cart at
     * 4.
     */
    protected Subscription adSubscription;
    protected Subscription cityListSubscription;
    protected Subscription serviceTypeSubscription;
    protected Subscription recommendSubscription;
    protected Subscription cartSubscription;

    /**
     * Set in initViews from the theme window and read by the scroll listener to pick the title bar
     * colours that match the chosen images.
     */
    private boolean isHolidayTheme = false;

    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Lets the permission base class know what to request; only CALL_PHONE is listed.
     */
    @Override
    protected String[] getPermissions() {
        return permissions;
    }

    /**
     * Runs after the requested permission is granted and opens the phone page for the fixed
     * customer-service number.
     */
    @Override
    protected void onPermissionsReady() {
        super.onPermissionsReady();
        PhoneUtils.openPage("4000123456");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.logDebug(tag + "——onCreate()——");
        logLocationState();
    }

    /**
     * Sets up the theme, event bus, login cache, location start, the three two-column lists,
     * pull-to-refresh and the title fade. It does not load remote data itself; the first load is
     * driven by the location event in getLocation.
     */
    @Override
    protected void initViews() {
        LogUtils.logDebug(tag + "——initView()——");

        // Picks the special images only while the current time lies inside a fixed window, and the
        // else branch restores the normal ones; the flag keeps the title colours in step with the
        // images.
        if (System.currentTimeMillis() >= DateUtils2.parseDateTime("2019-06-24 00:00:00") && System.currentTimeMillis() <= DateUtils2.parseDateTime("2019-07-20 23:59:59")) {
            //启用特殊主题
            topIv.setImageResource(R.drawable.icon_home_top_zhou);
            bottomIv.setImageResource(R.drawable.icon_home_bottom_zhou);
            isHolidayTheme = true;
        } else {
            //启用正常主题
            topIv.setImageResource(R.drawable.icon_home_top);
            bottomIv.setImageResource(R.drawable.icon_home_bottom);
            isHolidayTheme = false;
        }

        // Makes the status bar translucent so the top image shows behind it, which is why the
        // title bar starts transparent.
        StatusBarUtil.setTranslucentForImageViewInFragment(getActivity(), 0, null);
        showProgress = true;

        logLocationState();

        // Starts a fresh list for this view; the loaders insert at fixed positions into it, so it
        // must exist before any load runs.
        subscriptions = new ArrayList<>();
        // The guard avoids a second registration if the view is built again while the fragment
        // instance lives on; EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        loginDao = new BaseDao<>();
        loginList = loginDao.QueryAll(LoginBean.class);
        LocationManager.getInstance().startLocation();

        ((LinearLayout) emptyView.findViewById(R.id.empty_layout)).setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Tapping the error or empty view retries the full set of loads for the current area.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAdInfo(bannerType);
                loadAdInfo(leaderboardType);
                loadOpenCitys(false);
                loadServiceTypes();
                loadRecommends(1);
                loadRecommends(2);
                refreshCartCount();
                checkLoginTime();
            }
        });

        wndAdapter = new WndAdapter(context);
        // Two columns; nested scrolling is turned off below so the outer NestedScrollView does all
        // scrolling and its listener sees every offset.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);//网格Manager
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        wndRv.setLayoutManager(gridLayoutManager);
        wndRv.setHasFixedSize(true);
        wndRv.setNestedScrollingEnabled(false);
        wndRv.setAdapter(wndAdapter);

        // Opens the item's URL in the web page activity, under the key "link".
        wndAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(tag + "——万能盾——" + position);
                Bundle bundle2 = new Bundle();
                bundle2.putString("link", wndAdapter.datas.get(position).getUrl());
                ActivityNavigator.startActivity(getActivity(), SonicAgentWebActivity.class, bundle2);
            }
        });

        //当季精选
        recommendAdapter = new RecommendAdapter(context);
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(context, 2);//网格Manager
        gridLayoutManager2.setSmoothScrollbarEnabled(true);
        gridLayoutManager2.setAutoMeasureEnabled(true);
        recommendRv.setLayoutManager(gridLayoutManager2);
        recommendRv.setHasFixedSize(true);
        recommendRv.setNestedScrollingEnabled(false);
        recommendRv.setAdapter(recommendAdapter);

        // Opens the detail screen with the item's SKU id and order set to 2, as the
        // popular-services list and the banner also do.
        recommendAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(tag + "——当季精选——" + position);
                Bundle bundle3 = new Bundle();
                bundle3.putLong("id", recommendAdapter.datas.get(position).getSkuId());
                bundle3.putInt("order", 2);
                ActivityNavigator.startActivity(getActivity(), MaintainDetailsActivity.class, bundle3);
            }
        });

        //热门服务
        hotServiceAdapter = new HomeHotServiceAdapter(context);
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(context, 2);//网格Manager
        gridLayoutManager3.setSmoothScrollbarEnabled(true);
        gridLayoutManager3.setAutoMeasureEnabled(true);
        hotRt.setLayoutManager(gridLayoutManager3);
        hotRt.setHasFixedSize(true);
        hotRt.setNestedScrollingEnabled(false);
        hotRt.setAdapter(hotServiceAdapter);

        hotServiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                LogUtils.logDebug(tag + "——热门服务——" + position);
                Bundle bundle4 = new Bundle();
                bundle4.putLong("id", hotServiceAdapter.datas.get(position).getSkuId());
                bundle4.putInt("order", 2);
                ActivityNavigator.startActivity(getActivity(), MaintainDetailsActivity.class, bundle4);
            }
        });

        // Only pull-down refresh is used: load more is disabled and the onLoadMore callback is
        // empty.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshHeader(new BasicsHeader(context));
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 2000 ms before reloading, so the refresh header stays visible at least
                // that long; the header is closed by finishRefresh in the ad callbacks.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        locationCityTv.setText(AppConstants.city);
                        locationDistrictTv.setText(AppConstants.district);
                        loadAdInfo(bannerType);
                        loadAdInfo(leaderboardType);
                        loadOpenCitys(false);
                        loadServiceTypes();
                        loadRecommends(1);
                        loadRecommends(2);
                        refreshCartCount();
                        checkLoginTime();
                    }
                }, 2000);
            }
        });

        //nsvView滑动监听
        nsvView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                LogUtils.logDebug(tag + "——scrollY——" + scrollY);
                // Fades the title bar in over the first 30 px of scroll. For scrollY 15 the alpha
                // is 15/30 × 255 = 127.5, cast to 127, so half opaque; from 30 px on the solid
                // theme colour is used.
                if (scrollY < 30) {
                    float alpha = ((float) scrollY / 30) * 255;
                    if (isHolidayTheme) {
                        titleLl.setBackgroundColor(Color.argb((int) alpha, 225, 70, 7));
                    } else {
                        titleLl.setBackgroundColor(Color.argb((int) alpha, 251, 135, 3));
                    }
                } else {
                    if (isHolidayTheme) {
                        titleLl.setBackgroundColor(ContextCompat.getColor(context, R.color.title_color));
                    } else {
                        titleLl.setBackgroundColor(ContextCompat.getColor(context, R.color.orange));
                    }
                }
            }
        });
    }

    /**
     * Dispatches on the event flag: 1 reloads the login cache, 2 refreshes the cart badge, 3 stops
     * progress display for later requests, and 4 lowers the badge by one. Other flags are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHome(HomeEventBean bean) {
        switch (bean.getFlag()) {
            case 1:
                loginList = loginDao.QueryAll(LoginBean.class);
                break;
            case 2:
                refreshCartCount();
                break;
            case 3:
                showProgress = false;
                break;
            case 4:
                String numStr = shopCircleText.getTextString();
                // Parses the badge text as an integer and writes back one less; for badge "3" the
                // result is "2".
                shopCircleText.setText(String.valueOf(Integer.valueOf(numStr) - 1));
                break;
        }
    }

    /****************************************重新登录  Event Bus******************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshHomeLogin(MainLoginEventBean bean) {
        // Both branches reload the login cache and then refresh the cart badge, so the flag on the
        // event does not change what happens.
        LogUtils.logDebug(tag + "——重新登录——");
        if (bean.isRefreshLoginBean()) {
            loginList = loginDao.QueryAll(LoginBean.class);
            refreshCartCount();
        } else {
            loginList = loginDao.QueryAll(LoginBean.class);
            refreshCartCount();
        }
    }

    /*****************************************获取定位数据  Event Bus****************************************************/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(AreaMapLocationEventBean bean) {
        // Acts only on the first location result; every branch sets needLocate to false, so later
        // location events are ignored.
        if (needLocate) {
            logLocationState();
            if (bean.isSucceed()) {//定位成功
                // Accepts the fix only when the shared area code, district and city are all
                // non-empty, but the labels show the city and district from the event itself.
                if (!StringUtils2.isEmpty(AppConstants.areaCode) && !StringUtils2.isEmpty(AppConstants.district) && !StringUtils2.isEmpty(AppConstants.city)) {//定位成功，有数据
                    needLocate = false;
                    locationCityTv.setText(bean.getaMapLocation().getCity());
                    locationDistrictTv.setText(bean.getaMapLocation().getDistrict());
                    LogUtils.logDebug(tag + "——首页——定位——定位成功，有数据");
                } else {
                    // With a fix but no usable area data, the shared area is set to a fixed
                    // default area code, district and city, and the labels show that default.
                    AppConstants.areaCode = "110108";
                    AppConstants.district = "海淀区";
                    AppConstants.city = "北京市";
                    locationCityTv.setText(AppConstants.city);
                    locationDistrictTv.setText(AppConstants.district);
                    needLocate = false;
                    LogUtils.logDebug(tag + "——首页——定位——定位成功，但是没有数据");
                }
            } else {//定位失败时
                AppConstants.areaCode = "110108";
                AppConstants.district = "海淀区";
                AppConstants.city = "北京市";
                locationCityTv.setText(AppConstants.city);
                locationDistrictTv.setText(AppConstants.district);
                needLocate = false;
                LogUtils.logDebug(tag + "——首页——定位——定位失败");
            }

            // Loads every section for the chosen area. refreshCartCount runs before
            // checkLoginTime, so it uses the login cache as it stood before checkLoginTime reloads
            // it.
            loadAdInfo(bannerType);
            loadAdInfo(leaderboardType);
            loadOpenCitys(false);
            loadServiceTypes();
            loadRecommends(1);
            loadRecommends(2);
            refreshCartCount();
            checkLoginTime();
        }

    }

    /**
     * Configures the carousel from bannerImageUrls and starts it; it is called only after a banner
     * response with at least one image. start must come after all the setters.
     */
    private void initBanner() {
        //设置指示器样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoaderBanner());
        //设置图片网址或地址的集合
        mBanner.setImages(bannerImageUrls);
        //设置轮播的动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //轮播图片间隔时间(单位毫秒)
        mBanner.setDelayTime(2000);
        //设置为自动轮播
        mBanner.isAutoPlay(true);
        //设置ViewPager可滑动
        mBanner.setViewPagerIsScroll(true);
        //设置指示器位置
        mBanner.setIndicatorGravity(7);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {//点击轮播图时
                LogUtils.logDebug(tag + "——点击轮播图——position——");
                // Ignores positions beyond the stored ads, so a click never indexes past
                // bannerAds.
                if (position >= bannerAds.size()) {
                    return;
                }
                // Status 1 opens the detail screen by SKU city id, status 2 opens the image link
                // in the web page when the link is non-empty, and status 3 does nothing.
                if (bannerAds.get(position).getStatus() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", bannerAds.get(position).getSkuCityId());
                    bundle.putInt("order", 2);
                    ActivityNavigator.startActivity(getActivity(), MaintainDetailsActivity.class, bundle);
                } else if (bannerAds.get(position).getStatus() == 2) {
                    if (!StringUtils2.isEmpty(bannerAds.get(position).getImgLink())) {
                        Bundle bundle2 = new Bundle();
                        bundle2.putString("link", bannerAds.get(position).getImgLink());
                        ActivityNavigator.startActivity(getActivity(), SonicAgentWebActivity.class, bundle2);
                    }
                } else if (bannerAds.get(position).getStatus() == 3) {

                }
            }
        });
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    // 初始化服务项
    private void initServiceGrid(final List<ServiceTypeBean> types) {
        // Ten service types per page; a click passes the clicked type's name, city code and id,
        // plus the whole serviceTypes list and the position, to the category screen.
        gridViewPage.setPageSize(10)
                .setHasCustomOval(true)
                .setGridItemClickListener(new GridViewPagerView.GridItemClickListener() {
                    @Override
                    public void click(int type, int position, String name) {
                        LogUtils.logDebug(tag + "——点击服务项——" + types.get(position).getName() + "——" + position);
                        Bundle bundle = new Bundle();
                        bundle.putString("name", types.get(position).getName());
                        bundle.putString("cityCode", types.get(position).getCityCode());
                        bundle.putLong("serviceId", types.get(position).getId());
                        // Sends the field serviceTypes, which handleServiceTypes sets to the same
                        // list that was passed to this grid.
                        bundle.putParcelableArrayList("beanList", (ArrayList<ServiceTypeBean>) serviceTypes);
                        bundle.putInt("position", position);
                        ActivityNavigator.startActivity(getActivity(), GoodsCategoryActivity.class, bundle);
                    }
                })
                .init(types);
    }

    /**
     * One handler for the header buttons; the bundle is only filled for the branches that pass
     * extras.
     */
    @OnClick({R.id.search_ll, R.id.wnd_more_ll, R.id.leaderboard_iv, R.id.location_ll, R.id.customer_iv, R.id.shop_rl})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.search_ll:
                ActivityNavigator.startActivity(getActivity(), FAQActivity.class);
                break;
            case R.id.wnd_more_ll://万能盾--更多
                if (!StringUtils2.isEmpty(wndMoreLink)) {
                    bundle.putString("link", wndMoreLink);
                    ActivityNavigator.startActivity(getActivity(), SonicAgentWebActivity.class, bundle);
                }
                break;
            case R.id.leaderboard_iv://广告
                LogUtils.logDebug(tag + "——广告——");
                // Uses only the first leaderboard ad, with the same status rules as a banner
                // click: 1 opens details, 2 opens a non-empty link, 3 does nothing.
                if (leaderboardAds.get(0).getStatus() == 1) {
                    bundle.putLong("id", leaderboardAds.get(0).getSkuCityId());
                    bundle.putInt("order", 2);
                    ActivityNavigator.startActivity(getActivity(), MaintainDetailsActivity.class, bundle);
                } else if (leaderboardAds.get(0).getStatus() == 2) {
                    if (!StringUtils2.isEmpty(leaderboardAds.get(0).getImgLink())) {
                        bundle.putString("link", leaderboardAds.get(0).getImgLink());
                        ActivityNavigator.startActivity(getActivity(), SonicAgentWebActivity.class, bundle);
                    }
                } else if (leaderboardAds.get(0).getStatus() == 3) {

                }
                break;
            case R.id.location_ll://切换城市
                // With no city list yet, this only starts a load; showPicker is false, so the user
                // must tap again after it arrives.
                if (openCitys == null || openCitys.size() == 0) {
                    loadOpenCitys(false);
                } else {
                    showCityPicker();
                }
                break;
            case R.id.customer_iv://客服
                applyForPermission();
                break;
            case R.id.shop_rl://购物车
                // Without a login record the login screen opens in place of the cart.
                if (loginList.size() == 0) {
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                } else {
                    ActivityNavigator.startActivity(getActivity(), ShoppingCartNewActivity.class);
                }
                break;
        }
    }

    //城市选择
    private void showCityPicker() {
        // Builds a new dialog over the current city tree on each call, restoring the last picked
        // indices.
        cityPickerDialog = new AddressDialog(context, R.style.Custom_Dialog, openCitys);
        cityPickerDialog.setIndex(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex);
        cityPickerDialog.setOnAddressSelectedListener(new AddressSelectedListener() {
            @Override
            public void onAddressSelected(OpenCitysBean provinceBean, OpenCitysBean.ChildrenListBeanX cityBean, OpenCitysBean.ChildrenListBeanX.ChildrenListBean districtBean) {
                LogUtils.logDebug(tag + "——" + provinceBean.getFullName() + "——" + cityBean.getFullName() + "——" + districtBean.getFullName());
                // A manual pick turns off the use of location data, sets the shared area from the
                // chosen district and city and the province name, then reloads every section. It
                // does not call checkLoginTime.
                AppConstants.IS_LOCATION_ENABLED = false;
                needLocate = false;
                AppConstants.areaCode = districtBean.getAdcode();
                AppConstants.district = districtBean.getFullName();
                AppConstants.city = cityBean.getFullName();
                AppConstants.selectedAddress = provinceBean.getFullName();
                locationCityTv.setText(AppConstants.city);
                locationDistrictTv.setText(AppConstants.district);
                loadAdInfo(bannerType);
                loadAdInfo(leaderboardType);
                loadOpenCitys(false);
                loadServiceTypes();
                loadRecommends(1);
                loadRecommends(2);
                refreshCartCount();
                cityPickerDialog.dismiss();
            }

            @Override
            public void onIndexChanged(int provinceIndex, int cityIndex, int districtIndex) {
                // Tracks the picker's current positions so the next dialog opens on them, even
                // when the user cancels.
                selectedProvinceIndex = provinceIndex;
                selectedCityIndex = cityIndex;
                selectedDistrictIndex = districtIndex;
            }

            @Override
            public void onCancel() {
                cityPickerDialog.dismiss();
            }
        });
        cityPickerDialog.show();
    }

    //广告
    private void loadAdInfo(final String type) {
        // Copies the shared city and district into the labels, then requests ads of the given type
        // for the shared area code; the type decides which branch handles the reply.
        locationCityTv.setText(AppConstants.city);
        locationDistrictTv.setText(AppConstants.district);
        adSubscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().adInfo(type, AppConstants.areaCode),
                new RxSubscriber(context, false) {
                    @Override
                    protected void _onNext(Object result) {
                        handleAds((List<AdInfoBean>) result);
                    }

                    protected void handleAds(List<AdInfoBean> list) {
                        // Success shows the content and stops the refresh header. Both ad calls do
                        // this, so whichever finishes first stops it.
                        emptyView.showContent();
                        refreshLayout.finishRefresh();

                        LogUtils.logDebug(tag + "——轮播图——" + list.toString());
                        // The old list is cleared and the field then points at the response, and
                        // the URL list is rebuilt in the same order; with no images the carousel
                        // is left as it was.
                        if (type.equals(bannerType)) {
                            bannerAds.clear();
                            bannerAds = list;
                            bannerImageUrls.clear();
                            for (int j = 0; j < list.size(); j++) {
                                bannerImageUrls.add(list.get(j).getImgUrl());
                            }
                            if (bannerImageUrls.size() != 0) {
                                initBanner();
                            }
                        } else if (type.equals(leaderboardType)) {//广告
                            leaderboardAds.clear();
                            leaderboardAds = list;
                            if (leaderboardAds == null || leaderboardAds.size() == 0) {//没有leaderboard的数据
                                leaderboardIv.setVisibility(View.GONE);
                            } else {//有leaderboard的数据
                                leaderboardIv.setVisibility(View.VISIBLE);
                                // Chooses the GIF loader by file extension, ignoring case: a URL
                                // ending in ".gif" or ".GIF" is loaded as an animation, anything
                                // else as a still bitmap.
                                if (leaderboardAds.get(0).getImgUrl().toUpperCase().endsWith(".GIF")) {//GIF图片
                                    Glide.with(context).asGif().load(leaderboardAds.get(0).getImgUrl()).into(leaderboardIv);
                                } else {
                                    Glide.with(context).asBitmap().load(leaderboardAds.get(0).getImgUrl()).into(leaderboardIv);
                                }
                            }
                        }

                    }

                    @Override
                    protected void _onError(int code, String errorMsg) {
                        // Errors go to the shared handler with the empty view, and the refresh
                        // header is stopped here too so it never stays stuck.
                        ApiResultHandler.getInstance().handleResultWithView(context, code, errorMsg, emptyView);
                        refreshLayout.finishRefresh();
                    }
                }
        );

        // The ad subscription is always put at the front, moving the entries already present one
        // place back.
        subscriptions.add(0, adSubscription);

    }

    //获取开通城市
    private void loadOpenCitys(final boolean showPicker) {
        // Fetches the whole province, city and district tree of open areas. When showPicker is
        // true the picker opens as soon as the tree arrives; it then checks whether the current
        // area code is among the districts.
        cityListSubscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().chengeAllOpenCitys(),
                new RxSubscriber(context, showProgress) {
                    @Override
                    protected void _onNext(Object result) {
                        handleCitys((List<OpenCitysBean>) result);
                    }

                    protected void handleCitys(List<OpenCitysBean> list) {
                        LogUtils.logDebug(tag + "——获取城市列表——");
                        // The old list is cleared and the field then points at the new tree, which
                        // the picker and the location button use.
                        openCitys.clear();
                        openCitys = list;
                        if (showPicker) {
                            showCityPicker();
                        }

                        long currentTime = System.currentTimeMillis();
                        boolean areaHas = false;
                        // A full scan over every province, city and district, comparing each
                        // district adcode with the shared area code; a single match sets areaHas.
                        // The second log line reports the scan time in ms.
                        for (int g = 0; g < list.size(); g++) {
                            List<OpenCitysBean.ChildrenListBeanX> bean2 = list.get(g).getChildrenList();
                            for (int k = 0; k < bean2.size(); k++) {
                                List<OpenCitysBean.ChildrenListBeanX.ChildrenListBean> beans3 = bean2.get(k).getChildrenList();
                                for (int j = 0; j < beans3.size(); j++) {
                                    if (beans3.get(j).getAdcode().equals(AppConstants.areaCode)) {//区域ID包含当前城市
                                        areaHas = true;
                                    }
                                }
                            }
                        }
                        LogUtils.logDebug(tag + "——————" + areaHas);
                        LogUtils.logDebug(tag + "时间____" + (System.currentTimeMillis() - currentTime));

                        // If the current area is not open, the shared area falls back to the fixed
                        // default, location use is turned off and every section is loaded again,
                        // including this city list.
                        if (!areaHas) {
                            AppConstants.IS_LOCATION_ENABLED = false;
                            AppConstants.areaCode = "110108";
                            AppConstants.district = "海淀区";
                            AppConstants.city = "北京市";
                            locationCityTv.setText(AppConstants.city);
                            locationDistrictTv.setText(AppConstants.district);
                            needLocate = false;
                            LogUtils.logDebug(tag + "——首页——定位——定位失败");

                            loadAdInfo(bannerType);
                            loadAdInfo(leaderboardType);
                            loadOpenCitys(false);
                            loadServiceTypes();
                            loadRecommends(1);
                            loadRecommends(2);
                            refreshCartCount();
                            checkLoginTime();
                        }
                    }

                    @Override
                    protected void _onError(int code, String errorMsg) {
                        ApiResultHandler.getInstance().handleResult(context, code, errorMsg);
                    }
                }
        );

        // ArrayList.add(index, e) inserts and shifts later entries rather than replacing, and
        // needs index <= size(); with fewer entries the subscription is appended.
        subscriptions.add(Math.min(1, subscriptions.size()), cityListSubscription);

    }

    //获取服务项
    private void loadServiceTypes() {
        // Requests the service types for the shared area code, passing 0L as the second argument,
        // and builds the paged grid from the reply.
        serviceTypeSubscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().serviceType(AppConstants.areaCode, 0L),
                new RxSubscriber(context, showProgress) {
                    @Override
                    protected void _onNext(Object result) {
                        handleServiceTypes((List<ServiceTypeBean>) result);
                    }

                    protected void handleServiceTypes(final List<ServiceTypeBean> list) {
                        LogUtils.logDebug(tag + "——获取服务项——" + list.size());
                        // Kept so the grid click can pass the full list to the next screen.
                        serviceTypes = list;
                        emptyView.showContent();
                        initServiceGrid(list);
                    }

                    @Override
                    protected void _onError(int code, String errorMsg) {
                        ApiResultHandler.getInstance().handleResultWithView(context, code, errorMsg, emptyView);
                    }
                }
        );

        // Inserted at position 2 of the subscriptions list, moving any later entries back.
        subscriptions.add(2, serviceTypeSubscription);

    }

    /**
     * 获取服务数据
     *
     * @param type 1当季精选，2热门服务
     */
    private void loadRecommends(final int type) {
        // One method for two lists: type 1 fills the seasonal picks and their headings, type 2
        // fills the popular services. Both requests share the recommendSubscription field, so it
        // holds whichever call was made last.
        recommendSubscription = RxManager.getInstance().doSubscribeBean(RxModel.getInstance().recommends(AppConstants.areaCode, type),
                new RxSubscriber(context, false) {
                    @Override
                    protected void _onNext(Object result) {
                        handleRecommends((List<RecommendsBean>) result);
                    }

                    protected void handleRecommends(List<RecommendsBean> list) {
                        emptyView.showContent();
                        if (type == 1) {
                            LogUtils.logDebug(tag + "——当季精选数据——" + list.toString());
                            List<RecommendsBean> newRecommends = new ArrayList<>();
                            // Keeps at most the first two items. The headings are set from each
                            // kept item in turn, so the last one kept wins; with items A and B,
                            // B's names show, or the default text when B's name is empty. An empty
                            // list leaves the headings unchanged.
                            for (int j = 0; j < list.size(); j++) {
                                if (j == 2) {
                                    break;
                                }
                                newRecommends.add(list.get(j));

                                if (StringUtils2.isEmpty(list.get(j).getOneLevelName())) {//当季精选一级栏目字段
                                    recommendOneLevelNameTv.setText("当季精选");
                                } else {
                                    recommendOneLevelNameTv.setText(list.get(j).getOneLevelName());
                                }

                                if (StringUtils2.isEmpty(list.get(j).getTwoLevelName())) {//当季精选二级栏目字段
                                    recommendTwoLevelNameTv.setText("更多品质服务邀您体验");
                                } else {
                                    recommendTwoLevelNameTv.setText(list.get(j).getTwoLevelName());
                                }
                            }
                            recommendAdapter.setItems(newRecommends);
                        } else if (type == 2) {
                            LogUtils.logDebug(tag + "——热门服务数据——" + list.toString());
                            // Popular services show every item returned, with no limit.
                            hotServiceAdapter.setItems(list);
                        }
                    }

                    @Override
                    protected void _onError(int code, String errorMsg) {
                        if (type == 1) {
                            LogUtils.logDebug(tag + "——当季精选——onError——" + errorMsg);
                        } else if (type == 2) {
                            LogUtils.logDebug(tag + "——热门服务——onError——" + errorMsg);
                        }

                        // Errors from either list go to the shared handler with the empty view,
                        // after a debug line naming the list.
                        ApiResultHandler.getInstance().handleResultWithView(context, code, errorMsg, emptyView);
                    }
                }
        );

        // Inserted at position 3, moving any later entries back.
        subscriptions.add(3, recommendSubscription);

    }

    /************************************购物车******************************************/
    public void refreshCartCount() {
        // Hides the badge when no one is logged in. Otherwise it asks for the cart with the cached
        // token, passing 20 and 1, and reads the total from the raw JSON.
        if (loginList.size() == 0) {
            shopCircleText.setVisibility(View.INVISIBLE);
        } else {
            cartSubscription = RxManager.getInstance().doSubscribeString(RxModel.getInstance().myShoppingCartsToString(loginList.get(0).getToken(), 20, 1),
                    new RxSubscriber(context, showProgress) {
                        @Override
                        protected void _onNext(Object result) {
                            handleCartCount((String) result);
                        }

                        protected void handleCartCount(String result2) {
                            try {
                                // The reply carries result and desc as strings and totalRecord as
                                // a number. Any parse or conversion failure is caught and printed,
                                // which leaves the badge as it was.
                                JSONObject jsobOb = new JSONObject(result2);
                                if (!ApiResultHandler.getInstance().handleResultWithFlag(context, Integer.valueOf(jsobOb.getString("result")), jsobOb.getString("desc"))) {
                                    if (Integer.valueOf(jsobOb.getString("result")) == 1) {
                                        // A result of 1 shows totalRecord on the badge, or hides
                                        // it when the total is 0. Other results toast desc, but
                                        // only when the shared handler returns false.
                                        if (jsobOb.getInt("totalRecord") == 0) {
                                            shopCircleText.setVisibility(View.INVISIBLE);
                                        } else {
                                            shopCircleText.setText(jsobOb.getString("totalRecord"));
                                            shopCircleText.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        ToastUtils.show(context, jsobOb.getString("desc"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        protected void _onError(int code, String errorMsg) {
                            ApiResultHandler.getInstance().handleResult(context, code, errorMsg);
                        }
                    }
            );
            // Inserted at index 4, or appended when there are fewer entries; when no one is
            // logged in this insert is skipped.
            subscriptions.add(Math.min(4, subscriptions.size()), cartSubscription);
        }
    }

    //登录信息
    private void checkLoginTime() {
        // Reloads the login cache from the DAO first, so callers see fresh login state afterwards.
        // The request is sent only when a user is logged in and a selected area name is set; its
        // reply is not used here.
        loginList = loginDao.QueryAll(LoginBean.class);
        if (loginList.size() != 0) {//有登录信息
            if (!StringUtils2.isEmpty(AppConstants.selectedAreaName)) {
                RxManager.getInstance().doSubscribeBean(
                        RxModel.getInstance().lastLoginTime(loginList.get(0).getToken(), AppConstants.selectedAreaName),
                        new RxSubscriber(context, false) {
                            @Override
                            protected void _onNext(Object result) {
                                handleLoginTime((String) result);
                            }

                            protected void handleLoginTime(String bean3) {
                            }

                            @Override
                            protected void _onError(int code, String errorMsg) {

                            }
                        }
                );
            }
        }
    }


    private void logLocationState() {
        // Debug dump of the shared location and area state; it is called at creation, view setup,
        // resume and the first location event.
        LogUtils.logDebug(tag + "——是否已经定位——" + AppConstants.IS_UPDATE_CHECKED);
        LogUtils.logDebug(tag + "——是否使用定位数值——" + AppConstants.IS_LOCATION_ENABLED);
        LogUtils.logDebug(tag + "——区域编码——" + AppConstants.areaCode);
        LogUtils.logDebug(tag + "——定位区域——" + AppConstants.district);
        LogUtils.logDebug(tag + "——定位城市——" + AppConstants.city);
        LogUtils.logDebug(tag + "——定位省——" + AppConstants.selectedAddress);
    }

    /**
     * The carousel plays only while the fragment is started; onStop pauses it.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtils.logDebug(tag + "——onPause()——暂停——");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.logDebug(tag + "——onResume()——恢复——");
        logLocationState();
    }

    /**
     * Stops the carousel timer while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        //停止轮播
        mBanner.stopAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so the bus stops delivering events to this
        // fragment once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
