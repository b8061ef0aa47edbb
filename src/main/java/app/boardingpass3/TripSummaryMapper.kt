/*
 * Turns each trip into GardaVanData using the first bound's first booking: its PNR and its first
 * passenger's names; first() throws on empty lists.
 */
package app.boardingpass3

import gardavan.GardaVanData
import app.trip3.Trip

class TripSummaryMapper {

    fun toTripSummaries(trips: List<Trip>): List<GardaVanData> {
        return trips.map {
            val firstBooking = it.firstBound.flightBookings.first()
            GardaVanData(
                firstBooking.tripPnr,
                firstBooking.passengers.first().firstName,
                firstBooking.passengers.first().lastName,
            )
        }
    }
}
