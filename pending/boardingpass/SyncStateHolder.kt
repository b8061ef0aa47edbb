package boardingpass

import Qu.h_2
import app.sync.AppDataSyncState
import app.sync.GetSyncStateInteractor
import app.sync.SyncState

class SyncStateHolder(getSyncStateInteractor: GetSyncStateInteractor) {

    val syncState: h_2<Boolean> = getSyncStateInteractor.observeAppDataSyncState()
        .S(SyncingPredicate)
        .m()

    private object SyncingPredicate : Uu.h_2<AppDataSyncState, Boolean> {
        // True only while boarding pass sync is in progress; the sync state of other data is
        // ignored.
        override fun apply(t: AppDataSyncState): Boolean =
            t.boardingPass is SyncState.InProgressSyncState
    }
}
