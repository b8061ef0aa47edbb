package intentfactory

import android.app.PendingIntent
import app.trip3.FlightBooking

/**
 * Builds the intents that open check-in, for a flight of a bound or for a booking.
 */
interface CheckInPendingIntentFactory {
    fun createPendingIntent(
        boundId: String,
        flightBooking: FlightBooking
    ): PendingIntent

    fun createBookingPendingIntent(flightBooking: FlightBooking): PendingIntent
}
