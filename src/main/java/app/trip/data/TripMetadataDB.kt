/*
 * Stored trip row of a PNR and status.
 */
package app.trip.data

import app.defaults.RuntimeConfig
import app.trip.TripStatus

data class TripMetadataDB(
    val pnr: String,
    val status: TripStatus
) {
    override fun toString() : String {
        // Only the PNR is masked outside debug mode; status is always printed.
        if (RuntimeConfig.debugEnabled)  {
            return "TripMetadataDB(pnr='$pnr', status=$status)"
        }
        return "TripMetadataDB(pnr='\u2588\u2588\u2588\u2588\u2588', status=${status})"
    }
}
