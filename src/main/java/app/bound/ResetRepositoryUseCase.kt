/*
 * Resets the message center data by delegating to the repository's clearAll call.
 */
package app.bound

import app.messagecenter.MessageCenterRepository

class ResetRepositoryUseCase(
    private val repository: MessageCenterRepository
) {
    suspend fun run() {
        repository.clearAll()
    }
}
