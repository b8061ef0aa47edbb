/*
 * Implements NotificationStore so that dismissing a notification asks the repository to sync
 * messages for that same id.
 */
package app.bound

import app.messagecenter.MessageCenterRepository
import app.notification11.NotificationStore

class DismissNotificationUseCase(
    private val repository: MessageCenterRepository
) : NotificationStore {

    override suspend fun dismiss(notificationId: String) {
        repository.syncMessages(notificationId)
    }
}
