/*
 * Contract for scheduling a booking's alarm at a given time, and for cancelling it.
 */
package app.onboard

import app.trip3.FlightBooking
import org.joda.time.DateTime

interface FlightAlarmScheduler {
    fun scheduleAlarm(flightBooking: FlightBooking, alarmDateTime: DateTime)
    fun cancelAlarm(flightBooking: FlightBooking)
}
