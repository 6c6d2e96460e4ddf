/*
 * Pairs a success flag with an AMapLocation, stored as given; nothing checks that the two agree.
 * Readers should test isSucceed before using getaMapLocation, which may be null.
 */
package com.galtalor.bean.event;

import com.amap.api.location.AMapLocation;

/*定位结果*/
public class AreaMapLocationEventBean {
    /*是否定位成功*/
    private boolean isSucceed;
    /*定位数据*/
    private AMapLocation aMapLocation;

    public AreaMapLocationEventBean(boolean isSucceed, AMapLocation aMapLocation) {
        this.isSucceed = isSucceed;
        this.aMapLocation = aMapLocation;
    }

    public boolean isSucceed() {
        return isSucceed;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    public AMapLocation getaMapLocation() {
        return aMapLocation;
    }

    public void setaMapLocation(AMapLocation aMapLocation) {
        this.aMapLocation = aMapLocation;
    }
}
