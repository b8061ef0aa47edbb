// Stand-in for mapbox-java GeoJSON (com.mapbox.geojson.LineString): a line through its points, in order.
package com.mapbox.geojson;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The library's LineString also builds from arrays, a MultiPoint or an encoded polyline and
 * carries a bounding box; this stub offers only the list factory.
 */
public final class LineString implements Geometry {

    private final List<Point> points;

    private LineString(List<Point> points) {
        this.points = points;
    }

    public static LineString fromLngLats(List<Point> points) {
        return new LineString(Collections.unmodifiableList(new ArrayList<>(points)));
    }

    public List<Point> coordinates() {
        return points;
    }

    @Override
    public String type() {
        return "LineString";
    }

    @Override
    public String toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        JsonArray coordinates = new JsonArray();
        for (Point point : points) {
            JsonArray position = new JsonArray();
            position.add(point.longitude());
            position.add(point.latitude());
            coordinates.add(position);
        }
        json.add("coordinates", coordinates);
        return json.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
