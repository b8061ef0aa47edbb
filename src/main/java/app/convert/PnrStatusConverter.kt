/*
 * Room converters storing PassengerStatus by message, substituting UNKNOWN in both directions.
 */
package app.convert

import androidx.room.TypeConverter
import app.flightstatus3.PassengerStatus

object PnrStatusConverter {

    @TypeConverter
    @JvmStatic
    fun parsePnrStatus(pnrStatus: String?): PassengerStatus {
        // A null or unmatched string becomes UNKNOWN, never null.
        return pnrStatus?.let { status ->
            PassengerStatus.values().firstOrNull { status == it.message }
        } ?: PassengerStatus.UNKNOWN
    }

    @TypeConverter
    @JvmStatic
    fun formatPnrStatus(pnrStatus: PassengerStatus?): String? {
        // A null status is written as UNKNOWN's message, so reading it back gives UNKNOWN.
        return pnrStatus?.message ?: PassengerStatus.UNKNOWN.message
    }
}
