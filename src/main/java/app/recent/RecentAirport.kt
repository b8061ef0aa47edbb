/*
 * Holds an airport's IATA code, name, country code and name, city code, and location type.
 */
package app.recent

import airport2.LocationType

data class RecentAirport(
    val iataCode: String,
    val name: String,
    val countryCode: String,
    val countryName: String,
    val cityCode: String,
    val type: LocationType
)
