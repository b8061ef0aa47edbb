/*
 * Room converters storing a Disruption by its message and reading it back as the first constant
 * with an equal message.
 */
package app.convert

import androidx.room.TypeConverter
import app.flightstatus3.Disruption

object IrregularStatusConverter {

    @TypeConverter
    @JvmStatic
    fun parseIrregularStatus(irregStatus: String?): Disruption? {
        // A string that matches no constant's message gives null rather than an error.
        return Disruption.values().find { irregStatus == it.message }
    }

    @TypeConverter
    @JvmStatic
    fun formatIrregularStatus(irregStatus: Disruption?): String? {
        return irregStatus?.message
    }
}
