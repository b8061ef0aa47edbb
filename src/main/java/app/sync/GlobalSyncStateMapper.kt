/*
 * Reduces the three per-type states to one overall state that carries their earliest lastUpdate.
 */
package app.sync

class GlobalSyncStateMapper(private val getGlobalSynchronizationErrorInteractor: SyncErrorExtractor) {

    fun toGlobalSyncState(appDataSyncState: AppDataSyncState): SyncState {
        // Order matters. Any in-progress slot wins, even over errors. Success then needs only
        // booking and boarding pass. Everything else becomes an error, for example booking in
        // error while calteVio is in success.
        return when {
            appDataSyncState.isAnySyncing() -> SyncState.InProgressSyncState(appDataSyncState.getEarliestLastUpdate())
            appDataSyncState.isBookingAndBoardingPassSynced() -> SyncState.SuccessSyncState(appDataSyncState.getEarliestLastUpdate())
            else -> {
                val throwable = resolveThrowable(appDataSyncState)
                SyncState.ErrorSyncState(appDataSyncState.getEarliestLastUpdate(), throwable)
            }
        }
    }

    private fun resolveThrowable(appDataSyncState: AppDataSyncState): Throwable {
        return getGlobalSynchronizationErrorInteractor.getSyncError(appDataSyncState) ?: Throwable() // Not the best, but we cannot assert non nullability with the model we have
    }

}
