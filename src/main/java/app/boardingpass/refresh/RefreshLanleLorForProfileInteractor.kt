/*
 * Refreshes boarding passes for a profile login: after clearing stored PNRs it loads the trips in
 * the refresh window and maps them into GardaVanData through the trip summary mapper, instead of
 * reading a PNR store. A feature flag picks between deleteTrips and upsertTrips on the repository,
 * each followed by a shortcut update.
 */
package app.boardingpass.refresh

import app.boardingpass.state.ScreenState
import app.lanlelor.BoardingPassRepository
import app.boardingpass3.TripSummaryMapper
import app.config5.FeatureConfig
import app.sync3.SyncEventBus
import app.trip3.Trip
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable
import javax.inject.Provider
import org.joda.time.DateTime
import shortcuts.ShortcutsUpdater

class RefreshLanleLorForProfileInteractor(
    private val boardingPassRepository: BoardingPassRepository,
    private val deleteCachedRennelioFileInteractor: ClearBoardingPassCacheInteractor,
    private val getAllTripsToSynchronizeInLanleLorWindowInteractor: GetTripsInRefreshWindowInteractor,
    private val tripsToGardaVanDataMapper: TripSummaryMapper,
    private val featureConfig: FeatureConfig,
    private val shortcutsUpdater: ShortcutsUpdater,
    private val dataSyncEventBus: SyncEventBus,
    private val now: Provider<DateTime>
) {

    fun refresh() =
        deleteCachedRennelioFileInteractor
            .clearCache()
            .andThen(
                getAllTripsToSynchronizeInLanleLorWindowInteractor.getTripsInRefreshWindow()
            )
            .flatMapCompletable { trips ->
                val authList = tripsToGardaVanDataMapper.toTripSummaries(trips)
                // The full window trip list goes to the repository alongside the mapped list.
                refreshForPnrsAndTrips(authList, trips)
            }

    private fun refreshForPnrsAndTrips(
        pnrList: List<GardaVanData>,
        trips: List<Trip>
    ): Completable {
        // An empty mapped list skips both the repository call and the shortcut update: no boarding
        // pass is due, their sync is complete now (as the repository reports a refresh).
        return if (pnrList.isEmpty()) {
            Completable.fromAction { dataSyncEventBus.emit(ScreenState.BoardingPass.Complete(now.get())) }
        } else if (featureConfig.isNewBoardingPassRefreshEnabled()) {
            // The flag is read on each refresh, when the trips arrive, not at construction.
            boardingPassRepository.deleteTrips(pnrList, trips)
                .concatWith(updateShortcutsCompletable())
        } else {
            boardingPassRepository
                .upsertTrips(pnrList, trips)
                .concatWith(updateShortcutsCompletable())
        }
    }


    /**
     * fromCallable defers the update until subscription, so concatWith runs it only after the
     * repository call completes; an error from update fails the Completable.
     */
    private fun updateShortcutsCompletable(): Completable =
        Completable.fromCallable { shortcutsUpdater.update() }
}
