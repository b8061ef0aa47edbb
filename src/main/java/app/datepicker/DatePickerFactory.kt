/*
 * Builds Material date pickers, for a single date or a range, whose selectable days are limited in
 * one of two ways: by explicit start and end dates, or by day margins around a given today.
 * buildDatePicker chooses which kind of bounds to use. The private builders then turn LocalDate
 * values into start-of-day milliseconds and build CalendarConstraints with a
 * DatePickerRangeValidator over the same min and max. Last, they set the selection and title.
 * Every call builds a new picker and keeps no state.
 */
package app.datepicker

import androidx.core.util.Pair
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.ixlelia.lhgroupapp.ui.view.datepicker.DatePickerRangeValidator
import datetime.toStartOfDayMillis
import datetime.toStartOfDayUtc
import org.joda.time.LocalDate

object DatePickerFactory {

    private fun buildRangeConstraints(startDate: LocalDate?, endDate: LocalDate?): CalendarConstraints {
        // A missing side falls back to Long.MIN_VALUE or Long.MAX_VALUE, so the validator leaves
        // that side unbounded.
        val min: Long = startDate?.let(LocalDate::toStartOfDayMillis) ?: Long.MIN_VALUE
        val max: Long = endDate?.let(LocalDate::toStartOfDayMillis) ?: Long.MAX_VALUE

        // Start, open month and end are set only for a given date, so an unset side keeps the
        // builder's default calendar bounds.
        return CalendarConstraints.Builder()
                .apply { if (startDate != null) setStart(min).setOpenAt(min) }
                .apply { if (endDate != null) setEnd(max) }
                .setValidator(DatePickerRangeValidator(min, max))
                .build()
    }

    private fun buildMarginConstraints(now: LocalDate, startDateMargin: Int, endDateMargin: Int): CalendarConstraints {
        // The margins count days from today's UTC midnight. For example, margins 30 and 365 give
        // bounds from today minus 30 days to today plus 365 days.
        val today = now.toStartOfDayUtc()
        val min = today.minusDays(startDateMargin).millis
        val max = today.plusDays(endDateMargin).millis
        return CalendarConstraints.Builder()
                .setStart(min)
                .setEnd(max)
                .setOpenAt(min)
                .setValidator(DatePickerRangeValidator(min, max))
                .build()
    }

    private fun buildSingleDatePicker(pickerTitle: String, selectedDate: LocalDate?, startDate: LocalDate?, endDate: LocalDate?): MaterialDatePicker<Long> {
        val constraints: CalendarConstraints = buildRangeConstraints(startDate, endDate)
        return MaterialDatePicker.Builder.datePicker().apply {
            setCalendarConstraints(constraints)
            // Without a selectedDate, no day is preselected.
            selectedDate?.also { setSelection(it.toStartOfDayMillis()) }
            setTitleText(pickerTitle)
        }.build()
    }

    private fun buildSingleDatePickerWithMargins(pickerTitle: String, now: LocalDate, selectedDate: LocalDate, startDateMargin: Int, endDateMargin: Int): MaterialDatePicker<Long> {
        val constraints: CalendarConstraints = buildMarginConstraints(now, startDateMargin, endDateMargin)
        return MaterialDatePicker.Builder.datePicker().apply {
            setCalendarConstraints(constraints)
            setSelection(selectedDate.toStartOfDayMillis())
            setTitleText(pickerTitle)
        }.build()
    }

    fun buildDateRangePicker(
            pickerTitle: String,
            now: LocalDate,
            selectedDateFrom: LocalDate,
            selectedDateTo: LocalDate,
            startDateMargin: Int,
            endDateMargin: Int
    ): MaterialDatePicker<Pair<Long, Long>> {
        val constraints: CalendarConstraints = buildMarginConstraints(now, startDateMargin, endDateMargin)
        return MaterialDatePicker.Builder.dateRangePicker().apply {
            setCalendarConstraints(constraints)
            // Both selected days become start-of-day milliseconds and are set together as one
            // Pair, with from first and to second.
            selectedDateFrom.toStartOfDayMillis().also { dateFrom ->
                selectedDateTo.toStartOfDayMillis().also { dateTo ->
                    setSelection(Pair(dateFrom, dateTo))
                    setTitleText(pickerTitle)
                }
            }
        }.build()
    }


    /**
     * Creates a date picker titled [pickerTitle] with the bounds specified.
     *  - If [startDate] and [endDate] are both null, bounds will be relative to [now], using
     *    [startDaysMargin] and [endDaysMargin].
     *  - Otherwise, bounds will be driven by [startDate] and [endDate], if specified, or, if partially specified,
     *    unbounded in the remaining side.
     */
    fun buildDatePicker(
            pickerTitle: String?,
            now: LocalDate,
            startDaysMargin: Int,
            endDaysMargin: Int,
            startDate: LocalDate?,
            endDate: LocalDate?,
            selectedDate: LocalDate
    ): MaterialDatePicker<Long> {
        // Margins are used only when both dates are null. If only startDate is given, the range
        // builder sets max to Long.MAX_VALUE, so later days stay open.
        val mustResortToMarginsForRangeBound = startDate == null && endDate == null
        return if (mustResortToMarginsForRangeBound) {
            // A null title is passed on as an empty string.
            buildSingleDatePickerWithMargins(pickerTitle ?: "", now, selectedDate, startDaysMargin, endDaysMargin)
        } else {
            buildSingleDatePicker(pickerTitle ?: "", selectedDate, startDate, endDate)
        }
    }
}
