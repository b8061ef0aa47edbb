/*
 * Decides whether a trip lies in the boarding pass refresh window by comparing its first departure
 * and last arrival, both converted to UTC, against bounds computed from the injected current time.
 */
package app.boardingpass.refresh

import app.trip3.Trip
import javax.inject.Provider
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class BoardingPassRefreshWindowChecker(
    private val now: Provider<DateTime>
) {

    // A trip is in the window when it departs within the next hours and has not ended before yesterday
    fun isInRefreshWindow(trip: Trip): Boolean {
        val firstDeparture = trip.getFirstBoundInfo().departure.dateTime.toDateTime(DateTimeZone.UTC)
        val lastArrival = trip.lastSegment.arrival.dateTime.toDateTime(DateTimeZone.UTC)
        val windowEnd = currentTimeUtc().plusHours(REFRESH_TIME_OFFSET_HOURS)
        val windowStart = currentTimeUtc().minusDays(DAYS_IN_PAST_RANGE)
        // Both comparisons are strict: with now at 10:00 UTC, a departure at exactly 10:00 two
        // days later falls outside the window.
        return firstDeparture.isBefore(windowEnd) && lastArrival.isAfter(windowStart)
    }

    private fun currentTimeUtc(): DateTime {
        return now.get().toDateTime(DateTimeZone.UTC)
    }

    companion object {
        private const val REFRESH_TIME_OFFSET_HOURS = 48
        private const val DAYS_IN_PAST_RANGE = 1
    }
}
