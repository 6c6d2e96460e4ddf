// Part of the AMap search SDK stand-in: the place data the search services answer from, read
// from pois.tsv on the class path, and the matching rules they share.
package com.amap.api.services.core;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiStore {

    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_INVALID_PARAMS = 1901;

    public static class Entry {
        public final PoiItem item;
        public final String township;

        Entry(PoiItem item, String township) {
            this.item = item;
            this.township = township;
        }

        /**
         * Province, city, district and street address run together, as the search server writes a
         * full address.
         */
        public String fullAddress() {
            return item.getProvinceName() + item.getCityName() + item.getAdName() + item.getSnippet();
        }

        /**
         * Matches a city given by name ("北京" or "北京市"), city code or adcode.
         */
        public boolean inCity(String city) {
            return city == null || city.isEmpty() || item.getCityName().startsWith(city)
                    || city.startsWith(item.getCityName()) || city.equals(item.getCityCode())
                    || city.equals(item.getAdCode());
        }
    }

    private static List<Entry> entries;

    public static synchronized List<Entry> entries() {
        if (entries == null) {
            List<Entry> list = new ArrayList<>();
            try {
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        PoiStore.class.getResourceAsStream("pois.tsv"), "UTF-8"));
                reader.readLine();
                for (String line; (line = reader.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    if (f.length < 10) {
                        continue;
                    }
                    LatLonPoint point = new LatLonPoint(Double.parseDouble(f[2]), Double.parseDouble(f[3]));
                    list.add(new Entry(new PoiItem(f[0], f[1], point, f[4], f[5], f[7], f[6], f[8]), f[9]));
                }
                reader.close();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            entries = Collections.unmodifiableList(list);
        }
        return entries;
    }

    /**
     * Great-circle distance in metres.
     */
    public static double distance(LatLonPoint a, LatLonPoint b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    /**
     * Answers are delivered on the main thread, as the SDK does.
     */
    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
