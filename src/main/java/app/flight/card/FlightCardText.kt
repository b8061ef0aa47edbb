/*
 * Builds the display strings for flight cards from a ResourceProvider and an EventTimeFormatter.
 * Each public method reads one part of a Flight, a FlightBooking or a passenger list and returns
 * either text from that data or a resource string. When data is missing, it falls back to the
 * empty resource, or to a plural string built from a count. The methods keep no state and can be
 * called in any order.
 */
package app.flight.card

import app.common.ResourceProvider
import app.common.isNotNull
import app.res.PluralIds
import app.res.ResourceIds
import app.trip3.Flight
import app.trip3.FlightBooking
import app.trip3.Passenger
import app.trip3.TravelMode
import eventtime.EventTimeFormatter

class FlightCardText(
    private val stringProvider: ResourceProvider,
    private val displayedTimeProvider: EventTimeFormatter,
) {
    fun getUnknownLabel(): String = stringProvider.getStringFormatted(ResourceIds.unknown)

    fun getFlightNumber(cardFlight: Flight): String {
        // Only null falls back to the empty resource; a blank gate is returned unchanged.
        return cardFlight.departureEvent.gate ?: stringProvider.getStringFormatted(ResourceIds.empty)
    }

    /**
     * Cancelled is checked before delayed, so a flight that is both gets the none text. A flight
     * that is neither yields an empty string, but buildChangedCard only calls this when one of the
     * two holds.
     */
    fun getStatusLabel(cardFlight: Flight): String {
        return when {
            cardFlight.isCancelled() -> getNoneText()
            cardFlight.isDelayed -> getWipText()
            else -> ""
        }
    }

    private fun getWipText(): String {
        return stringProvider.getStringFormatted(ResourceIds.wip)
    }

    private fun getNoneText(): String {
        return stringProvider.getStringFormatted(ResourceIds.none)
    }

    /**
     * The destination is passed as the format argument of the destination resource.
     */
    fun getRouteLabel(cardFlight: Flight): String {
        return stringProvider.getStringFormatted(
            ResourceIds.destination,
            cardFlight.route.destination,
        )
    }

    fun getTransportTypeLabel(transportType: TravelMode): String {
        return stringProvider.getStringFormatted(
            getTransportTypeRes(transportType)
        )
    }

    fun getTransportTypeDescription(transportType: TravelMode): String {
        return when (transportType) {
            TravelMode.AIRCRAFT -> stringProvider.getStringFormatted(ResourceIds.aircraftDescription)
            TravelMode.TRAIN -> stringProvider.getStringFormatted(ResourceIds.trainDescription)
            TravelMode.BUS -> stringProvider.getStringFormatted(ResourceIds.busDescription)
        }
    }

    /**
     * As in getFlightNumber, only a null terminal falls back to the empty resource, and a blank
     * one is returned as is.
     */
    fun getCarrierName(cardFlight: Flight): String {
        return cardFlight.departureEvent.terminal ?: stringProvider.getStringFormatted(ResourceIds.empty)
    }

    fun getDepartureTimeText(cardFlight: Flight): String {
        return getDepartureText(cardFlight)
    }

    /**
     * Counts passengers whose seat is neither null nor blank. For example, seats 12A, null and all
     * spaces give 1 for the plural lookup.
     */
    fun getPassengerCountText(passengers: List<Passenger>): String {
        val count = passengers.count { it.seat.isNotNull && !it.seat.isNullOrBlank() }
        return stringProvider.getQuantityString2(
            PluralIds.passengers,
            count,
        )
    }

    /**
     * Unlike joinPassengerNames, blank groups are counted here. Groups A, A, null and all spaces
     * give 2: distinct leaves A, null and the blank, and then null is not counted.
     */
    fun formatUniquePassengerCount(passengers: List<Passenger>): String {
        val label = passengers
            .map { it.boardingGroup }
            .distinct()
            .count { it.isNotNull }
        return stringProvider.getQuantityString2(
            PluralIds.uniquePassengers,
            label,
        )
    }

    /**
     * Keeps distinct non-blank boarding groups in first-seen order and joins them with the
     * separator resource. For example, groups A, B, A give A, separator, B.
     */
    fun joinPassengerNames(passengers: List<Passenger>): String {
        val separator = stringProvider.getStringFormatted(ResourceIds.separator)
        val passengerNames = passengers
            .mapNotNull { it.boardingGroup }
            .filter { it.isNotBlank() }
            .distinct()
        return if (passengerNames.isNotEmpty()) {
            passengerNames.joinToString(separator)
        } else {
            stringProvider.getStringFormatted(ResourceIds.empty)
        }
    }

    /**
     * Joins seat values and keeps duplicates, unlike joinPassengerNames. The separator resource is
     * only fetched when at least one non-blank seat exists.
     */
    fun joinContactNames(cardFlightBooking: FlightBooking): String {
        val names =
            cardFlightBooking.passengers.mapNotNull { it.seat }.filter { it.isNotBlank() }
        return if (names.isNotEmpty()) {
            val separator = stringProvider.getStringFormatted(ResourceIds.separator)
            names.joinToString(separator)
        } else {
            stringProvider.getStringFormatted(ResourceIds.empty)
        }
    }

    /**
     * This when is exhaustive in the same way as the drawable mapping, so each TravelMode needs a
     * label resource.
     */
    private fun getTransportTypeRes(transportType: TravelMode): Int {
        return when (transportType) {
            TravelMode.AIRCRAFT -> ResourceIds.aircraft
            TravelMode.TRAIN -> ResourceIds.train
            TravelMode.BUS -> ResourceIds.bus
        }
    }

    /**
     * The departure event is passed along with the time; a null departure time yields the empty resource.
     */
    private fun getDepartureText(cardFlight: Flight): String {
        val time = cardFlight.departureTime
            ?.let { departureTime -> displayedTimeProvider.formatEventTime(departureTime.toLocalDateTime(), cardFlight.departureEvent) }
        return time ?: stringProvider.getStringFormatted(ResourceIds.empty)
    }
}
