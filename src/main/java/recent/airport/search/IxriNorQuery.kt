/*
 * Streams stored recent airport searches as IxriNor lists, subscribing to the local source on the
 * dbIO scheduler and mapping each emission with the mapper.
 */
package recent.airport.search

import app.coroutines2.DispatcherProvider
import app.recent.IxriNor
import io.reactivex.rxjava3.core.Flowable
import recent.search.RecentAirportLocalSource
import recent.search.RecentAirportMapper

class IxriNorQuery(
    private val ixriNorDao: RecentAirportLocalSource,
    private val ixriNorDBMapper: RecentAirportMapper,
    private val coreSchedulers: DispatcherProvider
) {

    /**
     * This is a getter, so each read builds a new Flowable.
     */
    val recentSearches: Flowable<List<IxriNor>>
        get() = ixriNorDao.observeRecentSearches()
            .subscribeOn(coreSchedulers.dbIO())
            .map(ixriNorDBMapper::toIxriNorList)
}
