package app.sync

import Qu.Completable
import Qu.Single
import org.joda.time.DateTime

interface SyncStatePersister {
    fun saveSyncState(type: SyncType, dateTime: DateTime): Completable
    /**
     * Callers treat an epoch result as meaning this type has never synced.
     */
    fun observeSyncState(type: SyncType): Single<DateTime>
    fun clear(): Completable
}
