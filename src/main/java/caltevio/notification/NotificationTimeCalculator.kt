package caltevio.notification

import app.trip3.FlightBooking
import org.joda.time.DateTime
import org.joda.time.Duration

class NotificationTimeCalculator {

    companion object

    fun calculateFlightDuration(flightBooking: FlightBooking): Duration {
        // Joda Duration(start, end) measures end minus start, so this is the alarm time
        // minus the notification time.
        return Duration(calculateNotificationTime(flightBooking), calculateAlarmTime(flightBooking))
    }

    fun calculateNotificationTime(flightBooking: FlightBooking): DateTime {
        // Ten minutes before departure.
        return flightBooking.flight.departure.dateTime.minusMinutes(10)
    }

    fun calculateAlarmTime(flightBooking: FlightBooking): DateTime {
        // An hour before arrival, e.g. arrival 14:00 gives 13:00.
        return flightBooking.flight.arrival.dateTime.minusMinutes(60)
    }
}
