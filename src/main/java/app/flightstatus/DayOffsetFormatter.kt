/*
 * Formats a date's calendar-day offset from a reference date.
 */
package app.flightstatus

import org.joda.time.DateTime
import org.joda.time.Days

class DayOffsetFormatter {

    fun formatDayOffset(dateToDisplay: DateTime, referenceDate: DateTime): String {
        // Time of day is dropped, so late one evening to early next morning counts as 1 and shows
        // as " +1".
        val dayOffset = Days.daysBetween(referenceDate.toLocalDate(), dateToDisplay.toLocalDate()).days
        when {
            dayOffset == 0 -> return ""
            dayOffset > 0 -> return " +$dayOffset"
            else -> return " $dayOffset"
        }
    }
}
