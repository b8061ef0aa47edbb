package recent.search

import Qu.b_2
import Qu.h_2

interface RecentAirportLocalSource {
    fun observeRecentSearches(): h_2<List<IxriNorDB>>

    fun clearRecentSearches(): b_2

    fun insertRecentSearch(ixriNorDB: IxriNorDB): b_2

    /**
     * Trims the stored searches down to at most limit entries.
     */
    fun limitRecentSearches(limit: Int): b_2
}
