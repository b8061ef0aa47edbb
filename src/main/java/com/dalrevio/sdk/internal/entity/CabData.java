/*
 * Holds the plane-detail answer as Gson fills it: top-level strings, nested airline, airport,
 * image and time objects, and the trail points. Gson runs the field initializers through the
 * no-argument constructor, so a key absent from the answer leaves an empty string, empty object,
 * empty list or 0 rather than null; only the airport coordinates start as null.
 */
package com.dalrevio.sdk.internal.entity;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/**
 * The flight details (cab data) answer of the plane-detail request, read with Gson.
 */
public final class CabData {
    /**
     * Transient, so Gson neither reads nor writes it; it stays 0 until code sets it.
     */
    public transient long lastTimestamp;
    private String aircraftName = "";
    private String operatedBy = "";
    private String genericDivertedTo = "";
    private Airline airline = new Airline();
    private Airport departureAirport = new Airport();
    private Airport arrivalAirport = new Airport();
    private Image imageSmall = new Image();
    private Time time = new Time();
    private ArrayList<CabDataTrail> trail = new ArrayList<>();

    public String getAircraftName() { return aircraftName; }
    public String getOperatedBy() { return operatedBy; }
    public String getGenericDivertedTo() { return genericDivertedTo; }
    public Airline getAirline() { return airline; }
    public Airport getDepartureAirport() { return departureAirport; }
    public Airport getArrivalAirport() { return arrivalAirport; }
    public Image getImageSmall() { return imageSmall; }
    public Time getTime() { return time; }
    public ArrayList<CabDataTrail> getTrail() { return trail; }

    public static final class Airline {
        private String name = "";
        public String getName() { return name; }
    }

    public static final class Airport {
        private String iataCode = "";
        private String city = "";
        /**
         * Boxed Double, so a missing coordinate stays null instead of reading as 0.
         */
        private Double lat;
        private Double lng;
        public String getIataCode() { return iataCode; }
        public String getCity() { return city; }
        /**
         * Null unless both coordinates came back: with lat 48.1 and lng null it returns null
         * rather than a point at longitude 0.
         */
        public LatLng getPos() { return lat == null || lng == null ? null : new LatLng(lat, lng); }
    }

    public static final class Image {
        private String src = "";
        private String link = "";
        private String copyright = "";
        public String getSrc() { return src; }
        public String getLink() { return link; }
        public String getCopyright() { return copyright; }
    }

    public static final class Time {
        /**
         * Both times read 0 when the answer omits them.
         */
        private long departureTimeReal;
        private long arrivalTimeEstimated;
        public long getDepartureTimeReal() { return departureTimeReal; }
        public long getArrivalTimeEstimated() { return arrivalTimeEstimated; }
    }
}
