/*
 * States of calendar selection: loading, idle, hidden, an error message, a list to choose from, or
 * success with an event count.
 */
package app.calendar.share

import com.ixlelia.lhgroupapp.share.calendar.CalendarUiModel

sealed class CalendarSelectionState {
    data class Error(val message: String) : CalendarSelectionState()
    object Loading : CalendarSelectionState()
    object Idle : CalendarSelectionState()
    data class ShowCalendarSelection(val list: List<CalendarUiModel>) : CalendarSelectionState()
    object Hidden : CalendarSelectionState()
    data class Success(val events: Int) : CalendarSelectionState()
}
