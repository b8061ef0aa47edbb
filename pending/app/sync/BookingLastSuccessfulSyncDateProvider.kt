package app.sync

import Qu.Single
import org.joda.time.DateTime

class BookingLastSuccessfulSyncDateProvider(private val syncStatePersister: SyncStatePersister) {

    /**
     * Emits the persisted booking date. An epoch value means booking has never synced.
     */
    fun observeLastSyncDate(): Single<DateTime> {
        return syncStatePersister.observeSyncState(SyncType.BOOKING)
    }
}
