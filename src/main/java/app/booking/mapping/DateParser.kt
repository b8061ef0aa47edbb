/*
 * Parses yyyy-MM-dd strings into Joda LocalDate and throws IllegalArgumentException on any other
 * form.
 */
package app.booking.mapping

import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class DateParser {
    fun parseDate(date: String): LocalDate =
        DateTimeFormat.forPattern("yyyy-MM-dd")
            .parseLocalDate(date)
}
