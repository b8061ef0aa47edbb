// Stand-in for MapLibre Android 9.x: thrown when a map view is made before Mapbox.getInstance.
package com.mapbox.mapboxsdk.exceptions;

public class MapboxConfigurationException extends RuntimeException {
    public MapboxConfigurationException() {
        super("Mapbox.getInstance(Context, String, WellKnownTileServer) must be called before a map view is created");
    }
}
