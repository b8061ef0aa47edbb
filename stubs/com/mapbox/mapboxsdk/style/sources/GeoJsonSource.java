// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.style.sources.GeoJsonSource): holds the
// GeoJSON it is given, in memory.
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;

public class GeoJsonSource extends Source {

    private String geoJson;

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, FeatureCollection features) {
        super(id);
        setGeoJson(features);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        setGeoJson(feature);
    }

    public GeoJsonSource(String id, String geoJson) {
        super(id);
        setGeoJson(geoJson);
    }

    public void setGeoJson(FeatureCollection features) {
        geoJson = features == null ? null : features.toJson();
    }

    public void setGeoJson(Feature feature) {
        geoJson = feature == null ? null : feature.toJson();
    }

    public void setGeoJson(String json) {
        geoJson = json;
    }

    /** The GeoJSON document last set (null before any). */
    public String getGeoJson() {
        return geoJson;
    }
}
