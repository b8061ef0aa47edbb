/*
 * Posts the booking code and last name to the localized manage-booking URL. On any error it falls
 * back to a plain GET of that URL.
 */
package app.booking2

import app.auth.PnrResolver
import boardingpass.remote.BoardingPassRemoteSource
import http.HttpRequest
import io.reactivex.rxjava3.core.Single
import java.net.URLEncoder

class ManageBookingLinkSource (
    private val refXManageBookingLinkCreator: RefXLinkCreator,
    private val findPassengerLastNameByPnrInteractor: PnrResolver,
) : BoardingPassRemoteSource {

    override fun fetchBoardingPass(
        pnr: String,
        lastName: String?
    ): Single<HttpRequest> {
        // A supplied last name is used directly. When it is null, the value emitted by getPnr for
        // the booking code serves as the last name.
        val pnrLastNameRequest = lastName?.let {
            buildBookingRequest(pnr, lastName)
        } ?: findPassengerLastNameByPnrInteractor.getPnr(pnr = pnr)
            .flatMap { lastName ->
                buildBookingRequest(pnr, lastName)
            }

        return pnrLastNameRequest
            .onErrorReturnItem(
                HttpRequest.Get(getManageBookingUrl()),
            )
    }

    private fun buildBookingRequest(
        pnr: String,
        lastName: String,
    ): Single<HttpRequest> =
        Single.just(
            HttpRequest.PaymentConfirmationPayload(
                url = getManageBookingUrl(),
                body = encodeBookingParams(pnr, lastName),
            ),
        )

    private fun getManageBookingUrl(): String = refXManageBookingLinkCreator.buildUrl()

    private fun encodeBookingParams(
        pnr: String,
        lastName: String,
    ): ByteArray {
        // Only the last name is URL-encoded. For example, ABC123 and "Smith Jones" give
        // recLoc=ABC123&lastName=Smith+Jones.
        val params = "recLoc=$pnr&lastName=${URLEncoder.encode(lastName, "UTF-8")}"
        return params.toByteArray()
    }
}
