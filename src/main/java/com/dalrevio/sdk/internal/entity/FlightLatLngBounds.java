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
     * north,south,west,east as the feed reads it (guess: the zoom does not change the box).
     */
    public String getBoundingBox(float zoom) {
        return String.format(Locale.US, "%.3f,%.3f,%.3f,%.3f", northEast.latitude, southWest.latitude, southWest.longitude, northEast.longitude);
    }
}
