/*
 * Declares what the manage-booking web component needs from its screen: the view model, the
 * subpage and web view bindings, the error overlay, and callbacks for loading, navigation and
 * JavaScript bridges.
 */
package app.managebooking

import app.ui.base.BaseView
import bridge.WebBridge
import com.ixlelia.lhgroupapp.booking.managebooking.ManageBookingViewModel
import com.ixlelia.lhgroupapp.ui.view.infoOverlay.OverlayInfoLayout
import com.ixlelia.lhgroupapp.webview.databinding.ContentOverlayBinding
import com.ixlelia.lhgroupapp.webview.databinding.FragmentSubpageBinding

/** The manage-booking page as its web view component (ManageBookingWebPresenter) sees it. */
interface ManageBookingWebView : BaseView {
    /**
     * ManageBookingWebPresenter passes this to the web view as its HttpRequestViewModel.
     */
    val manageBookingViewModel: ManageBookingViewModel
    fun subpageBinding(): FragmentSubpageBinding
    fun componentWebView(): ContentOverlayBinding
    fun overlayErrorLayout(): OverlayInfoLayout
    fun onError(message: String)
    fun onPageChanged(screenName: String)
    fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?)
    fun loadUrl(url: String)
    /**
     * ManageBookingWebPresenter routes the web view's popBackStack here.
     */
    fun onBackPressed()
    fun openExternalUrl(url: String)
    fun onReady()
    fun injectJavaScript()
    fun addJavaScriptInterface(interfaceName: String)
    fun addWebMessageBridge(webMessageBridge: WebBridge, interfaceName: String)
}
