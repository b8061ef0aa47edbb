/*
 * Decides whether the new-messages indicator, a boolean preference, should show. It compares
 * checksums of the current messages with those saved for the current user in
 * MessageCenterChecksumDataSource. Messages come from MessageCenterStorage or from the caller.
 * Marking them seen replaces the saved list and hides the indicator, and any login or logout
 * transition also hides it through a subscription started at construction.
 */
package app.messagecenter4

import app.auth.AuthEvent
import app.auth.AuthTransitionMapper
import com.ixlelia.lhgroupapp.messageCenter.data.request.MessageCenterItemResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow
import prefs.store.PreferencesStore

class MessageCenterSeenStateDataSource(
    private val commonPreferences: PreferencesStore,
    private val checksumDataSource: MessageCenterChecksumDataSource,
    private val storageDataSource: MessageCenterStorage,
    authStateChangeProvider: AuthTransitionMapper,
) {

    init {
        // Hide the indicator whenever the user logs in or out
        authStateChangeProvider.observeTransitions()
            .filter { it == AuthEvent.LOGGED_IN || it == AuthEvent.LOGGED_OUT }
            .doOnNext { setIndicatorVisible(false) }
            .subscribe()
    }

    private suspend fun markMessagesAsSeen(newChecksumList: List<String>) {
        checksumDataSource.saveChecksumListForCurrentUCID(newChecksumList)
        setIndicatorVisible(false)
    }

    /**
     * Writes straight to the preference, so collectors of observeNewMessagesAvailable receive the
     * new value.
     */
    private fun setIndicatorVisible(available: Boolean) {
        commonPreferences.putBoolean(indicatorVisibleKey, available)
    }

    /**
     * A storage error emits false and ends the flow.
     */
    fun observeNewMessagesAvailable(): Flow<Boolean> {
        return commonPreferences
            .observeBoolean(indicatorVisibleKey)
            .onErrorReturnItem(false)
            .asFlow()
    }

    /**
     * Saved checksums become exactly those of the stored messages, so checksums of messages no
     * longer stored are dropped.
     */
    suspend fun markSavedMessagesAsSeen() {
        markMessagesAsSeen(storageDataSource.loadMessages().toChecksumList())
    }

    suspend fun refreshNewMessagesAvailable() {
        val messages = storageDataSource.loadMessages()
        updateNewMessagesAvailable(messages)
    }

    suspend fun updateNewMessagesAvailable(messages: List<MessageCenterItemResponse>) {
        val messageChecksums = messages.toChecksumList()
        val savedChecksumList = checksumDataSource.getSavedChecksumListForCurrentUCID()
        // A null list means the user has no entry yet, so the current messages are recorded as
        // seen instead of showing the indicator on first use.
        if (savedChecksumList != null) {

            // Shows the indicator at the first unseen checksum, e.g. saved [a, b] and messages [b,
            // c] give true at c. An empty message list gives false.
            for (checksum in messageChecksums) {
                if (!savedChecksumList.contains(checksum)) {
                    setIndicatorVisible(true)
                    return
                }
            }
            setIndicatorVisible(false)
        } else {
            markMessagesAsSeen(messageChecksums)
        }
    }

    companion object {
        private const val indicatorVisibleKey = "KEY_MESSAGE_CENTER_INDICATOR_VISIBLE"

        fun List<MessageCenterItemResponse>.toChecksumList(): List<String> {
            return map { it.toChecksum() }.toList()
        }
    }
}
