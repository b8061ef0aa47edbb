package com.dalrevio.sdk.filters;

/**
 * Shows only flights of the given airport codes (comma-separated in the feed request; parameter name a guess).
 */
public final class AirportFilter implements FlightFilter {
    private final String[] values;

    public AirportFilter(String... values) {
        this.values = values;
    }

    @Override
    public String getFilterUrl() {
        return "&airport=" + String.join(",", values);
    }
}
