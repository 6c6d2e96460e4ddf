/*
 * Starts location updates through the shared LocationManager singleton as soon as the service is
 * created. It asks to be restarted by the system after being killed. When destroyed, it broadcasts
 * an intent with the action LOCATION_CLOCK. Bound clients receive a LocationBinder whose
 * getService returns this service instance.
 */
package com.galtalor.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.galtalor.utils.LocationManager;
import com.galtalor.utils.LogUtils;

public class LocationService extends Service {

    protected final String className = getClass().getSimpleName();

    public Binder binder;// 定义Binder

    public class LocationBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {// 继承自Service 必须实现的方法
        // The binder is created on the first bind, and that same instance is returned to every
        // later bind.
        if (binder == null) {
            binder = new LocationBinder();
        }
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        LogUtils.logDebug(className + "——onStartCommand()——");
        // START_STICKY asks the system to recreate the service after its process is killed,
        // calling onStartCommand again with a null intent if no start is pending.
        return START_STICKY;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.logDebug(className + "——onCreate——");
        LocationManager.getInstance().startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.logDebug(className + "——onDestroy——");
        sendBroadcast(new Intent("LOCATION_CLOCK"));// 发送广播
    }

    private AMapLocationClient locationClient = null;

    private AMapLocationClientOption locationClientOption = null;

}
