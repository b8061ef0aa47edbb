package app.trip.data

import Qu.b_2
import Qu.h_2

interface AircraftDao {
    fun observeTripMetadata(): h_2<List<TripMetadataDB>>
    fun clear(): b_2
    fun save(metadata: List<TripMetadataDB>): b_2
    fun remove(pnrs: List<String>): b_2
    fun removeArchived(pnrs: List<String>): b_2
}
