package com.ixlelia.lhgroupapp.ui.view.datepicker

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import app.datepicker.DatePickerFactory
import res.Styleable
import app.ui.extension.findActivity
import app.ui.extension.setDebouncedClickListener
import formatting.TimeLabelFormatter
import com.google.android.material.textfield.TextInputEditText
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Custom implementation of [TextInputEditText] which shows a single date picker on click
 * via [showPicker] function
 * , to notified about saved or selected date
 * one should register via [dateConsumer] callback
 */
class DateSinglePickerEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    companion object {
        const val MAX_LENGTH = 8
    }

    private var selectedDate: LocalDate = LocalDate.now()

    var startDateMargin = 0
    var endDateMargin = 365
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var pickerTitle: String? = null
    var dateConsumer: ((LocalDate) -> Unit)? = null

    init {
        readAttributes(attrs, 0)
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) = with(context) {
        val a = obtainStyledAttributes(attrs, Styleable.DateSinglePickerEditText, defStyleAttr, 0)
        pickerTitle = a.getString(Styleable.DateSinglePickerEditText_pickerTitle)
        startDateMargin = a.getInt(Styleable.DatePicker_startDateMargin, 0)
        endDateMargin = a.getInt(Styleable.DatePicker_endDateMargin,365)
        a.recycle()

        isLongClickable = false
        isFocusable = false
        setDebouncedClickListener { showPicker() }
        // Unlike the range field, today's date is shown as soon as the view is created.
        setDateInternally(selectedDate)
    }

    /**
     * Applies the date chosen in the picker and notifies [dateConsumer]
     * @param date : selected date in UTC timezone millis
     */
    private fun onDateSelected(date: Long) {
        // UTC keeps the picked calendar day. For example, 0 ms becomes 1970-01-01, whereas a UTC-5
        // zone would give 1969-12-31.
        val localDate = LocalDate(date, DateTimeZone.UTC)
        setDateInternally(localDate)
        // Notified after the text is updated, and also when the same date is picked again.
        dateConsumer?.invoke(localDate)
    }

    private fun showPicker() {
        val picker = DatePickerFactory.buildDatePicker(
            pickerTitle = pickerTitle,
            now = LocalDate.now(),
            startDaysMargin = this.startDateMargin,
            endDaysMargin = this.endDateMargin,
            startDate = this.startDate,
            endDate = this.endDate,
            selectedDate = this.selectedDate,
        )
        picker.addOnPositiveButtonClickListener(::onDateSelected)
        // The view must live in a FragmentActivity; otherwise this cast throws.
        picker.show(
            (context.findActivity() as FragmentActivity).supportFragmentManager,
            "SINGLE_DATE_PICKER"
        )
    }

    private fun updateText() = setText(TimeLabelFormatter.create(this).formatLocalDate(selectedDate))

    private fun setDateInternally(newDate: LocalDate) {
        this.selectedDate = newDate
        updateText()
    }

    /**
     * Sets the shown date, an unchanged date is ignored
     * @param newDate : new date
     */
    fun setDistinctDate(newDate: LocalDate) = when {
        // An equal date skips setText. setDistinctDate never calls dateConsumer.
        selectedDate == newDate -> {
            // same date
        }
        else -> setDateInternally(newDate)
    }
}
