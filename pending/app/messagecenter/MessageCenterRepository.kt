package app.messagecenter

import ix.f

interface MessageCenterRepository {
    suspend fun getMessages(): List<MessageCenterData>
    suspend fun getCachedMessages(): List<MessageCenterData>
    suspend fun syncMessages(checksum: String)
    /**
     * Not suspending, unlike the other members; returns an f of Boolean.
     */
    fun observeHasNewMessages(): f<Boolean>
    suspend fun markAllAsRead()
    suspend fun clearAll()
}
