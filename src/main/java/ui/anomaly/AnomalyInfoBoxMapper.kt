/*
 * Chooses visibility for a flight event's status, time and scheduled-time fields.
 */
package ui.anomaly

import android.view.View

import flight.visibility.FlightEventVisibilityUiModel

class AnomalyInfoBoxMapper {
    fun createStyle(isCancelled: Boolean, showAnomalyInfoBox: Boolean): FlightEventVisibilityUiModel {
        // A shown anomaly box or a cancellation hides both status and time; scheduled time is
        // always hidden.
        val visibility = if (showAnomalyInfoBox || isCancelled) {
            View.GONE
        } else {
            View.VISIBLE
        }

        return FlightEventVisibilityUiModel(
            status = visibility,
            time = visibility,
            scheduledTime = View.GONE
        )
    }
}
