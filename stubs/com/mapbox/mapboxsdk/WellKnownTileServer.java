// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk): the tile servers Mapbox.getInstance knows.
package com.mapbox.mapboxsdk;

public enum WellKnownTileServer {
    MapTiler,
    Mapbox,
    MapLibre
}
