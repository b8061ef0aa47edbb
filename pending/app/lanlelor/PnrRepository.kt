package app.lanlelor

import gardavan.GardaVanData
import io.reactivex.Single
import org.joda.time.LocalDate

/**
 * Each method emits one list of stored PNRs.
 */
interface PnrRepository {
    fun getAllPnrs(): Single<List<GardaVanData>>
    fun getPnrsBetweenDates(dateFrom: LocalDate, dateTo: LocalDate): Single<List<GardaVanData>>
}
