/*
 * Parses timestamps with seconds and a numeric offset, such as 2020-01-02T03:04:05+01:00, keeping
 * that offset in the result.
 */
package datetime2

import org.joda.time.DateTime

class DateTimeParser {

    private val formatter =
        createFormatter(DateTimePattern.DATE_TIME_WITH_SECONDS_WITH_TIMEZONE).withOffsetParsed()

    fun parse(value: String): DateTime {
        return formatter.parseDateTime(value)
    }
}
