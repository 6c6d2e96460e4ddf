// Stand-in for the AMap location SDK's AMapLocationClient. The device's position is taken from
// system properties (amap.location.lat, .lng, .province, .city, .citycode, .district, .adcode,
// .address), by default a point in Beijing, and delivered on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            if (listener != null) {
                listener.onLocationChanged(currentFix(option.needAddress));
            }
            if (option.onceLocation) {
                started = false;
            } else {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    /**
     * The context is ignored in this stub, while the SDK's client needs it to reach the device's
     * location and network services.
     */
    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        started = true;
        handler.post(deliver);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private static AMapLocation currentFix(boolean needAddress) {
        AMapLocation location = new AMapLocation("lbs");
        location.setLatitude(Double.parseDouble(System.getProperty("amap.location.lat", "39.93350")));
        location.setLongitude(Double.parseDouble(System.getProperty("amap.location.lng", "116.45510")));
        // Every fix here claims 30 m accuracy, whereas the SDK reports the measured accuracy of
        // each fix.
        location.setAccuracy(30);
        location.setTime(System.currentTimeMillis());
        if (needAddress) {
            location.province = System.getProperty("amap.location.province", "北京市");
            location.city = System.getProperty("amap.location.city", "北京市");
            location.cityCode = System.getProperty("amap.location.citycode", "010");
            location.district = System.getProperty("amap.location.district", "朝阳区");
            location.adCode = System.getProperty("amap.location.adcode", "110105");
            location.address = System.getProperty("amap.location.address", "北京市朝阳区三里屯路19号");
        }
        return location;
    }
}
