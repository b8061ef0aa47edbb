/*
 * Maps each sync notification state to its screen result by dispatching on the event type to the
 * matching helper. General errors need the screen to pick a message, and network errors depend on
 * the last sync time. Akamai errors get a fixed message, and the dismissed and success states map
 * straight to their objects.
 */
package app.syncstatus

import app.datasync.SyncNotificationState
import app.datasync.SyncScreen

class ScreenResultMapper(
    private val networkErrorMapper: NetworkErrorMapper,
    private val akamaiErrorCreator: AkamaiErrorCreator,
    private val errorMapper: ScreenErrorMapper
) {

    fun mapEvent(screen: SyncScreen, event: SyncNotificationState): ScreenResult {
        // With no else branch, this expression compiles only while every SyncNotificationState
        // case is covered.
        return when (event) {
            is SyncNotificationState.Error -> {
                errorMapper.mapScreenError(screen, event)
            }
            is SyncNotificationState.NetworkError -> {
                networkErrorMapper.mapNetworkError(event)
            }
            is SyncNotificationState.AkamaiError -> {
                akamaiErrorCreator.create()
            }
            SyncNotificationState.DismissedError -> {
                ScreenResult.DismissedError
            }
            SyncNotificationState.Success -> {
                ScreenResult.Success
            }
        }
    }
}
