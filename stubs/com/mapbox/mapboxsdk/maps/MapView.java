// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.maps.MapView): the view that holds a map.
// It follows the host's lifecycle calls and hands out its MapboxMap once created; it draws nothing.
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.exceptions.MapboxConfigurationException;
import com.mapbox.mapboxsdk.geometry.LatLng;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MapView extends FrameLayout {

    private static final String STATE_LATITUDE = "mapbox_cameraLatitude";
    private static final String STATE_LONGITUDE = "mapbox_cameraLongitude";
    private static final String STATE_ZOOM = "mapbox_cameraZoom";
    private static final String STATE_BEARING = "mapbox_cameraBearing";
    private static final String STATE_TILT = "mapbox_cameraTilt";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final List<OnDidFailLoadingMapListener> failListeners = new CopyOnWriteArrayList<>();
    private final List<OnDidFinishRenderingMapListener> renderListeners = new CopyOnWriteArrayList<>();
    private MapboxMap mapboxMap;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        if (!Mapbox.hasInstance()) {
            throw new MapboxConfigurationException();
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        mapboxMap = new MapboxMap(this);
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            mapboxMap.setCameraPosition(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(STATE_LATITUDE), savedInstanceState.getDouble(STATE_LONGITUDE)),
                    savedInstanceState.getDouble(STATE_ZOOM),
                    savedInstanceState.getDouble(STATE_TILT),
                    savedInstanceState.getDouble(STATE_BEARING)));
        }
        for (OnMapReadyCallback callback : pendingCallbacks) {
            deliver(callback);
        }
        pendingCallbacks.clear();
    }

    /** The callback gets the map on the main thread once the view is created. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (destroyed) return;
        if (mapboxMap == null) {
            pendingCallbacks.add(callback);
        } else {
            deliver(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(() -> {
            if (!destroyed && mapboxMap != null) callback.onMapReady(mapboxMap);
        });
    }

    /**
     * This does nothing in this stub, and so do onResume, onPause, onStop and onLowMemory below.
     * In the library, these lifecycle steps are passed on to the map and its renderer.
     */
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        destroyed = true;
        pendingCallbacks.clear();
        failListeners.clear();
        renderListeners.clear();
        mainHandler.removeCallbacksAndMessages(null);
        if (mapboxMap != null) mapboxMap.onDestroy();
    }

    /**
     * Only the camera is saved here, while the library's map also saves its UI settings in the
     * bundle.
     */
    public void onSaveInstanceState(Bundle outState) {
        if (mapboxMap == null) return;
        CameraPosition camera = mapboxMap.getCameraPosition();
        if (camera.target != null) {
            outState.putDouble(STATE_LATITUDE, camera.target.getLatitude());
            outState.putDouble(STATE_LONGITUDE, camera.target.getLongitude());
        }
        outState.putDouble(STATE_ZOOM, camera.zoom);
        outState.putDouble(STATE_BEARING, camera.bearing);
        outState.putDouble(STATE_TILT, camera.tilt);
    }

    /** A single tap is passed to the map's click listeners at the position under it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Here any lift of a finger counts as a tap, even at the end of a drag. The library runs
        // gesture detectors and reports a click only for a single tap.
        if (mapboxMap != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            return mapboxMap.dispatchMapClick(mapboxMap.getProjection().fromScreenLocation(
                    new android.graphics.PointF(event.getX(), event.getY())));
        }
        return mapboxMap != null || super.onTouchEvent(event);
    }

    public void addOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failListeners.add(listener);
    }

    public void removeOnDidFailLoadingMapListener(OnDidFailLoadingMapListener listener) {
        failListeners.remove(listener);
    }

    public void addOnDidFinishRenderingMapListener(OnDidFinishRenderingMapListener listener) {
        renderListeners.add(listener);
    }

    public void removeOnDidFinishRenderingMapListener(OnDidFinishRenderingMapListener listener) {
        renderListeners.remove(listener);
    }

    void notifyDidFailLoadingMap(String errorMessage) {
        for (OnDidFailLoadingMapListener listener : failListeners) {
            listener.onDidFailLoadingMap(errorMessage);
        }
    }

    void notifyDidFinishRenderingMap(boolean fully) {
        for (OnDidFinishRenderingMapListener listener : renderListeners) {
            listener.onDidFinishRenderingMap(fully);
        }
    }

    public interface OnDidFailLoadingMapListener {
        void onDidFailLoadingMap(String errorMessage);
    }

    public interface OnDidFinishRenderingMapListener {
        void onDidFinishRenderingMap(boolean fully);
    }
}
