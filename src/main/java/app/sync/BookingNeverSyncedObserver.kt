/*
 * Reports whether booking has never synced by checking the stored booking date against the epoch
 * marker.
 */
package app.sync

import org.joda.time.DateTime
import io.reactivex.rxjava3.core.Single

class BookingNeverSyncedObserver(private val bookingLastSuccessfulSyncDateProvider: BookingLastSuccessfulSyncDateProvider,
                                 private val syncHasNeverHappenedInteractor: SyncHasNeverHappenedInteractor) {

    fun observeBookingNeverSynced(): Single<Boolean> {
        // Any error, whether from reading the date or from the check, becomes false, so a failed
        // read is reported as "not never synced".
        return bookingLastSuccessfulSyncDateProvider.observeLastSyncDate()
            .map(this::isNeverSynced)
            .onErrorReturnItem(false)
    }

    private fun isNeverSynced(syncDate: DateTime): Boolean {
        return syncHasNeverHappenedInteractor.isSyncNeverHappened(syncDate)
    }

}
