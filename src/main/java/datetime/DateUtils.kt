package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.LocalTime

/**
 * Returns true is this date is in the same day as [compareTo]
 */
fun LocalDateTime.isSameDay(compareTo: LocalDateTime): Boolean {
    // Both fields must match, or the same day in different years would count as equal.
    return dayOfYear == compareTo.dayOfYear && year == compareTo.year
}

/**
 * Seconds since epoch UTC
 */
fun DateTime.toEpochSeconds(): Long = millis / 1000

/**
 * Midnight in UTC whatever the device zone, so the millis are always a multiple of 86,400,000.
 */
fun LocalDate.toStartOfDayUtc(): DateTime {
    return toLocalDateTime(LocalTime.MIDNIGHT).toDateTime(DateTimeZone.UTC)
}

fun LocalDate.toStartOfDayMillis(): Long {
    return toStartOfDayUtc().millis
}
