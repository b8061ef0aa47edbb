package app.livenotification

import app.trip3.FlightBooking

/**
 * Whether the live notification of a flight booking may start (LiveNotificationIntentReceiver's
 * check). GUESS: no implementation in the sources; a cancelled flight gets none.
 */
class BookingEligibilityChecker {
    fun isEligible(booking: FlightBooking): Boolean = !booking.isCancelled
}
