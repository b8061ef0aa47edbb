/*
 * Saves and loads a departure date string per suffix in common preferences, bridging the Rx store
 * calls into suspend functions. The key is a fixed prefix followed by the suffix.
 */
package rating.prefs

import kotlinx.coroutines.reactive.awaitFirstOrNull
import kotlinx.coroutines.rx3.await
import prefs.store.PreferencesStore
import app.trip2.DepartureDateStore

class RatingDialogPreferencesImpl(
    private val commonPreferences: PreferencesStore
) : DepartureDateStore {

    /**
     * Suspends until putString completes; a write error is rethrown to the caller.
     */
    override suspend fun saveDate(suffix: String, date: String) = commonPreferences
        .putString(keyFor(suffix), date)
        .await()

    override suspend fun loadDate(suffix: String): String? {
        // Gives null when the key emits nothing and also when any error is thrown while observing
        // it.
        return runCatching { commonPreferences.observeString(keyFor(suffix)).awaitFirstOrNull() }.getOrNull()
    }

    companion object {
        private const val RATINGS_DIALOG_KEY_PREFIX = "SHOW_RATING_DIALOG_"

        /**
         * For example, suffix "42" gives the key "SHOW_RATING_DIALOG_42".
         */
        fun keyFor(suffix: String): String = RATINGS_DIALOG_KEY_PREFIX + suffix
    }
}
