/*
 * Closed set of notification outcomes emitted by the handler. Three variants carry a lastSuccess
 * timestamp, and one keeps it private, so only equality uses it.
 */
package app.datasync

import org.joda.time.DateTime

sealed class SyncNotificationState {

    data object Success : SyncNotificationState()

    data class Error(val lastSuccess: DateTime) : SyncNotificationState()

    data class AkamaiError(private val lastSuccess: DateTime) : SyncNotificationState()

    data object DismissedError : SyncNotificationState()

    data class NetworkError(val lastSuccess: DateTime) : SyncNotificationState()

}
