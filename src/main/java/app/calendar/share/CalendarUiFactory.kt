/*
 * Creates the dialogs of calendar sharing: the selection list built from UI models, plus alert and
 * info dialogs whose title and message differ by variant, my flights or flight details.
 */
package app.calendar.share

import alertdialog.CancelableAlertDialog
import alertdialog.InfoDialog
import app.res.ResourceIds
import com.ixlelia.lhgroupapp.share.calendar.CalendarUiModel

class CalendarUiFactory {
    fun createCalendarSelectionDialog(list: List<CalendarUiModel>) = CalendarSelectionDialog.newInstance(list)

    fun createMyFlightsView() = CancelableAlertDialog()
            .setTitleId(ResourceIds.calendar_dialog_title_my_flights)
            .setMessageId(ResourceIds.calendar_dialog_message_my_flights)

    fun createFlightDetailsView() = CancelableAlertDialog()
            .setTitleId(ResourceIds.calendar_dialog_title_flight_details)
            .setMessageId(ResourceIds.calendar_dialog_message_flight_details)

    /**
     * The info dialogs use their own title and message ids, separate from the cancelable alert
     * texts above.
     */
    fun createMyFlightsRow() = InfoDialog()
            .setTitleId(ResourceIds.calendar_info_title_my_flights)
            .setMessageId(ResourceIds.calendar_info_message_my_flights)

    fun createFlightDetailsRow() = InfoDialog()
            .setTitleId(ResourceIds.calendar_info_title_flight_details)
            .setMessageId(ResourceIds.calendar_info_message_flight_details)
}
