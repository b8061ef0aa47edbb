/*
 * Turns a domain Flight into the strings the FlightNumber composable shows.
 */
package flightnumber2

import app.trip3.Flight

class FlightNumberUiModelMapper {
    fun toFlightNumberUiModel(flight: Flight): FlightNumberUiModel {
        return FlightNumberUiModel(
            airlineIataCodeForLogo = flight.logoAirlineIataCode,
            operatingAirlineText = flight.operatingAirlineName,
            airlineIataCode = flight.airline.iataCode,
            operatingFlightNumber = if (flight.hasOperatingFlightNumber) flight.operatingFlightNumber.toString() else null,
            flightNumber = flight.number,
        )
    }
}
