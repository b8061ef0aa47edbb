// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.maps.MapboxMap): the map of one MapView.
// It keeps the camera, style, UI settings and location component in memory and tells its listeners
// of camera changes; nothing is drawn, so no feature is ever rendered.
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdate;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.android.gestures.MoveGestureDetector;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MapboxMap {

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection = new Projection(this);
    private final LocationComponent locationComponent = new LocationComponent();
    private final List<OnCameraIdleListener> cameraIdleListeners = new CopyOnWriteArrayList<>();
    private final List<OnMapClickListener> mapClickListeners = new CopyOnWriteArrayList<>();
    private final List<OnMoveListener> moveListeners = new CopyOnWriteArrayList<>();
    private CameraPosition cameraPosition = CameraPosition.DEFAULT;
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    float getPixelRatio() {
        return mapView.getResources().getDisplayMetrics().density;
    }

    public float getWidth() {
        return mapView.getWidth();
    }

    public float getHeight() {
        return mapView.getHeight();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    public LocationComponent getLocationComponent() {
        return locationComponent;
    }

    /** The loaded style, or null while none is loaded. */
    public Style getStyle() {
        return style != null && style.isFullyLoaded() ? style : null;
    }

    /** Loads the style; the callback runs on the main thread once it is loaded. A bad document
     *  is reported to the view's failed-loading listeners instead. */
    public void setStyle(Style.Builder builder, final Style.OnStyleLoaded callback) {
        final Style next = builder.build();
        style = null;
        try {
            next.load();
        } catch (Exception e) {
            mainHandler.post(() -> mapView.notifyDidFailLoadingMap(e.getMessage() != null ? e.getMessage() : e.toString()));
            return;
        }
        style = next;
        mainHandler.post(() -> {
            if (style != next) return;
            if (callback != null) callback.onStyleLoaded(next);
            mapView.notifyDidFinishRenderingMap(true);
        });
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void setCameraPosition(CameraPosition position) {
        cameraPosition = position;
        notifyCameraIdle();
    }

    public void moveCamera(CameraUpdate update) {
        applyCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        applyCamera(update);
    }

    /** There is no animation to run: the camera takes the new position at once. */
    public void animateCamera(CameraUpdate update, int durationMs) {
        applyCamera(update);
    }

    private void applyCamera(CameraUpdate update) {
        CameraPosition next = update.getCameraPosition(this);
        if (next != null) {
            setCameraPosition(next);
        }
    }

    private void notifyCameraIdle() {
        mainHandler.post(() -> {
            for (OnCameraIdleListener listener : cameraIdleListeners) {
                listener.onCameraIdle();
            }
        });
    }

    /** The features drawn at the pixel: none, as this stand-in draws nothing. */
    public List<Feature> queryRenderedFeatures(PointF coordinates, String... layerIds) {
        return Collections.unmodifiableList(new ArrayList<Feature>());
    }

    /** The features drawn in the box: none, as this stand-in draws nothing. */
    public List<Feature> queryRenderedFeatures(android.graphics.RectF coordinates, String... layerIds) {
        return Collections.unmodifiableList(new ArrayList<Feature>());
    }

    public void addOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.add(listener);
    }

    public void removeOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListeners.remove(listener);
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    public void removeOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.remove(listener);
    }

    public void addOnMoveListener(OnMoveListener listener) {
        moveListeners.add(listener);
    }

    public void removeOnMoveListener(OnMoveListener listener) {
        moveListeners.remove(listener);
    }

    /** A tap on the map at the given position, handed to the click listeners until one consumes it. */
    boolean dispatchMapClick(LatLng point) {
        for (OnMapClickListener listener : mapClickListeners) {
            if (listener.onMapClick(point)) return true;
        }
        return false;
    }

    void onDestroy() {
        cameraIdleListeners.clear();
        mapClickListeners.clear();
        moveListeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
        style = null;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        boolean onMapClick(LatLng point);
    }

    public interface OnMoveListener {
        void onMoveBegin(MoveGestureDetector detector);

        void onMove(MoveGestureDetector detector);

        void onMoveEnd(MoveGestureDetector detector);
    }
}
