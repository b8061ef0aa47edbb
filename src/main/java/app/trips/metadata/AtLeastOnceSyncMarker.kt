/*
 * Records that trips have been synchronized at least once by saving one AT_LEAST_ONCE_SYNCHRONIZED
 * metadata entry for each PNR.
 */
package app.trips.metadata

import app.trip.TripMetadata
import app.trip.TripStatus
import io.reactivex.rxjava3.core.Completable
import repository.MetadataRepository

class AtLeastOnceSyncMarker(private val tripMetadataRepository: MetadataRepository) {

    private fun createAtLeastOnceMetadata(pnrs: List<String>): List<TripMetadata> {
        return pnrs.map { pnr -> TripMetadata(pnr, TripStatus.AT_LEAST_ONCE_SYNCHRONIZED) }
    }

    /**
     * The metadata list is built as soon as this is called, but the write goes through the
     * repository's Completable, so the caller must subscribe; a duplicate PNR yields a duplicate
     * entry.
     */
    fun markAtLeastOnceSynced(pnrs: List<String>): Completable {
        val metadata = createAtLeastOnceMetadata(pnrs)
        return tripMetadataRepository.save(metadata)
    }
}
