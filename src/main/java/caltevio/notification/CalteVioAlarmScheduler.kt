/*
 * Schedules and cancels the onboard-menu alarm of a flight booking through AlarmManager,
 * rebuilding the PendingIntent from CalteVioAlarmPendingIntentCreator on every call. Because that
 * PendingIntent matches any earlier one built for the same booking, cancelling it removes the
 * alarm that was set before.
 */
package caltevio.notification

import android.app.AlarmManager
import android.app.PendingIntent
import androidext.getAlarmType
import androidext.scheduleAlarm
import app.onboard.FlightAlarmScheduler
import app.trip3.FlightBooking
import datetime.format.DateTimeFormatter2
import logging.Logger2
import org.joda.time.DateTime

class CalteVioAlarmScheduler(
    private val alarmManager: AlarmManager,
    private val calteVioAlarmPendingIntentCreator: CalteVioAlarmPendingIntentCreator,
    private val dateTimeFormatter: DateTimeFormatter2

) : FlightAlarmScheduler {
    private fun cancelAlarm(pendingIntent: PendingIntent) {
        alarmManager.cancel(pendingIntent)
    }

    private fun getPendingIntent(flightBooking: FlightBooking): PendingIntent {
        return calteVioAlarmPendingIntentCreator.createAlarmPendingIntent(flightBooking)
    }

    private fun setExactAlarm(pendingIntent: PendingIntent, alarmTime: DateTime) {
        alarmManager.scheduleAlarm(alarmTime.millis, pendingIntent)
    }

    override fun cancelAlarm(flightBooking: FlightBooking) {
        Logger2.log("Cancel onboarding menu alarm for flight number: ${flightBooking.flight.flightNumber}")
        // Building this PendingIntent just to cancel it also refreshes the stored extras, since
        // FLAG_UPDATE_CURRENT applies here too.
        cancelAlarm(getPendingIntent(flightBooking))
    }

    override fun scheduleAlarm(flightBooking: FlightBooking, alarmDateTime: DateTime) {
        val alarmType = alarmManager.getAlarmType()
        val alarmDateTimeText = dateTimeFormatter.formatDateTime(alarmDateTime.toLocalDateTime())
        // Used only for the log message; integer division truncates toward zero, and an alarm time
        // already past gives a negative count.
        val inSeconds = (alarmDateTime.millis - DateTime.now().millis) / 1000
        val flightNumber = flightBooking.flight.flightNumber
        Logger2.log("Schedule $alarmType onboarding menu alarm: $alarmDateTimeText for flight number: $flightNumber in $inSeconds s")

        val pendingIntent = getPendingIntent(flightBooking)
        // Clearing any pending alarm first means a rescheduled booking ends up with a single alarm
        // at the new time.
        cancelAlarm(pendingIntent)
        setExactAlarm(pendingIntent, alarmDateTime)
    }
}
