/*
 * Narrows a list of booking references to those whose cached trips are already past.
 */
package app.trips3

import app.trip3.Trip
import repository.TripCache
import io.reactivex.rxjava3.core.Single

class PastTripPnrsProvider(private val tripRepository: TripCache, private val isPastTripInteractor: PastTripChecker) {

    /**
     * Only the first emission of the cache stream is used, and the result fails if the stream
     * completes without one; the output holds only PNRs of returned trips, in the trips' order.
     */
    fun filterPastTripPnrs(pnrs: List<String>): Single<List<String>> =
        tripRepository.getTripsByPnrs(pnrs)
            .firstOrError()
            .map { extractPastTripPnrs(this, it) }

    companion object {
        private fun extractPastTripPnrs(provider: PastTripPnrsProvider, trips: List<Trip>): List<String> =
            provider.collectPastTripPnrs(trips)
    }

    private fun collectPastTripPnrs(trips: List<Trip>): List<String> = trips.filter { isPastTripInteractor.isPastTrip(it) }.map { it.pnr }
}
