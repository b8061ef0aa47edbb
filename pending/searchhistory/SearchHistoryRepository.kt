package searchhistory

import Qu.o_2

interface SearchHistoryRepository {

    fun observeHistory(): o_2<List<String>>

    /**
     * Takes the whole history list at once, not a single entry.
     */
    fun saveHistory(history: List<String>)

    fun getHistory(): List<String>
}
