/*
 * Declares reads of stored pnr data, for all entries or for those between two dates, each as a
 * Single list.
 */
package app.lanlelor

import gardavan.GardaVanData
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

interface PnrRepository {
    fun getAllPnrs(): Single<List<GardaVanData>>
    fun getPnrsBetweenDates(dateFrom: LocalDate, dateTo: LocalDate): Single<List<GardaVanData>>
}
