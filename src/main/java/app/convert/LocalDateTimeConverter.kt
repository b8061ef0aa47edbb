/*
 * Room converters storing a Joda LocalDateTime as ISO text with milliseconds and no offset, and
 * back.
 */
package app.convert

import androidx.room.TypeConverter
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

object LocalDateTimeConverter {

    @TypeConverter
    @JvmStatic
    fun formatLocalDateTime(localDateTime: LocalDateTime?): String? {
        return localDateTime?.let { DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS").print(it) }
    }

    @TypeConverter
    @JvmStatic
    fun parseLocalDateTime(value: String?): LocalDateTime? {
        // LocalDateTime.parse reads the ISO form written by formatLocalDateTime; null passes
        // through unchanged.
        return value?.let { LocalDateTime.parse(it) }
    }
}
