/*
 * Builds Joda-Time formatters from DateTimePattern values using the JVM default locale, and offers
 * two small conversions: whole hours between two instants, and a DateTime from a count of epoch
 * seconds.
 */
package datetime2

import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

internal fun defaultDateTimeFormatter(): DateTimeFormatter = createFormatter(DateTimePattern.DEFAULT_DATE_TIME)

/**
 * withOffsetParsed keeps the offset read from the text in the parsed DateTime instead of
 * converting it to the default zone.
 */
internal fun defaultDateTimeFormatterWithOffset(): DateTimeFormatter =
    createFormatter(DateTimePattern.DEFAULT_DATE_TIME_WITH_TIMEZONE).withOffsetParsed()

fun createFormatter(pattern: DateTimePattern): DateTimeFormatter {
    // The default locale is read on each call, so a formatter created earlier keeps the locale it
    // was made with.
    return DateTimeFormat.forPattern(pattern.pattern).withLocale(Locale.getDefault())
}

// Whole hours between both dates (3600000 ms per hour), truncated toward zero
fun hoursBetween(startDate: DateTime, endDate: DateTime): Int =
    ((endDate.millis - startDate.millis) / 3600000).toInt()

fun dateTimeFromEpochSeconds(timestamp: Long): DateTime {
    // Seconds are multiplied by 1000 to get the milliseconds DateTime expects; for example, 1
    // gives 1000 ms after the epoch, in the default zone.
    return DateTime(timestamp * 1000)
}
