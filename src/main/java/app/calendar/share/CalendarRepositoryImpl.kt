/*
 * Backs the calendar repository with the Android calendar content provider. getCalendars queries
 * the projected columns sorted by display name, reads each row by finding each column's index in
 * the projection array, and builds a CalendarInfo with visibility and a write flag. addToCalendar
 * turns each event into ContentValues and inserts them all in one bulkInsert. Both calls run on
 * the default dispatcher taken from the injected provider.
 */
package app.calendar.share

import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import app.coroutines.DispatcherProvider
import calendar.CalendarInfo
import kotlinx.coroutines.withContext

class CalendarRepositoryImpl(
    private val contentResolver: ContentResolver,
    private val coroutineDispatcherProvider: DispatcherProvider
) : CalendarRepository {
    /**
     * Column order here fixes the cursor indexes; indexOfColumn finds them by position, so every
     * column read below must be listed.
     */
    private val projection = arrayOf(
            Calendars._ID,
            Calendars.ACCOUNT_NAME,
            Calendars.CALENDAR_DISPLAY_NAME,
            Calendars.VISIBLE,
            Calendars.CALENDAR_ACCESS_LEVEL,
            Calendars.CALENDAR_COLOR)

    /**
     * Contributor access or above counts as writeable, so owner passes and read-only does not.
     */
    private fun isWriteAccessLevel(level: Int) = level >= Calendars.CAL_ACCESS_CONTRIBUTOR

    private fun indexOfColumn(column: String) = projection.indexOf(column)

    private fun toContentValues(calendarEvents: Array<out CalendarEvent>, calendarId: Long) =
            calendarEvents.map { event ->
                ContentValues().apply {
                    put(Events.CALENDAR_ID, calendarId)
                    put(Events.TITLE, event.title)
                    put(Events.DESCRIPTION, event.description)
                    put(Events.EVENT_LOCATION, event.location)
                    // Times go in as epoch milliseconds, with the zone stored separately in
                    // EVENT_TIMEZONE.
                    put(Events.DTSTART, event.startTime.millis)
                    put(Events.DTEND, event.endTime.millis)
                    put(Events.EVENT_TIMEZONE, event.timezone.id)
                }
            }.toTypedArray()

    override suspend fun getCalendars(): List<CalendarInfo> = withContext(coroutineDispatcherProvider.defaultDispatcher()) {
        val cursor: Cursor? = contentResolver.query(
                Calendars.CONTENT_URI, projection, null, null, "${Calendars.CALENDAR_DISPLAY_NAME} ASC")
        // A null cursor and a cursor with no rows both yield an empty list; the null-safe close
        // handles the empty case.
        if (cursor == null || cursor.count == 0) {
            cursor?.close()
            emptyList()
        }
        else {
            val result = mutableListOf<CalendarInfo>()
            (0 until cursor.count).forEach { position ->
                cursor.moveToPosition(position)
                val id = cursor.getLong(indexOfColumn(Calendars._ID))
                val displayName = cursor.getString(indexOfColumn(Calendars.CALENDAR_DISPLAY_NAME))
                val accountName = cursor.getString(indexOfColumn(Calendars.ACCOUNT_NAME))
                val colorInt = cursor.getInt(indexOfColumn(Calendars.CALENDAR_COLOR))
                // Any positive VISIBLE value counts as visible.
                val visible = cursor.getInt(indexOfColumn(Calendars.VISIBLE)) > 0
                val writeable =
                        isWriteAccessLevel(cursor.getInt(indexOfColumn(Calendars.CALENDAR_ACCESS_LEVEL)))
                result += CalendarInfo(id, displayName, accountName, colorInt, visible, writeable)
            }
            cursor.close()
            result
        }
    }

    override suspend fun addToCalendar(calendarId: Long, vararg calendarEvents: CalendarEvent) = withContext(coroutineDispatcherProvider.defaultDispatcher()) {
        // bulkInsert returns how many rows were added, which becomes the repository's result.
        contentResolver.bulkInsert(Events.CONTENT_URI, toContentValues(calendarEvents, calendarId))
    }
}
