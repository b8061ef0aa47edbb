/*
 * Refreshes boarding passes for a PNR login: it clears stored PNRs, loads the trips in the refresh
 * window, keeps only stored PNRs whose booking code matches a window trip's pnr, and upserts those
 * with the trips before updating shortcuts. When either the trip list or the matched PNR list is
 * empty, it emits a Complete state stamped with the current time on the sync event bus instead.
 * Each step starts only after the previous one completes.
 */
package app.boardingpass.refresh

import app.boardingpass.state.ScreenState
import app.lanlelor.BoardingPassRepository
import app.lanlelor.PnrRepository
import app.sync3.SyncEventBus
import app.trip3.Trip
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import javax.inject.Provider
import org.joda.time.DateTime
import shortcuts.ShortcutsUpdater

class RefreshLanleLorForPnrInteractor(
    private val boardingPassRepository: BoardingPassRepository,
    private val deleteCachedRennelioFileInteractor: ClearBoardingPassCacheInteractor,
    private val getGardaVanDataToSynchronizeInteractor: PnrRepository,
    private val getAllTripsToSynchronizeInLanleLorWindowInteractor: GetTripsInRefreshWindowInteractor,
    private val shortcutsUpdater: ShortcutsUpdater,
    private val dataSyncEventBus: SyncEventBus,
    private val now: Provider<DateTime>
) {

    /**
     * clearCache runs before the trip query through andThen, so a clearing error ends the chain
     * and no trips are read.
     */
    fun refresh() =
        deleteCachedRennelioFileInteractor
            .clearCache()
            .andThen(
                getAllTripsToSynchronizeInLanleLorWindowInteractor
                    .getTripsInRefreshWindow()
            )
            .flatMapCompletable(this::refreshForTrips)

    /**
     * With no trips in the window, stored PNRs are not fetched at all: the boarding passes are up to date.
     */
    private fun refreshForTrips(trips: List<Trip>) =
        if (trips.isEmpty()) {
            noneDue()
        } else {
            fetchPnrsForTrips(trips)
                .flatMapCompletable { pnrs -> refreshForPnrs(pnrs, trips) }
        }

    private fun fetchPnrsForTrips(trips: List<Trip>): Single<List<GardaVanData>> =
        getGardaVanDataToSynchronizeInteractor
            .getAllPnrs()
            .map { authPnrs -> filterPnrsInTrips(authPnrs, trips) }

    private fun refreshForPnrs(pnrList: List<GardaVanData>, trips: List<Trip>): Completable {
        return if (pnrList.isEmpty()) {
            noneDue()
        } else {
            // The shortcut update starts only after upsertTrips completes; an upsert error skips
            // it.
            boardingPassRepository
                .upsertTrips(pnrList, trips)
                .concatWith(Completable.fromCallable { shortcutsUpdater.update() })
        }
    }

    /** No boarding pass is due: their sync is complete now (as the repository reports a refresh). */
    private fun noneDue() = Completable.fromAction { dataSyncEventBus.emit(ScreenState.BoardingPass.Complete(now.get())) }

    private fun filterPnrsInTrips(
        authPnrs: List<GardaVanData>,
        tripsInMbpRefreshWindow: List<Trip>
    ): List<GardaVanData> {
        // Example: trips with pnr A and B keep stored entries with booking codes A or B and drop
        // C; matching is exact equality through the list's contains.
        val tripRecordLocators = tripsInMbpRefreshWindow.map { trip -> trip.pnr }
        return authPnrs.filter { gardaVanData ->
            gardaVanData.bookingCode in tripRecordLocators
        }
    }
}
