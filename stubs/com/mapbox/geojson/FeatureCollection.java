// Stand-in for mapbox-java GeoJSON (com.mapbox.geojson.FeatureCollection): a list of features.
package com.mapbox.geojson;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Unlike the library's FeatureCollection, this stub carries no bounding box.
 */
public final class FeatureCollection {

    private final List<Feature> features;

    private FeatureCollection(List<Feature> features) {
        this.features = features;
    }

    public static FeatureCollection fromFeatures(List<Feature> features) {
        return new FeatureCollection(Collections.unmodifiableList(new ArrayList<>(features)));
    }

    public static FeatureCollection fromFeatures(Feature[] features) {
        return fromFeatures(Arrays.asList(features));
    }

    public static FeatureCollection fromFeature(Feature feature) {
        return fromFeatures(Collections.singletonList(feature));
    }

    public static FeatureCollection fromJson(String json) {
        JsonObject object = com.google.gson.JsonParser.parseString(json).getAsJsonObject();
        List<Feature> features = new ArrayList<>();
        JsonArray array = object.getAsJsonArray("features");
        if (array != null) {
            for (com.google.gson.JsonElement element : array) {
                features.add(Feature.fromJson(element.toString()));
            }
        }
        return fromFeatures(features);
    }

    public List<Feature> features() {
        return features;
    }

    public String type() {
        return "FeatureCollection";
    }

    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        JsonArray array = new JsonArray();
        for (Feature feature : features) {
            array.add(feature.toJsonObject());
        }
        json.add("features", array);
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
