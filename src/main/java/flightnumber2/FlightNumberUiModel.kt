/*
 * Display strings for one flight designator; nulls mean no logo code or no operating number.
 */
package flightnumber2

data class FlightNumberUiModel(
    val airlineIataCodeForLogo: String?,
    val airlineIataCode: String,
    val flightNumber: String,
    val operatingAirlineText: String,
    val operatingFlightNumber: String?,
)
