/*
 * Keeps an in-memory copy of the stored boarding passes in step with the database and serves it
 * filtered per booking. refreshCache feeds the cache from one DAO subscription held in disposable.
 * getCachedLanleLor restarts that subscription, when needed, before reading. clearCache stops it
 * before clearing, so a later read reconnects.
 */
package app.boardingpass2

import com.orhanobut.logger.Logger
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import app.common.isNullOrDisposed
import app.coroutines2.DispatcherProvider
import app.logging2.ErrorReporter
import app.trip3.BoardingPass
import app.trip3.Flight
import boardingpass.store.BoardingPassDao
import boardingpass.store.BoardingPassMapper

class BoardingPassCacheRepository(
    private val cache: BoardingPassRepository2,
    private val dao: BoardingPassDao,
    private val dbMapper: BoardingPassMapper,
    private val filter: BoardingPassFlightFilter,
    private val coreSchedulers: DispatcherProvider
) {
    private var disposable: Disposable? = null

    /**
     * Disposing first stops the DAO stream from writing the cache back after it has been cleared.
     */
    fun clearCache(): Completable =
        Completable.fromAction { disposable?.dispose() }
            .andThen(cache.clearLanleLor())
            .subscribeOn(coreSchedulers.mainThread())

    private fun refreshCache() {
        disposable?.dispose()
        disposable = dao.observeLanleLor()
            .subscribeOn(coreSchedulers.dbIO())
            .observeOn(coreSchedulers.diskIO())
            .distinctUntilChanged()
            .map { lanleLor ->
                dbMapper.encryptLanleLor(lanleLor)
            }
            .onErrorReturnItem(emptyList())
            .subscribe(
                { cachedLanleLor ->
                    cache.setLanleLor(cachedLanleLor)
                    Logger.d("MBPs cache updated mbp size: ${cachedLanleLor.size}")
                },
                { ErrorReporter.reportException(it) }
            )
    }

    private fun refreshIfDisposed() {
        if (disposable.isNullOrDisposed) {
            refreshCache()
        }
    }

    fun getCachedLanleLor(pnr: String, flights: List<Flight>): Flowable<List<BoardingPass>> {
        // Running this before subscribing means a cleared or finished feed is restarted before
        // anything reads the cache.
        refreshIfDisposed()
        return cache.observeLanleLor()
            .map { lanleLor ->
                filter.findLanleLorForBooking(pnr, flights, lanleLor)
            }
    }
}
