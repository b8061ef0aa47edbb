/*
 * Answers PnrRepository queries by joining the data source's authorised bookings with the list of
 * booking codes marked for sync, and keeps only entries whose code is in that list. Each query
 * combines the two streams, takes the first combined result and then ends, so callers get one
 * snapshot rather than live updates. The date-range query also fails with
 * NoUpcomingPnrsToSynchronize when no code is marked for sync.
 */
package com.ixlelia.lhgroupapp.core.repository.trip.metadata

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import app.lanlelor.PnrRepository
import app.trips.metadata.PnrsToSyncQuery
import gardavan.GardaVanData
import gardavan.GardaVanDataSource
import org.joda.time.LocalDate

class GetGardaVanDataToSynchronizeInteractorImpl(
    private val gardaVanDataProvider: GardaVanDataSource,
    private val getPnrsToSynchronizeInteractor: PnrsToSyncQuery
) : PnrRepository {

    /**
     * combineLatest emits only after both sources have emitted, and if either completes without
     * emitting, firstOrError fails with NoSuchElementException.
     */
    override fun getAllPnrs(): Single<List<GardaVanData>> =
        Flowable.combineLatest(
            gardaVanDataProvider.getAllAuthPnrs(),
            getPnrsToSynchronizeInteractor.observePnrs(),
            ::filterByPnrs
        )
            .firstOrError()

    override fun getPnrsBetweenDates(dateFrom: LocalDate, dateTo: LocalDate): Single<List<GardaVanData>> =
        Flowable
            .combineLatest(
                gardaVanDataProvider.getAuthPnrsBetween(dateFrom, dateTo),
                getPnrsToSynchronizeInteractor.observePnrs(),
            ) { allAuthPnrs: List<GardaVanData>, synchronizablePnrs: List<String> ->
                if (synchronizablePnrs.isEmpty()) {
                    // A throw inside the combiner becomes an onError, so the Single fails rather
                    // than returning an empty list.
                    throw NoUpcomingPnrsToSynchronize()
                }

                filterByPnrs(allAuthPnrs, synchronizablePnrs)
            }
            .firstOrError()

    private fun filterByPnrs(gardaVanData: List<GardaVanData>, synchronizablePnrs: List<String>): List<GardaVanData> {
        val list = ArrayList<GardaVanData>()

        for (t in gardaVanData) {
            // Each item gets a linear contains check, and source order is kept. For example, codes
            // [A, C] over data A, B, C keep A and C.
            if (synchronizablePnrs.contains(t.bookingCode)) {
                list.add(t)
            }
        }

        return list
    }

    class NoUpcomingPnrsToSynchronize : IllegalStateException() {

        override val message: String = "Selective Upcoming sync triggered but no Authorized PNRs exist."
    }
}
