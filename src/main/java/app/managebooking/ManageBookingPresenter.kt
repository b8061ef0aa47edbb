package app.managebooking

import android.net.Uri
import app.navigation4.TitleResolver
import app.navigation5.NavigationController
import app.toolbar2.ToolbarBinder
import app.toolbar2.ToolbarConfiguration
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import com.ixlelia.lhgroupapp.booking.managebooking.WebUrlEvent
import http.HttpRequest

/**
 * The manage-booking page's logic: it loads the page the screen was opened for (the given url with
 * its post data, else the manage-booking page of the booking code) through the view model, hands
 * the view model's results to the web view and leaves the page through the navigator.
 */
class ManageBookingPresenter(
    private val navigator: NavigationController,
    private val toolbarConfigurator: ToolbarBinder,
    private val webViewTitleProvider: TitleResolver,
) {

    private var view: ManageBookingView? = null

    fun attachView(view: ManageBookingView) {
        this.view = view
        // The page's toolbar (fragment_subpage's linear toolbar), as the other web sub pages bind theirs.
        toolbarConfigurator.bindDefaultToolbar(view.subpageBinding().componentToolbar, ToolbarConfiguration(
            title = webViewTitleProvider.titleFor(TitleId.MANAGE_BOOKING),
            hasExitButton = true,
            hasFeedbackButton = true,
            exitButtonAction = ::onRequestScreenClose,
        ))
        view.manageBookingViewModel.events.observe(view.lifecycleOwner()) { event ->
            event.getContentIfNotHandled()?.let(::onWebUrlEvent)
        }
    }

    fun detach() {
        view = null
    }

    private fun onWebUrlEvent(event: WebUrlEvent) {
        val view = view ?: return
        when (event) {
            is WebUrlEvent.UrlSuccess -> view.manageBookingViewModel.prepareHttpRequest(event.request)
            is WebUrlEvent.UrlFailure -> view.onError(event.error)
            WebUrlEvent.ReloadWebView -> view.loadUrl()
        }
    }

    /** Loads the page: the url the screen was opened with (lastNameInput), else the booking's (currentUrl). */
    fun onNavigationError() {
        val view = view ?: return
        val url = view.lastNameInput
        if (url != null) {
            view.manageBookingViewModel.loadUrlWithPost(url, view.bookingReference)
        } else {
            view.manageBookingViewModel.loadManageBooking(view.currentUrl.orEmpty())
        }
    }

    fun onRetry() = onNavigationError()

    fun onHandleUrl(uri: Uri): Boolean = false

    fun onRequestScreenClose() {
        navigator.canNavigateBack()
    }

    fun onBackPressed() {
        navigator.canNavigateBack()
    }

    fun onScreenChanged(screenName: String) {}

    fun onRetrievedSessionParameters(result: String) {}

    fun loadUrlWithHeaders(url: String?, headers: Map<String, String>?) {
        url ?: return
        view?.manageBookingViewModel?.prepareHttpRequest(HttpRequest.GetRequest(url, headers.orEmpty()))
    }

    fun openUrl(url: String) {
        view?.manageBookingViewModel?.prepareHttpRequest(HttpRequest.Get(url))
    }

    fun loadUrl(url: String) {
        view?.navigateExternally(url)
    }
}
