/*
 * Turns list item actions into navigation, chatbot entries and banner tracking calls. Actions that
 * need a bound pass its id to the bounds presenter's loadBound along with a callback that receives
 * the Bound, and those callbacks then call back into the view host. The bounds presenter and the
 * view are read from uiComponent.host on first use and then kept. Any method that reaches them
 * therefore needs BoundsListPresenter to have called setUiComponent with an attached host first.
 */
package app.bounds3

import app.tracking7.AlviTraDataMapper
import chatbot.irreg.ChatbotEntryFactory
import com.ixlelia.lhgroupapp.ui.fragment.FragmentWayOfEntry
import app.common.lazyNone
import app.navigation6.NavDestination
import app.disruption.WebViewLinkFactory
import app.navigation5.NavigationController
import banner.BannerEventListener
import app.trip3.Bound
import uicomponent.UiComponentHolder

class BoundsListController(
    private val navDirectionsFactory: WebViewLinkFactory,
    private val trackingManager : BannerEventListener,
    private val irregForChatBotDataMapper: ChatbotEntryFactory,
    private val navigator : NavigationController,
    private val alviTraDataMapper : AlviTraDataMapper
) : UiComponentHolder<BoundsListPresenter>() {

    private val boundsPresenter = lazyNone<IrregBoundPresenter> { uiComponent.host.boundsPresenter }
    private val view = lazyNone<BoundsListView> { uiComponent.host }

    private fun mapAlviTra(bound : Bound) = alviTraDataMapper.toTrackingData(bound)

    private fun isCurrentWayOfEntry(wayOfEntry : FragmentWayOfEntry) = wayOfEntry == getBoundsPresenter().wayOfEntry

    private fun getBoundsPresenter() = boundsPresenter.value

    /**
     * Copies the view's way of entry to the presenter only when the two differ, so repeated
     * refreshes with an unchanged entry do nothing. An entry from NOTIFICATION_REBOOKING_INFO also
     * clears the banners before it is stored.
     */
    private fun restoreWayOfEntry() {
        if(!isCurrentWayOfEntry(view.value.wayOfEntry)) {
            if (view.value.wayOfEntry == FragmentWayOfEntry.NOTIFICATION_REBOOKING_INFO) {
                trackingManager.onBannersCleared()
            }
            getBoundsPresenter().wayOfEntry = view.value.wayOfEntry
        }
    }

    /**
     * Builds an irregularity chatbot entry; the Alt variant below builds a refund entry instead.
     */
    private fun showChatbotForBound(bound: Bound) {
        uiComponent.host. showChatbotEntry(
            chatbotEntryData = irregForChatBotDataMapper.createIrregEntry(bound)
        )
    }

    private fun showChatbotForBoundAlt(bound: Bound) {
        uiComponent.host. showChatbotEntry(
            chatbotEntryData = irregForChatBotDataMapper.createRefundEntry(bound)
        )
    }

    private fun navigateTo(navDir: NavDestination) = navigator.navigateTo(navDir)

    fun openBoundFlight(boundId : String, flightId  :String, mbpCount : Int) {
        navigateTo(navDirectionsFactory.createBookingDetails(boundId, flightId, mbpCount))
        trackingManager.showBannerGroup()
    }

    /**
     * Banner tracking is cleared before the bound is requested, so the clearing happens whatever
     * loadBound later does with the callback.
     */
    fun showBoundRebook(boundId: String) =
        with(trackingManager) {
            clearBannerTracking()
            getBoundsPresenter().loadBound(
                boundId = boundId,
                action = ::showChatbotForBound
            )
        }

    fun showBoundDetails(boundId: String) =
        getBoundsPresenter().loadBound(
            boundId = boundId,
            action = ::openFlightDetails
        )

    fun openBoundOptions() =
        with(navDirectionsFactory) {
            navigateTo(createFaqLink())
            trackingManager.resumeBanners()
        }

    fun openSeatSelection() =
        with(navDirectionsFactory) {
            navigateTo(createPassengerRightsLink())
            trackingManager.refreshBanners()
        }

    /**
     * Calls navigator directly instead of the navigateTo helper, which forwards to the same call.
     */
    fun openNavigation() =
        with(navDirectionsFactory) {
            navigator.navigateTo(createContactLink())
            trackingManager.resetBanners()
        }

    fun openBoundHelp() =
        with(navDirectionsFactory) {
            navigateTo(createTravelByTrainLink())
            trackingManager.hideBannerGroup()
        }

    fun refreshWayOfEntry() = restoreWayOfEntry()

    /**
     * Shows the refund chatbot entry first and tracks afterwards, while openRebookForBound tracks
     * before it shows the irregularity entry.
     */
    fun openChatbotForBound(boundId: String) = getBoundsPresenter().loadBound(
        boundId = boundId,
        action = {
            showChatbotForBoundAlt(it)
            trackingManager.trackBannerUnbound(mapAlviTra(it))
        }
    )

    fun openRebookForBound(boundId: String) = getBoundsPresenter().loadBound(
        boundId = boundId,
        action = {
            trackingManager.trackBannerBound(mapAlviTra(it))
            showChatbotForBound(it)
        }
    )

    /**
     * Only the first flight booking is consulted, and a first booking without a flight also falls
     * back to the empty id. The bound's groupCode is passed as the boundId argument of openFlight.
     */
    private fun openFlightDetails(bound: Bound) = with(trackingManager) {
        pauseBanners()
        val irregularity = bound.flightBookings.firstOrNull()
        // An empty flight id is passed when the bound has no flight booking
        val flightId = irregularity?.flight?.flightId ?: ""
        uiComponent.host.openFlight(bound.groupCode, flightId)
    }
}
