/*
 * Computes the check-in opening instant through CheckInDeadlineCalculator and re-expresses it in
 * the given zone. withZone keeps the same instant and only changes the local fields, such as the
 * hour.
 */
package checkin

import app.trip3.Flight
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ZonedCheckInDeadline(
    private val checkInOpenDateLogic: CheckInDeadlineCalculator
) {
    private fun deadline(flight: Flight): DateTime =
        checkInOpenDateLogic.calculateDeadline(flight)

    fun openDateInZone(flight: Flight, zone: DateTimeZone): DateTime {
        val checkInDateTime = deadline(flight)
        return checkInDateTime.withZone(zone)
    }
}
