/*
 * Room converters storing a Joda DateTimeZone by its ID and rebuilding it with DateTimeZone.forID;
 * null passes through unchanged.
 */
package app.convert

import androidx.room.TypeConverter
import org.joda.time.DateTimeZone

object DateTimeZoneConverter {

    @TypeConverter
    @JvmStatic
    fun formatZone(dateTimeZone: DateTimeZone?): String? {
        return dateTimeZone?.id
    }

    @TypeConverter
    @JvmStatic
    fun parseZone(value: String?): DateTimeZone? {
        // forID throws for an ID it does not recognise.
        return value?.let { DateTimeZone.forID(it) }
    }
}
