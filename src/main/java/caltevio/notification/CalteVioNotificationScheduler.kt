/*
 * Decides whether a booking gets an onboard-menu alarm and wraps the scheduling in a Completable.
 * The alarm time is computed and checked when scheduleIfAllowed is called, while
 * FlightAlarmScheduler.scheduleAlarm runs only when the returned Completable is subscribed.
 */
package caltevio.notification

import io.reactivex.rxjava3.core.Completable
import app.onboard.FlightAlarmScheduler
import app.trip3.FlightBooking
import org.joda.time.DateTime

class CalteVioNotificationScheduler(
        private val calteVioAvailableAlarmScheduler: FlightAlarmScheduler,
        private val canScheduleCalteVioNotificationInteractor: LanguageSupportChecker,
        private val calteVioNotificationTimeCalculator: NotificationTimeCalculator
) {

    private fun getAlarmTime(flightBooking: FlightBooking): DateTime {
        return calteVioNotificationTimeCalculator.calculateAlarmTime(flightBooking)
    }

    private fun canSchedule(flightBooking: FlightBooking, alarmDateTime: DateTime): Boolean {
        // Both the carrier check and a future alarm time, which is arrival minus 60 minutes, are
        // required; an alarm time already past yields no alarm.
        return canScheduleCalteVioNotificationInteractor.isSupportedLanguage(flightBooking) && alarmDateTime.isAfterNow
    }

    private fun createScheduleAction(flightBooking: FlightBooking, alarmDateTime: DateTime): Completable {
        // The alarm is set inside the lambda passed to Completable.fromAction, not while this method runs.
        return Completable.fromAction {
            scheduleAlarmAction(flightBooking, alarmDateTime)
        }
    }

    private fun scheduleAlarmAction(flightBooking: FlightBooking, alarmDateTime: DateTime) {
        calteVioAvailableAlarmScheduler.scheduleAlarm(flightBooking, alarmDateTime)
    }

    fun scheduleIfAllowed(flightBooking: FlightBooking): Completable {
        val alarmDateTime = getAlarmTime(flightBooking)
        return if (canSchedule(flightBooking, alarmDateTime)) {
            createScheduleAction(flightBooking, alarmDateTime)
        } else {
            // Declined bookings still complete normally, so callers cannot tell them apart from
            // scheduled ones.
            Completable.complete()
        }
    }
}
