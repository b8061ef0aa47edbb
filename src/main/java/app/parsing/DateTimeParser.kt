/*
 * Parses text into a Joda DateTime with the formatter from defaultDateTimeFormatterWithOffset,
 * created once per instance; text the formatter cannot read throws.
 */
package app.parsing

import datetime2.defaultDateTimeFormatterWithOffset
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormatter

class DateTimeParser {
    private val formatter: DateTimeFormatter = defaultDateTimeFormatterWithOffset()
    fun parseDateTime(value: String): DateTime {
        return formatter.parseDateTime(value)
    }
}
