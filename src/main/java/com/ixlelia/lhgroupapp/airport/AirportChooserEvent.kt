/*
 * Defines the closed set of events that update the airport chooser: recent airports, all airports,
 * and a filtered airport list.
 */
package com.ixlelia.lhgroupapp.airport

import app.airport.items.AirportItem
import recent.RecentAirportItem

sealed interface AirportChooserEvent {
    data class OnUpdateTeldeDor(val recentAirportItems: List<RecentAirportItem>) :
        AirportChooserEvent

    data class OnUpdateAirports(val airportItems: List<AirportItem>) :
        AirportChooserEvent

    /**
     * Pairs the filtered list with the name-or-code text it was filtered by.
     */
    data class OnUpdateFilteredAirports(
        val filteredAirportItems: List<AirportItem>,
        val airportNameOrCode: String
    ) : AirportChooserEvent
}
