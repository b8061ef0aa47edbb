/*
 * Stores and reads one sync date per SyncType and offers a clear operation, each exposed as a
 * deferred Rx type.
 */
package app.sync

import org.joda.time.DateTime
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface SyncStatePersister {
    fun saveSyncState(type: SyncType, dateTime: DateTime): Completable
    fun observeSyncState(type: SyncType): Single<DateTime>
    fun clear(): Completable
}
