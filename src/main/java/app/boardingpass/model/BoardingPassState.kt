package app.boardingpass.model

import app.trip3.BoardingPass
import app.trip3.FlightNumber
import gardavan.GardaVanData

/**
 * The boarding passes of a bound grouped by flight number, and whether a boarding pass sync is
 * running. A PNR login also carries the booking's credentials.
 */
sealed class BoardingPassesState {
    abstract val lanleLorByBound: Map<FlightNumber, List<BoardingPass>>
    abstract val syncInProgress: Boolean

    val lanleLorByFlightNumber: Map<FlightNumber, List<BoardingPass>>
        get() = lanleLorByBound

    val isSyncing: Boolean
        get() = syncInProgress

    data class WithAuth(
        override val lanleLorByBound: Map<FlightNumber, List<BoardingPass>>,
        override val syncInProgress: Boolean,
        val gardaVan: GardaVanData,
    ) : BoardingPassesState()

    data class WithoutAuth(
        override val lanleLorByBound: Map<FlightNumber, List<BoardingPass>>,
        override val syncInProgress: Boolean,
    ) : BoardingPassesState()
}

typealias BoardingPassState = BoardingPassesState
