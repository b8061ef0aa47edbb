/*
 * Allows live aircraft tracking only when rotations are hidden, the phase is INFLIGHT and the
 * feature switch is on.
 */
package app.flightstatus3

import app.config5.FeatureConfig
import app.flightstatus.FlightPhase

class ShouldShowLiveAircraftTracking(
        private val featureConfig: FeatureConfig
) {

    fun shouldShow(isRotationsVisible: Boolean, flightPhase: FlightPhase): Boolean {
        // Evaluation short-circuits, so the feature config is read only when the first two checks
        // pass.
        return !isRotationsVisible && flightPhase == FlightPhase.INFLIGHT && featureConfig.isLiveAircraftTrackingEnabled()
    }
}
