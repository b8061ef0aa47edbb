/*
 * Maps a tapped menu item's key to one action. Each action records a tracking event, then
 * navigates or asks the attached UI controller to show a page. Most destinations come from
 * ContactLinks, and the two support routes are built directly.
 */
package app.ui.actions

import app.menu.ui.MenuItem2.BaseItem.NonExpandableItem
import app.more.ContactLinks
import app.navigation5.NavigationController
import app.navigation6.NavDestination
import app.navigation6.SupportRoute
import app.res.ResourceIds
import tracking.TrackingManager
import web.url.WebViewUrlBuilder

class ReceiptsActionHandler(
    private val navDirectionsFactory: ContactLinks,
    private val trackingManager: TrackingManager,
    private val passengerReceiptsUrlCreator: WebViewUrlBuilder,
    private val navigator: NavigationController
) : BaseActionHandler() {

    private fun navigateTo(to: NavDestination) = navigator.navigateTo(to)
    
    private fun openFirstSection() {
        trackingManager.trackOpenFirstSection()
        navigateTo(navDirectionsFactory.contactLink())
    }

    private fun openSecondSection() {
        trackingManager.trackOpenSecondSection()
        navigateTo(navDirectionsFactory.currentFlightInfoLink())
    }

    private fun openThirdSection() {
        trackingManager.trackOpenThirdSection()
        navigateTo(navDirectionsFactory.membershipLink())
    }

    private fun openMessages() {
        trackingManager.trackOpenMessages()
        navigateTo(navDirectionsFactory.emptyItem())
    }

    private fun openSupport() {
        trackingManager.trackSupport()
        navigateTo(NavDestination.HelpAndFeedback())
    }

    /**
     * Records the same trackSupport event as openSupport, so only the route tells the two apart.
     */
    private fun openContactForm() {
        trackingManager.trackSupport()
        navigateTo(SupportRoute.HelpCenterRoute())
    }

    private fun openReceiptUrl() {
        trackingManager.trackReceiptUrl()
        // This uses uiComponent rather than the navigator, so attachUiComponent must already have
        // run.
        uiComponent.uiController.showWebPage(passengerReceiptsUrlCreator.buildUrl())
    }

    private fun openReceiptsDownload() {
        trackingManager.trackReceiptsDownload()
        uiComponent.uiController.showReceiptsDownload()
    }

    fun handleUiModel(uiModel: NonExpandableItem) {
        // Only the first matching branch runs; a key matching none does nothing, not even
        // tracking.
        when (uiModel.key) {
            ResourceIds.messages -> openMessages()
            ResourceIds.contact -> openFirstSection()
            ResourceIds.helpAndFeedback -> openSupport()
            ResourceIds.helpCenter -> openContactForm()
            ResourceIds.currentFlightInfo -> openSecondSection()
            ResourceIds.passengerReceipts -> openReceiptUrl()
            ResourceIds.membership -> openThirdSection()
            ResourceIds.receiptsDownload -> openReceiptsDownload()
        }
    }
}
