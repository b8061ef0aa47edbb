/*
 * Room converters storing LocationType by constant name; both directions take and return non-null
 * values.
 */
package app.convert

import airport2.LocationType
import androidx.room.TypeConverter

object LocationTypeConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: LocationType): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): LocationType {
        // valueOf throws IllegalArgumentException for a name matching no constant.
        return LocationType.valueOf(value)
    }
}
