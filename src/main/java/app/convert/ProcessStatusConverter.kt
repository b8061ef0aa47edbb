/*
 * Room converters storing a FlightEvent as its integer code.
 */
package app.convert

import androidx.room.TypeConverter
import app.flightstatus3.FlightEvent

object ProcessStatusConverter {

    @TypeConverter
    @JvmStatic
    fun parseProcessStatus(processStatus: Int): FlightEvent {
        // The first constant with that code wins; an unmatched code gives UNKNOWN.
        return FlightEvent.values().firstOrNull { processStatus == it.code } ?: FlightEvent.UNKNOWN
    }

    @TypeConverter
    @JvmStatic
    fun formatProcessStatus(processStatus: FlightEvent?): Int {
        // A null event is written as UNKNOWN's code, so the column is never null.
        return (processStatus ?: FlightEvent.UNKNOWN).code
    }
}
