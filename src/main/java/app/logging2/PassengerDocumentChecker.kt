/*
 * Checks which temporarily stored passengers with issued documents still appear, not checked in,
 * in the given trips, and sends a tracking event for each one. Bookings are gathered from every
 * bound of every trip. A stored passenger matches when a booking has the same PNR and contains a
 * passenger who is not checked in and whose names match. Storage is cleared after every call,
 * whatever the result.
 */
package app.logging2

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.passenger.PassengerNameMatcher
import app.passenger.PassengerSelectionView
import app.trip3.FlightBooking
import app.trip3.PassengerWithDocumentIssued
import app.trip3.Trip
import app.trip3.QuabeVel

class PassengerDocumentChecker(
    private val passengersWithDocumentsIssuedTemporaryStorage: PassengerSelectionView,
    private val nameMatcher: PassengerNameMatcher,
    private val technicalTracker: AnalyticsListener
) {

    fun processTrips(trips: List<Trip>) {
        // One event per matching stored passenger. For example, with three stored passengers of
        // whom two match, two identical events are sent.
        for (passenger in passengersWithDocumentsIssuedTemporaryStorage.getPassengers()) {
            if (containsPassenger(passenger, trips)) {
                trackDocumentsIssued()
            }
        }

        // Also runs when trips is empty, so stored passengers are discarded without any event.
        clearTemporaryStorage()
    }

    private fun containsPassenger(
        passenger: PassengerWithDocumentIssued,
        trips: List<Trip>
    ): Boolean {
        // Rebuilt for each stored passenger, from all bounds of all trips.
        val bookings = trips.flatMap(Trip::bounds)
            .flatMap(QuabeVel::flightBookings)

        return bookings.any { booking ->
            bookingMatchesPassenger(booking, passenger)
        }
    }

    private fun bookingMatchesPassenger(
        booking: FlightBooking,
        passenger: PassengerWithDocumentIssued
    ): Boolean {
        // The PNR check comes before the name checks, so names are compared only within the same
        // booking reference.
        if (booking.tripPnr != passenger.pnr) return false

        return booking.passengers.any { pax ->
            !pax.isCheckedIn() && nameMatcher.matchesPassengerNames(
                pax.firstName,
                pax.lastName,
                passenger
            )
        }
    }

    private fun trackDocumentsIssued() {
        technicalTracker.onEvent(TrackingEvent.MissingHtmlOrCkiEvent.CkiFlagFalse)
    }

    private fun clearTemporaryStorage() {
        passengersWithDocumentsIssuedTemporaryStorage.clearPassengers()
    }
}
