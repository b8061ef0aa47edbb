/*
 * Returns the cached trips whose PNR is in the list of PNRs to synchronize, as a single snapshot.
 */
package app.datasync3

import app.trip3.Trip
import app.trips.metadata.PnrsToSyncQuery
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import repository.TripCache
import tripsync.GetTripsToSynchronizeInteractor

class TripsToSynchronizeProvider(
    private val tripRepository: TripCache,
    private val getPnrsToSynchronizeInteractor: PnrsToSyncQuery
) : GetTripsToSynchronizeInteractor {

    override fun get(): Single<List<Trip>> {
        // firstOrError keeps only the first combination, which comes once both sources have
        // emitted; if either source completes without emitting, the Single fails.
        return Flowable.combineLatest(
            tripRepository.getTrips(),
            getPnrsToSynchronizeInteractor.observePnrs(),
            ::filterTripsByPnrs
        ).firstOrError()
    }

    private fun filterTripsByPnrs(
        trips: List<Trip>,
        synchronizablePnrs: List<String>
    ) = trips.filter { synchronizablePnrs.contains(it.pnr) }
}
