/*
 * Publishes the PNRs of stored trips whose metadata still calls for synchronization.
 */
package app.trips.metadata

import app.trip.TripMetadata
import app.trip.TripStatus
import io.reactivex.rxjava3.core.Flowable
import repository.MetadataRepository

class PnrsToSyncQuery(private val tripMetadataRepository: MetadataRepository) {

    // Cancelled trips and trips too old to synchronize are left out of syncing.
    private fun needsSync(tripMetadata: TripMetadata): Boolean {
        return !setOf(TripStatus.CANCELLED, TripStatus.TOO_OLD_TO_SYNCHRONIZE)
            .contains(tripMetadata.status)
    }

    fun observePnrs(): Flowable<List<String>> {
        // Every list the repository emits is filtered anew, so a PNR drops out of later emissions
        // once its status becomes CANCELLED or TOO_OLD_TO_SYNCHRONIZE.
        return tripMetadataRepository.getAll()
            .map { allTripsMetadata ->
                allTripsMetadata
                    .filter { needsSync(it) }
                    .map { it.pnr }
            }
    }
}
