/*
 * Builds the localized text for a flight card from string resources. The title and the content
 * description put the flight's arrival label into their format string. The subtitle uses a format
 * with no arguments.
 */
package app.bookingcard

import app.common.ResourceProvider
import app.res.ResourceIds
import app.trip3.Flight
import app.trip3.TravelMode

class FlightCardTextFormatter(private val stringProvider: ResourceProvider) {

    /**
     * Uses the arrival city name, but falls back to the IATA code when the city name is blank or
     * only whitespace.
     */
    private fun Flight.resolveFlightLabel(): String =
        arrivalAirport.cityName.takeIf { it.isNotBlank() } ?: arrivalAirport.iataCode

    fun formatTitle(cardFlight: Flight): String {
        val flightLabel = cardFlight.resolveFlightLabel()
        return stringProvider.getStringFormatted(
            getTransportTitleRes(cardFlight.travelMode),
            flightLabel
        )
    }

    /**
     * Every mode currently gives the same resource. Because the when is exhaustive, a new
     * TravelMode must be added here before this compiles.
     */
    private fun getTransportTitleRes(transportType: TravelMode) = when (transportType) {
        TravelMode.AIRCRAFT -> ResourceIds.flightCardTitle
        TravelMode.TRAIN -> ResourceIds.flightCardTitle
        TravelMode.BUS -> ResourceIds.flightCardTitle
    }

    private fun getTransportSubtitleRes(transportType: TravelMode) = when (transportType) {
        TravelMode.AIRCRAFT -> ResourceIds.flightCardSubtitle
        TravelMode.TRAIN -> ResourceIds.flightCardSubtitle
        TravelMode.BUS -> ResourceIds.flightCardSubtitle
    }

    /**
     * No argument is passed, so the subtitle resource must not expect a placeholder.
     */
    fun formatSubtitle(cardFlight: Flight): String =
        stringProvider.getStringFormatted(getTransportSubtitleRes(cardFlight.travelMode))

    fun formatContentDescription(cardFlight: Flight): String {
        val flightLabel = cardFlight.resolveFlightLabel()
        return stringProvider.getStringFormatted(
            ResourceIds.flightCardContentDescription,
            flightLabel
        )
    }
}
