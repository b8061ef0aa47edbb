/*
 * Chains AuthService.lookupPnrs and then TripDataCleaner.clearPnrs for the same PNRs, and a lookup
 * error ends the chain before any clearing.
 */
package pnr.trips.delete

import auth.session.AuthService
import io.reactivex.rxjava3.core.Completable
import tripdata.TripDataCleaner

class GardaVanTripsDeleter(
    private val gardaVanDataPersister: AuthService,
    private val deleteTripsInteractor: TripDataCleaner
) {
    fun deleteAuthPnrsAndTrips(pnrs: List<String>): Completable {
        return gardaVanDataPersister.lookupPnrs(pnrs).andThen(deleteTripsInteractor.clearPnrs(pnrs))
    }
}
