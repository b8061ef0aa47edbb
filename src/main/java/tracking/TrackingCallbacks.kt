/*
 * Implements ServiceCardTracker by forwarding the add-to-wallet click and the card image click to
 * TrackingManager, each as its own fixed analytics event.
 */
package tracking

import app.analytics.AnalyticsEvent
import app.analytics.TrackingManager
import servicecard.ServiceCardTracker

class TrackingCallbacks(private val trackingManger: TrackingManager): ServiceCardTracker {
    override fun trackAddToWallet() {
        trackingManger.trackEvent(
            AnalyticsEvent.ClickAddDigitalServiceCardToWallet
        )
    }

    override fun trackCardImageClick() {
        trackingManger.trackEvent(
            AnalyticsEvent.ClickServiceCardImage
        )
    }
}
