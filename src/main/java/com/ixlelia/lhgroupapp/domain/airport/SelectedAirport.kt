/*
 * Holds a chosen location's IATA code, country code and location type.
 */
package com.ixlelia.lhgroupapp.domain.airport

import airport2.LocationType
import java.io.Serializable

data class SelectedAirport(
    val iataCode: String,
    val countryCode: String,
    val type: LocationType
) : Serializable {
    companion object {
        /**
         * Blank codes, typed as AIRPORT.
         */
        val EMPTY = SelectedAirport("", "", LocationType.AIRPORT)
    }
}
