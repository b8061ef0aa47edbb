/*
 * Builds the two boarding-pass request bodies from stored bookings and known trips. Each booking
 * is paired with a flag from the trip that shares its booking code. Both requests carry the
 * language of the supported locale, resolved on each call.
 */
package app.boardingpass4

import app.locale2.SupportedLocaleResolver
import app.trip3.Trip
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassPnrRequestBooking
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequest
import com.ixlelia.lhgroupapp.core.api.boardingpass.BoardingPassProfileRequestBooking

class BoardingPassRequestFactory(private val localeProvider: SupportedLocaleResolver) {

    /**
     * Uses the first trip whose pnr equals the booking code. If no trip matches, first() throws
     * NoSuchElementException, so every booking needs a matching trip.
     */
    private fun findTripFlag(pnr: String, trips: List<Trip>) =
        trips.asSequence()
            .filter { matchesPnr(pnr, it) }
            .map { getTripFlag(it) }
            .first()

    private fun getTripFlag(trip: Trip) = trip.isFirstBoundValid()

    private fun matchesPnr(pnr: String, trip: Trip) = trip.pnr == pnr

    fun createPnrRequest(pnrs: List<GardaVanData>, trips: List<Trip>) =
        BoardingPassPnrRequest(pnrs.map {
            // Unlike the profile request, each booking here also carries its hash.
            BoardingPassPnrRequestBooking(it.bookingCode, it.firstName, it.lastName,
                findTripFlag(it.bookingCode, trips), it.hash)
        },
            localeProvider.getSupportedLocale().language
        )

    fun createProfileRequest(pnrs: List<GardaVanData>, trips: List<Trip>) =
        BoardingPassProfileRequest(pnrs.map {
            BoardingPassProfileRequestBooking(it.bookingCode, it.firstName, it.lastName,
                findTripFlag(it.bookingCode, trips))
        },
            localeProvider.getSupportedLocale().language
        )
}
