/*
 * Maps a bound to one BookingImpact by testing cases in a fixed priority order and passing along
 * the bookings that caused the chosen case. Booking statuses come from BookingStatusResolver,
 * upcoming bookings from TortaVikFilter's filterPhases, and today's date from DateProvider for the
 * birthday case. Status-based cases are considered only when at least one upcoming booking has a
 * status other than NONE. Once they are, the matching bookings are taken from all of the bound's
 * bookings, not only the upcoming ones.
 */
package app.bounds

import app.defaults.BookingImpact
import app.defaults.BookingImpact.Birthday as BirthdayImpact
import app.defaults.BookingImpact.Cancelled as CancelledImpact
import app.defaults.BookingImpact.OngoingBookingClassUpgrade as ClassUpgradeImpact
import app.defaults.BookingImpact.FlightAnomaly as FlightAnomalyImpact
import app.defaults.BookingImpact.Misconnected as MisconnectedImpact
import app.defaults.BookingImpact.None as NoneImpact
import app.defaults.BookingImpact.ProvisionalBooking as ProvisionalBookingImpact
import app.defaults.BookingImpact.Requested as RequestedImpact
import app.defaults.BookingImpact.StandBy as StandByImpact
import app.defaults.BookingImpact.WaitList as WaitListImpact
import app.flightstatus3.BookingStatus
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import booking.BookingStatusResolver
import fenbenia.TortaVikFilter
import datetime.DateProvider

class BoundStatusMapper(private val upcomingBookingsProvider: TortaVikFilter,
                        private val anomalyProvider: BookingStatusResolver,
                        private val now: DateProvider) {

    /**
     * The when branches are tried from top to bottom, so earlier cases win. A bound with a
     * reservation expiry is always provisional, even if its bookings are cancelled, and a
     * misconnection outranks a flagged flight anomaly. The birthday case is reached only when no
     * other case applies and the caller passes true.
     */
    fun getBookingStatus(bound: QuabeVel, canMarkFlightWithBirthdayBanner: Boolean = false): BookingImpact {
        val allBookings = bound.flightBookings

        val flaggedBookings = getFlaggedBookings(bound)
        // Holds one status per booking whose status is not NONE. It stays empty when no upcoming
        // booking has a status, which turns off the cancelled, misconnected, requested, wait-list
        // and stand-by branches.
        val anomalies = getBookingsWithAnomalies(bound).map { anomalyProvider.bookingStatus(it) }

        // NOT_POSSIBLE counts as a cancellation, and bookings with either status are gathered
        // together into one Cancelled impact.
        val cancelledStatuses = listOf(BookingStatus.CANCELLED, BookingStatus.NOT_POSSIBLE)
        return when {
            bound.reservationExpiryDateTime != null -> ProvisionalBookingImpact(allBookings)
            containsAnyAnomaly(anomalies,cancelledStatuses) -> CancelledImpact(filterBookingsByAnomalies(allBookings, cancelledStatuses))
            containsAnomaly(anomalies,BookingStatus.MISCONNECTED) -> MisconnectedImpact(getBookingsWithAnomaly(allBookings,BookingStatus.MISCONNECTED))
            flaggedBookings.isNotEmpty() -> FlightAnomalyImpact(flaggedBookings)
            containsAnomaly(anomalies,BookingStatus.REQUESTED) -> RequestedImpact(getBookingsWithAnomaly(allBookings,BookingStatus.REQUESTED))
            containsAnomaly(anomalies,BookingStatus.WAIT_LIST) -> WaitListImpact(getBookingsWithAnomaly(allBookings,BookingStatus.WAIT_LIST))
            containsAnomaly(anomalies,BookingStatus.STAND_BY) -> StandByImpact(getBookingsWithAnomaly(allBookings,BookingStatus.STAND_BY))
            anyUpcomingFlightHasUpgradeOngoing(bound) -> getMarkedBookings(bound)
            !isBirthdayToday(bound, canMarkFlightWithBirthdayBanner) -> NoneImpact
            else -> BirthdayImpact
        }
    }

    private fun anyUpcomingBookingHasAnomaly(bound: QuabeVel): Boolean =
        upcomingBookingsProvider.filterPhases(bound).any { anomalyProvider.bookingStatus(it) != BookingStatus.NONE }

    private fun anyUpcomingFlightHasAnomaly(bound: QuabeVel): Boolean =
        upcomingBookingsProvider.filterPhases(bound).any { it.flight.hasAnomaly() }

    private fun anyUpcomingFlightHasUpgradeOngoing(bound: QuabeVel): Boolean =
        upcomingBookingsProvider.filterPhases(bound).any { it.hasSpecialPassenger() }

    /**
     * Flight anomalies count only for bounds with multiple bookings, so a single-booking bound
     * whose flight has an anomaly gets an empty list here.
     */
    private fun getFlaggedBookings(bound: QuabeVel): List<FlightBooking> =
        if (bound.hasMultipleBookings() && anyUpcomingFlightHasAnomaly(bound))
            bound.flightBookings.filter { it.flight.hasAnomaly() }
        else
            emptyList()

    private fun getBookingsWithAnomalies(bound: QuabeVel): List<FlightBooking> =
        if (anyUpcomingBookingHasAnomaly(bound))
            bound.flightBookings.filter { anomalyProvider.bookingStatus(it) != BookingStatus.NONE }
        else
            emptyList()

    /**
     * Compares day, month and year separately, so the time of day is ignored: a first leg
     * departing at 23:50 today still matches.
     */
    private fun isBirthdayToday(bound: QuabeVel, canMarkFlightWithBirthdayBanner: Boolean): Boolean {
        val time = now.now
        if (!canMarkFlightWithBirthdayBanner) return false
        val date = bound.firstLeg.departureDate

        return date.dayOfMonth == time.dayOfMonth &&
                date.monthOfYear == time.monthOfYear &&
                date.year == time.year
    }

    private fun containsAnomaly(anomalies: List<BookingStatus>,type: BookingStatus): Boolean =
        anomalies.contains(type)

    private fun containsAnyAnomaly(anomalies: List<BookingStatus>,types: List<BookingStatus>): Boolean =
        anomalies.any{types.contains(it)}

    /**
     * Keeps only the upcoming bookings with a special passenger, the same check that
     * anyUpcomingFlightHasUpgradeOngoing uses to pick this case.
     */
    private fun getMarkedBookings(bound: QuabeVel): BookingImpact =
        ClassUpgradeImpact(upcomingBookingsProvider.filterPhases(bound).filter { it.hasSpecialPassenger() })

    private fun filterBookingsByAnomalies(bookings: List<FlightBooking>,anomalies: List<BookingStatus>): List<FlightBooking> =
        bookings.filter{ booking -> anomalies.contains(anomalyProvider.bookingStatus(booking))}

    private fun getBookingsWithAnomaly(bookings: List<FlightBooking>,anomaly: BookingStatus): List<FlightBooking> =
        filterBookingsByAnomalies(bookings,listOf(anomaly))


}
