/*
 * Shows a date range in a read-only text field and lets the user change it through a range picker
 * dialog. Attributes set the picker title and the start and end margins. A click builds the picker
 * from the current range. A confirmed selection passes through applyDateRange into setDates, which
 * stores both dates and rewrites the text before dateConsumer is told. setDateRange changes the
 * range from code without notifying dateConsumer.
 */
package com.ixlelia.lhgroupapp.common.view.datepicker

import android.content.Context
import android.util.AttributeSet
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import contextutils.requireActivity
import dateformatting.DateFormatter
import dateutils.settingsFor
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.datepicker.DatePickerFactory
import resources.Strings
import resources.Styleable
import viewextensions.onClick

class DateRangePickerEditText(
    context: Context,
    attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    /**
     * Both ends start at today, but the text is only written once setDates runs.
     */
    private var dateFrom = LocalDate.now()
    private var dateTo = LocalDate.now()
    var startDateMargin = 0
    var endDateMargin = DEFAULT_END_DATE_MARGIN
    private var pickerTitle: String? = null

    var dateConsumer : ((LocalDate, LocalDate) -> Unit)? = null

    init {
        readAttributes(attrs, 0)
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val typed = context.obtainStyledAttributes(attrs, Styleable.DateRangePickerEditText, defStyleAttr, 0)
        pickerTitle = typed.getString(Styleable.DateRangePickerEditText_pickerTitle)
        startDateMargin = typed.getInt(Styleable.DatePickerEditText_startDateMargin, 0)
        endDateMargin = typed.getInt(Styleable.DatePickerEditText_endDateMargin, DEFAULT_END_DATE_MARGIN)
        typed.recycle()
        // The field is not focusable, so a tap does not open the keyboard; the click handler opens
        // the picker instead.
        isLongClickable = false
        isFocusable = false
        onClick {
            showDatePicker()
        }
    }

    private fun applyDateRange(range: Pair<Long, Long>) {
        // The picker values are read as epoch milliseconds in UTC. For example, 0 gives
        // 1970-01-01, whereas reading it in a zone west of UTC would give 1969-12-31.
        val dateFrom = LocalDate(range.first, DateTimeZone.UTC)
        val dateTo = LocalDate(range.second, DateTimeZone.UTC)
        setDates(dateFrom, dateTo)
        dateConsumer?.invoke(this.dateFrom, this.dateTo)
    }

    private fun showDatePicker() {
        val now = LocalDate.now()
        val pickerFactory = DatePickerFactory.buildDateRangePicker(
            pickerTitle.orEmpty(),
            now,
            dateFrom,
            dateTo,
            startDateMargin,
            endDateMargin
        )
        pickerFactory.addOnPositiveButtonClickListener { applyDateRange(it) }
        // The host activity must be a FragmentActivity, otherwise the cast throws.
        pickerFactory.show((context.requireActivity() as FragmentActivity).supportFragmentManager, "DATE_RANGE_PICKER")
    }

    private fun setDates(dateFrom: LocalDate, dateTo: LocalDate) {
        this.dateFrom = dateFrom
        this.dateTo = dateTo
        updateText()
    }

    private fun updateText() {
        val textFrom = DateFormatter.format(settingsFor(), dateFrom)
        val textTo = DateFormatter.format(settingsFor(), dateTo)
        setText(context.getString(Strings.dateRangeFormat, textFrom, textTo))
    }

    fun setDateRange(newDateFrom: LocalDate, newDateTo: LocalDate) {
        // Equal ranges are ignored, and unlike a picker selection this path never calls
        // dateConsumer.
        if (dateFrom != newDateFrom || newDateTo != dateTo) {
            setDates(newDateFrom, newDateTo)
        }
    }

    companion object {
        private const val DEFAULT_END_DATE_MARGIN = 365
    }
}
