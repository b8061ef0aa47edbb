// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.style.layers.SymbolLayer): icons and
// labels drawn from a source's features (kept in memory, not drawn).
package com.mapbox.mapboxsdk.style.layers;

public class SymbolLayer extends Layer {

    private final String sourceId;

    public SymbolLayer(String layerId, String sourceId) {
        super(layerId);
        this.sourceId = sourceId;
    }

    public String getSourceId() {
        return sourceId;
    }

    public SymbolLayer withProperties(PropertyValue<?>... properties) {
        setProperties(properties);
        return this;
    }

    @Override
    String getType() {
        return "symbol";
    }
}
