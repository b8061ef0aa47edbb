package app.managebooking

import com.ixlelia.lhgroupapp.navigation.booking.PaymentConfirmationType

/**
 * The manage-booking page as its presenter (ManageBookingPresenter) sees it: what it was opened
 * with (booking code, or url and post data) and what the presenter has it do.
 */
interface ManageBookingView : ManageBookingWebView {
    val screenName: String?
    val paymentConfirmationType: PaymentConfirmationType
    val bookingReference: String?
    val lastNameInput: String?
    val currentUrl: String?
    fun setupCloseAction()
    fun close()
    fun loadUrl()
    fun refreshCookies()
    fun setProfileAuthenticated(isProfileAuthenticated: Boolean)
    fun navigateExternally(url: String)
    fun showLoading()
}
