/*
 * Maps each combined sync state from the store into a GlobalSyncState that holds both the overall
 * state and the input it came from.
 */
package app.sync
import io.reactivex.rxjava3.core.Flowable


class GlobalSyncStateProvider(private val getSyncStateInteractor: GetSyncStateInteractor,
                              private val globalSyncStateMapper: GlobalSyncStateMapper) {

    fun observeGlobalSyncState(): Flowable<GlobalSyncState> {
        return getSyncStateInteractor.observeAppDataSyncState().map(this::mapToGlobalSyncState)
    }

    /**
     * Can also be called directly on one state; the stream applies it to each emission.
     */
    fun mapToGlobalSyncState(appDataSyncState: AppDataSyncState): GlobalSyncState {
        val global = globalSyncStateMapper.toGlobalSyncState(appDataSyncState)
        return GlobalSyncState(global, appDataSyncState)
    }

}
