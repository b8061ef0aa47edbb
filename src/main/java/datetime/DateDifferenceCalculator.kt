package datetime

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Period
import org.joda.time.PeriodType
import javax.inject.Provider

class DateDifferenceCalculator(private val now: Provider<DateTime>) {
    /**
     * Calculates the number of days since the given [startDate] compared to the current date + time.
     * If the date specified in the past the return value will be negative
     */
    fun daysSince(startDate: DateTime): Int {
        val now = now.get()
        // Both sides need one zone, or day boundaries differ and near midnight the count is off by
        // one.
        val otherStartDate = startDate.withZone(now.zone)
        // Counts calendar days, not 24-hour spans: 23:59 to 00:01 the next day is 1.
        return Days.daysBetween(
            now.toLocalDate(),
            otherStartDate.toLocalDate()
        ).days
    }

    fun periodSince(startDate: DateTime): Period {
        // Seconds and millis are dropped so the period runs from the whole minute. A start before
        // then gives negative fields.
        val now = now.get().withSecondOfMinute(0).withMillisOfSecond(0)
        return Period(now, startDate, PeriodType.yearMonthDayTime())
    }

}
