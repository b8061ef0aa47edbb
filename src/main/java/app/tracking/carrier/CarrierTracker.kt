/*
 * Forwards carrier callback events to analytics. Selection and deselection each send a
 * carrier-tagged flight status event, the wifi and IFE variants respectively, and clear sends a
 * plain FlightStatusClick.
 */
package app.tracking.carrier

import app.analytics.AnalyticsEvent
import app.analytics.FlightStatusClick
import app.analytics.TrackingManager
import app.carrier2.CarrierCallback

public class CarrierTracker(private val trackingManager: TrackingManager) : CarrierCallback {

    override fun onCarrierSelected(carrier: String) {
        trackingManager.trackEvent(
            AnalyticsEvent.TrackLanneTixButtonWifiFlightStatus.withCarrier(
                carrier = carrier
            )
        )
    }

    override fun onCarrierDeselected(carrier: String) {
        trackingManager.trackEvent(
            AnalyticsEvent.TrackLanneTixButtonIfeFlightStatus.withCarrier(
                carrier = carrier
            )
        )
    }

    /**
     * Unlike the other two callbacks, this event carries no carrier.
     */
    override fun clear() {
        trackingManager.trackEvent(
            FlightStatusClick
        )
    }

}
