/*
 * Persists fetched trips and ends each sync by failing on any non-404 trip error or else logging
 * success. Both entry points first pass the errors to TripErrorReporter; after saving or updating
 * trips they refresh shortcuts and mark the trips' PNRs as synced at least once. syncTrips saves
 * trips only when there are some, while syncTripsWithDeletions always calls updateTrips, passing
 * along the PNRs of errors other than 404. Failures from the final error check are logged to the
 * data-sync event trigger.
 */
package app.trips3

import app.defaults.TripError
import app.defaults.pnrsExcludingStatusCode
import repository.TripCache
import app.trip3.Trip
import app.trips.metadata.AtLeastOnceSyncMarker
import datasync.DataSyncEventTrigger
import io.reactivex.rxjava3.core.Completable
import shortcuts.ShortcutsUpdater

class TripSynchronizer(
    private val tripErrorHandler: TripErrorReporter,
    private val tripRepository: TripCache,
    private val saveTripMetadataAfterSynchronizationInteractor: AtLeastOnceSyncMarker,
    private val bookingErrorMapper: TripRefreshFailureHandler,
    private val dataSyncEventTrigger: DataSyncEventTrigger,
    private val shortcutsUpdater: ShortcutsUpdater
) {

    /**
     * The reporter's handleErrors runs first, so if it fails nothing is saved; with no trips,
     * saving, the shortcut refresh and metadata marking are all skipped and only the error check
     * runs.
     */
    fun syncTrips(tripsList: List<Trip>, errorsList: List<TripError>): Completable =
        tripErrorHandler.handleErrors(errorsList).andThen(buildSyncChain(tripsList, errorsList))

    /**
     * Unlike syncTrips this uses reportErrors, and it runs the repository update, shortcut refresh
     * and metadata marking even when the trip list is empty.
     */
    fun syncTripsWithDeletions(tripsList: List<Trip>, errorsList: List<TripError>): Completable =
        tripErrorHandler.reportErrors(errorsList).andThen(deleteTrips(tripsList, errorsList))

    companion object {
        private fun logSuccessfulRefresh(synchronizer: TripSynchronizer) {
            synchronizer.dataSyncEventTrigger.logSuccess("Successfully refreshed trips")
        }

        private fun runShortcutsUpdate(synchronizer: TripSynchronizer) {
            synchronizer.shortcutsUpdater.update()
        }
    }

    private fun buildSyncChain(trips: List<Trip>, errorsList: List<TripError>): Completable {
        val tripPnrsToSync = trips.map { it.pnr }

        return if (trips.isNotEmpty()) {
            tripRepository.saveTrips(trips)
                .andThen(updateShortcuts())
                .andThen(saveSyncMetadata(tripPnrsToSync))
                .andThen(handleSyncErrors(errorsList))
        } else handleSyncErrors(errorsList)
    }

    private fun deleteTrips(trips: List<Trip>, errorsList: List<TripError>): Completable {
        val tripPnrsToSync = trips.map { it.pnr }
        // The error PNRs filtered by pnrsExcludingStatusCode(404) go to updateTrips alongside the
        // trips themselves.
        val tripPnrsWithout404 = errorsList.pnrsExcludingStatusCode(404)

        return tripRepository.updateTrips(trips, tripPnrsWithout404)
            .andThen(updateShortcuts())
            .andThen(saveSyncMetadata(tripPnrsToSync))
            .andThen(handleSyncErrors(errorsList))
    }

    private fun logSuccess(): Completable =
        Completable.fromAction { logSuccessfulRefresh(this) }

    /**
     * doOnError sits after logSuccess, so it logs both the refresh exception and any failure while
     * logging success; success is logged only when no non-404 error remains.
     */
    private fun handleSyncErrors(errorsList: List<TripError>): Completable =
        bookingErrorMapper
            .handleErrors(errorsList)
            .andThen(logSuccess())
            .doOnError(dataSyncEventTrigger::logError)

    /**
     * Wrapping in fromCallable defers the update to subscription, so it runs after the preceding
     * save or update completes.
     */
    private fun updateShortcuts(): Completable =
        Completable.fromCallable { runShortcutsUpdate(this) }

    private fun saveSyncMetadata(successfulPnrs: List<String>): Completable =
        saveTripMetadataAfterSynchronizationInteractor.markAtLeastOnceSynced(successfulPnrs)
}
