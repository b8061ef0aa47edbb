/*
 * Decides, for one flight booking, whether a check-in-open alarm should exist. It computes the
 * open time from the flight and always cancels any alarm already set. It schedules a new alarm
 * only when every condition in shouldScheduleAlarm holds. Both actions go through the same
 * FlightBookingListener.
 */
package app.checkin.notification

import app.checkin.callbacks.FlightBookingListener
import app.config5.FeatureConfig
import app.trip3.FlightBooking
import checkin.CheckInDeadlineCalculator
import org.joda.time.DateTime

class CheckInNotificationScheduler(
    private val checkInAlarmScheduler: FlightBookingListener,
    private val checkInOpenDateLogic: CheckInDeadlineCalculator,
    private val checkInNotificationSupportChecker: CheckInNotificationSupportChecker,
    private val featureConfig: FeatureConfig,
) {

    fun scheduleForBooking(boundId: String, flightBooking: FlightBooking) {
        val checkInOpenDate = getCheckInOpenDate(flightBooking)

        // The cancel runs before the check, so a booking that no longer qualifies, such as one now
        // checked in, still loses its earlier alarm.
        cancelAlarm(flightBooking)

        if (checkInOpenDate.shouldScheduleAlarm(flightBooking)) {
            scheduleAlarm(boundId, flightBooking, checkInOpenDate)
        }
    }

    private fun scheduleAlarm(boundId: String, flightBooking: FlightBooking, checkInOpenDate: DateTime) {
        checkInAlarmScheduler.onCheckInOpen(boundId, flightBooking, checkInOpenDate)
    }

    /**
     * All five must hold: feature flag on, open time in the future, not all passengers checked in,
     * operating carrier not in the supported list, and booking not inactive. An "LH" or "lh"
     * carrier therefore never gets an alarm here.
     */
    private fun DateTime.shouldScheduleAlarm(flightBooking: FlightBooking) =
        flightSupportsNotification() &&
            isAfterNow() &&
            !flightBooking.checkInState.isAllPassengers() &&
            !flightBooking.flight.operatingCarrier.iataCode.isSupportedAirline() &&
            !flightBooking.isCheckedIn()

    private fun flightSupportsNotification() = featureConfig.isCheckInOpenNotificationEnabled

    private fun cancelAlarm(flightBooking: FlightBooking) {
        checkInAlarmScheduler.onFlightBookingUpdated(flightBooking)
    }

    private fun getCheckInOpenDate(flightBooking: FlightBooking) =
        checkInOpenDateLogic.calculateDeadline(flightBooking.flight)

    private fun String.isSupportedAirline() = checkInNotificationSupportChecker.isSupportedAirlineCode(this)

    /**
     * An inactive booking counts as checked in.
     */
    private fun FlightBooking.isCheckedIn() = isInactive()

    private fun FlightBooking.CheckInState.isAllPassengers() = this == FlightBooking.CheckInState.ALL
}
