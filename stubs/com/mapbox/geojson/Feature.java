// Stand-in for mapbox-java GeoJSON (com.mapbox.geojson.Feature): a geometry with its properties.
package com.mapbox.geojson;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * Unlike the library's Feature, this stub carries no bounding box.
 */
public final class Feature {

    private final Geometry geometry;
    private final JsonObject properties;
    private final String id;

    private Feature(Geometry geometry, JsonObject properties, String id) {
        this.geometry = geometry;
        this.properties = properties != null ? properties : new JsonObject();
        this.id = id;
    }

    public static Feature fromGeometry(Geometry geometry) {
        return new Feature(geometry, new JsonObject(), null);
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties) {
        return new Feature(geometry, properties, null);
    }

    public static Feature fromGeometry(Geometry geometry, JsonObject properties, String id) {
        return new Feature(geometry, properties, id);
    }

    /** A feature from its GeoJSON; a point's geometry is a Point, any other is kept as its GeoJSON. */
    public static Feature fromJson(String json) {
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        Geometry geometry = null;
        JsonElement geometryJson = object.get("geometry");
        if (geometryJson != null && geometryJson.isJsonObject()) {
            final JsonObject geometryObject = geometryJson.getAsJsonObject();
            // Only a Point geometry becomes a real geometry class here; the library's fromJson
            // also turns a LineString, Polygon or any other GeoJSON type into its own class, where
            // this stub keeps that geometry as raw JSON with just type() and toJson().
            if ("Point".equals(geometryObject.get("type").getAsString())) {
                com.google.gson.JsonArray coordinates = geometryObject.getAsJsonArray("coordinates");
                geometry = Point.fromLngLat(coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble());
            } else {
                geometry = new Geometry() {
                    @Override
                    public String type() {
                        return geometryObject.get("type").getAsString();
                    }

                    @Override
                    public String toJson() {
                        return geometryObject.toString();
                    }
                };
            }
        }
        JsonElement properties = object.get("properties");
        JsonElement id = object.get("id");
        return new Feature(geometry, properties != null && properties.isJsonObject() ? properties.getAsJsonObject() : new JsonObject(),
                id != null && !id.isJsonNull() ? id.getAsString() : null);
    }

    public Geometry geometry() {
        return geometry;
    }

    public JsonObject properties() {
        return properties;
    }

    public String id() {
        return id;
    }

    public String type() {
        return "Feature";
    }

    public boolean hasProperty(String key) {
        return properties.has(key);
    }

    public boolean hasNonNullValueForProperty(String key) {
        return hasProperty(key) && !properties.get(key).isJsonNull();
    }

    public JsonElement getProperty(String key) {
        return properties.get(key);
    }

    public String getStringProperty(String key) {
        JsonElement value = properties.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    public Number getNumberProperty(String key) {
        JsonElement value = properties.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsNumber();
    }

    public Boolean getBooleanProperty(String key) {
        JsonElement value = properties.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsBoolean();
    }

    public void addStringProperty(String key, String value) {
        properties.addProperty(key, value);
    }

    public void addNumberProperty(String key, Number value) {
        properties.addProperty(key, value);
    }

    public void addBooleanProperty(String key, Boolean value) {
        properties.addProperty(key, value);
    }

    public void addProperty(String key, JsonElement value) {
        properties.add(key, value);
    }

    public JsonElement removeProperty(String key) {
        return properties.remove(key);
    }

    JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        if (id != null) json.addProperty("id", id);
        json.add("geometry", geometry == null ? JsonNull.INSTANCE : JsonParser.parseString(geometry.toJson()));
        json.add("properties", properties);
        return json;
    }

    public String toJson() {
        return toJsonObject().toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
