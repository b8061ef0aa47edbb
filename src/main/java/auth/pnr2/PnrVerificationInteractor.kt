/*
 * Verifies a PNR with the verification API and returns the server's record as GardaVanData.
 */
package auth.pnr2

import app.auth.pnr.PnrVerificationApi
import app.coroutines2.DispatcherProvider
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.core.api.auth.pnr.verification.BookingVerificationResponse
import com.ixlelia.lhgroupapp.core.api.booking.PnrCredentials
import io.reactivex.rxjava3.core.Single

class PnrVerificationInteractor(
        private val coreSchedulers: DispatcherProvider,
        private val bookingVerificationService: PnrVerificationApi,
        private val pnrRetrievalErrorMapper: PnrErrorMapper
) {
  /**
   * The request is subscribed on networkIO. Any failure, whether from the call or from mapping, is
   * replaced by the result of PnrErrorMapper.mapException.
   */
  fun verifyPnr(pnrData: GardaVanData): Single<GardaVanData> =
      bookingVerificationService.verifyPnr(
              PnrCredentials(pnrData.bookingCode, pnrData.lastName, pnrData.firstName)
      )
              .subscribeOn(coreSchedulers.networkIO())
              .map(::mapResponse)
              .onErrorResumeNext { t ->
                Single.error(pnrRetrievalErrorMapper.mapException(t))
              }

  /**
   * Built only from response fields, so the hash and the name casing come from the server, not
   * from the input.
   */
  private fun mapResponse(response: BookingVerificationResponse): GardaVanData {
    return GardaVanData(
        bookingCode = response.getBookingCode(),
        firstName = response.getFirstName(),
        lastName = response.getLastName(),
        hash = response.getHash()
    )
  }
}
