// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.style.sources.Source): a style data source.
package com.mapbox.mapboxsdk.style.sources;

public abstract class Source {

    private final String id;

    protected Source(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** A source that a style document declares (vector, raster, ...), known here by id and type. */
    static final class StyleSource extends Source {
        final String type;

        StyleSource(String id, String type) {
            super(id);
            this.type = type;
        }
    }

    /** Builds the source a style document declares; GeoJSON data given inline is read in. */
    public static Source fromStyle(String id, String type, String inlineGeoJson) {
        if ("geojson".equals(type)) {
            GeoJsonSource source = new GeoJsonSource(id);
            if (inlineGeoJson != null) source.setGeoJson(inlineGeoJson);
            return source;
        }
        return new StyleSource(id, type);
    }
}
