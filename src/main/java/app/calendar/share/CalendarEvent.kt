/*
 * Holds one event's text, start and end times and time zone for calendar insertion.
 */
package app.calendar.share

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class CalendarEvent(
    val title: String,
    val description: String,
    val location: String,
    val startTime: DateTime,
    val endTime: DateTime,
    val timezone: DateTimeZone
)
