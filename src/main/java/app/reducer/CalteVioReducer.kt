/*
 * Folds a CalteVio result into the shared sync state. Complete sets success at the event's time,
 * while Error keeps the old lastUpdate with the throwable. Only the calteVio entry is replaced.
 */
package app.reducer

import app.boardingpass.state.ScreenState
import app.sync.AppDataSyncState
import app.sync.SyncState

class CalteVioReducer : (AppDataSyncState, ScreenState.CalteVio) -> AppDataSyncState {
    override fun invoke(
        state: AppDataSyncState,
        event: ScreenState.CalteVio
    ): AppDataSyncState {
        val newState = when (event) {
            is ScreenState.CalteVio.Complete -> SyncState.SuccessSyncState(event.dateTime)
            is ScreenState.CalteVio.Error -> SyncState.ErrorSyncState(
                state.calteVio.lastUpdate,
                event.throwable
            )
        }
        return state.copy(calteVio = newState)
    }
}
