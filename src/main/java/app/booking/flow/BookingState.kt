/*
 * The next step the booking page is told to take, as BookingViewModel emits them. Cases that carry
 * something (PNR credentials, a URL, a resolved deeplink or an error text) are data classes; the
 * bare markers are objects.
 */
package app.booking.flow

import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import deeplink3.DeeplinkTarget

/** What the booking web page does next (BookingEventHandler handles each). Written from its handler. */
sealed class BookingState {
    /**
     * BookingViewModel.emitPnrState always sends destination 0.
     */
    data class LoginPnr(val pnrCredentials: PNRCredentials, val destination: Int) : BookingState()
    data class UrlSuccess(val url: String) : BookingState()
    data class UrlFailure(val error: String) : BookingState()
    data class DeeplinkRetrievalSuccess(val deeplink: DeeplinkTarget.Link) : BookingState()
    data class DeeplinkRetrievalFailure(val error: String) : BookingState()
    data class NoInternetConnection(val error: String) : BookingState()
    data class AkamaiError(val error: String) : BookingState()
    /**
     * Emitted when the lookup returns Unavailable; DeeplinkEmptyUrlError goes with Empty.
     */
    object DeeplinkInvalidUrlError : BookingState()
    object DeeplinkEmptyUrlError : BookingState()
    object Reset : BookingState()
    object Searching : BookingState()
    object CookiesRefreshed : BookingState()
}
