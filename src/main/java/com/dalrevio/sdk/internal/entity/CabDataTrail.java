package com.dalrevio.sdk.internal.entity;

import com.google.android.gms.maps.model.LatLng;

/**
 * One point of a flight's trail in the flight details (cab data); color is set by the SDK.
 */
public final class CabDataTrail {
    public double lat;
    public double lng;
    public int alt;
    public long ts;
    public transient int color;

    public CabDataTrail(FlightData flightData, int color) {
        this.lat = flightData.geoPos.latitude;
        this.lng = flightData.geoPos.longitude;
        this.alt = flightData.altitude;
        this.ts = flightData.timestamp;
        this.color = color;
    }

    public LatLng getPos() {
        return new LatLng(lat, lng);
    }
}
