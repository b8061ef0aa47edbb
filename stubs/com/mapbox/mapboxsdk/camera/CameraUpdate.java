// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.camera.CameraUpdate): a change of camera
// that yields the position it leads to from a map's current one.
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
