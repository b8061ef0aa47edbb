/*
 * Builds the localized strings shown on a flight card: the flight number, the IATA code, the
 * arrival time, the walking time, and the terminal and gate labels for the previous and current
 * legs. Each public method picks a resource id and fills its format arguments from the private
 * helpers. Any missing or unformattable value becomes the value_unavailable string, so callers
 * always get a String. A missing travel mode counts as AIRCRAFT.
 */
package app.booking.summary

import app.common.ResourceProvider
import app.logging.AppLogger
import app.res.ResourceIds
import app.trip3.FlightBooking
import app.trip3.TravelMode
import datetime.format.DisplayDateTimeFormatter
import org.joda.time.Period

class FlightBookingFormatter(
    private val stringProvider: ResourceProvider,
    private val dtf: DisplayDateTimeFormatter
) {

    /**
     * Reads the transfer walking time as whole seconds and splits it with integer division. For
     * example, 5430 gives 1 hour (5430/3600) and 30 minutes (1830/60), and the leftover 30 seconds
     * are dropped.
     */
    private fun formatWalkingTime(flightBooking: FlightBooking): String {
        return flightBooking.transfer?.walkingTime?.let { seconds ->
            try {
                val hours = seconds / 3600
                val minutes = (seconds % 3600) / 60
                val period = Period.hours(hours).withMinutes(minutes)
                dtf.formatPeriodCompact(period)
            } catch (e: Exception) {
                AppLogger.error("Error with parsing walking time duration $e")
                stringProvider.getStringFormatted(ResourceIds.value_unavailable)
            }
        } ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)
    }

    /**
     * A null previous booking, as on a first leg, or any null link in the chain gives the
     * unavailable text.
     */
    private fun getPreviousArrivalGate(
        flightBooking: FlightBooking?
    ): String = flightBooking?.flight?.arrivalEvent?.gate
        ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)


    private fun getPreviousArrivalTerminal(
        flightBooking: FlightBooking?
    ): String = flightBooking?.flight?.arrivalEvent?.terminal
        ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)


    private fun formatArrivalTime(flightBooking: FlightBooking): String {
        // There are two fallbacks: one for a null arrivalTime and one for when the formatter
        // itself returns null.
        return flightBooking.flight.arrivalTime?.let { arrivalTime ->
            dtf.formatLocalDateTime(arrivalTime.toLocalDateTime())
                ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)
        } ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)
    }


    /**
     * Only the gate is nullable in this chain, and a missing gate gives the unavailable text.
     */
    private fun getDepartureGate(flightBooking: FlightBooking) =
        flightBooking.flight.departureEvent.gate
            ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)


    private fun getDepartureTerminal(
        flightBooking: FlightBooking
    ) = flightBooking.flight.departureEvent.terminal
        ?: stringProvider.getStringFormatted(ResourceIds.value_unavailable)

    fun getPreviousTransportLabel(previousBooking: FlightBooking?): String {

        // A null previous booking or missing transportation selects the aircraft wording. The when
        // is an expression, so it must cover every TravelMode, and adding a mode means adding a
        // branch here.
        val labelId = when (

            previousBooking?.flight?.transportation?.travelMode
                ?: TravelMode.AIRCRAFT
        ) {

            TravelMode.AIRCRAFT -> ResourceIds.previous_arrival_aircraft
            TravelMode.TRAIN -> ResourceIds.previous_arrival_train
            TravelMode.BUS -> ResourceIds.previous_arrival_bus
        }

        // Terminal comes before gate, and this argument order must match the placeholders in the
        // three previous_arrival resources.
        return stringProvider.getStringFormatted(
            labelId,
            getPreviousArrivalTerminal(previousBooking),
            getPreviousArrivalGate(previousBooking)
        )


    }

    fun formatArrivalLabel(flightBooking: FlightBooking): String {

        val label = ResourceIds.arrival_time

        return stringProvider.getStringFormatted(label, formatArrivalTime(flightBooking))
    }


    fun getCurrentTransportLabel(currentBooking: FlightBooking): String {
        val labelId = when (
            currentBooking.flight.transportation?.travelMode
                ?: TravelMode.AIRCRAFT
        ) {
            TravelMode.AIRCRAFT -> ResourceIds.departure_aircraft
            TravelMode.TRAIN -> ResourceIds.departure_train
            TravelMode.BUS -> ResourceIds.departure_bus
        }
        // Terminal then gate, the same order as the previous-leg label, which the departure
        // resources expect.
        return stringProvider.getStringFormatted(
            labelId,
            getDepartureTerminal(currentBooking),
            getDepartureGate(currentBooking)
        )
    }

    fun formatWalkingLabel(flightBooking: FlightBooking): String {
        val label = ResourceIds.walking_time
        return stringProvider.getStringFormatted(label, formatWalkingTime(flightBooking))
    }

    /**
     * This uses the same flight_detail format as getFlightIataCode, so only the identifier field
     * differs.
     */
    fun getFlightNumber(flightBooking: FlightBooking): String {
        return stringProvider.getStringFormatted(
            ResourceIds.flight_detail,
            flightBooking.flight.identifier.number
        )
    }

    fun getFlightIataCode(flightBooking: FlightBooking): String {

        return stringProvider.getStringFormatted(
            ResourceIds.flight_detail,
            flightBooking.flight.identifier.iataCode
        )
    }

}
