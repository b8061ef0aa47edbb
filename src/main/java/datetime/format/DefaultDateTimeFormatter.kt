/*
 * Formats and parses Joda dates, times and periods for the current locale. Style-based methods ask
 * java.text for the locale's DateFormat, extract its pattern and print with a Joda formatter built
 * from it. Methods that take a pattern use it directly.
 */
package datetime.format

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.Period
import org.joda.time.PeriodType
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.PeriodFormat
import org.joda.time.format.PeriodFormatterBuilder

/**
 * The app's date and time formatter: styles are java.text.DateFormat constants, turned into the
 * locale's pattern for that style; the locale is read at each call, so a language change applies at once.
 */
class DefaultDateTimeFormatter(
    private val localeProvider: () -> Locale = { Locale.getDefault() },
) : DateTimeFormatter2 {

    // Each access calls the provider again, so a single formatting call can read the locale more
    // than once.
    private val locale: Locale get() = localeProvider()

    override fun formatTime(localDateTime: LocalDateTime, style: Int): String =
        print(localDateTime, DateFormat.getTimeInstance(style, locale))

    override fun formatDate(localDate: LocalDate, style: Int): String =
        DateTimeFormat.forPattern(patternOf(DateFormat.getDateInstance(style, locale))).withLocale(locale).print(localDate)

    override fun formatDate(localDateTime: LocalDateTime, style: Int): String =
        print(localDateTime, DateFormat.getDateInstance(style, locale))

    override fun formatDateTime(localDateTime: LocalDateTime, dataStyle: Int, timeStyle: Int, pattern: String): String =
        DateTimeFormat.forPattern(pattern).withLocale(locale).print(localDateTime)

    // Joda throws IllegalArgumentException when value does not match pattern.
    override fun parseDateTime(value: String, pattern: String): DateTime =
        DateTimeFormat.forPattern(pattern).withLocale(locale).parseDateTime(value)

    override fun formatPeriod(period: Period): String = PeriodFormat.wordBased(locale).print(period)

    /** Days, hours and minutes, e.g. "1d 2h 5m"; zero parts are left out, and zero minutes show as "0m". */
    override fun formatPeriodCompact(period: Period): String {
        // Weeks are folded into days, and overflowing units roll up; 90 minutes becomes 1h 30m and
        // prints as "1h 30m". printZeroRarelyLast prints a zero only when every field is zero, and
        // then only minutes, so a 30-second period prints "0m".
        val normalized = period.normalizedStandard(PeriodType.standard().withWeeksRemoved())
        return PeriodFormatterBuilder()
            .appendDays().appendSuffix("d").appendSeparator(" ")
            .appendHours().appendSuffix("h").appendSeparator(" ")
            .printZeroRarelyLast().appendMinutes().appendSuffix("m")
            .toFormatter()
            .print(normalized)
    }

    override fun formatDefaultPattern(dataStyle: Int, timeStyle: Int): String =
        patternOf(DateFormat.getDateTimeInstance(dataStyle, timeStyle, locale))

    private fun print(localDateTime: LocalDateTime, format: DateFormat): String =
        DateTimeFormat.forPattern(patternOf(format)).withLocale(locale).print(localDateTime)

    // A locale whose DateFormat is not a SimpleDateFormat has no extractable pattern, so
    // DEFAULT_PATTERN is used for every style.
    private fun patternOf(format: DateFormat): String =
        (format as? SimpleDateFormat)?.toPattern() ?: DEFAULT_PATTERN

    private companion object {
        /**
         * The fallback pattern: year-month-day with 24-hour time.
         */
        const val DEFAULT_PATTERN = "yyyy-MM-dd HH:mm"
    }
}
