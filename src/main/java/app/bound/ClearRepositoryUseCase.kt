/*
 * Marks every message in the message center repository as read by delegating to it.
 */
package app.bound

import app.messagecenter.MessageCenterRepository

class ClearRepositoryUseCase(
    private val repository: MessageCenterRepository
) {
    suspend fun run() {
        repository.markAllAsRead()
    }
}
