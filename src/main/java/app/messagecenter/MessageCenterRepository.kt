package app.messagecenter

import kotlinx.coroutines.flow.Flow

interface MessageCenterRepository {
    suspend fun getMessages(): List<MessageCenterData>
    suspend fun getCachedMessages(): List<MessageCenterData>
    suspend fun syncMessages(checksum: String)
    /**
     * Not suspending, unlike the other members; returns an Flow of Boolean.
     */
    fun observeHasNewMessages(): Flow<Boolean>
    suspend fun markAllAsRead()
    suspend fun clearAll()
}
