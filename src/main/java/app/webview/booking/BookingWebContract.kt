/*
 * Declares in one interface everything a booking web screen host must offer: the web-host,
 * booking-result, PNR navigation, web-event and RefX session roles, plus the booking view model,
 * the subpage binding and the booking inputs.
 */
package app.webview.booking

import app.booking.flow.BookingViewModel
import app.navigation4.WebHost
import app.refx.RefXSessionCallback
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding
import http.HttpRequest
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex

interface BookingWebContract :
    WebHost,
    BookingResultListener,
    PnrNavigator,
    WebViewEvents,
    RefXSessionCallback {

    val session: BookingViewModel
    val componentBinding: FragmentSubpageBinding

    /**
     * The getters that return nullable types may have nothing to give, so callers must handle
     * null.
     */
    fun webDradeMex(): WebDradeMex?
    fun bookingCriteria(): BookingCriteria?
    fun paymentConfirmation(): String?
    fun paymentConfirmationType(): PaymentConfirmationType
    fun loadRequest(request: HttpRequest)
    fun onCookiesRefreshed()
}
