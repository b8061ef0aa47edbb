/*
 * Holds one flight event's times, status and airport place. EMPTY uses the current time and a
 * blank airport code.
 */
package app.flight2

import app.flightstatus3.FlightStatus
import org.joda.time.DateTime

data class FlightEventDB(
    val scheduledTime: DateTime,
    val bestTime: DateTime?,
    val status: FlightStatus?,
    val airportIataCode: String,
    val terminal: String?,
    val gate: String?,
) {
    companion object {
        @JvmStatic
        val EMPTY = FlightEventDB(DateTime(), null, null, "", null, null)
    }
}
