/*
 * Stores one string preference under a fixed key. Reading awaits the first emitted value and falls
 * back to emptyString() on error. Writing stores emptyString() for null and treats a failed write
 * as completed.
 */
package app.sync4

import app.defaults.emptyString
import app.lorvato.storage.Storage
import kotlinx.coroutines.reactive.awaitFirst
import kotlinx.coroutines.rx3.await
import prefs.store.PreferencesStore

private const val storageKey = "FLEXIBLE_SYNC_BRACKET"


class SyncBracketStorage(private val preferences: PreferencesStore) : Storage {
    override suspend fun readValue() =
        preferences.observeString(storageKey)
            .onErrorReturnItem(emptyString())
            .awaitFirst()

    override suspend fun writeValue(value: String?) = preferences
        .putString(storageKey, value ?: emptyString())
        .onErrorComplete()
        .await()

    companion object
}
