/*
 * Folds a booking result into the shared sync state, leaving the boarding pass and calteVio
 * entries unchanged.
 */
package app.reducer

import app.boardingpass.state.ScreenState
import app.sync.AppDataSyncState
import app.sync.SyncState

class BookingReducer : (AppDataSyncState, ScreenState.Booking) -> AppDataSyncState {
    override fun invoke(state: AppDataSyncState, event: ScreenState.Booking): AppDataSyncState {
        // On an error no new time is set: the booking's previous lastUpdate is kept beside the
        // throwable.
        val newState = when (event) {
            is ScreenState.Booking.Complete -> SyncState.SuccessSyncState(event.dateTime)
            is ScreenState.Booking.Error -> SyncState.ErrorSyncState(
                state.booking.lastUpdate,
                event.throwable
            )
        }
        return state.copy(booking = newState)
    }
}
