/*
 * Returns today's local date and the current date-time in the default time zone, plus the default
 * formatter; each call builds new values.
 */
package app.time

import datetime2.defaultDateTimeFormatter
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormatter

object DateTimeProvider {

    fun getTodayDate(): LocalDate {
        return LocalDate()
    }

    fun getCurrentDateTime(): DateTime {
        return DateTime()
    }

    fun getFormatter(): DateTimeFormatter {
        return defaultDateTimeFormatter()
    }


}
