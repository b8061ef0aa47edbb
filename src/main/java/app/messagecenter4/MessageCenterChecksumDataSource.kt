/*
 * Keeps, for each user identifier from UcidProvider, a list of message checksums in one encrypted
 * preference entry. That entry holds every user's list as a single JSON document with a version
 * number. Each public method reads the whole document and finds the current user's entry by ucid.
 * Writing methods then replace that entry and store the full list back.
 */
package app.messagecenter4

import app.json.JsonConverter
import app.logging3.CrashReporter
import app.messagecenter.model.MessageCenterChecksumList
import app.messagecenter.model.MessageCenterSeenState
import app.security.EncryptedCommonPreferences
import app.sso.UcidProvider
import kotlinx.coroutines.reactive.awaitFirstOrDefault
import kotlinx.coroutines.rx3.await
import androidx.datastore.preferences.core.stringPreferencesKey

class MessageCenterChecksumDataSource(
    private val securePreferences: EncryptedCommonPreferences,
    private val jsonAdapter: JsonConverter,
    private val ucidProvider: UcidProvider
) {

    /**
     * Storage read errors and an absent value both become an empty string, and a blank string
     * yields an empty list. A parse failure is reported and also yields an empty list, so callers
     * never see a decoding exception.
     */
    private suspend fun readAllFromStorage(): MutableList<MessageCenterSeenState> {
        val checksumList = mutableListOf<MessageCenterSeenState>()

        val checksums = securePreferences.getEncryptedValue(checksumsKey).onErrorReturnItem("").awaitFirstOrDefault("")
        if (!checksums.isBlank()) {
            try {
                // A null decode result or null states also leave the list empty.
                checksumList.addAll(jsonAdapter.fromJson2(checksums, MessageCenterChecksumList::class.java)?.states ?: emptyList())
            } catch (e: Exception) {
                CrashReporter.report(e)
            }
        }
        return checksumList
    }

    /**
     * Writes every user's entry at once. A null JSON result stores an empty string, which the
     * reader treats as no data, and onErrorComplete drops write errors.
     */
    private suspend fun writeAllToStorage(states: List<MessageCenterSeenState>) {
        securePreferences.putEncryptedValue(
            checksumsKey,
            jsonAdapter.toJson2(MessageCenterChecksumList(states, STORAGE_VERSION), MessageCenterChecksumList::class.java) ?: ""
        ).onErrorComplete().await()
    }

    suspend fun addChecksumForCurrentUser(checksum: String) {
        val currentUCID = ucidProvider.getUcid()

        val savedChecksumsForAllUsers = readAllFromStorage()
        // Entries are matched by comparing ucid with currentUCID.value, and only the first match
        // is used.
        val savedChecksumsForCurrentUser = savedChecksumsForAllUsers.find { it.ucid == currentUCID.value }

        // The old entry is removed and a new one appended, so the current user's entry moves to
        // the end of the list. plus does not skip duplicates, e.g. saved [a, b] plus b gives [a,
        // b, b].
        savedChecksumsForCurrentUser?.let { savedChecksumsForAllUsers.remove(savedChecksumsForCurrentUser) }
        val newChecksumsForCurrentUser =
            savedChecksumsForCurrentUser?.checksumList?.plus(checksum) ?: listOf(checksum)

        savedChecksumsForAllUsers.add(MessageCenterSeenState(currentUCID.value, newChecksumsForCurrentUser))
        writeAllToStorage(savedChecksumsForAllUsers)
    }

    suspend fun getSavedChecksumListForCurrentUCID(): List<String>? {
        val currentUCID = ucidProvider.getUcid()
        val savedChecksumsForAllUsers = readAllFromStorage()
        // Null means the current user has no entry yet, unlike an empty list, which means an entry
        // exists with no checksums.
        return savedChecksumsForAllUsers.find { it.ucid == currentUCID.value }?.checksumList
    }

    /**
     * Replaces the current user's whole list rather than merging, e.g. saved [a, b] with input [c]
     * becomes [c].
     */
    suspend fun saveChecksumListForCurrentUCID(checksumList: List<String>) {
        val currentUCID = ucidProvider.getUcid()
        val savedChecksumsForAllUsers = readAllFromStorage()
        val savedChecksumsForCurrentUser = savedChecksumsForAllUsers.find { it.ucid == currentUCID.value }
        savedChecksumsForCurrentUser?.let { savedChecksumsForAllUsers.remove(savedChecksumsForCurrentUser) }
        savedChecksumsForAllUsers.add(MessageCenterSeenState(currentUCID.value, checksumList))

        writeAllToStorage(savedChecksumsForAllUsers)
    }


    companion object {
        private val checksumsKey = stringPreferencesKey("KEY_MESSAGE_CENTER_READ_MESSAGES_CHECKSUMS")
        private const val STORAGE_VERSION = 1
    }
}
