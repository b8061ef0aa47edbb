/*
 * For each loaded bound, schedules check-in notifications for only its first flight booking, using
 * the group code as bound id and skipping bounds with no bookings.
 */
package app.checkin.notification

import app.checkin.callbacks.BoundsListener
import app.trip3.QuabeVel

class CheckInNotificationSchedulerForBounds(private val checkInNotificationSchedulerForFlightBooking: CheckInNotificationScheduler) : BoundsListener {

    override fun onBoundsLoaded(bounds: List<QuabeVel>) {
        for (bound in bounds) {
            val flightBooking = bound.flightBookings.firstOrNull() ?: continue

            checkInNotificationSchedulerForFlightBooking.scheduleForBooking(bound.groupCode, flightBooking)
        }
    }
}
