package com.dalrevio.sdk.filters;

/**
 * Shows only flights of the given aircraft codes (comma-separated in the feed request; parameter name a guess).
 */
public final class AircraftFilter implements FlightFilter {
    private final String[] values;

    public AircraftFilter(String... values) {
        this.values = values;
    }

    @Override
    public String getFilterUrl() {
        return "&type=" + String.join(",", values);
    }
}
