package com.dalrevio.sdk.entity;

import com.dalrevio.sdk.internal.entity.FlightData;

/**
 * The selected flight as the SDK hands it to the app: the feed's data, the route progress and,
 * once loaded, the flight details.
 */
public final class FR24Flight {
    private FlightData data;
    private int progress;
    private FR24ExtendedInfo extendedInfo;

    public FR24Flight(FlightData data) {
        this.data = data;
    }

    public void updateData(FlightData data) {
        this.data = data;
    }

    public String getId() { return data.uniqueID; }
    public String getFlightNumber() { return data.flightNumber; }
    public String getCallSign() { return data.callSign; }
    public String getRegistration() { return data.registration; }
    public String getFrom() { return data.from; }
    public String getTo() { return data.to; }
    public int getProgress() { return progress; }
    public void setProgress(int progress) { this.progress = progress; }
    public FR24ExtendedInfo getExtendedInfo() { return extendedInfo; }
    public void setExtendedInfo(FR24ExtendedInfo extendedInfo) { this.extendedInfo = extendedInfo; }
}
