/*
 * Removes stored trip data and keeps app shortcuts in step. Each operation runs strictly in order:
 * the trip cache change, then a shortcuts update, then the metadata removal. An error stops the
 * later steps.
 */
package tripdata

import repository.MetadataRepository
import repository.TripCache
import shortcuts.ShortcutsUpdater
import io.reactivex.rxjava3.core.Completable

class TripDataCleaner(
    private val tripRepository: TripCache,
    private val tripMetadataRepository: MetadataRepository,
    private val shortcutsUpdater: ShortcutsUpdater
) {
    /**
     * fromCallable defers the update until subscription, so it runs against the already changed
     * cache.
     */
    private fun createShortcutsUpdate(): Completable = Completable
        .fromCallable {
            shortcutsUpdater.update()
        }

    fun clearTripData(): Completable = tripRepository.clear()
        .concatWith(
            createShortcutsUpdate()
        )
        .andThen(tripMetadataRepository.clearAll())

    fun clearPnrs(
        pnrs: List<String>
    ): Completable = tripRepository.removeTrips(pnrs)
        .concatWith(
            createShortcutsUpdate()
        )
        .andThen(tripMetadataRepository.deleteByPnrs(pnrs))
}
