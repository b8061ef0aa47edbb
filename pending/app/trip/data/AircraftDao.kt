package app.trip.data
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable


interface AircraftDao {
    fun observeTripMetadata(): Flowable<List<TripMetadataDB>>
    fun clear(): Completable
    fun save(metadata: List<TripMetadataDB>): Completable
    fun remove(pnrs: List<String>): Completable
    fun removeArchived(pnrs: List<String>): Completable
}
