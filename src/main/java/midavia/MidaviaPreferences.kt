/*
 * Stores and reads the last time midavia was shown, in epoch seconds, under a single preferences
 * key.
 */
package midavia

import io.reactivex.rxjava3.core.Completable
import prefs.store.PreferencesStore
import javax.inject.Inject

/**
 * Midavia Preferences related to feature.
 */
internal class MidaviaPreferences @Inject constructor(
    private val commonPreferences: PreferencesStore
) {
    companion object {
        private const val lastSeenKey = "MIDAVIA_LAST_SEEN_TIMESTAMP"
    }

    /**
     * Blocks the caller for the first value; an error or an empty stream gives 0, which the
     * refresh check always treats as stale.
     */
    fun getLastSeenTimestamp(): Long = commonPreferences.observeLong(lastSeenKey).onErrorReturnItem(0L).blockingFirst(0L)

    /**
     * Write errors are swallowed.
     */
    fun saveLastSeenTimestamp(timestamp: Long): Completable = commonPreferences.putLong(lastSeenKey, timestamp).onErrorComplete()
}
