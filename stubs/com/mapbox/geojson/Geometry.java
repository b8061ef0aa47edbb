// Stand-in for mapbox-java GeoJSON (com.mapbox.geojson.Geometry), as the MapLibre 9.x SDK uses it.
package com.mapbox.geojson;

public interface Geometry {
    String type();

    String toJson();
}
