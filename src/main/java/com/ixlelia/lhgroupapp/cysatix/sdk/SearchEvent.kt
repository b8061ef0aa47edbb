package com.ixlelia.lhgroupapp.cysatix.sdk

import com.dalrevio.sdk.FR24SupportFragment
import cysatix.search.FlightSearchState
import kotlinx.coroutines.flow.Flow

/** What a flight-radar search reports: loading, SDK initialised, found, or an error. */
typealias SearchEvent = FlightSearchState

/**
 * Searches [flightNumber] on this map fragment and follows the found aircraft (see
 * cysatix.search.searchFlight).
 */
fun FR24SupportFragment.searchFlight(flightNumber: String, wasSdkInitialized: Boolean): Flow<SearchEvent> =
    cysatix.search.searchFlight(this, flightNumber, wasSdkInitialized)
