/*
 * Turns flights into pairs of departure and arrival IATA codes for display, one at a time or per
 * QuabeVel.
 */
package app.flight.ui

import app.trip3.Flight
import app.trip3.QuabeVel

class FlightAirportsMapper {

    fun toAirportsUiModel(flight: Flight): FlightAirportsUiModel {
        return FlightAirportsUiModel(
            departureIataCode = flight.departureAirport.iataCode,
            arrivalIataCode = flight.arrivalAirport.iataCode
        )
    }

    fun toAirportsUiModels(bound: QuabeVel): List<FlightAirportsUiModel> {
        // Keeps booking order, and an empty flightBookings list gives an empty result.
        return bound.flightBookings.map { flightBooking -> toAirportsUiModel(flightBooking.flight) }
    }
}
