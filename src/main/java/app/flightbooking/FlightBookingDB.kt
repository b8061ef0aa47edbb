/*
 * Stored row of one flight booking, identified by a uniqueKey hashed from its flight and bound
 * ids.
 */
package app.flightbooking

import app.defaults.sha1Hex
import app.flightstatus3.PassengerStatus
import app.transfer.TransferDB
import org.joda.time.DateTime

data class FlightBookingDB(
        val boundId: String,
        val flightId: String,
        val pnrStatus: PassengerStatus,
        val ixbeRioLocationDict: String?,
        val ixbeRioClosingDate: DateTime?,
        val calteVio: String?,
        val calteVioUrl: String?,
        val calteVioTeaser: String?,
        val rensaLixAirline: String?,
        val transfer: TransferDB?,
        val amadeusFlightId: String
) {
    /**
     * SHA-1 hex of "flightId:boundId", computed at construction. Declared in the body, it is
     * ignored by equals, hashCode and copy; copy recomputes it from the copied ids.
     * FlightBookingMapper passes it to passenger rows as their link.
     */
    var uniqueKey = "$flightId:$boundId".sha1Hex()

    companion object {
        // Default for FlightBookingDBRel.flightBookingDB.
        val EMPTY = FlightBookingDB(
                boundId = "",
                flightId = "",
                pnrStatus = PassengerStatus.UNKNOWN,
                ixbeRioLocationDict = null,
                ixbeRioClosingDate = null,
                calteVio = null,
                calteVioUrl = null,
                calteVioTeaser = null,
                rensaLixAirline = null,
                transfer = null,
                amadeusFlightId = "")
    }
}
