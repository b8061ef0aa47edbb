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

    /** The booking code, [pnr]. */
    val tripPnr: String
        get() = pnr

    /** The pass holder: names and ticket number. */
    val passenger: BoardingPassHolder
        get() = BoardingPassHolder(firstName, lastName, ticketNumber)

    /** The pass's own details (names, flight number), as the boarding pass screens read them: this pass. */
    val boardingPass2: BoardingPassDetails
        get() = this

    /** Where the HTML pass is shown from, [htmlUrl]; null when the service sent none. */
    val url: String?
        get() = htmlUrl.ifBlank { null }

    /** The state the screens compare to see a pass re-synced: when the pass last changed. */
    val syncStatus: DateTime
        get() = lastChanged

    /** How passes of one passenger are ordered: [sortKey], the pass itself. */
    val sortInfo: BoardingPass
        get() = this

    /** Order of passes of one passenger: the later changed sorts last. */
    val sortKey: DateTime
        get() = lastChanged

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
