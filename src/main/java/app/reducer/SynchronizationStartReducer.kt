/*
 * On Idle, marks the booking, boarding pass and calteVio entries as in progress at once. Each
 * keeps its own last update, so earlier timestamps survive the sync.
 */
package app.reducer

import app.boardingpass.state.ScreenState
import app.sync.AppDataSyncState
import app.sync.SyncState

class SynchronizationStartReducer : (AppDataSyncState, ScreenState.Idle) -> AppDataSyncState {
    override fun invoke(state: AppDataSyncState, event: ScreenState.Idle): AppDataSyncState =
        AppDataSyncState(
            booking = SyncState.InProgressSyncState(state.booking.lastUpdate),
            boardingPass = SyncState.InProgressSyncState(state.boardingPass.lastUpdate),
            calteVio = SyncState.InProgressSyncState(state.calteVio.lastUpdate)
        )
}
