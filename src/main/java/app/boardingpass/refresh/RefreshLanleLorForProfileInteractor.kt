package app.boardingpass.refresh

import app.lanlelor.BoardingPassRepository
import app.boardingpass3.TripSummaryMapper
import app.config5.FeatureConfig
import app.trip3.Trip
import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Completable
import shortcuts.ShortcutsUpdater

class RefreshLanleLorForProfileInteractor(
    private val boardingPassRepository: BoardingPassRepository,
    private val deleteCachedRennelioFileInteractor: ClearBoardingPassCacheInteractor,
    private val getAllTripsToSynchronizeInLanleLorWindowInteractor: GetTripsInRefreshWindowInteractor,
    private val tripsToGardaVanDataMapper: TripSummaryMapper,
    private val featureConfig: FeatureConfig,
    private val shortcutsUpdater: ShortcutsUpdater
) {

    /**
     * Same order as the PNR flow: clear the cache, then load window trips. PnrData is built from
     * those trips, not fetched from storage.
     */
    fun refresh() =
        deleteCachedRennelioFileInteractor
            .clearCache()
            .andThen(
                getAllTripsToSynchronizeInLanleLorWindowInteractor.getTripsInRefreshWindow()
            )
            .flatMapCompletable { trips ->
                val authList = tripsToGardaVanDataMapper.toTripSummaries(trips)
                refreshForPnrsAndTrips(authList, trips)
            }

    private fun refreshForPnrsAndTrips(
        pnrList: List<GardaVanData>,
        trips: List<Trip>
    ): Completable {
        // An empty mapped list skips both the repository call and the shortcut update.
        return if (pnrList.isEmpty()) {
            Completable.complete()
        } else if (featureConfig.isNewBoardingPassRefreshEnabled()) {
            boardingPassRepository.deleteTrips(pnrList, trips)
                .concatWith(updateShortcutsCompletable())
        } else {
            boardingPassRepository
                .upsertTrips(pnrList, trips)
                .concatWith(updateShortcutsCompletable())
        }
    }


    private fun updateShortcutsCompletable(): Completable =
        Completable.fromCallable { shortcutsUpdater.update() }
}
