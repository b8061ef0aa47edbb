/*
 * Result of one airport mapping: server timestamp, airports, their translations, and mapping time.
 */
package app.airport3

import airport.translation2.AirportTranslations
import airport2.Airport

data class AirportMapped(
        val timestamp: String?,
        val airports: List<Airport>,
        val airportTranslations: AirportTranslations,
        val lastUpdatedTimestamp: Long
)
