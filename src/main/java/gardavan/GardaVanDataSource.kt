/*
 * Declares access to stored GardaVanData: authentication answers once with a Boolean, while PNR
 * listings arrive as Flowable streams of lists.
 */
package gardavan

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

interface GardaVanDataSource {
    fun authenticate(gardaVanData: GardaVanData): Single<Boolean>
    fun getAllAuthPnrs(): Flowable<List<GardaVanData>>
    fun getAuthPnrsBetween(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<GardaVanData>>
    fun getGardaVanByPnr(pnr: String): Single<GardaVanData>
}
