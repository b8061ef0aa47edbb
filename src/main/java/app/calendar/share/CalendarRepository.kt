/*
 * Contract for listing calendars and adding events to one calendar by id, returning a count.
 */
package app.calendar.share

import calendar.CalendarInfo

interface CalendarRepository {
    suspend fun getCalendars(): List<CalendarInfo>
    suspend fun addToCalendar(calendarId: Long, vararg calendarEvents: CalendarEvent): Int
}
