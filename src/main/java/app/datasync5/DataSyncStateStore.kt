package app.datasync5

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import org.joda.time.DateTime
import prefs.store.PreferencesStore

/**
 * Keeps the time of the last successful synchronization per sync type (the key) in the app's
 * preferences, as epoch milliseconds.
 */
class DataSyncStateStore(
    private val preferences: PreferencesStore,
) {

    fun saveDateTime(key: String, dateTime: DateTime): Completable =
        preferences.putLong(preferenceKey(key), dateTime.millis)

    /**
     * Emits the stored time and every later change. A type that was never stored (or cannot be
     * read) counts as never synced: the epoch.
     */
    fun observeDateTime(key: String): Flowable<DateTime> =
        preferences.observeLong(preferenceKey(key))
            .onErrorReturnItem(NEVER)
            .map { DateTime(it) }

    private fun preferenceKey(key: String) = "$KEY_PREFIX$key"

    private companion object {
        const val KEY_PREFIX = "DATA_SYNC_STATE_"
        const val NEVER = 0L
    }
}
