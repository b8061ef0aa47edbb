/*
 * Exposes the search history as an Observable, converting each value the repository emits into a
 * List.
 */
package recententries

import io.reactivex.rxjava3.core.Observable
import searchhistory.SearchHistoryRepository

class PreferenceEntries(
    private val preferences: SearchHistoryRepository,
) {

    val entries: Observable<List<String>>
        get() = preferences.observeHistory()
            .map { it.toList() }
}
