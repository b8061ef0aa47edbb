/*
 * Turns banner listener callbacks into analytics calls on the injected tracker. Most callbacks
 * send one fixed event with no data. The collapse callback adds a parameter, the bound and unbound
 * callbacks pass their tracking data along, and the state update records a screen view instead of
 * an event. The class keeps no state, so the callbacks can arrive in any order.
 */
package banner.tracking

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.analytics.AppScreen
import banner.BannerEventListener
import app.tracking7.AlviTraData

class TopBannerTracker(private val trackingManager: AnalyticsTracker): BannerEventListener{
    override fun onBannersCleared() {
        trackingManager.trackEvent(AnalyticsEvent.ClickRebookingInfoNotification)
    }

    override fun setBannerCollapsed(bannerName: String?, isCollapsed: Boolean) {
        // The flag goes as the string "true" or "false", since the params map holds only strings.
        val params: Map<String, String> = mapOf("isCollapsed" to isCollapsed.toString())
        // A null banner name becomes an empty string, so the event is still sent.
        val event = AnalyticsEvent.FirestoreBannerCollapseClick(bannerName.orEmpty())

        trackingManager.trackEventWithParams(event, params)
    }

    override fun showBannerGroup() {
        trackingManager.trackEvent(AnalyticsEvent.ClickLanleLor)
    }

    override fun hideBannerGroup() {
        trackingManager.trackEvent(AnalyticsEvent.ClickTravelByTrain)
    }

    override fun pauseBanners() {
        trackingManager.trackEvent(AnalyticsEvent.ClickIrregGoToCheckIn)
    }

    override fun resumeBanners() {
        trackingManager.trackEvent(AnalyticsEvent.ClickFaqLink)
    }

    override fun trackBannerBound(alviTraData: AlviTraData) {
        // The tracking data travels with the event, unlike the fixed events sent by the other
        // callbacks.
        trackingManager.trackEventWithBound(AnalyticsEvent.ClickSearchForAlternatives, alviTraData)
    }

    override fun refreshBanners() {
        trackingManager.trackEvent(AnalyticsEvent.ClickPassengerRightsLink)
    }

    override fun removeBanner(bannerName: String) {
        // The banner name goes into the event itself, so each banner is tracked separately.
        trackingManager.trackEvent(AnalyticsEvent.FirestoreBannerActionClick(bannerName))
    }

    override fun updateBannerState(bannerName: String, isCollapsed: Boolean) {
        // Records a screen view named by banner and collapse flag, not an event.
        trackingManager.trackScreen(AppScreen.CustomBanner(bannerName, isCollapsed))
    }

    override fun trackBannerUnbound(alviTraData: AlviTraData) {
        trackingManager.trackEventWithBound(AnalyticsEvent.ClickRefundChatAssistant, alviTraData)
    }

    override fun resetBanners() {
        trackingManager.trackEvent(AnalyticsEvent.ClickContactServiceCenterButton)
    }

    override fun clearBannerTracking() {
        trackingManager.trackEvent(AnalyticsEvent.ClickChatAssistant)
    }
}
