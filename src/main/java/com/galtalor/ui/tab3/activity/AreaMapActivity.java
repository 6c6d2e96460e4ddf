/*
 * Lets the user pick an address by moving a map under a fixed center pin. Once location permission
 * is granted, the map, its location layer and a geocoder are set up. Each finished camera move
 * records the new center and reverse-geocodes it. A successful answer starts two independent
 * requests: a forward geocode that stores an adcode in cityCode, and a POI search within 1000 m
 * that fills the list. Location fixes and keyword-search picks arrive as EventBus events on the
 * main thread. Tapping a row or the title-bar confirm posts an AddressEdirorEventBean and closes
 * the screen.
 */
package com.galtalor.ui.tab3.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.galtalor.R;
import com.galtalor.base.BasePermissionActivity;
import com.galtalor.base.BaseRecyclerAdapter;
import com.galtalor.bean.event.AddressEdirorEventBean;
import com.galtalor.bean.event.AreaMapLocationEventBean;
import com.galtalor.bean.event.KeyWordSearchEventBean;
import com.galtalor.ui.tab3.adapter.POIAdapter;
import com.galtalor.utils.ActivityNavigator;
import com.galtalor.utils.DensityUtils;
import com.galtalor.utils.LocationManager;
import com.galtalor.utils.LogUtils;
import com.galtalor.utils.ToastUtils;
import com.galtalor.utils.constant.AppConstants;
import com.galtalor.widget.CustomProgress;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The map, its listeners and geocodeSearch are built only in onPermissionGranted, so aMap,
 * geocodeSearch and locationChangedListener stay null until permission has been granted.
 */
public class AreaMapActivity extends BasePermissionActivity {

    @BindView(R.id.back_iv)
    AppCompatImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.right_title_tv)
    TextView rightTitleTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.keyword_tv)
    AutoCompleteTextView keywordTv;
    @BindView(R.id.search_ll)
    LinearLayout searchLl;
    @BindView(R.id.mapview)
    MapView mapView;
    @BindView(R.id.poi_rv)
    RecyclerView poiRv;

    // 定位样式
    private MyLocationStyle myLocationStyle;
    // 地图变量控制器
    private AMap aMap;
    // 地图UI界面控制器
    private UiSettings uiSettings;
    private CustomProgress progressDialog;
    private static final int circleFillColor = Color.argb(180, 3, 145, 255);
    private static final int circleStrokeColor = Color.argb(10, 0, 0, 180);
    /**
     * Null until the map has loaded and addCenterMarker has run; startJumpAnimation checks for
     * this.
     */
    private Marker screenMarker;
    /**
     * Handed in by the map's activate callback and set back to null by deactivate; getLocation
     * pushes the first fix through it so the location layer can show the device position.
     */
    private LocationSource.OnLocationChangedListener locationChangedListener;
    /**
     * 用于显示当前的定位坐标,也可以当做一个中心点的坐标,相对于我们的定位蓝色小点来说
     */
    private LatLonPoint centerLatLonPoint;
    // 用于判断是否是移动地图之后刷新地址
    private boolean movingByMarker;
    /**
     * 根据 LatLng 查询所属的「省+市+区」的短地址，异步返回查询后的结果。
     */
    private GeocodeSearch geocodeSearch;
    private POIAdapter poiAdapter;
    /**
     * Adcode of the first forward-geocode match. Only the row-tap path sends this value; the
     * confirm button sends the POI's own city code instead.
     */
    private String cityCode;
    /**
     * One list instance is reused as the adapter's items: showPoiResults clears it and refills it
     * in place rather than replacing it.
     */
    private List<PoiItem> adapterItems = new ArrayList<>();
    /**
     * 第几页的数据
     */
    private int pageIndex = 0;
    private PoiSearch poiSearch;
    /**
     * The most recent query. onPoiSearched drops any result whose query is not equal to this one,
     * so answers to older searches never reach the list. Setting it to null on a failed reverse
     * geocode makes any pending answer mismatch as well.
     */
    private PoiSearch.Query poiQuery;
    private List<PoiItem> searchResults;
    //声明需要申请的权限
    private String[] requiredPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};

    @Override
    public int getLayoutId() {
        return R.layout.activity_area_map;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return true;
    }

    @Override
    protected String[] requiredPermissions() {
        return requiredPermissions;
    }


    /**
     * Can run twice: from the permission flow and again from onActivityResult. initMap keeps the
     * existing aMap but replaces its listeners, and a new GeocodeSearch replaces the old one.
     */
    @Override
    protected void onPermissionGranted() {
        super.onPermissionGranted();

        initMap();

        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int i) {
                LogUtils.logDebug(className + "——逆地理编码的搜索结果——");
                LogUtils.logDebug(className + "——onRegeocodeSearched()——");
                // Closes the dialog that regeocodeCenter opened before sending the request.
                progressDialog.dismiss();
                // Only code 1000 is treated as success. Any other code clears the list and shows a
                // message.
                if (i == 1000) {
                    LogUtils.logDebug(className + "——onRegeocodeSearched()——success");
                    if (result.getRegeocodeAddress() != null
                            && result.getRegeocodeAddress().getFormatAddress() != null) {
                        // Used only for logging; the list shown to the user comes from the POI
                        // search.
                        String addressName = result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity()
                                + result.getRegeocodeAddress().getDistrict() + result.getRegeocodeAddress().getTownship();
                        LogUtils.logDebug(className + "——onRegeocodeSearched()——success——" + addressName);
                        LogUtils.logDebug(className + "——onRegeocodeSearched()——CityCode——" + result.getRegeocodeAddress().getCityCode());
                        // 根据地区名以及城市编码查询，异步返回查询后结果
                        GeocodeQuery query = new GeocodeQuery(result.getRegeocodeAddress().getProvince() + result.getRegeocodeAddress().getCity(),
                                result.getRegeocodeAddress().getCityCode());
                        geocodeSearch.getFromLocationNameAsyn(query);

                        // searchPois reads centerLatLonPoint, which onCameraChangeFinish sets just
                        // before it starts the reverse geocode.
                        searchPois();
                    } else {
                        LogUtils.logDebug(className + "——onRegeocodeSearched()——error");

                    }
                } else {
                    // A failed reverse geocode empties the list and invalidates the current query,
                    // so a stale POI answer cannot refill it.
                    poiQuery = null;
                    adapterItems.clear();
                    poiAdapter.setItems(adapterItems);
                    poiAdapter.notifyDataSetChanged();
                    ToastUtils.show(activity, "地址解析失败");
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int i) {
                LogUtils.logDebug(className + "——地理编码的搜索结果——");
                if (result == null) {
                    return;
                }
                List<GeocodeAddress> geocodeAddresses = result.getGeocodeAddressList();
                LogUtils.logDebug(className + "————" + new Gson().toJson(geocodeAddresses));
                if (geocodeAddresses != null && !geocodeAddresses.isEmpty()) {
                    // Only the first match is used; an empty or null list leaves the previous
                    // cityCode unchanged.
                    cityCode = geocodeAddresses.get(0).getAdcode();
                }
            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The MapView keeps its own state and gets it back through mapView.onCreate in
        // afterCreate.
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // MapView needs its lifecycle forwarded: onCreate here, then onResume, onPause, onDestroy
        // and onSaveInstanceState below.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        //沉浸式顶部
        StatusBarUtil.setColor(this, ContextCompat.getColor(activity, R.color.white), 0);
        StatusBarUtil.setLightMode(this);

        //注册EventBus
        EventBus.getDefault().register(this);

        titleTv.setText("新增地址");
        // A single dialog instance is shown by regeocodeCenter and dismissed by
        // onRegeocodeSearched.
        progressDialog = CustomProgress.newInstance(activity, "加载中...", false, null);

        poiAdapter = new POIAdapter(activity);
        poiRv.setLayoutManager(new LinearLayoutManager(this));
        poiRv.setAdapter(poiAdapter);
        poiAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the adapter's datas list, which showPoiResults fills from
                // adapterItems.
                PoiItem poiItem = poiAdapter.datas.get(position);
                LogUtils.logDebug(className + "————" + new Gson().toJson(poiItem));

                AddressEdirorEventBean addressEdirorEventBean = new AddressEdirorEventBean();
                addressEdirorEventBean.setRegion(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                addressEdirorEventBean.setAddressDetails(poiItem.getSnippet());
                addressEdirorEventBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                addressEdirorEventBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                // Region and coordinates come from the tapped POI. The city code, however, comes
                // from the last forward geocode.
                addressEdirorEventBean.setCityCode(cityCode);
                addressEdirorEventBean.setRegionCode(poiItem.getAdCode());
                EventBus.getDefault().post(addressEdirorEventBean);
                AreaMapActivity.this.finish();
            }
        });

        //申请权限
        applyForPermission();
    }

    /**
     * Only the first non-null fix is used. After that every AreaMapLocationEventBean returns
     * early, so later fixes never pull the camera away from where the user has dragged it.
     */
    private boolean locationPending = true;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLocation(AreaMapLocationEventBean eventBean) {
        if (locationPending == false) {
            return;
        }
        LogUtils.logDebug(className + "——定位——MapLocation");
        AMapLocation aMapLocation = eventBean.getaMapLocation();
        if (aMapLocation != null) {
            locationPending = false;
            // Passes the fix to the map's location layer through the listener from activate.
            locationChangedListener.onLocationChanged(aMapLocation);
            LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            centerLatLonPoint = new LatLonPoint(latLng.latitude, latLng.longitude);
            // Zoom 16. The move ends in onCameraChangeFinish, which reverse-geocodes this center
            // and refills the list because neither moving flag is set.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            movingByLocation = false;
            cityTv.setText(aMapLocation.getCity());
            keywordTv.setText("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void keyWordSearch(KeyWordSearchEventBean keyWordSearchEventBean) {
        // Handles a POI chosen on the keyword search screen by centering the map on it. The
        // resulting camera move re-runs the reverse geocode and the POI search around that point.
        PoiItem keywordPoiItem = keyWordSearchEventBean.getPoiItem();
        keywordTv.setText(keywordPoiItem.getTitle());
        LatLng latLng = new LatLng(keywordPoiItem.getLatLonPoint().getLatitude(),
                keywordPoiItem.getLatLonPoint().getLongitude());
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    @OnClick({R.id.keyword_tv, R.id.back_iv, R.id.city_tv, R.id.right_title_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.keyword_tv:
                Bundle bundle = new Bundle();
                // The search screen gets the displayed city and a center. Before any center is
                // known, it falls back to the default coordinates in AppConstants.
                bundle.putString("city", cityTv.getText().toString().trim());
                if (centerLatLonPoint == null) {
                    LogUtils.logDebug(className + "——搜索地址——空");
                    bundle.putDouble("latitude", AppConstants.latitude);
                    bundle.putDouble("longitude", AppConstants.longitude);
                    ActivityNavigator.startActivity(this, AreaMapKeywordSearchActivity.class, bundle);
                } else {
                    LogUtils.logDebug(className + "——搜索地址——不空");
                    bundle.putDouble("latitude", centerLatLonPoint.getLatitude());
                    bundle.putDouble("longitude", centerLatLonPoint.getLongitude());
                    ActivityNavigator.startActivity(this, AreaMapKeywordSearchActivity.class, bundle);
                }
                break;
            case R.id.back_iv:
                finish();
                break;
            // Confirms the highlighted row. Unlike a row tap, it sends the POI's own city code.
            case R.id.right_title_tv:
                // The selected index is reset to 0 whenever new results are shown. Without rows
                // there is nothing to confirm.
                if (poiAdapter.datas == null || poiAdapter.datas.isEmpty()) {
                    break;
                }
                int selectedIndex = poiAdapter.getSelectedIndex();
                PoiItem poiItem = poiAdapter.datas.get(selectedIndex);
                AddressEdirorEventBean addressEdirorEventBean = new AddressEdirorEventBean();
                addressEdirorEventBean.setRegion(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName());
                addressEdirorEventBean.setAddressDetails(poiItem.getSnippet());
                addressEdirorEventBean.setLongitude(poiItem.getLatLonPoint().getLongitude());
                addressEdirorEventBean.setLatitude(poiItem.getLatLonPoint().getLatitude());
                addressEdirorEventBean.setCityCode(poiItem.getCityCode());
                addressEdirorEventBean.setRegionCode(poiItem.getAdCode());
                EventBus.getDefault().post(addressEdirorEventBean);
                finish();
                break;
        }
    }

    /**
     * aMap is fetched once. Every call installs new listeners on it and replaces the earlier ones.
     */
    private void initMap() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        initUiSettings();
        // 设置定位监听
        aMap.setLocationSource(new LocationSource() {
            @Override
            public void activate(LocationSource.OnLocationChangedListener listener) {
                LogUtils.logDebug(className + "——激活定位源——");
                locationChangedListener = listener;
                // Locating is started only when the shared LocationManager has no last fix. The
                // fixes for this screen are received in getLocation.
                if (LocationManager.getInstance().lastLocation == null) {
                    LogUtils.logDebug(className + "——重启定位——");
                    LocationManager.getInstance().startLocation();
                }
            }

            @Override
            public void deactivate() {
                locationChangedListener = null;
            }
        });
        aMap.setMyLocationStyle(createLocationStyle());
        // 开启定位图层
        aMap.setMyLocationEnabled(true);
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                LogUtils.logDebug(className + "——在地图状态改变过程中回调此方法——");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                LogUtils.logDebug(className + "——在地图状态改变完成时回调此方法——");
                // The center is updated after every finished move, whether or not a geocode
                // follows.
                centerLatLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                // Each flag suppresses at most one finished move, because both are cleared right
                // after this check.
                if (!movingByMarker && !movingByLocation) {
                    regeocodeCenter();
                    // 设置地图中心跳动动画
                    startJumpAnimation();
                }
                movingByLocation = false;
                movingByMarker = false;
            }
        });

        // 地图监听
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                LogUtils.logDebug(className + "——设置地图加载完成监听接口——");
                // The pin is placed from the camera target at load time, converted to screen
                // pixels.
                addCenterMarker(null);
            }
        });

    }

    /**
     * 初始化AMap地图控制器
     */
    private void initUiSettings() {
        // Zoom gestures are turned off, so zooming is done only with the zoom buttons. Rotation is
        // off too, so north stays up.
        uiSettings = aMap.getUiSettings();// 获取地图界面控制器

        uiSettings.setScaleControlsEnabled(false);//不显示地图上比例尺控件
        uiSettings.setZoomControlsEnabled(true);//显示地图放大缩小控件
        uiSettings.setZoomPosition(2);//修改缩放控件位置
        uiSettings.setCompassEnabled(false);//不显示地图上指南针控件
        uiSettings.setMyLocationButtonEnabled(true);//显示定位按钮
        uiSettings.setRotateGesturesEnabled(false);//禁用旋转手势
        uiSettings.setZoomGesturesEnabled(false);//禁用缩放手势
        uiSettings.setGestureScaleByMapCenter(true);//以地图中心点进行手势缩放
    }

    /**
     * 设置 定位小蓝点 的样式
     */

    private MyLocationStyle createLocationStyle() {
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(4); // 连续定位、且将视角移动到地图中心点，定位点依照设备方向旋转，并且会跟随设备移动
        // Fix interval in milliseconds: 2 * 1000 gives one fix every 2 seconds.
        myLocationStyle.interval(2 * 1000);
        // Transparent fill and stroke hide the accuracy circle, so only the custom icon is drawn.
        myLocationStyle.radiusFillColor(ContextCompat.getColor(activity, R.color.transparent));
        myLocationStyle.strokeColor(ContextCompat.getColor(activity, R.color.transparent));
        myLocationStyle.strokeWidth(5);
        myLocationStyle.showMyLocation(true);//设置是否显示定位小蓝点，用于满足只想使用定位，不想使用定位小蓝点的场景，设置false以后图面上不再有定位蓝点的概念，但是会持续回调位置信息。
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_location_blue_circle));
        return myLocationStyle;
    }

    private boolean movingByLocation;

    /**
     * Pinning the marker by pixels keeps it at the same screen point while the map pans beneath
     * it. Its geographic position is therefore the current center. The centerLatLng argument is
     * not read.
     */
    private void addCenterMarker(LatLng centerLatLng) {
        LogUtils.logDebug(className + "——addMarkerInScreenCenter()——");
        LatLng locationLatLng = aMap.getCameraPosition().target;
        Point screenPosition = aMap.getProjection().toScreenLocation(locationLatLng);

        screenMarker = aMap.addMarker(new MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.drawable.icon_map_centre)));
        screenMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        // Z-index 1 draws the pin above other markers at default depth.
        screenMarker.setZIndex(1);
    }


    /**
     * Searches for any POI, with empty keyword, type and city, inside a 1000 m circle around the
     * center. It asks for the first page of up to 20 items. When centerLatLonPoint is null, the
     * query is still replaced but nothing is sent, so any earlier pending answer will be dropped.
     */
    private void searchPois() {
        LogUtils.logDebug(className + "——doSearchQuery()——");

        pageIndex = 0;//更新了Location之后，重置pageIndex

        poiQuery = new PoiSearch.Query("", "", "");

        poiQuery.setCityLimit(true);//严格限制在市内搜索

        poiQuery.setPageSize(20);// 设置每页最多返回多少条poiItem
        poiQuery.setPageNum(pageIndex);//设置查询页码

        if (centerLatLonPoint != null) {
            poiSearch = new PoiSearch(this, poiQuery);
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult result, int errcode) {
                    LogUtils.logDebug(className + "——onPoiSearched()——");
                    if (errcode == 1000) {
                        if (result != null && result.getQuery() != null) {// 搜索poi的结果
                            // Matches only if this answer belongs to the latest query; see
                            // poiQuery.
                            if (result.getQuery().equals(poiQuery)) {// 是否是同一条
                                searchResults = result.getPois();// 取得搜索到的poiitems
                                //默认选中第一条
                                if (searchResults != null && searchResults.size() > 0) {

                                    showPoiResults(searchResults);

                                } else {
                                    ToastUtils.show(activity, "无搜索结果");
                                }
                            }
                        } else {
                            ToastUtils.show(activity, "无搜索结果");
                        }
                    }
                }

                /**
                 * 获取PoiItem获取POI的详细信息
                 * */
                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {
                    LogUtils.logDebug(className + "——onPoiItemSearched()—获取PoiItem获取POI的详细信息—");
                }
            });//设置数据返回的监听器

            // A 1000 m radius around the map center; the true flag asks for results sorted by
            // distance.
            poiSearch.setBound(new PoiSearch.SearchBound(centerLatLonPoint, 1000, true));

            poiSearch.searchPOIAsyn();// 异步搜索
        }

    }

    /**
     * Resets the selection to the first row before swapping in the new items, so the confirm
     * button never indexes past the new list.
     */
    private void showPoiResults(List<PoiItem> poiItems) {
        adapterItems.clear();
        poiAdapter.setSelectedIndex(0);
        adapterItems.addAll(poiItems);
        poiAdapter.setItems(adapterItems);
        poiAdapter.notifyDataSetChanged();
    }

    /**
     * 逆地理编码查询
     */
    private void regeocodeCenter() {
        LogUtils.logDebug(className + "——geoAddress()——");
        progressDialog.show();
        keywordTv.setText("");
        if (centerLatLonPoint != null) { //获取中心点位置的坐标位置
            // 逆地理，根据经纬度信息查询位置
            RegeocodeQuery query = new RegeocodeQuery(centerLatLonPoint, 200,
                    GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，传入地图中心点坐标。第二个参数表示范围多少米，第三个参数表示高德坐标系。
            geocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
        }
    }

    /**
     * 动画效果
     */
    public void startJumpAnimation() {
        LogUtils.logDebug(className + "——startJumpAnimation()——");

        if (screenMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = screenMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            // Screen y grows downward, so subtracting moves the target up. The point is then
            // converted back to a LatLng for the animation.
            point.y -= DensityUtils.dpToPx(125);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        // The interpolator rises and falls. Input 0 gives 0, 0.25 gives 0.375, and
                        // 0.5 gives 0.5, the top of the hop.
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        // On the way down, 0.75 gives 0.5 - sqrt(0.25 * 0.75) ≈ 0.067 and 1 gives
                        // 0, so the pin ends where it started.
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(600);
            //设置动画
            screenMarker.setAnimation(animation);
            //开始动画
            screenMarker.startAnimation();
        } else {
            LogUtils.logDebug(className + "screenMarker is null");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从应用设置页返回
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            if (EasyPermissions.hasPermissions(this, requiredPermissions)) {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:true");
                onPermissionGranted();
            } else {
                LogUtils.logDebug(className + "--从应用程序设置MainActivity返回以下权限:false");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        // Stops event delivery so that no subscriber method runs on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
