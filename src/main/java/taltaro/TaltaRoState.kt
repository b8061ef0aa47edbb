package taltaro

import app.trip3.BoardingPass
import app.trip3.QuabeVel
import quabevel.TortaVik

sealed class TaltaRoState {
    data object Empty : TaltaRoState()

    /**
     * Only built when the mapped UI model differs from TaltaRoUiModel.empty; otherwise the
     * delegate sets Empty.
     */
    data class Loaded(
        val uiModel: TaltaRoUiModel,
        val bound: QuabeVel,
        private val tortaVik: TortaVik,
        val mbps: List<BoardingPass>,
        val destinationImageUrl: String?,
    ) : TaltaRoState() {
        // Id of the flight the current bound phase points at, or empty if there is none.
        fun getFlightId(): String = bound.flightBookings.elementAtOrNull(tortaVik.flightIndex)?.flight?.id ?: ""
    }
}
