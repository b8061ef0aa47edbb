package com.dalrevio.sdk.internal.entity;

import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;

/**
 * The part of the map a feed request covers: south-west and north-east corners.
 */
public final class FlightLatLngBounds {
    public final LatLng southWest;
    public final LatLng northEast;

    public FlightLatLngBounds(LatLng southWest, LatLng northEast) {
        this.southWest = southWest;
        this.northEast = northEast;
    }

    /**
     * False for the zero-size placeholder the feed starts with.
     */
    public boolean isSet() {
        return southWest.latitude != northEast.latitude || southWest.longitude != northEast.longitude;
    }

    public boolean contains(LatLng pos) {
        if (pos == null || pos.latitude < southWest.latitude || pos.latitude > northEast.latitude) {
            return false;
        }
        if (southWest.longitude <= northEast.longitude) {
            return pos.longitude >= southWest.longitude && pos.longitude <= northEast.longitude;
        }
        return pos.longitude >= southWest.longitude || pos.longitude <= northEast.longitude;
    }

    /**
     * north,south,west,east as the feed reads it; below zoom 6 the box is widened by half on each side
     * (guess: the zoom only widens the box).
     */
    public String getBoundingBox(float zoom) {
        double north = northEast.latitude, south = southWest.latitude, west = southWest.longitude, east = northEast.longitude;
        if (zoom < 6.0F) {
            double dLat = (north - south) / 2, dLng = (east - west) / 2;
            north = Math.min(90, north + dLat);
            south = Math.max(-90, south - dLat);
            west = Math.max(-180, west - dLng);
            east = Math.min(180, east + dLng);
        }
        return String.format(Locale.US, "%.3f,%.3f,%.3f,%.3f", north, south, west, east);
    }
}
