/*
 * Shows one date in a read-only text field and lets the user pick another in a date picker dialog.
 * Construction reads the title and margins, then writes today's date into the text. A click builds
 * the picker from the margins, the optional startDate and endDate and the current selection. A
 * confirmed pick goes through applyDate into setDateInternally before dateConsumer receives it,
 * while setDistinctDate updates the date from code without notifying dateConsumer.
 */
package com.ixlelia.lhgroupapp.common.view.datepicker

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import com.google.android.material.textfield.TextInputEditText
import contextutils.requireActivity
import dateformatting.DateFormatter
import dateutils.settingsFor
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import app.datepicker.DatePickerFactory
import resources.Styleable
import viewextensions.onClick

class DateSinglePickerEditText(
    context: Context,
    attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    private var selectedDate = LocalDate.now()
    var startDateMargin = 0
    var endDateMargin = DEFAULT_END_DATE_MARGIN
    /**
     * These optional bounds are handed to the picker together with the margins; null values are
     * passed on unchanged.
     */
    var startDate : LocalDate? = null
    var endDate : LocalDate? = null
    var pickerTitle: String? = null
    var dateConsumer : ((LocalDate) -> Unit)? = null

    init {
        readAttributes(attrs, 0)
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) {
        val typed = context.obtainStyledAttributes(attrs, Styleable.DateSinglePickerEditText, defStyleAttr, 0)
        pickerTitle = typed.getString(Styleable.DateSinglePickerEditText_pickerTitle)
        startDateMargin = typed.getInt(Styleable.DatePickerEditText_startDateMargin, 0)
        endDateMargin = typed.getInt(Styleable.DatePickerEditText_endDateMargin, DEFAULT_END_DATE_MARGIN)
        typed.recycle()
        isLongClickable = false
        isFocusable = false
        onClick {
            showDatePicker()
        }
        // Writes the initial date so the field shows today right after construction.
        setDateInternally(selectedDate)
    }

    private fun applyDate(date: Long) {
        // The value is read in UTC, matching how the range picker converts its values, so the day
        // does not shift with the device time zone.
        val selectedDate = LocalDate(date, DateTimeZone.UTC)
        setDateInternally(selectedDate)
        dateConsumer?.invoke(selectedDate)
    }

    private fun showDatePicker() {
        val now = LocalDate.now()
        val pickerFactory = DatePickerFactory.buildDatePicker(
            pickerTitle,
            now,
            startDateMargin,
            endDateMargin,
            startDate,
            endDate,
            selectedDate
        )
        pickerFactory.addOnPositiveButtonClickListener { applyDate(it) }
        pickerFactory.show((context.requireActivity() as FragmentActivity).supportFragmentManager, "SINGLE_DATE_PICKER")
    }

    private fun updateText() {
        val formatted = DateFormatter.format(settingsFor(), selectedDate)
        setText(formatted)
    }

    private fun setDateInternally(date: LocalDate) {
        selectedDate = date
        updateText()
    }

    fun setDistinctDate(newDate: LocalDate) {
        // Skips the text update when the date is the same.
        if (selectedDate != newDate) {
            setDateInternally(newDate)
        }
    }

    companion object {
        private const val DEFAULT_END_DATE_MARGIN = 365
    }
}
