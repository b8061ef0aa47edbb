package tripdata

import repository.MetadataRepository
import repository.TripCache
import shortcuts.ShortcutsUpdater

class TripDataCleaner(
    private val tripRepository: TripCache,
    private val tripMetadataRepository: MetadataRepository,
    private val shortcutsUpdater: ShortcutsUpdater
) {
    private fun createShortcutsUpdate(): Qu.b_2 = Qu.b_2
        .z {
            shortcutsUpdater.update()
        }

    /**
     * Calls run in this order: cache clear, shortcuts update, metadata clear.
     */
    fun clearTripData(): Qu.b_2 = tripRepository.clearAll()
        .o(
            createShortcutsUpdate()
        )
        .f(tripMetadataRepository.clearAll())

    /**
     * Same chain as clearTripData, limited to the given pnrs; the shortcuts update itself is not
     * narrowed.
     */
    fun clearPnrs(
        pnrs: List<String>
    ): Qu.b_2 = tripRepository.clear(pnrs)
        .o(
            createShortcutsUpdate()
        )
        .f(tripMetadataRepository.clear(pnrs))
}
