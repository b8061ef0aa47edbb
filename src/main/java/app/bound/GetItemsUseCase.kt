/*
 * Returns the message center data from the repository's getMessages call, passed to the caller
 * unchanged.
 */
package app.bound

import app.messagecenter.MessageCenterData
import app.messagecenter.MessageCenterRepository

class GetItemsUseCase(
    private val repository: MessageCenterRepository
) {
    suspend fun get(): List<MessageCenterData> = repository.getMessages()
}
