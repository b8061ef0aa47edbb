/*
 * Declares reading, saving and observing a search history kept as strings.
 */
package searchhistory

import io.reactivex.rxjava3.core.Observable

interface SearchHistoryRepository {

    fun observeHistory(): Observable<List<String>>

    fun saveHistory(history: List<String>)

    fun getHistory(): List<String>
}
