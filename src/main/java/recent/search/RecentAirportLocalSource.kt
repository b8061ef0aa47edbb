/*
 * Declares the local storage for recent airport searches: a stream of the stored list, plus
 * insert, trim-to-limit and clear operations, each returned as a Completable.
 */
package recent.search

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable

interface RecentAirportLocalSource {
    fun observeRecentSearches(): Flowable<List<IxriNorDB>>

    fun clearRecentSearches(): Completable

    fun insertRecentSearch(ixriNorDB: IxriNorDB): Completable

    fun limitRecentSearches(limit: Int): Completable
}
