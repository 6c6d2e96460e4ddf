// Stand-in for the AMap map SDK's Projection: Web Mercator between map points and the MapView's
// pixels for the current camera.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private static final double MAX_LATITUDE = 85.05112878;
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double[] point = world(latLng);
        double[] center = world(map.getCameraPosition().target);
        double scale = map.worldSize(map.getCameraPosition().zoom);
        return new Point((int) Math.round((point[0] - center[0]) * scale + map.width() / 2.0),
                (int) Math.round((point[1] - center[1]) * scale + map.height() / 2.0));
    }

    public LatLng fromScreenLocation(Point point) {
        double[] center = world(map.getCameraPosition().target);
        double scale = map.worldSize(map.getCameraPosition().zoom);
        return fromWorld(center[0] + (point.x - map.width() / 2.0) / scale,
                center[1] + (point.y - map.height() / 2.0) / scale);
    }

    /**
     * The point as fractions of the whole world map, x from west and y from north.
     */
    static double[] world(LatLng latLng) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latLng.latitude)));
        double x = (latLng.longitude + 180) / 360;
        double y = (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
        return new double[]{x, y};
    }

    static LatLng fromWorld(double x, double y) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, x * 360 - 180);
    }
}
