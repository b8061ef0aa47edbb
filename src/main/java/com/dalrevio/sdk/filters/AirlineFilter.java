package com.dalrevio.sdk.filters;

/**
 * Shows only flights of the given airline codes (comma-separated in the feed request; parameter name a guess).
 */
public final class AirlineFilter implements FlightFilter {
    private final String[] values;

    public AirlineFilter(String... values) {
        this.values = values;
    }

    @Override
    public String getFilterUrl() {
        return "&airline=" + String.join(",", values);
    }
}
