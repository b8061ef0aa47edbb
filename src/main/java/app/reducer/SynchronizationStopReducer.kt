/*
 * On Dismissed, ends a sync for all three entries. Only entries still in progress change, and all
 * others pass through unchanged.
 */
package app.reducer

import app.boardingpass.state.ScreenState
import app.sync.AppDataSyncState
import app.sync.SyncState

class SynchronizationStopReducer : (AppDataSyncState, ScreenState.Dismissed) -> AppDataSyncState {
    override fun invoke(state: AppDataSyncState, event: ScreenState.Dismissed): AppDataSyncState {
        return AppDataSyncState(
            booking = markSynchronized(state.booking),
            boardingPass = markSynchronized(state.boardingPass),
            calteVio = markSynchronized(state.calteVio)
        )
    }

    private fun markSynchronized(state: SyncState): SyncState {
        // For example, InProgressSyncState(t) becomes SuccessSyncState(t) with no new time, while
        // an ErrorSyncState stays an error.
        return if (state is SyncState.InProgressSyncState) {
            SyncState.SuccessSyncState(state.lastUpdate)
        } else {
            state
        }
    }
}
