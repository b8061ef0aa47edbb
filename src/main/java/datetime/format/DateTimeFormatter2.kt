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
     * pattern defaults to formatDefaultPattern of the two styles given, so passing only styles
     * still changes the pattern. Styles are java.text.DateFormat constants.
     */
    fun formatDateTime(localDateTime: LocalDateTime, dataStyle: Int = DEFAULT, timeStyle: Int = SHORT,
                              pattern: String = formatDefaultPattern(dataStyle, timeStyle)): String
    /**
     * The pattern is passed explicitly, with no style arguments.
     */
    fun parseDateTime(value: String, pattern: String): DateTime
    fun formatPeriod(period: Period): String
    fun formatPeriodCompact(period: Period): String

    fun formatDefaultPattern(dataStyle: Int, timeStyle: Int): String

}
