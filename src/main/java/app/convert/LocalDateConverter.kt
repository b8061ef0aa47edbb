/*
 * Room converters storing a Joda LocalDate as epoch seconds of its start of day, and back.
 */
package app.convert

import androidx.room.TypeConverter
import org.joda.time.LocalDate

object LocalDateConverter {
    @TypeConverter
    @JvmStatic
    fun toEpochSeconds(date: LocalDate?): Long? {
        // Start of day is taken in the default zone and its millis divided by 1000, e.g.
        // 86,400,000 ms becomes 86,400.
        return date?.toDateTimeAtStartOfDay()?.millis?.div(millisPerSecond)
    }

    @TypeConverter
    @JvmStatic
    fun fromEpochSeconds(value: Long?): LocalDate? {
        // Seconds are multiplied back to millis, and the date is read in the default zone.
        return value?.let { LocalDate(it * millisPerSecond) }
    }

    private val millisPerSecond = 1000
}
