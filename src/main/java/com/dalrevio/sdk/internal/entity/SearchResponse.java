package com.dalrevio.sdk.internal.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the SDK's search endpoint, read by SearchHttpCallback (only fields marked @Expose are
 * read): the live flights that match the query.
 */
public final class SearchResponse {
    @SerializedName("live")
    @Expose
    private List<SearchResponseData> flightsLive = new ArrayList<>();

    public List<SearchResponseData> getFlightsLive() {
        return flightsLive;
    }

    /**
     * One live flight found by the search: its feed id, flight number and registration.
     */
    public static final class SearchResponseData {
        @SerializedName("id")
        @Expose
        private String id;
        @SerializedName("flight")
        @Expose
        private String flightNumber;
        @SerializedName("reg")
        @Expose
        private String aircraftRegistration;

        public String getId() {
            return id;
        }

        public String getFlightNumber() {
            return flightNumber;
        }

        public String getAircraftRegistration() {
            return aircraftRegistration;
        }
    }
}
