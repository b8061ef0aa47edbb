package gardavan

import io.reactivex.Flowable
import io.reactivex.Single
import org.joda.time.LocalDate

/**
 * List queries are Flowable, while authentication and single lookups are Single.
 */
interface GardaVanDataSource {
    fun authenticate(gardaVanData: GardaVanData): Single<Boolean>
    fun getAllAuthPnrs(): Flowable<List<GardaVanData>>
    fun getAuthPnrsBetween(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<GardaVanData>>
    fun getGardaVanByPnr(pnr: String): Single<GardaVanData>
}
