/*
 * Builds the starting AppDataSyncState from the last saved timestamp of the booking, boarding pass
 * and onboard menu sync types, read on the disk IO scheduler.
 */
package datasync2

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.Singles
import org.joda.time.DateTime
import app.coroutines2.DispatcherProvider
import app.sync.AppDataSyncState
import app.sync.SyncState
import app.sync.SyncStatePersister
import app.sync.SyncType

class InitialSyncStateProvider(
  private val syncStatePersister: SyncStatePersister,
  private val coreSchedulers: DispatcherProvider
) {

  private fun buildState(
    bookingLastSuccess: DateTime,
    boardingPassLastSuccess: DateTime,
    calteVioLastSuccess: DateTime
  ): AppDataSyncState {
    // Every type starts as in progress and carries its stored timestamp, not a finished result.
    return AppDataSyncState(
        SyncState.InProgressSyncState(bookingLastSuccess),
        SyncState.InProgressSyncState(boardingPassLastSuccess),
        SyncState.InProgressSyncState(calteVioLastSuccess)
    )
  }

  fun observeState(): Single<AppDataSyncState> {
    // zip emits only after all three reads succeed; if any read fails, the whole Single fails with
    // that error.
    return Singles.zip(
        syncStatePersister.observeSyncState(SyncType.BOOKING),
        syncStatePersister.observeSyncState(SyncType.BOARDING_PASS),
        syncStatePersister.observeSyncState(SyncType.ONBOARD_MENU)
    ) { t1, t2, t3 -> buildState(t1, t2, t3) }
        .subscribeOn(coreSchedulers.diskIO())
  }
}
