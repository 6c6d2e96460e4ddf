// Stand-in for the AMap map SDK's CameraUpdateFactory.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                return new CameraPosition(latLng, zoom);
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom (3 to 20) at which they fit inside the view
     * less the padding on every side.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(AMap map) {
                double[] southwest = Projection.world(bounds.southwest);
                double[] northeast = Projection.world(bounds.northeast);
                LatLng center = Projection.fromWorld((southwest[0] + northeast[0]) / 2, (southwest[1] + northeast[1]) / 2);
                double scale = Math.min(Math.max(1, map.width() - 2 * padding) / Math.abs(northeast[0] - southwest[0]),
                        Math.max(1, map.height() - 2 * padding) / Math.abs(northeast[1] - southwest[1]));
                double zoom = Math.log(scale / map.worldSize(0)) / Math.log(2);
                return new CameraPosition(center, (float) Math.max(3, Math.min(20, zoom)));
            }
        };
    }
}
