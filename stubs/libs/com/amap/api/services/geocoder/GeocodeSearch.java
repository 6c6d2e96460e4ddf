// Stand-in for the AMap search SDK's GeocodeSearch: addresses are answered from the stand-in's
// place data. A point gets the address of the nearest place; an address text finds the places
// whose full address contains it.
package com.amap.api.services.geocoder;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GeocodeSearch {

    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    /**
     * The context is ignored here.
     */
    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * This search runs on the calling thread before the answer is posted, whereas the SDK searches
     * in the background. Only the query's point is used, so the nearest place in the data answers
     * however far away it is.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiStore.Entry nearest = null;
        for (PoiStore.Entry entry : PoiStore.entries()) {
            if (nearest == null || PoiStore.distance(query.point, entry.item.getLatLonPoint())
                    < PoiStore.distance(query.point, nearest.item.getLatLonPoint())) {
                nearest = entry;
            }
        }
        PoiItem item = nearest.item;
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(
                item.getProvinceName() + (item.getProvinceName().equals(item.getCityName()) ? "" : item.getCityName())
                        + item.getAdName() + nearest.township + item.getSnippet(),
                item.getProvinceName(), item.getCityName(), item.getAdName(), nearest.township, item.getCityCode()));
        PoiStore.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // Always CODE_SUCCESS here, whereas the SDK reports failures with other codes.
                    listener.onRegeocodeSearched(result, PoiStore.CODE_SUCCESS);
                }
            }
        });
    }

    /**
     * The answer is as precise as the text: a text naming only province and city gets the city's
     * adcode, one naming the district gets the district's, one naming the place gets its address.
     */
    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = query.locationName;
        Map<String, GeocodeAddress> found = new LinkedHashMap<>();
        for (PoiStore.Entry entry : PoiStore.entries()) {
            PoiItem item = entry.item;
            if (!entry.inCity(query.city) || !(entry.fullAddress().contains(text) || item.getTitle().contains(text))) {
                continue;
            }
            boolean municipality = item.getProvinceName().equals(item.getCityName());
            String cityAddress = item.getProvinceName() + (municipality ? "" : item.getCityName());
            String adcode = item.getAdCode();
            String address;
            if (text.contains(item.getSnippet()) || item.getTitle().contains(text) || item.getSnippet().contains(text)) {
                address = cityAddress + item.getAdName() + item.getSnippet();
            } else if (text.contains(item.getAdName())) {
                address = cityAddress + item.getAdName();
            } else {
                adcode = municipality ? adcode.substring(0, 2) + "0000" : adcode.substring(0, 4) + "00";
                address = cityAddress;
            }
            if (!found.containsKey(address)) {
                found.put(address, new GeocodeAddress(address, adcode, item.getLatLonPoint()));
            }
        }
        final GeocodeResult result = new GeocodeResult(new ArrayList<>(found.values()));
        PoiStore.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // The same holds for rCode here, even when no place matched.
                    listener.onGeocodeSearched(result, PoiStore.CODE_SUCCESS);
                }
            }
        });
    }
}
