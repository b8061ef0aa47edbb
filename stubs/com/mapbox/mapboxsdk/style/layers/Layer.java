// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.style.layers.Layer): a style layer, its id
// and the properties set on it, kept in memory; nothing is drawn.
package com.mapbox.mapboxsdk.style.layers;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class Layer {

    private final String id;
    private final Map<String, PropertyValue<?>> properties = new LinkedHashMap<>();

    protected Layer(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setProperties(PropertyValue<?>... values) {
        for (PropertyValue<?> value : values) {
            properties.put(value.name, value);
        }
    }

    /** The layer's type as the style names it ("symbol", "fill", ...). */
    abstract String getType();

    Map<String, PropertyValue<?>> getPropertyValues() {
        return Collections.unmodifiableMap(properties);
    }

    /** A layer that a style document declares with a type this stand-in has no own class for. */
    static final class StyleLayer extends Layer {
        private final String type;

        StyleLayer(String id, String type) {
            super(id);
            this.type = type;
        }

        @Override
        String getType() {
            return type;
        }
    }

    /** Builds the layer a style document declares. */
    public static Layer fromStyle(String id, String type, String sourceId) {
        if ("symbol".equals(type)) {
            return new SymbolLayer(id, sourceId);
        }
        return new StyleLayer(id, type);
    }
}
