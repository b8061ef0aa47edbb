/*
 * Loads stored PNRs and fetches their trips from the network in one of two ways. fetchSyncTrips
 * takes every PNR and requests them in a single batch call, emitting one empty pair when there are
 * none and logging a failure before passing it on. fetchUpcomingTrips takes the PNRs dated from
 * today to seven days ahead and issues one call per PNR on the dbIO scheduler, merging the results
 * as they arrive.
 */
package app.trips3

import app.lanlelor.PnrRepository
import app.coroutines2.DispatcherProvider
import app.defaults.TripError
import app.trip3.Trip
import app.jalvelia.MultipleBookingsInteractor
import gardavan.GardaVanData
import datasync.DataSyncEventTrigger
import datetime.DateProvider
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

class UpcomingTripsFetcher(
    private val getPnrsToSynchronizeInteractor: PnrRepository,
    private val multiplePnrsTripsNetworkProvider: MultipleBookingsInteractor,
    private val dataSyncEventTrigger: DataSyncEventTrigger,
    private val coreSchedulers: DispatcherProvider,
    private val currentDateTimeProvider: DateProvider
) {

    /**
     * Window length for fetchUpcomingTrips: today plus 7 days gives the end date passed to
     * getPnrsBetweenDates.
     */
    private val daysAhead: Int = 7

    companion object {
        private fun fetchBatchTrips(fetcher: UpcomingTripsFetcher, pnrList: List<GardaVanData>): Observable<Pair<List<Trip>, List<TripError>>> =
            fetcher.fetchTripsForPnrs(pnrList)

        private fun fetchTripsIndividually(fetcher: UpcomingTripsFetcher, pnrList: List<GardaVanData>): Observable<Pair<List<Trip>, List<TripError>>> =
            fetcher.fetchTripsPerPnr(pnrList)
    }

    fun fetchSyncTrips(): Observable<Pair<List<Trip>, List<TripError>>> =
        getPnrsToSynchronizeInteractor.getAllPnrs().flatMapObservable { fetchBatchTrips(this, it) }

    fun fetchUpcomingTrips(): Observable<Pair<List<Trip>, List<TripError>>> {
        val startDate = currentDateTimeProvider.getToday()
        val endDate = currentDateTimeProvider.getToday().plusDays(daysAhead)

        return getPnrsToSynchronizeInteractor.getPnrsBetweenDates(startDate, endDate).flatMapObservable { fetchTripsIndividually(this, it) }
    }

    private fun fetchTripsForPnrs(pnrList: List<GardaVanData>): Observable<Pair<List<Trip>, List<TripError>>> =
        if (pnrList.isNotEmpty()) {
            multiplePnrsTripsNetworkProvider.bookMultiplePnrs(pnrList)
                .doOnError(dataSyncEventTrigger::logError)
                .onErrorResumeNext { Single.error(it) }
                .toObservable()
        } else {
            // An empty list yields one empty pair without calling the provider, so downstream
            // still receives exactly one emission.
            Observable.just(emptyList<Trip>() to emptyList<TripError>())
        }

    private fun fetchTripsPerPnr(pnrList: List<GardaVanData>): Observable<Pair<List<Trip>, List<TripError>>> =
        pnrList
            .map { pnr ->
                multiplePnrsTripsNetworkProvider.bookMultiplePnrs(listOf(pnr))
                    .subscribeOn(coreSchedulers.dbIO())
                    .toObservable()
            }
            .let {
                // mergeDelayError lets each PNR's call emit its own pair as soon as it finishes
                // and holds back any failure until every call has ended, so one failing PNR does
                // not cut off the rest; an empty list completes with no emission.
                Observable.mergeDelayError(it)
            }
}
