/*
 * Converts trip metadata between the domain model and the stored row, singly or over lists,
 * keeping list order.
 */
package app.trip.data

import app.trip.TripMetadata
import java.util.Locale

class TripMetadataDbMapper {

    fun toDomain(tripMetadataDB: TripMetadataDB) = TripMetadata(
        pnr = tripMetadataDB.pnr,
        status = tripMetadataDB.status
    )

    fun toDb(tripMetadata: TripMetadata) = TripMetadataDB(
        pnr = tripMetadata.pnr.uppercase(Locale.US),
        status = tripMetadata.status
    )

    fun toDbList(tripMetadata: List<TripMetadata>): List<TripMetadataDB> = tripMetadata.map { toDb(it) }

    fun toDomainList(tripMetadata: List<TripMetadataDB>): List<TripMetadata> = tripMetadata.map { toDomain(it) }
}
