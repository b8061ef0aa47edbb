/*
 * Appends a search entry to the stored history on the disk I/O scheduler, skipping entries that
 * are already present and keeping at most twenty.
 */
package recententries

import app.coroutines2.DispatcherProvider
import io.reactivex.rxjava3.core.Completable
import searchhistory.SearchHistoryRepository

class RecentEntryStore(
    private val preferences: SearchHistoryRepository,
    private val schedulers: DispatcherProvider
) {

    fun saveEntry(newEntry: String): Completable {
        // Nothing runs until the Completable is subscribed, and the read and write then happen off
        // the caller's thread.
        return Completable.fromCallable { addEntry(newEntry) }
            .subscribeOn(schedulers.diskIO())
    }

    private fun addEntry(newEntry: String) {
        val entries = preferences.getHistory()
        // An entry that already exists stays where it is and is not moved to the end.
        if (!entries.contains(newEntry)) {
            // Keeps the newest 19 so the appended entry makes 20; for example, 25 stored entries
            // drop the oldest 6 before appending.
            val limitedEntries = entries.takeLast(MAX_RECENT_ENTRIES - 1).toMutableList()
            limitedEntries.add(newEntry)
            preferences.saveHistory(limitedEntries)
        }
    }

    companion object {
        private const val MAX_RECENT_ENTRIES = 20
    }
}
