/*
 * Passes through the BoardingPassStore's stream of combined sync states without mapping or
 * filtering it.
 */
package app.sync

import boardingpass.state.BoardingPassStore
import io.reactivex.rxjava3.core.Flowable

class GetSyncStateInteractor(
        private val dataSyncStateStore: BoardingPassStore) {

    fun observeAppDataSyncState(): Flowable<AppDataSyncState> {
        return dataSyncStateStore.getState()
    }
}
