/*
 * Turns a boarding pass event into the next sync state: completion records success at the event's
 * time. An error stores the throwable with the earlier update time.
 */
package app.reducer

import app.boardingpass.state.ScreenState
import app.sync.AppDataSyncState
import app.sync.SyncState

class BoardingPassReducer : (AppDataSyncState, ScreenState.BoardingPass) -> AppDataSyncState {
    override fun invoke(
        state: AppDataSyncState,
        event: ScreenState.BoardingPass
    ): AppDataSyncState {
        val newState = when (event) {
            is ScreenState.BoardingPass.Complete -> SyncState.SuccessSyncState(event.dateTime)
            is ScreenState.BoardingPass.Error -> SyncState.ErrorSyncState(
                state.boardingPass.lastUpdate,
                event.throwable
            )
        }
        // copy swaps only the boarding pass entry; the booking and calteVio entries stay as they
        // were.
        return state.copy(boardingPass = newState)
    }
}
