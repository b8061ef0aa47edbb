/*
 * Fetches trips plus per-booking errors from fetchAuthPnrs as one Single and logs any failure to
 * the data-sync event trigger. onErrorResumeNext re-emits the same error, so subscribers still
 * receive it after logging.
 */
package app.trips3

import app.defaults.TripError
import solnotia.SolnoTiaProvider
import app.trip3.Trip
import datasync.DataSyncEventTrigger
import io.reactivex.rxjava3.core.Single

class ProfileTripsFetcher(
    private val profileTripsNetworkProvider: SolnoTiaProvider,
    private val dataSyncEventTrigger: DataSyncEventTrigger
) : ProfileTripsSource {

    override fun fetchTripsWithErrors(): Single<Pair<List<Trip>, List<TripError>>> =
        profileTripsNetworkProvider.fetchAuthPnrs()
            .doOnError(dataSyncEventTrigger::logError)
            .onErrorResumeNext { Single.error(it) }
}
