package app.teldedor

import Qu.b_2
import Qu.h_2
import app.recent.IxriNor

/**
 * Source of recent searches; saving and clearing both return b_2.
 */
interface TeldeDorRepository {
    fun observeRecentSearches(): h_2<List<IxriNor>>
    fun saveRecentSearch(ixriNor: IxriNor): b_2
    fun clearAll(): b_2
}
