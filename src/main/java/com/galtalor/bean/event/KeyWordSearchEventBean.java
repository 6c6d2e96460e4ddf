/*
 * Wraps one AMap PoiItem as passed to the constructor, with a getter and a setter and no checks.
 */
package com.galtalor.bean.event;

import com.amap.api.services.core.PoiItem;

/*关键字搜索选中的地点*/
public class KeyWordSearchEventBean {
    private PoiItem poiItem;

    public KeyWordSearchEventBean(PoiItem poiItem) {
        this.poiItem = poiItem;
    }

    public PoiItem getPoiItem() {
        return poiItem;
    }

    public void setPoiItem(PoiItem poiItem) {
        this.poiItem = poiItem;
    }
}
