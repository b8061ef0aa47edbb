/*
 * Turns a general sync error into an Error screen result. SyncMessageFactory builds its message
 * from the screen and the last sync time.
 */
package app.syncstatus

import app.datasync.SyncNotificationState
import app.datasync.SyncScreen

class ScreenErrorMapper(
    private val messageFactory: SyncMessageFactory
) {

    fun mapScreenError(screen: SyncScreen, event: SyncNotificationState.Error): ScreenResult.Error {
        val message = messageFactory.createMessage(screen, event.lastSuccess)
        return ScreenResult.Error(message)
    }
}
