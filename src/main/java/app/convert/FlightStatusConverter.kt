/*
 * Room converters storing a FlightStatus by its message and reading it back as the first constant
 * with an equal message.
 */
package app.convert

import androidx.room.TypeConverter
import app.flightstatus3.FlightStatus

object FlightStatusConverter {

    @TypeConverter
    @JvmStatic
    fun parseFlightStatus(flightStatus: String?): FlightStatus? {
        // A string that matches no constant's message gives null rather than an error.
        return FlightStatus.values().find { flightStatus == it.message }
    }

    @TypeConverter
    @JvmStatic
    fun formatFlightStatus(flightStatus: FlightStatus?): String? {
        return flightStatus?.message
    }
}
