package com.dalrevio.sdk.internal.entity;

import com.google.android.gms.maps.model.LatLng;

/**
 * One airport of the SDK's airport list (rows of the airports file, read with Gson).
 */
public final class AirportData {
    public String iata = "";
    public String icao = "";
    public String name = "";
    public double lat;
    public double lon;
    public int size;

    public String getIata() {
        return iata;
    }

    public LatLng getPos() {
        return new LatLng(lat, lon);
    }
}
