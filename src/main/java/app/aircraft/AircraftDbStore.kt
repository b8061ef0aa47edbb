/*
 * Declares two asynchronous delete operations and a synchronous insert of one aircraft record, and
 * leaves their implementation to subclasses.
 */
package app.aircraft

import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Completable

abstract class AircraftDbStore(
    private val db: AppDatabase
) {

    abstract fun deleteAll(): Completable

    abstract fun deleteAllAircraft(): Completable

    abstract fun insertAircraft(aircraft: AircraftDB): Long
}
