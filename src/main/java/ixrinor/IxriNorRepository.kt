package ixrinor

import app.recent.IxriNor
import app.teldedor.TeldeDorRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import recent.airport.search.IxriNorQuery

/**
 * Adapter for TeldeDorRepository: reads come from the query source, while saving and
 * clearing go to the persister of the same name.
 */
class IxriNorRepository(
    private val ixriNorDBProvider: IxriNorQuery,
    private val ixriNorDBPersister: recent.airport.search.IxriNorRepository
) : TeldeDorRepository {

    override fun observeRecentSearches(): Flowable<List<IxriNor>> {
        return ixriNorDBProvider.recentSearches
    }

    override fun clearAll(): Completable {
        return ixriNorDBPersister.clearSearches()
    }

    override fun saveRecentSearch(ixriNor: IxriNor): Completable {
        return ixriNorDBPersister.saveSearch(ixriNor)
    }

}
