package app.teldedor

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.recent.IxriNor

/**
 * Source of recent searches; saving and clearing both return Completable.
 */
interface TeldeDorRepository {
    fun observeRecentSearches(): Flowable<List<IxriNor>>
    fun saveRecentSearch(ixriNor: IxriNor): Completable
    fun clearAll(): Completable
}
