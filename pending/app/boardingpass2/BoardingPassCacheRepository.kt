package app.boardingpass2

import Ks.f
import Qu.b_2
import Qu.h_2
import Ru.c_2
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
    private var disposable: c_2? = null

    fun clearCache(): b_2 =
        b_2.y { disposable?.c() }
            .f(cache.clearLanleLor())
            .L(coreSchedulers.main())

    private fun refreshCache() {
        // Any earlier subscription is handled first, so at most one stream writes into the cache.
        disposable?.c()
        disposable = dao.observeLanleLor()
            .r0(coreSchedulers.dbIO())
            .W(coreSchedulers.diskIO())
            .m()
            .S { lanleLor ->
                dbMapper.encryptLanleLor(lanleLor)
            }
            .f0(uv.r.m())
            .n0(
                { cachedLanleLor ->
                    cache.setLanleLor(cachedLanleLor)
                    f.c("MBPs cache updated mbp size: ${cachedLanleLor.size}")
                },
                { ErrorReporter.reportException(it) }
            )
    }

    private fun refreshIfDisposed() {
        if (disposable.isNullOrDisposed) {
            refreshCache()
        }
    }

    fun getCachedLanleLor(pnr: String, flights: List<Flight>): h_2<List<BoardingPass>> {
        // The database subscription starts lazily on the first read, or again after it has ended.
        refreshIfDisposed()
        return cache.observeLanleLor()
            .S { lanleLor ->
                filter.findLanleLorForBooking(pnr, flights, lanleLor)
            }
    }
}
