/*
 * Decides whether fast lane may be shown: only when the feature is enabled, the flight index is 0,
 * the phase is before boarding and a fast lane exists.
 */
package fastlane3

import app.common.isNotNull
import app.config5.FeatureConfig
import app.flightstatus.FlightPhase
import fastlane.FastLane
import quabevel.TortaVik

class FastLaneEligibilityChecker(private val featureConfig: FeatureConfig) {
    fun isEligible(fastLane: FastLane?, phase: TortaVik): Boolean {
        return featureConfig.isFastLaneEnabled &&
                phase.flightIndex == 0 &&
                phase.flightPhase.isBefore(FlightPhase.BOARDING) &&
                fastLane.isNotNull()
    }
}
