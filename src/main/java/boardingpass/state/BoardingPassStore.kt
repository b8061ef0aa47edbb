package boardingpass.state

import io.reactivex.rxjava3.core.Flowable
import app.sync.AppDataSyncState

/**
 * Holds boarding pass state, exposed as a Flowable of AppDataSyncState.
 */
interface BoardingPassStore {
    fun getState(): Flowable<AppDataSyncState>
    fun clear()
}
