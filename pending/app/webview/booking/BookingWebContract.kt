package app.webview.booking

import app.booking.flow.BookingViewModel
import app.navigation4.WebHost
import app.refx.RefXSessionCallback
import binding.FragmentSubpageBinding
import com.ixlelia.lhgroupapp.navigation.booking.BookingCriteria
import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType
import com.ixlelia.lhgroupapp.navigation.booking.WebDradeMex
import oneid.OneIdAuthorizationUrlUi

/**
 * Single surface the booking web screen implements, so one object serves as web host, result
 * listener, PNR navigator, web event sink, RefX session callback and OneID UI.
 */
interface BookingWebContract :
    WebHost,
    BookingResultListener,
    PnrNavigator,
    WebViewEvents,
    RefXSessionCallback,
    OneIdAuthorizationUrlUi {

    /**
     * Booking state shared with the web screen while the booking flow runs.
     */
    val session: BookingViewModel
    val binding: FragmentSubpageBinding
    val url: String

    val deepLink: WebDradeMex
    val bookingCriteria: BookingCriteria
    val paymentConfirmationType: PaymentConfirmationType
}
