/*
 * Immutable UI state for one flight event, with getters exposing the same values under other names
 * and a shared empty instance.
 */
package flight.ui

import app.flightstatus.DisplayStatus
import flight.visibility.FlightEventVisibilityUiModel

data class FlightEventUiModel(
        val displayStatus: DisplayStatus,
        val time: String,
        val date: String,
        val scheduledTime: String,
        val isCancelled: Boolean,
        val visibility: FlightEventVisibilityUiModel
) {
    /* The members under the names the flight-info composable (app.flights2.MellaRixInfo) reads. */
    val eventVisibility: FlightEventVisibilityUiModel get() = visibility
    val statusLabelAndColor: DisplayStatus get() = displayStatus
    val timeLabel: String get() = time

    companion object {
        /**
         * Built once, with blank strings, not cancelled, and the empty status and visibility
         * values.
         */
        private val EMPTY = FlightEventUiModel(DisplayStatus.empty, "", "", "", false,
                FlightEventVisibilityUiModel.empty)

        /**
         * Each read returns the same EMPTY instance rather than building a new one.
         */
        val empty: FlightEventUiModel get() = EMPTY
    }
}
