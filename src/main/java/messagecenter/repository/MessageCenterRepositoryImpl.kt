/*
 * Repository for message center data that combines the remote, stored, seen-state and checksum
 * sources. getMessages fetches from the network and saves the result. It then returns messages
 * rebuilt from storage by the mapper with the current user's checksums, so callers get the stored
 * copy instead of the raw response. Seen state is exposed as a Boolean flow, and syncMessages
 * records a checksum and refreshes that flag on the default dispatcher.
 */
package messagecenter.repository

import app.coroutines.DispatcherProvider
import app.messagecenter.MessageCenterData
import app.messagecenter.MessageCenterRepository
import app.messagecenter4.MessageCenterChecksumDataSource
import app.messagecenter4.MessageCenterRemoteDataSource
import app.messagecenter4.MessageCenterSeenStateDataSource
import app.messagecenter4.MessageCenterStorage
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import messagecenter.mapper.MessageCenterMapper
import kotlinx.coroutines.rx3.await

class MessageCenterRepositoryImpl(
    private val messageCenterDataMapper: MessageCenterMapper,
    private val networkDataSource: MessageCenterRemoteDataSource,
    private val storageDataSource: MessageCenterStorage,
    private val seenStateDataSource: MessageCenterSeenStateDataSource,
    private val checksumDataSource: MessageCenterChecksumDataSource,
    private val dispatcherProvider: DispatcherProvider
) : MessageCenterRepository {

    override suspend fun clearAll() {
        // Only marks saved messages as seen, and stored messages stay in place, unlike in
        // markAllAsRead.
        seenStateDataSource.markSavedMessagesAsSeen()
    }

    override suspend fun getMessages(): List<MessageCenterData> {
        // fetch new data from network
        val data = networkDataSource.getMessages()
        // save it
        storageDataSource.saveMessages(data)
        // get cached messages
        val cachedMessages = getCachedMessages()
        // update seen status
        seenStateDataSource.updateNewMessagesAvailable(data)
        return cachedMessages
    }

    override suspend fun syncMessages(checksum: String) =
        withContext(dispatcherProvider.defaultDispatcher()) {
            checksumDataSource.addChecksumForCurrentUser(checksum)
            seenStateDataSource.refreshNewMessagesAvailable()
        }

    override suspend fun getCachedMessages(): List<MessageCenterData> {
        val messages = storageDataSource.loadMessages()
        // The current user's checksums go to the mapper along with the stored messages, and
        // awaiting the Rx result brings it into the coroutine.
        val checksums = checksumDataSource.getSavedChecksumListForCurrentUCID()
        return messageCenterDataMapper.mapAll(messages, checksums).await()
    }

    override fun observeHasNewMessages(): Flow<Boolean> =
        seenStateDataSource.observeNewMessagesAvailable()

    /**
     * Clears stored messages without touching seen state.
     */
    override suspend fun markAllAsRead() =
        storageDataSource.clearMessages()
}
