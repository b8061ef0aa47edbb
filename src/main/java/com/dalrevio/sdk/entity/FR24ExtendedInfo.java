/*
 * Wraps one CabData and hands out four display strings read from it on each call.
 */
package com.dalrevio.sdk.entity;

import com.dalrevio.sdk.internal.entity.CabData;

/**
 * The selected flight's details from the plane-detail request.
 */
public final class FR24ExtendedInfo {
    private final CabData cabData;

    public FR24ExtendedInfo(CabData cabData) {
        this.cabData = cabData;
    }

    public String getAircraftName() { return cabData.getAircraftName(); }
    public String getAirlineName() { return cabData.getAirline().getName(); }
    /**
     * Reaches through CabData's nested Airport, which starts as an empty object, so an answer
     * without one yields an empty string here.
     */
    public String getDepartureIata() { return cabData.getDepartureAirport().getIataCode(); }
    public String getArrivalIata() { return cabData.getArrivalAirport().getIataCode(); }
}
