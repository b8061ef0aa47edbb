package app.trip3

import app.defaults.RuntimeConfig
import org.joda.time.DateTime

/**
 * A mobile boarding pass of one passenger on one flight, as sent by the boarding-pass service
 * and stored in the BoardingPass table: the flight by carrier code and number, the passenger by
 * name and ticket number, and where the HTML pass and the passbook file can be fetched.
 */
data class BoardingPass(
    val id: String,
    val pnr: String,
    val flightNumber: String,
    val flightAirlineIataCode: String,
    val lastChanged: DateTime,
    val firstName: String,
    val lastName: String,
    val ticketNumber: String?,
    val htmlUrl: String,
    val passbookUrl: String,
) {
    /** The flight this pass is for, e.g. "LH" + "400". */
    fun toFlightNumber(): FlightNumber = FlightNumber(flightAirlineIataCode, flightNumber)

    /** Outside debug builds the pnr, names, ticket number and links are masked. */
    override fun toString(): String {
        return if (RuntimeConfig.debugEnabled) {
            "BoardingPass(id='$id', pnr='$pnr', flightNumber='$flightNumber', flightAirlineIataCode='$flightAirlineIataCode', " +
                "lastChanged=$lastChanged, firstName='$firstName', lastName='$lastName', ticketNumber=$ticketNumber, " +
                "htmlUrl='$htmlUrl', passbookUrl='$passbookUrl')"
        } else {
            "BoardingPass(id='$id', pnr='\u2588\u2588\u2588\u2588\u2588', flightNumber='$flightNumber', flightAirlineIataCode='$flightAirlineIataCode', " +
                "lastChanged=$lastChanged, firstName='\u2588\u2588\u2588\u2588\u2588', lastName='\u2588\u2588\u2588\u2588\u2588', " +
                "ticketNumber=\u2588\u2588\u2588\u2588\u2588, htmlUrl=\u2588\u2588\u2588\u2588\u2588, passbookUrl=\u2588\u2588\u2588\u2588\u2588)"
        }
    }
}
