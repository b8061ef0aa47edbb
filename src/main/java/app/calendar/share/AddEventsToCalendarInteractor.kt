/*
 * Adds events to one calendar by spreading the array into the repository call keyed by the
 * calendar's id.
 */
package app.calendar.share

import calendar.CalendarInfo

class AddEventsToCalendarInteractor(private val calendarRepository: CalendarRepository) {
    suspend fun addEvents(calendar: CalendarInfo, calendarEvents: Array<CalendarEvent>) =
            calendarRepository.addToCalendar(calendar.id, *calendarEvents)
}
