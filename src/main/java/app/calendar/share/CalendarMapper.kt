/*
 * Turns calendars into UI models in the same order, flagging the account name for display only
 * when it differs from the display name.
 */
package app.calendar.share

import calendar.CalendarInfo
import com.ixlelia.lhgroupapp.share.calendar.CalendarUiModel

class CalendarMapper {
    fun toUiModels(calendars: List<CalendarInfo>) = calendars.map { calendar ->
        CalendarUiModel(
                calendar.displayName,
                calendar.accountName,
                calendar.displayName != calendar.accountName,
                calendar.colorInt)
    }
}
