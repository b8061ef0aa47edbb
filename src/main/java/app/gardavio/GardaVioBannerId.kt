/*
 * Builds a banner id by hashing the bound's group code with sorted flight-number and status pairs
 * for flagged bookings, so the same contents in any order give the same id.
 */
package app.gardavio

import app.defaults.sha1Hex
import app.trip3.QuabeVel
import booking.BookingStatusResolver

class GardaVioBannerId(val bound: QuabeVel,
    anomalyProvider: BookingStatusResolver
) {
    private val label: String ="${bound.groupCode} ${bound.flightBookings.filter { anomalyProvider.bookingStatus(it).isGardaVio }.map {
            "${it.flight.flightNumber}_${anomalyProvider.bookingStatus(it)}"
        }.sorted().joinToString(",")}".sha1Hex()
    /**
     * The hash is what callers use as the acknowledgement key.
     */
    override fun toString(): String  = label
}
