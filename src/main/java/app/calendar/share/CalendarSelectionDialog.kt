/*
 * Shows the calendar list as a dialog and reports the tapped row's index to a listener.
 * newInstance puts the UI models into the arguments bundle, onCreate reads them back (an empty
 * list if absent), and onCreateView builds a vertical layout of a header plus one tinted text row
 * per calendar. The listener lives in a plain field, not the bundle, so it is lost when the
 * fragment is recreated.
 */
package app.calendar.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidext.getParcelableArrayListCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.layouts.LayoutIds
import com.ixlelia.lhgroupapp.share.calendar.CalendarUiModel
import com.ixlelia.lhgroupapp.ui.dialogfragment.BaseDialogFragment

class CalendarSelectionDialog : BaseDialogFragment() {

    private lateinit var calendarUiModels: List<CalendarUiModel>
    private var onCalendarSelected: ((Int) -> Unit)? = null

    /** The tag ShareCalendarPresenter shows this dialog under. */
    override val dialogTag: String = "CalendarListDialogFragment"

    companion object {
        fun newInstance(calendarUiModels: List<CalendarUiModel>) = CalendarSelectionDialog().apply {
            arguments = Bundle().apply {
                putParcelableArrayList("arg_calendars", ArrayList(calendarUiModels))
            }
        }
    }

    fun setOnCalendarSelected(listener: ((Int) -> Unit)?) {
        onCalendarSelected = listener
    }

    /**
     * Calls the listener, if one is set, with the row position, then dismisses either way.
     */
    private fun onItemClick(position: Int) = onCalendarSelected?.invoke(position).also { dismiss() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        calendarUiModels = arguments?.getParcelableArrayListCompat("arg_calendars", CalendarUiModel::class.java)
                ?: emptyList()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(inflater.inflate(LayoutIds.calendar_selection_header, container, false))
            calendarUiModels.forEachIndexed { index, calendarItem ->
                val textView =
                        (inflater.inflate(LayoutIds.calendar_selection_item, this, false) as TextView).apply {
                            // The start-side compound drawable is mutated before tinting so each
                            // row's tint doesn't carry over to other rows sharing the drawable.
                            compoundDrawablesRelative[0]?.let {
                                DrawableCompat.setTint(it.mutate(), calendarItem.color)
                            }
                            // The account name goes on a second line only when the mapper flagged
                            // it, meaning it differs from the display name.
                            text =
                                    if (calendarItem.showAccount) "${calendarItem.name}\n(${calendarItem.accountName})" else calendarItem.name
                            setOnClickListener { onItemClick(index) }

                        }
                addView(textView)
            }
        }
    }
}
