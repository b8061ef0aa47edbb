/*
 * Arms and cancels the AlarmManager alarms that mark the start and end of a flight leg's live
 * notification window. scheduleAlarm logs the window and then sets a start alarm from
 * LiveNotificationIntentFactory's alarm intent and an end alarm from its live intent, both keyed
 * by the leg's flight. cancelAlarm rebuilds the live intent from a FlightBooking, so it matches
 * only the end alarm.
 */
package app.livenotification

import android.app.AlarmManager
import androidext.getAlarmType
import androidext.scheduleAlarm
import logging.Logger2
import app.trip3.FlightBooking
import flight.timeline.SchedulerData as LegWindow

class LiveNotificationAlarmScheduler(
    private val liveNotificationIntentCreator: LiveNotificationIntentFactory,
    private val alarmManager: AlarmManager,
) {
    private fun setEndAlarm(scheduleData: LegWindow) {
        val endPendingIntent =
            liveNotificationIntentCreator.createLiveIntent(
                flightId = scheduleData.leg.flight.flightId,
                operatingFlightNumber = scheduleData.leg.flight.operatingFlightNumber,
            )

        // Cancelling first removes any alarm already registered for an equal PendingIntent,
        // meaning the same receiver, the flight id as action and request code 1. Rescheduling a
        // flight therefore leaves a single end alarm.
        alarmManager.cancel(endPendingIntent)
        alarmManager.scheduleAlarm(scheduleData.end.millis, endPendingIntent)
    }

    private fun setStartAlarm(scheduleData: LegWindow) {
        val alarmPendingIntent =
            liveNotificationIntentCreator.createAlarmIntent(
                boundId = scheduleData.boundId,
                flightId = scheduleData.leg.flight.flightId,
                operatingFlightNumber = scheduleData.leg.flight.operatingFlightNumber,
                desiredStartMillis = scheduleData.start.millis,
            )

        alarmManager.cancel(alarmPendingIntent)
        alarmManager.scheduleAlarm(scheduleData.start.millis, alarmPendingIntent)
    }

    /**
     * The intent rebuilt here uses request code 1, so it matches the end alarm. The start alarm is
     * built with request code 0 and is not matched by this PendingIntent.
     */
    fun cancelAlarm(flightBooking: FlightBooking) {
        Logger2.info("LiveActivity: Cancel live notification alarm for flight number: ${flightBooking.flight.number}")

        val endPendingIntent =
            liveNotificationIntentCreator.createLiveIntent(
                flightId = flightBooking.flight.flightId,
                operatingFlightNumber = flightBooking.flight.operatingFlightNumber,
            )

        alarmManager.cancel(endPendingIntent)
    }

    fun scheduleAlarm(scheduleData: LegWindow) {
        val flightNumber = scheduleData.leg.flight.number
        val startTime = scheduleData.start
        val endTime = scheduleData.end
        // The alarm type is read only for the log line below; it does not affect how either alarm
        // is set.
        val alarmType = alarmManager.getAlarmType()

        Logger2.info(
            "LiveActivity: Schedule live notification alarm " +
                    "for flight number: $flightNumber, " +
                    "start at: $startTime, " +
                    "end at: $endTime, " +
                    "type: $alarmType",
        )

        setStartAlarm(scheduleData)
        setEndAlarm(scheduleData)
    }
}
