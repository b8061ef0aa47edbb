/*
 * Holds the departure and arrival IATA codes shown for one flight leg.
 */
package app.flight.ui

data class FlightAirportsUiModel(
    val departureIataCode: String,
    val arrivalIataCode: String
)
