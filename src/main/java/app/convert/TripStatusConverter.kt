/*
 * Room converters storing TripStatus by constant name; valueOf throws IllegalArgumentException for
 * a name matching no constant.
 */
package app.convert

import androidx.room.TypeConverter
import app.trip.TripStatus

object TripStatusConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: TripStatus): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): TripStatus {
        return TripStatus.valueOf(value)
    }
}
