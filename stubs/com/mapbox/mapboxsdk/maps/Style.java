// Stand-in for MapLibre Android 9.x (com.mapbox.mapboxsdk.maps.Style): a loaded map style. It reads
// the style document's sources and layers and keeps them, with the sources, layers and images the
// app adds, in memory; nothing is drawn.
package com.mapbox.mapboxsdk.maps;

import android.graphics.Bitmap;
import com.mapbox.mapboxsdk.style.layers.CannotAddLayerException;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.mapbox.mapboxsdk.style.sources.CannotAddSourceException;
import com.mapbox.mapboxsdk.style.sources.Source;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Style {

    private final String json;
    private final String uri;
    private final Map<String, Source> sources = new LinkedHashMap<>();
    private final List<Layer> layers = new ArrayList<>();
    private final Map<String, Bitmap> images = new HashMap<>();
    private boolean fullyLoaded;

    private Style(Builder builder) {
        this.json = builder.json;
        this.uri = builder.uri;
    }

    /** Reads the document's sources and layers; a document that is not a style throws. */
    void load() throws JSONException {
        // A style built only with fromUri skips this block and loads with no sources or layers,
        // because this stub never fetches the URI. The library downloads the style document from
        // it.
        if (json != null) {
            JSONObject document = new JSONObject(json);
            JSONObject declaredSources = document.optJSONObject("sources");
            if (declaredSources != null) {
                Iterator<String> ids = declaredSources.keys();
                while (ids.hasNext()) {
                    String id = ids.next();
                    JSONObject source = declaredSources.getJSONObject(id);
                    Object data = source.opt("data");
                    // Source data given as a URL string yields no inline data here, while the
                    // library would fetch the GeoJSON from that URL.
                    String inline = data instanceof JSONObject ? data.toString() : null;
                    sources.put(id, Source.fromStyle(id, source.optString("type"), inline));
                }
            }
            JSONArray declaredLayers = document.optJSONArray("layers");
            if (declaredLayers != null) {
                for (int i = 0; i < declaredLayers.length(); i++) {
                    JSONObject layer = declaredLayers.getJSONObject(i);
                    layers.add(Layer.fromStyle(layer.getString("id"), layer.optString("type"),
                            layer.has("source") ? layer.getString("source") : null));
                }
            }
        }
        fullyLoaded = true;
    }

    public String getJson() {
        return json;
    }

    public String getUri() {
        return uri;
    }

    public boolean isFullyLoaded() {
        return fullyLoaded;
    }

    public List<Layer> getLayers() {
        return new ArrayList<>(layers);
    }

    public List<Source> getSources() {
        return new ArrayList<>(sources.values());
    }

    public Layer getLayer(String id) {
        for (Layer layer : layers) {
            if (layer.getId().equals(id)) return layer;
        }
        return null;
    }

    public Source getSource(String id) {
        return sources.get(id);
    }

    public void addSource(Source source) {
        if (sources.containsKey(source.getId())) {
            throw new CannotAddSourceException("Source " + source.getId() + " already exists");
        }
        sources.put(source.getId(), source);
    }

    public void addLayer(Layer layer) {
        if (getLayer(layer.getId()) != null) {
            throw new CannotAddLayerException("Layer " + layer.getId() + " already exists");
        }
        layers.add(layer);
    }

    public boolean removeLayer(String id) {
        Layer layer = getLayer(id);
        return layer != null && layers.remove(layer);
    }

    public boolean removeLayer(Layer layer) {
        return layers.remove(layer);
    }

    public boolean removeSource(String id) {
        return sources.remove(id) != null;
    }

    public boolean removeSource(Source source) {
        return sources.remove(source.getId()) != null;
    }

    public void addImage(String name, Bitmap image) {
        images.put(name, image);
    }

    public Bitmap getImage(String name) {
        return images.get(name);
    }

    public void removeImage(String name) {
        images.remove(name);
    }

    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public static class Builder {
        private String json;
        private String uri;

        public Builder fromJson(String styleJson) {
            this.json = styleJson;
            return this;
        }

        public Builder fromUri(String uri) {
            this.uri = uri;
            return this;
        }

        public String getJson() {
            return json;
        }

        public String getUri() {
            return uri;
        }

        Style build() {
            return new Style(this);
        }
    }
}
