/*
 * Routes each screen event to the reducer for its kind. Booking, boarding pass and CalteVio
 * results each update one entry, Idle starts syncing all three, and Dismissed ends it.
 */
package app.reducer

import app.boardingpass.state.ScreenState
import app.sync.AppDataSyncState

class ScreenReducer(
    private val bookingReducer: BookingReducer,
    private val boardingPassReducer: BoardingPassReducer,
    private val calteVioReducer: CalteVioReducer,
    private val synchronizationStartReducer: SynchronizationStartReducer,
    private val synchronizationStopReducer: SynchronizationStopReducer
) : (AppDataSyncState, ScreenState) -> AppDataSyncState {
    /**
     * This when is an expression with no else branch, so it must cover every ScreenState kind. A
     * new kind needs its own branch here before this compiles.
     */
    override fun invoke(state: AppDataSyncState, event: ScreenState): AppDataSyncState =
        when (event) {
            is ScreenState.Booking -> bookingReducer(state, event)
            is ScreenState.BoardingPass -> boardingPassReducer(state, event)
            is ScreenState.CalteVio -> calteVioReducer(state, event)
            is ScreenState.Idle -> synchronizationStartReducer(state, event)
            is ScreenState.Dismissed -> synchronizationStopReducer(state, event)
        }
}
