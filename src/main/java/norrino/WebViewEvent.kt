package norrino

import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex

/**
 * Published by the view model, and NorriNoPresenter.handleEvent maps each case to one
 * host call.
 */
sealed class WebViewEvent {
    data class UrlFailure(val error: String?) : WebViewEvent()
    data class UrlSuccess(val url: String) : WebViewEvent()
    data class BookingRequest(val webDradeMex: WebDradeMex) : WebViewEvent()
}
