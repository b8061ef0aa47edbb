/*
 * Streams flight bookings that are still in the window: each list from fetchBookings is filtered
 * through FlightUpdateWindowChecker, which drops bookings whose flight departed more than one day
 * before now.
 */
package app.notification.subscription

import app.trip3.FlightBooking
import booking.BoundBookingsFetcher
import io.reactivex.rxjava3.core.Flowable

internal class GetFlightBookingsInCfiWindowInteractor(private val getFlightBookingsInteractor: BoundBookingsFetcher,
                                             private val flightUpdateWindowChecker: FlightUpdateWindowChecker) {

    fun observe(): Flowable<List<FlightBooking>> {
        return getFlightBookingsInteractor
            .fetchBookings()
            .map { filterInCfiWindow(it) }
    }

    /**
     * The cut-off is strict: with now at 12:00 on day 2, a departure at 11:59 on day 1 is dropped
     * and one at 12:00 is kept.
     */
    private fun filterInCfiWindow(flightBookings: List<FlightBooking>): List<FlightBooking> {
        return flightBookings.filter { !flightUpdateWindowChecker.isPastUpdateWindow(it.flight) }
    }
}
