/*
 * Room converters storing PrintChannel by constant name and reading it back leniently.
 */
package app.convert

import androidx.room.TypeConverter
import app.trip3.PrintChannel

object PrintChannelConverter {
    @TypeConverter
    @JvmStatic
    fun toName(value: PrintChannel): String {
        return value.name
    }

    @TypeConverter
    @JvmStatic
    fun fromName(value: String): PrintChannel {
        // A value equal to either a constant's name or its toString resolves; anything else gives
        // NONE instead of throwing.
        return PrintChannel.values().find { it.name == value || it.toString() == value }
                ?: PrintChannel.NONE
    }
}
