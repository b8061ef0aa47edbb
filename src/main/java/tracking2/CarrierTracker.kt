/*
 * Implements CarrierCallback by turning each carrier callback into an analytics event tagged with
 * the carrier string and handing it to the tracker.
 */
package tracking2

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsTracker
import app.carrier.CarrierCallback

class CarrierTracker(
    private val trackingManager: AnalyticsTracker
) : CarrierCallback {

    override fun onCarrierSelected(carrier: String) {
        trackingManager.trackEvent(AnalyticsEvent.TrackLanneTixButtonWifiFlightDetails.withCarrier(carrier))
    }

    /**
     * Reset sends a different event constant from selection, so the two actions can be told apart
     * in analytics.
     */
    override fun onCarrierReset(carrier: String) {
        trackingManager.trackEvent(AnalyticsEvent.TrackLanneTixButtonIfeFlightDetails.withCarrier(carrier))
    }
}
