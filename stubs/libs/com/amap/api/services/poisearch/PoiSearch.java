// Stand-in for the AMap search SDK's PoiSearch: keyword and nearby searches answered from the
// stand-in's place data.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.PoiStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem poiItem, int rCode);
    }

    public static class Query {
        private final String query;
        /**
         * The category is kept but no match ever checks it, while the AMap SDK limits results to
         * the given POI types.
         */
        private final String ctgr;
        private final String city;
        private boolean cityLimit;
        private int pageSize = 20;
        private int pageNum;
        private LatLonPoint location;
        private boolean distanceSort;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setCityLimit(boolean cityLimit) {
            this.cityLimit = cityLimit;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /**
         * Pages count from 1; 0 also asks for the first page.
         */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setLocation(LatLonPoint location) {
            this.location = location;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radiusInMeters;
        private final boolean isDistanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
            this.isDistanceSort = isDistanceSort;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final PoiResult result;
        final int code;
        if (bound != null && bound.center == null) {
            result = null;
            code = PoiStore.CODE_INVALID_PARAMS;
        } else {
            result = search(q);
            code = PoiStore.CODE_SUCCESS;
        }
        PoiStore.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(result, code);
                }
            }
        });
    }

    private PoiResult search(Query q) {
        List<PoiItem> matches = new ArrayList<>();
        for (PoiStore.Entry entry : PoiStore.entries()) {
            PoiItem item = entry.item;
            if (q.query != null && !q.query.isEmpty()
                    && !item.getTitle().contains(q.query) && !entry.fullAddress().contains(q.query)) {
                continue;
            }
            if (q.cityLimit && !entry.inCity(q.city)) {
                continue;
            }
            if (bound != null && PoiStore.distance(bound.center, item.getLatLonPoint()) > bound.radiusInMeters) {
                continue;
            }
            matches.add(item);
        }
        final LatLonPoint origin = bound != null ? (bound.isDistanceSort ? bound.center : null)
                : (q.distanceSort ? q.location : null);
        if (origin != null) {
            Collections.sort(matches, new Comparator<PoiItem>() {
                @Override
                public int compare(PoiItem a, PoiItem b) {
                    return Double.compare(PoiStore.distance(origin, a.getLatLonPoint()),
                            PoiStore.distance(origin, b.getLatLonPoint()));
                }
            });
        }
        int from = Math.max(q.pageNum, 1) - 1;
        from *= q.pageSize;
        ArrayList<PoiItem> page = new ArrayList<>(matches.subList(Math.min(from, matches.size()),
                Math.min(from + q.pageSize, matches.size())));
        int pageCount = (matches.size() + q.pageSize - 1) / q.pageSize;
        return new PoiResult(q, page, pageCount);
    }
}
