package app.layouts

import com.ixlelia.lhgroupapp.R

/** Layouts of the calendar selection dialog. */
object LayoutIds {
    @JvmField val calendar_selection_header: Int = R.layout.calendar_selection_header
    @JvmField val calendar_selection_item: Int = R.layout.calendar_selection_item
}
