/*
 * Picks the status message and type to show for a flight, for both its main and alternate status.
 * A flag on the feature config, then the flight's own override, decide whether the override is
 * consulted; when it is, each of its two fields falls back separately to the status info.
 */
package app.flightstatus

import app.config5.FeatureConfig
import app.flightstatus3.FlightStatus
import app.flightstatus3.StatusMessage
import app.flightstatus3.StatusType
import app.trip3.Flight

class FlightStatusResolver(
    private val featureConfig: FeatureConfig
) {
    // The flight's own status override is always preferred while the feature flag is on.
    private fun shouldUseFallback(flight: Flight): Boolean {
        if (featureConfig.isFlightStatusOverrideEnabled()) {
            return false
        }
        // With the flag off, the override itself decides whether it is skipped.
        return flight.statusOverride().isFallbackPreferred()
    }

    /**
     * A missing status yields an empty string here, and the type getters likewise yield NONE.
     */
    private fun getFallbackMessage(flight: Flight): String {
        val fallback: FlightStatus? = flight.statusInfo().flightStatus()
        return fallback?.message ?: ""
    }

    private fun getFallbackType(flight: Flight): StatusType {
        val fallback: FlightStatus? = flight.statusInfo().flightStatus()
        return fallback?.statusType ?: StatusType.NONE
    }

    private fun getAlternateMessage(flight: Flight): String {
        val alternate: FlightStatus? = flight.alternateStatusInfo().flightStatus()
        return alternate?.message ?: ""
    }

    private fun getAlternateType(flight: Flight): StatusType {
        val alternate: FlightStatus? = flight.alternateStatusInfo().flightStatus()
        return alternate?.statusType ?: StatusType.NONE
    }

    fun resolveStatus(flight: Flight): StatusMessage {
        return if (shouldUseFallback(flight)) {
            StatusMessage(getFallbackMessage(flight), getFallbackType(flight))
        } else {
            // Message and type fall back independently, so an override with only a message keeps
            // the status info's type.
            StatusMessage(
                flight.statusOverride().message() ?: getFallbackMessage(flight),
                flight.statusOverride().statusType() ?: getFallbackType(flight)
            )
        }
    }

    fun resolveAlternateStatus(flight: Flight): StatusMessage {
        return if (shouldUseFallback(flight)) {
            StatusMessage(getAlternateMessage(flight), getAlternateType(flight))
        } else {
            // The same override fields apply here as in resolveStatus; only the fallback source
            // differs.
            StatusMessage(
                flight.statusOverride().message() ?: getAlternateMessage(flight),
                flight.statusOverride().statusType() ?: getAlternateType(flight)
            )
        }
    }
}
