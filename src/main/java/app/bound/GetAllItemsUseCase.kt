/*
 * Returns the message list the repository serves through getCachedMessages, passed on to the
 * caller unchanged.
 */
package app.bound

import app.messagecenter.MessageCenterData
import app.messagecenter.MessageCenterRepository

class GetAllItemsUseCase(
    private val repository: MessageCenterRepository
) {
    suspend fun getAll(): List<MessageCenterData> = repository.getCachedMessages()
}
