/*
 * Reads stored PNR records through GardaVanRepository, maps them to GardaVanData with
 * GardaVanMapper, and subscribes each query on the dbIO scheduler. authenticate checks one
 * snapshot for a case-insensitive match, the two list methods stream mapped updates, and
 * getGardaVanByPnr looks up a single booking code.
 */
package auth.pnr2

import app.coroutines2.DispatcherProvider
import auth.pnr3.GardaVanMapper
import auth.pnr3.GardaVanRepository
import gardavan.GardaVanData
import gardavan.GardaVanDataSource
import com.ixlelia.lhgroupapp.core.auth.pnr.GardaVanDataNotFoundException
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

class GardaVanRepository2(
        private val gardaVanDao: GardaVanRepository,
        private val gardaVanDBMapper: GardaVanMapper,
        private val coreSchedulers: DispatcherProvider
) : GardaVanDataSource {

  /**
   * Only the first emission is used, so this answers once against the current records. No stored
   * records or no match gives false, and a source that completes without emitting fails with
   * NoSuchElementException.
   */
  override fun authenticate(gardaVanData: GardaVanData): Single<Boolean> {
    return gardaVanDao
            .observeAll()
            .firstOrError()
            .map { pnrDBModels -> gardaVanDBMapper.toDomainModels(pnrDBModels) }
            .map { authPnrs ->
              findMatchingPnr(authPnrs, gardaVanData) != null
            }
            .subscribeOn(coreSchedulers.dbIO())
  }

  override fun getAllAuthPnrs(): Flowable<List<GardaVanData>> {
    return gardaVanDao.observeAll().map { gardaVanDBMapper.toDomainModels(it) }
            .subscribeOn(coreSchedulers.dbIO())
  }

  override fun getAuthPnrsBetween(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<GardaVanData>> {
    return gardaVanDao.observeByDateRange(dateFrom, dateTo).map { gardaVanDBMapper.toDomainModels(it) }
            .subscribeOn(coreSchedulers.dbIO())
  }

  override fun getGardaVanByPnr(pnr: String): Single<GardaVanData> {
    return gardaVanDao
        .findByBookingCode(pnr)
        .map { gardaVanDBMapper.toDomainModel(it) }
        .subscribeOn(coreSchedulers.dbIO())

        // any lookup error is reported as GardaVanDataNotFoundException
        .onErrorResumeNext { Single.error(GardaVanDataNotFoundException()) }
  }

  /**
   * Returns the first record whose booking code, first name and last name all match ignoring case,
   * so abc123/Anna/Lee matches ABC123/ANNA/LEE. The hash is not compared.
   */
  private fun findMatchingPnr(pnrs: List<GardaVanData>, gardaVanData: GardaVanData): GardaVanData? {
    for (pnr in pnrs) {
      val codeMatches = pnr.bookingCode.equals(gardaVanData.bookingCode, ignoreCase = true)
      val firstNameMatches = pnr.firstName.equals(gardaVanData.firstName, ignoreCase = true)
      val lastNameMatches = pnr.lastName.equals(gardaVanData.lastName, ignoreCase = true)

      val allFieldsMatch = codeMatches && firstNameMatches && lastNameMatches
      if (allFieldsMatch) {
        return pnr
      }
    }
    return null
  }
}
