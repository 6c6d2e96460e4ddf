/*
 * Wraps one AMap location client behind a lazily created, unsynchronised singleton. startLocation
 * builds the client on first use with continuous updates and address lookup, then starts it;
 * restart stops and starts the same client. A successful fix is stored in lastLocation and the
 * AppConstants fields, while a failure leaves them untouched. Both cases post an
 * AreaMapLocationEventBean carrying the success flag.
 */
package com.galtalor.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.galtalor.bean.event.AreaMapLocationEventBean;
import com.galtalor.utils.constant.AppConstants;

import org.greenrobot.eventbus.EventBus;

/**
 * 高德定位：startLocation后连续定位，每次成功时写入AppConstants，结果以AreaMapLocationEventBean发出
 */
public class LocationManager {

    private static final String TAG = "LocationManager";

    private static LocationManager instance;

    /**
     * 最近一次成功的定位
     */
    public AMapLocation lastLocation;

    private AMapLocationClient locationClient;

    public static LocationManager getInstance() {
        if (instance == null) {
            instance = new LocationManager();
        }
        return instance;
    }

    public void startLocation() {
        if (locationClient == null) {
            // Uses the Application, so AppManager.init must have run before the first call.
            locationClient = new AMapLocationClient(AppManager.getApplication());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setOnceLocation(false);
            option.setNeedAddress(true);
            locationClient.setLocationOption(option);
            // The listener field is initialised during construction, so it is already non-null
            // here.
            locationClient.setLocationListener(locationListener);
        }
        locationClient.startLocation();
    }

    public void restart() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        startLocation();
    }

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // An error code of 0 is the only case treated as success; a null location counts as
            // failure.
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                LogUtils.logDebug(TAG + "——定位成功——" + aMapLocation.getAddress());
                lastLocation = aMapLocation;
                AppConstants.latitude = aMapLocation.getLatitude();
                // Coordinates are updated on every success, whatever IS_LOCATION_ENABLED holds.
                AppConstants.longitude = aMapLocation.getLongitude();
                // 手动选择区域后不再使用定位的区域
                if (AppConstants.IS_LOCATION_ENABLED) {
                    AppConstants.selectedAddress = aMapLocation.getProvince();
                    AppConstants.city = aMapLocation.getCity();
                    AppConstants.district = aMapLocation.getDistrict();
                    AppConstants.areaCode = aMapLocation.getAdCode();
                }
                // 当前所在位置的编码；服务接口与地址使用的都是区域编码(adcode)
                AppConstants.cityCode = aMapLocation.getAdCode();
                EventBus.getDefault().post(new AreaMapLocationEventBean(true, aMapLocation));
            } else {
                LogUtils.logDebug(TAG + "——定位失败——" + (aMapLocation == null ? null
                        : aMapLocation.getErrorCode() + "——" + aMapLocation.getErrorInfo()));
                // On failure, lastLocation and the AppConstants values keep their previous fix.
                EventBus.getDefault().post(new AreaMapLocationEventBean(false, null));
            }
        }
    };
}
