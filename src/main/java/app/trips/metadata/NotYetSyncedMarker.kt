/*
 * Marks trips as not yet synchronized by saving one NOT_YET_SYNCHRONIZED metadata entry for each
 * given PNR.
 */
package app.trips.metadata

import app.trip.TripMetadata
import app.trip.TripStatus
import io.reactivex.rxjava3.core.Completable
import repository.MetadataRepository

class NotYetSyncedMarker(private val tripMetadataRepository: MetadataRepository) {

    private fun createNotYetSyncedMetadata(pnrs: List<String>): List<TripMetadata> {
        return pnrs.map { pnr -> TripMetadata(pnr, TripStatus.NOT_YET_SYNCHRONIZED) }
    }

    /**
     * The entries are built eagerly, while saving is left to the returned Completable; an empty
     * list produces an empty batch for the repository.
     */
    fun markNotYetSynced(pnrs: List<String>): Completable {
        val newMetadata = createNotYetSyncedMetadata(pnrs)
        return tripMetadataRepository.save(newMetadata)
    }
}
