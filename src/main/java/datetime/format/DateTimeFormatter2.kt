/*
 * Declares date and time formatting over Joda-Time values, with java.text.DateFormat style
 * constants as defaults: SHORT for times and DEFAULT for dates. Implementations supply the core
 * methods, and the default members below route to them.
 */
package datetime.format

import java.text.DateFormat.DEFAULT
import java.text.DateFormat.SHORT
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period

interface DateTimeFormatter2 {
    fun formatTime(localDateTime: LocalDateTime, style: Int = SHORT): String
    fun formatDate(localDate: LocalDate, style: Int = DEFAULT): String
    fun formatDate(localDateTime: LocalDateTime, style: Int = DEFAULT): String
    /**
     * The pattern default is computed on each call from the two style arguments, so passing only
     * styles still builds a pattern from those styles.
     */
    fun formatDateTime(localDateTime: LocalDateTime, dataStyle: Int = DEFAULT, timeStyle: Int = SHORT,
                              pattern: String = formatDefaultPattern(dataStyle, timeStyle)): String
    fun parseDateTime(value: String, pattern: String): DateTime
    fun formatPeriod(period: Period): String
    fun formatPeriodCompact(period: Period): String

    fun formatDefaultPattern(dataStyle: Int, timeStyle: Int): String

    /* The call forms other callers use: times of day, dates, and date and time. */
    fun formatLocalDateTime(localDateTime: LocalDateTime): String = formatTime(localDateTime)
    /** The time of [dateTime] as the wall clock of its own zone shows it. */
    fun formatLocalDateTime(dateTime: DateTime): String = formatTime(dateTime.toLocalDateTime())
    fun formatLocalTime(localDateTime: LocalDateTime): String = formatTime(localDateTime)
    fun formatDateTimePattern(localDateTime: LocalDateTime): String = formatDateTime(localDateTime)
    fun formatLocalDate(localDate: LocalDate): String = formatDate(localDate)
    fun formatLocalDate(localDateTime: LocalDateTime): String = formatDate(localDateTime)
    /**
     * Catches anything parseDateTime throws, such as for text that does not match the pattern, and
     * returns null instead.
     */
    fun parse(value: String, pattern: String): DateTime? = runCatching { parseDateTime(value, pattern) }.getOrNull()
}
