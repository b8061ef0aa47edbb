/*
 * Chooses which error to surface from the three per-type states. An AkamaiFailure comes first,
 * then a Failure, then the throwable of the first error state found.
 */
package app.sync

import auth.error.ErrorType
import auth.error.ErrorTypeMapper

class SyncErrorExtractor(private val errorTypeMapper: ErrorTypeMapper) {

    private fun findFirstErrorThrowable(vararg syncStates: SyncState): Throwable? {
        return syncStates.filterIsInstance<SyncState.ErrorSyncState>().firstOrNull()?.throwable
    }

    private fun findPreferredError(vararg syncStates: SyncState): Throwable? {
        val errorTypes = syncStates
            .filterIsInstance<SyncState.ErrorSyncState>()
            .map { errorTypeMapper.map(it.throwable) }
        // Each search takes the first match in argument order, so booking beats boarding pass and
        // boarding pass beats calteVio within one error type.
        val akamaiFailure = errorTypes.firstOrNull { it is ErrorType.AkamaiFailure }?.throwable
        val failure = errorTypes.firstOrNull { it is ErrorType.Failure }?.throwable
        return (akamaiFailure ?: failure)
    }

    fun getSyncError(appDataSyncState: AppDataSyncState): Throwable? {
        // The fallback covers errors mapped to other types; the result is null only when no slot
        // is an ErrorSyncState.
        return findPreferredError(appDataSyncState.booking, appDataSyncState.boardingPass, appDataSyncState.calteVio )
            ?: findFirstErrorThrowable(appDataSyncState.booking, appDataSyncState.boardingPass, appDataSyncState.calteVio)
    }

}
