/*
 * Exposes the persisted booking sync date as a Single, passing on whatever the persister emits or
 * fails with.
 */
package app.sync

import org.joda.time.DateTime
import io.reactivex.rxjava3.core.Single

class BookingLastSuccessfulSyncDateProvider(private val syncStatePersister: SyncStatePersister) {

    fun observeLastSyncDate(): Single<DateTime> {
        return syncStatePersister.observeSyncState(SyncType.BOOKING)
    }
}
