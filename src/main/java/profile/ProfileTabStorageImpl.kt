/*
 * Stores and exposes a profile-tab expiration timestamp through a preferences store. Reads come
 * back as a Flow, deletion resets the value to 0, and updates write the click time before the
 * expiration time. Write failures are logged and swallowed, but coroutine cancellation is
 * rethrown.
 */
package profile

import app.expiration.ExpirationPolicy
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.await
import logging.Logger
import prefs.store.PreferencesStore

class ProfileTabStorageImpl(
    private val preferences: PreferencesStore,
) : ExpirationPolicy {

    /**
     * On an upstream error the flow emits 0 once and completes, so later changes are not observed.
     */
    override fun observeTimestamp(): Flow<Long> = preferences.observeLong("PROFILE_DOT_EXPIRATION_TIME")
        .asFlow()
        .catch { emit(0L) }


    override suspend fun deleteExpired() {
        runCatching {
            preferences.putLong("PROFILE_DOT_EXPIRATION_TIME", 0L).await()
        }.onFailure { e ->
            if (e is CancellationException) throw e
            Logger.log("Failed to clear expiration time: ${e.message}")
        }
    }

    override suspend fun updateExpiration(currentTime: Long, expirationTime: Long) {
        runCatching {
            // If this write fails, the expiration write below is skipped.
            preferences.putLong("LAST_PROFILE_CLICK_TIME", currentTime).await()
            preferences.putLong("PROFILE_DOT_EXPIRATION_TIME", expirationTime).await()
        }.onFailure { e ->
            if (e is CancellationException) throw e
            Logger.log("Failed to save activation time: ${e.message}")
        }
    }

}
