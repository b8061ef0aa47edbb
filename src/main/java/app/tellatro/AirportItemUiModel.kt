/*
 * Holds the display fields for one airport or location row, and the location type defaults to
 * airport when not given.
 */
package app.tellatro

import airport2.LocationType

data class AirportItemUiModel(
    val iataCode: String,
    val cityCode: String,
    val airportName: String,
    val cityName: String,
    val countryCode: String,
    val countryName: String,
    val displayValue: String,
    val airportType : LocationType = LocationType.AIRPORT
)
