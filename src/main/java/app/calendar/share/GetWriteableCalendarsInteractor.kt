/*
 * Lists only calendars that are both visible and writeable, dropping the rest.
 */
package app.calendar.share

class GetWriteableCalendarsInteractor(private val repository: CalendarRepository) {
    suspend fun getWriteableCalendars() = repository.getCalendars().filter { it.visible && it.writeable }
}
