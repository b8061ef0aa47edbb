package datetime

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

class IsoDateFormatter(private val currentDate: DateProvider) {

    /**
     * Format [now()][DateProvider.getUtcNow] to Iso8601 with timezone
     */
    fun formatNow(): String = format(currentDate.getUtcNow())

    /**
     * Format [date] to Iso8601 with timezone
     */
    fun format(date: DateTime): String {
        // Converting first gives one offset for every input, so an instant always prints the same
        // string.
        val utc = date.withZone(DateTimeZone.UTC)
        return ISODateTimeFormat.dateTime().print(utc)
    }
}
