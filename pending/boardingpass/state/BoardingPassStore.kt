package boardingpass.state

import Qu.h_2
import app.sync.AppDataSyncState

/**
 * Holds boarding pass state, exposed as an h_2 of AppDataSyncState.
 */
interface BoardingPassStore {
    fun getState(): h_2<AppDataSyncState>
    fun clear()
}
