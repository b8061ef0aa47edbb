/*
 * Fixed copy of an AirportData's codes, name and position, taken once for drawing.
 */
package com.dalrevio.sdk.internal.entity;

import com.google.android.gms.maps.model.LatLng;

/**
 * An airport as the map draws it.
 */
public final class DrawableAirport {
    public final String iata;
    public final String icao;
    public final String name;
    public final LatLng pos;

    public DrawableAirport(AirportData airport) {
        this.iata = airport.iata;
        this.icao = airport.icao;
        this.name = airport.name;
        // getPos builds a fresh LatLng, so later edits to the AirportData's lat or lon do not move
        // this one.
        this.pos = airport.getPos();
    }
}
