package com.dalrevio.sdk.internal.entity;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;

import unnamed.PlaneTypeMatcher;

/**
 * One aircraft of the live feed, keyed by uniqueID. A feed row is an array in this order: id,
 * latitude, longitude, heading, altitude (ft), ground speed (kt), aircraft type, registration,
 * timestamp (UTC seconds), from (IATA), to (IATA), flight number, on ground (0/1), vertical speed
 * (ft/min), call sign.
 */
public final class FlightData {
    public String uniqueID;
    public LatLng geoPos;
    public short heading;
    public int altitude;
    public short speed;
    public String aircraft;
    public String aircraftGroup;
    public String registration;
    public long timestamp;
    public String from;
    public String to;
    public String flightNumber;
    public boolean groundTraffic;
    public short verticalSpeed;
    public String callSign;
    public boolean isEmergency;

    /**
     * Takes every field of other (a cached flight handed out as a copy).
     */
    public void copy(FlightData other) {
        update(other);
        uniqueID = other.uniqueID;
    }

    /**
     * Takes the newer feed data of the same flight.
     */
    public void update(FlightData other) {
        geoPos = other.geoPos;
        heading = other.heading;
        altitude = other.altitude;
        speed = other.speed;
        aircraft = other.aircraft;
        aircraftGroup = other.aircraftGroup;
        registration = other.registration;
        timestamp = other.timestamp;
        from = other.from;
        to = other.to;
        flightNumber = other.flightNumber;
        groundTraffic = other.groundTraffic;
        verticalSpeed = other.verticalSpeed;
        callSign = other.callSign;
        isEmergency = other.isEmergency;
    }

    public static FlightData parseData(JsonArray row) {
        FlightData data = new FlightData();
        data.uniqueID = row.get(0).getAsString();
        data.geoPos = new LatLng(row.get(1).getAsDouble(), row.get(2).getAsDouble());
        data.heading = row.get(3).getAsShort();
        data.altitude = row.get(4).getAsInt();
        data.speed = row.get(5).getAsShort();
        data.aircraft = row.get(6).getAsString();
        data.aircraftGroup = PlaneTypeMatcher.matchPlaneType(data.aircraft);
        data.registration = row.get(7).getAsString();
        data.timestamp = row.get(8).getAsLong();
        data.from = row.get(9).getAsString();
        data.to = row.get(10).getAsString();
        data.flightNumber = row.get(11).getAsString();
        data.groundTraffic = row.get(12).getAsInt() == 1;
        data.verticalSpeed = row.get(13).getAsShort();
        data.callSign = row.get(14).getAsString();
        return data;
    }
}
