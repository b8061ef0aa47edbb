/*
 * Room converters storing TravelMode by constant name; valueOf throws IllegalArgumentException for
 * a name matching no constant.
 */
package app.convert

import androidx.room.TypeConverter
import app.trip3.TravelMode

object TravelModeConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: TravelMode): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): TravelMode {
        return TravelMode.valueOf(value)
    }
}
