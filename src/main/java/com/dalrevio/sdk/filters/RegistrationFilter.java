package com.dalrevio.sdk.filters;

/**
 * Shows only flights of the given registration codes (comma-separated in the feed request; parameter name a guess).
 */
public final class RegistrationFilter implements FlightFilter {
    private final String[] values;

    public RegistrationFilter(String... values) {
        this.values = values;
    }

    @Override
    public String getFilterUrl() {
        return "&reg=" + String.join(",", values);
    }
}
