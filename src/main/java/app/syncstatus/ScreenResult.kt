/*
 * Closed set of outcomes for the sync status screen. The three error cases carry a
 * ready-to-display message.
 */
package app.syncstatus

sealed class ScreenResult {
    data object Success : ScreenResult()
    data class Error(val message: String) : ScreenResult()
    data class AkamaiError(val message: String) : ScreenResult()
    data class NetworkError(val message: String) : ScreenResult()
    data object DismissedError : ScreenResult()
}
