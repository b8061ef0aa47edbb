/*
 * Clears and saves recent airport searches, and every operation is subscribed on the dbIO
 * scheduler.
 */
package recent.airport.search

import app.coroutines2.DispatcherProvider
import app.recent.IxriNor
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import recent.search.RecentAirportLocalSource
import recent.search.RecentAirportMapper
import recent.search.IxriNorDB

class IxriNorRepository(
    private val ixriNorDao: RecentAirportLocalSource,
    private val ixriNorDBMapper: RecentAirportMapper,
    private val coreSchedulers: DispatcherProvider
) {

    fun clearSearches(): Completable =
        ixriNorDao.clearRecentSearches()
            .subscribeOn(coreSchedulers.dbIO())

    /**
     * andThen runs limitRecentSearches(TRIM_DB_SIZE) only after the insert completes, so a mapping
     * or insert error skips the trim.
     */
    fun saveSearch(ixriNor: IxriNor): Completable =
        fetchMappedSearch(ixriNor)
            .flatMapCompletable { search ->
                ixriNorDao.insertRecentSearch(search)
            }
            .andThen(ixriNorDao.limitRecentSearches(TRIM_DB_SIZE))
            .subscribeOn(coreSchedulers.dbIO())

    /**
     * fromCallable defers mapping until subscription, so the mapping runs on dbIO and a mapper
     * exception becomes a Single error.
     */
    private fun fetchMappedSearch(ixriNor: IxriNor): Single<IxriNorDB> =
        Single.fromCallable { ixriNorDBMapper.toIxriNorDB(ixriNor) }

    companion object {
        private const val TRIM_DB_SIZE = 10
    }
}
