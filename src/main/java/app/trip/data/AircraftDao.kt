/*
 * Reactive storage operations for trip metadata rows: stream all rows, insert lists, and delete
 * all, by PNR, or by PNRs outside a list.
 */
package app.trip.data
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable


interface AircraftDao {
    fun getAll(): Flowable<List<TripMetadataDB>>
    fun deleteAll(): Completable
    fun insertAll(entities: List<TripMetadataDB>): Completable
    fun deleteByPnrs(pnrs: List<String>): Completable
    fun deleteByPnrsNotIn(pnrs: List<String>): Completable
}
