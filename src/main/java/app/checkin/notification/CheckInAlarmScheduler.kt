/*
 * Implements FlightBookingListener by driving AlarmManager with PendingIntents from
 * CheckInAlarmIntentFactory. A booking update cancels the flight's alarm, and a check-in-open
 * callback replaces it with a new alarm at the given instant.
 */
package app.checkin.notification

import android.app.AlarmManager
import app.checkin.callbacks.FlightBookingListener
import app.trip3.FlightBooking
import datetime.format.DateTimeFormatter2
import logging.Logger
import org.joda.time.DateTime

class CheckInAlarmScheduler(private val checkInOpenIntentCreator: CheckInAlarmIntentFactory, private val alarmManager: AlarmManager, private val dateTimeFormatter: DateTimeFormatter2) :
    FlightBookingListener {

    override fun onFlightBookingUpdated(flightBooking: FlightBooking) {
        Logger.log("Cancel check in open alarm for flight number: ${flightBooking.flight.flightNumber}")

        val intent = checkInOpenIntentCreator.createCancelIntent(flightBooking)
        // AlarmManager.cancel removes alarms whose PendingIntent matches this one, so this relies
        // on it matching the one built by createAlarmIntent.
        alarmManager.cancel(intent)
    }

    override fun onCheckInOpen(boundId: String, flightBooking: FlightBooking, checkInOpenDate: DateTime) {
        val formattedDate = dateTimeFormatter.formatDateTime(checkInOpenDate.toLocalDateTime())
        Logger.log("Schedule check in open alarm $formattedDate for flight number: ${flightBooking.flight.flightNumber} alarm")

        val intent = checkInOpenIntentCreator.createAlarmIntent(boundId, flightBooking)
        // replace any alarm already scheduled with the same intent
        alarmManager.cancel(intent)
        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. Since API 19, set may
        // deliver the alarm inexactly.
        alarmManager.set(AlarmManager.RTC_WAKEUP, checkInOpenDate.millis, intent)
    }
}
