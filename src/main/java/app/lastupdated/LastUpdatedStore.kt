/*
 * Abstract store whose subclasses supply lookup, timestamp reading and writing, while the insert
 * path is shared. insert delegates to insertIfAbsentCompletable, which defers insertIfAbsent until
 * subscription. That method reads the timestamp first and writes only when it is -1L.
 */
package app.lastupdated

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

abstract class LastUpdatedStore {

    abstract fun findByTableName(tableName: String): Single<LastUpdatedDb>

    abstract fun getLastUpdatedTimestamp(lastUpdated: LastUpdatedDb): Long

    abstract fun update(lastUpdated: LastUpdatedDb)

    /**
     * Writes the row when it is absent and updates it when it exists, once the Completable is
     * subscribed.
     */
    fun insert(lastUpdated: LastUpdatedDb): Completable = insertIfAbsentCompletable(lastUpdated)

    private fun insertIfAbsent(lastUpdated: LastUpdatedDb) {
        val timestamp = getLastUpdatedTimestamp(lastUpdated = lastUpdated)
        // Any other value, 0 included, leaves the store untouched.
        if (timestamp == -1L) {
            update(lastUpdated = lastUpdated)
        }
    }

    fun insertIfAbsentCompletable(lastUpdated: LastUpdatedDb): Completable {
        // Nothing runs when the Completable is created; each subscription repeats the check, and
        // an exception from either step reaches the subscriber as onError.
        return Completable.fromCallable {
            insertIfAbsent(lastUpdated = lastUpdated)
        }
    }
}
