/*
 * A sealed set of ways a booking can be affected, each exposing bookingsAffected. The two objects,
 * None and Birthday, inherit the empty default list. Every data class replaces it with the list
 * passed to its constructor, so callers can read affected bookings without checking the subtype.
 */
package app.defaults

import app.trip3.FlightBooking

sealed class BookingImpact {
    /**
     * Open with an empty default so that object cases need no list of their own.
     */
    open val bookingsAffected: List<FlightBooking> = emptyList()

    data object None : BookingImpact()

    data class Requested(
        override val bookingsAffected: List<FlightBooking>
    ) : BookingImpact()

    data class OngoingBookingClassUpgrade(override val bookingsAffected: List<FlightBooking>) : BookingImpact()

    data object Birthday : BookingImpact()
    data class Misconnected(override val bookingsAffected: List<FlightBooking>) : BookingImpact()

    data class Cancelled(override val bookingsAffected: List<FlightBooking>) : BookingImpact()

    data class StandBy(override val bookingsAffected: List<FlightBooking>) : BookingImpact()

    data class WaitList(override val bookingsAffected: List<FlightBooking>) : BookingImpact()

    data class FlightAnomaly(override val bookingsAffected: List<FlightBooking>) : BookingImpact()

    data class ProvisionalBooking(override val bookingsAffected: List<FlightBooking>) :
        BookingImpact()
}
