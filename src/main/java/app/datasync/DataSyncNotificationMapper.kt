/*
 * Turns a sync error into the notification state the UI should show. observeState asks
 * ShouldShowDataSyncErrorInteractor whether an error may be shown. If it may, the error's
 * throwable is classified through ErrorTypeMapper into a network, Akamai or generic error state
 * carrying the last update; if not, the result is DismissedError.
 */
package app.datasync

import app.sync.SyncState
import auth.error.ErrorType
import auth.error.ErrorTypeMapper
import io.reactivex.rxjava3.core.Single
import javax.inject.Inject

class DataSyncNotificationMapper @Inject constructor(
    private val shouldShowDataSyncErrorInteractor: ShouldShowDataSyncErrorInteractor,
    private val errorTypeMapper: ErrorTypeMapper,
) {

    fun observeState(
        syncState: SyncState.ErrorSyncState,
        screen: SyncScreen,
    ): Single<out SyncNotificationState> {
        // The when covers GLOBAL alone, and for it the interactor's Boolean picks between an error
        // state and a dismissed one.
        return when (screen) {
            SyncScreen.GLOBAL -> {
                shouldShowDataSyncErrorInteractor.shouldShowDataSyncError()
                    .map { shouldShowError ->
                        createNotificationStateFor(
                            syncState = syncState,
                            shouldShowNotification = shouldShowError,
                        )
                    }
            }
        }
    }

    private fun createDismissedState(): SyncNotificationState.DismissedError {
        return SyncNotificationState.DismissedError
    }

    private fun createErrorStateFor(state: SyncState.ErrorSyncState): SyncNotificationState {
        // Branches are tested in order and the first match wins. Any type other than Failure or
        // AkamaiFailure falls to the generic Error, and all three keep state.lastUpdate.
        return when (errorTypeMapper.map(state.throwable)) {
            is ErrorType.Failure -> SyncNotificationState.NetworkError(state.lastUpdate)
            is ErrorType.AkamaiFailure -> SyncNotificationState.AkamaiError(state.lastUpdate)
            else -> SyncNotificationState.Error(state.lastUpdate)
        }
    }

    private fun createNotificationStateFor(
        syncState: SyncState.ErrorSyncState,
        shouldShowNotification: Boolean,
    ): SyncNotificationState {
        // A false from the interactor yields DismissedError even for a network failure, because
        // the throwable is mapped only on the true path.
        return if (shouldShowNotification) {
            createErrorStateFor(state = syncState)
        } else {
            createDismissedState()
        }
    }
}
