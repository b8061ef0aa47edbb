/*
 * Room converters storing a Joda DateTime as text with milliseconds and a numeric offset,
 * following yyyy-MM-dd'T'HH:mm:ss.SSSZ; null maps to null both ways.
 */
package app.convert

import androidx.room.TypeConverter
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

object DateTimeConverter {

    @TypeConverter
    @JvmStatic
    fun formatDateTime(dateTime: DateTime?): String? {
        return dateTime?.let { dateTimeFormatter.print(it) }
    }

    @TypeConverter
    @JvmStatic
    fun parseDateTime(value: String?): DateTime? {
        // withOffsetParsed keeps the stored offset in the result instead of converting to the
        // default zone.
        return value?.let { dateTimeFormatter.withOffsetParsed().parseDateTime(it) }
    }

    private val dateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
}
