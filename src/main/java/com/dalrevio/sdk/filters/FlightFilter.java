package com.dalrevio.sdk.filters;

import java.io.Serializable;

/**
 * A feed filter: the request fragment (starting with &) it adds to the feed URL.
 */
public interface FlightFilter extends Serializable {
    String getFilterUrl();
}
