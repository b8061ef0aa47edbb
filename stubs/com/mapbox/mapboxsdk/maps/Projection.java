// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.maps.Projection): converts between map
// positions and view pixels for the map's current camera (Web Mercator, 512-dp tiles).
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {

    private static final double TILE_SIZE_DP = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final MapboxMap map;

    Projection(MapboxMap map) {
        this.map = map;
    }

    private double worldSize(CameraPosition camera) {
        return TILE_SIZE_DP * map.getPixelRatio() * Math.pow(2, Math.max(0, camera.zoom));
    }

    private static double mercatorX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    private static double mercatorY(double latitude, double worldSize) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2 * worldSize;
    }

    /**
     * This stub ignores camera tilt, unlike the library, whose projection also maps points through
     * a tilted view.
     */
    public PointF toScreenLocation(LatLng location) {
        CameraPosition camera = map.getCameraPosition();
        LatLng target = camera.target != null ? camera.target : new LatLng();
        double size = worldSize(camera);
        double dx = mercatorX(location.getLongitude(), size) - mercatorX(target.getLongitude(), size);
        double dy = mercatorY(location.getLatitude(), size) - mercatorY(target.getLatitude(), size);
        double angle = Math.toRadians(-Math.max(0, camera.bearing));
        double x = dx * Math.cos(angle) - dy * Math.sin(angle);
        double y = dx * Math.sin(angle) + dy * Math.cos(angle);
        return new PointF((float) (map.getWidth() / 2 + x), (float) (map.getHeight() / 2 + y));
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = map.getCameraPosition();
        LatLng target = camera.target != null ? camera.target : new LatLng();
        double size = worldSize(camera);
        double x = point.x - map.getWidth() / 2;
        double y = point.y - map.getHeight() / 2;
        double angle = Math.toRadians(Math.max(0, camera.bearing));
        double dx = x * Math.cos(angle) - y * Math.sin(angle);
        double dy = x * Math.sin(angle) + y * Math.cos(angle);
        double mx = mercatorX(target.getLongitude(), size) + dx;
        double my = mercatorY(target.getLatitude(), size) + dy;
        double longitude = mx / size * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * my / size))));
        return new LatLng(latitude, longitude);
    }
}
