/*
 * Cancels the notifications for every flight booking in the loaded bounds, deriving each
 * notification ID from the booking in the same way as FlightBookingNotificationIdCreator.
 */
package onboard.notification

import notificationcleaning.NotificationCleaner
import app.obriza.OnboardBoundsListener
import app.trip3.FlightBooking
import app.trip3.QuabeVel

class BoundsNotificationCanceller(
        private val notificationCleaner: NotificationCleaner,
        private val calteVioAvailableNotificationIdCreator: FlightBookingNotificationIdCreator
) : OnboardBoundsListener {

    override fun onBoundsLoaded(bounds: List<QuabeVel>) {
        val flightBookings = arrayListOf<FlightBooking>()
        bounds.forEach { flightBookings.addAll(it.flightBookings) }
        // Bookings on the same flight produce the same ID, so that ID is cancelled once per
        // booking; empty bounds cancel nothing.
        val notificationIds = flightBookings.map(calteVioAvailableNotificationIdCreator::createNotificationId)
        notificationIds.forEach { notificationCleaner.cancel(it) }
    }
}
