package com.ixlelia.lhgroupapp.ui.view.datepicker

import androidx.core.util.Pair as LongPair
import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import app.datepicker.DatePickerFactory
import res.Strings
import res.Styleable
import app.ui.extension.findActivity
import app.ui.extension.setDebouncedClickListener
import formatting.TimeLabelFormatter
import com.google.android.material.textfield.TextInputEditText
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

/**
 * Custom implementation of [TextInputEditText] which shows a date range picker on click
 * , to set the shown range call [setDateRange]
 * , to get notified when date range selected register via [dateConsumer] callback
 */
class DateRangePickerEditText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet
) : TextInputEditText(context, attrs) {

    companion object {
        const val MAX_LENGTH = 8
    }

    /**
     * These default to today but no text is shown for them; updateText runs only once a range is
     * applied.
     */
    private var dateFrom: LocalDate = LocalDate.now()
    private var dateTo: LocalDate = LocalDate.now()

    var startDateMargin = 0
    var endDateMargin = 365
    private var pickerTitle: String? = null
    var dateConsumer: ((LocalDate, LocalDate) -> Unit)? = null

    init {
        readAttributes(attrs, 0)
    }

    private fun readAttributes(attrs: AttributeSet, defStyleAttr: Int) = with(context) {
        val a = obtainStyledAttributes(attrs, Styleable.DateRangePickerEditText, defStyleAttr, 0)
        pickerTitle = a.getString(Styleable.DateRangePickerEditText_pickerTitle)
        startDateMargin = a.getInt(Styleable.DatePicker_startDateMargin, 0)
        // Margins fall back to 0 and 365, the same values as the field initializers.
        endDateMargin = a.getInt(Styleable.DatePicker_endDateMargin,365)
        a.recycle()

        isLongClickable = false
        // Not focusable, so a tap opens the picker rather than the keyboard.
        isFocusable = false
        // Debounced so that rapid taps do not open several pickers.
        setDebouncedClickListener {
            showPicker()
        }
    }

    /**
     * Applies the range chosen in the picker and notifies [dateConsumer]
     * @param dateRange : selected range in UTC timezone millis
     */
    private fun onRangeSelected(dateRange: LongPair<Long, Long>) {
        // The picker reports UTC millis, so converting in UTC keeps the calendar day. For example,
        // 0 ms is 1970-01-01 in UTC but 1969-12-31 in a UTC-5 zone.
        applyDates(
                newDateFrom = LocalDate(dateRange.first, DateTimeZone.UTC),
                newDateTo = LocalDate(dateRange.second, DateTimeZone.UTC)
        )
        // Runs after the fields and text are updated, and also when the picked range equals the
        // current one.
        dateConsumer?.invoke(dateFrom, dateTo)
    }

    private fun showPicker() {
        val picker = DatePickerFactory.buildDateRangePicker(
            pickerTitle = pickerTitle.orEmpty(),
            now = LocalDate.now(),
            selectedDateFrom = this.dateFrom,
            selectedDateTo = this.dateTo,
            startDateMargin = this.startDateMargin,
            endDateMargin = this.endDateMargin
        )
        picker.addOnPositiveButtonClickListener(::onRangeSelected)
        // The view must live in a FragmentActivity; otherwise this cast throws.
        picker.show(
            (context.findActivity() as FragmentActivity).supportFragmentManager,
            "DATE_RANGE_PICKER"
        )
    }

    private fun applyDates(newDateFrom: LocalDate, newDateTo: LocalDate) {
        this.dateFrom = newDateFrom
        this.dateTo = newDateTo
        updateText()
    }

    private fun updateText() = setText(
            context.getString(
                    Strings.dateRangeText,
                    TimeLabelFormatter.create(this).formatLocalDate(dateFrom),
                    TimeLabelFormatter.create(this).formatLocalDate(dateTo)
            )
    )


    /**
     * Sets the shown range of dates, an unchanged range is ignored
     * @param newDateFrom : start of new date range
     * @param newDateTo : end of new date range
     */
    fun setDateRange(newDateFrom: LocalDate, newDateTo: LocalDate) = when {
        // An equal range skips setText. setDateRange never calls dateConsumer, whether or not the
        // range changed.
        this.dateFrom == newDateFrom && this.dateTo == newDateTo -> {
            // same range
        }
        else -> applyDates(newDateFrom, newDateTo)
    }
}
