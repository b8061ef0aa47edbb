package app.lastupdated

import io.reactivex.Completable
import io.reactivex.Single

abstract class LastUpdatedStore {

    abstract fun findByTableName(tableName: String): Single<LastUpdatedDb>

    abstract fun getLastUpdatedTimestamp(lastUpdated: LastUpdatedDb): Long

    abstract fun insert(lastUpdated: LastUpdatedDb)

    /**
     * Only -1 means no row exists; any other value, including 0, leaves the stored row untouched.
     */
    private fun insertIfAbsent(lastUpdated: LastUpdatedDb) {
        val timestamp = getLastUpdatedTimestamp(lastUpdated = lastUpdated)
        if (timestamp == -1L) {
            insert(lastUpdated = lastUpdated)
        }
    }

    /**
     * Nothing is read or written until the Completable is subscribed.
     */
    fun insertIfAbsentCompletable(lastUpdated: LastUpdatedDb): Completable {
        return Completable.fromCallable {
            insertIfAbsent(lastUpdated = lastUpdated)
        }
    }
}
