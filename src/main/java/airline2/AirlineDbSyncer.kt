/*
 * Writes a batch of airlines to the database and records the batch's timestamps under the
 * "AIRLINE" key, all inside one database transaction. syncAirlines hands the work to
 * buildSyncChain, which first inserts each airline the subclass reports as unstored and only then
 * writes the last-updated record. Subclasses supply the per-airline lookup and insert, plus the
 * sync-state and observation queries.
 */
package airline2

import app.database.inTransaction
import app.lastupdated.LastUpdatedDb
import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

abstract class AirlineDbSyncer(private val database: AppDatabase) {

    open fun syncAirlines(airlinesWithTimestamps: AirlinesWithTimestampsDB): Completable =
        database.inTransaction { buildSyncChain(this, airlinesWithTimestamps) }

    companion object {
        /**
         * The inserts run inside fromCallable, so they happen only when the returned Completable
         * is subscribed; an exception from any insert ends the chain before the last-updated
         * record is written.
         */
        private fun buildSyncChain(syncer: AirlineDbSyncer, airlinesWithTimestamps: AirlinesWithTimestampsDB): Completable =
            Completable.fromCallable { insertAirlines(airlinesWithTimestamps, syncer) }
                .andThen(syncer.database.lastUpdatedStore().insert(
                    LastUpdatedDb("AIRLINE", airlinesWithTimestamps.timestamp, airlinesWithTimestamps.lastUpdatedTimestamp)
                ))

        private fun insertAirlines(airlinesWithTimestamps: AirlinesWithTimestampsDB, syncer: AirlineDbSyncer) {
            airlinesWithTimestamps.airlines.forEach { airline ->
                syncer.insertIfMissing(airline)
            }
        }
    }

    private fun insertIfMissing(airline: AirlineDB) {
        // -1 marks an airline without a stored entry
        if (getLastUpdatedTimestamp(airline) == -1L) insert(airline)
    }

    /**
     * Must return -1 for an airline with no stored entry; any other value makes insertIfMissing
     * leave that airline untouched.
     */
    abstract fun getLastUpdatedTimestamp(airline: AirlineDB): Long

    abstract fun insert(airline: AirlineDB)

    abstract fun isSynced(): Single<Boolean>

    abstract fun observeAirlines(): Flowable<List<AirlineDB>>
}
