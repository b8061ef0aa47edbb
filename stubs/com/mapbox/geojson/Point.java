// Stand-in for mapbox-java GeoJSON (com.mapbox.geojson.Point): one position, longitude first.
package com.mapbox.geojson;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.Arrays;
import java.util.List;

/**
 * This stub holds no altitude or bounding box, while the library's Point takes an altitude through
 * a three-argument fromLngLat.
 */
public final class Point implements Geometry {

    private final double longitude;
    private final double latitude;

    private Point(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static Point fromLngLat(double longitude, double latitude) {
        return new Point(longitude, latitude);
    }

    public double longitude() {
        return longitude;
    }

    public double latitude() {
        return latitude;
    }

    public List<Double> coordinates() {
        return Arrays.asList(longitude, latitude);
    }

    @Override
    public String type() {
        return "Point";
    }

    JsonObject toJsonObject() {
        JsonObject json = new JsonObject();
        json.addProperty("type", type());
        JsonArray coordinates = new JsonArray();
        coordinates.add(longitude);
        coordinates.add(latitude);
        json.add("coordinates", coordinates);
        return json;
    }

    @Override
    public String toJson() {
        return toJsonObject().toString();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Point)) return false;
        Point other = (Point) o;
        return Double.compare(longitude, other.longitude) == 0 && Double.compare(latitude, other.latitude) == 0;
    }

    @Override
    public int hashCode() {
        return 31 * Double.valueOf(longitude).hashCode() + Double.valueOf(latitude).hashCode();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
