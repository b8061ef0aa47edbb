/*
 * Exposes whether the boarding pass part of app data sync is in progress, as a Boolean stream that
 * emits only when that flag changes. syncState is built once per holder, so observeSyncInProgress
 * returns the same Flowable on every call.
 */
package boardingpass

import io.reactivex.rxjava3.core.Flowable
import app.sync.AppDataSyncState
import app.sync.GetSyncStateInteractor
import app.sync.SyncState

class SyncStateHolder(getSyncStateInteractor: GetSyncStateInteractor) {

    val syncState: Flowable<Boolean> = getSyncStateInteractor.observeAppDataSyncState()
        .map(SyncingPredicate)
        .distinctUntilChanged()

    /** Whether a boarding pass sync is running, as [syncState]. */
    fun observeSyncInProgress(): Flowable<Boolean> = syncState

    private object SyncingPredicate : io.reactivex.rxjava3.functions.Function<AppDataSyncState, Boolean> {
        override fun apply(t: AppDataSyncState): Boolean =
            t.boardingPass is SyncState.InProgressSyncState
    }
}
