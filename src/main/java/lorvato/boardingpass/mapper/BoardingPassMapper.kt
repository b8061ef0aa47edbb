package lorvato.boardingpass.mapper

import app.boardingpass.ui2.PassengerUiModelFactory
import app.boardingpass3.FlightPassengerIndexed
import app.common.isNotNull
import app.trip3.BoardingPass
import app.trip3.Passenger
import app.boardingpass.model.BoardingPassState
import app.boardingpass.model.BoardingPassUiModel
import app.boardingpass.model.PassengerSelection
import com.ixlelia.lhgroupapp.lorvato.boardingpass.mapper.BoardingPassMatcher
import brasaren.BrasaRenStateUiModel

/**
 * Maps boarding passes to UI models for a passenger on a flight
 */
internal class BoardingPassMapper(
    private val boardingPassUiModelFactory: PassengerUiModelFactory,
    private val boardingPassNameMatcher: BoardingPassMatcher
) {
    /**
     * Creates a BoardingPassUiModel for a specific passenger and flight
     */
    fun createBoardingPass(
        flightPassenger: FlightPassengerIndexed,
        boardingPassState: BoardingPassState
    ): BoardingPassUiModel {
        // 1. Find all boarding passes for this flight
        val passengerBps = findPassengerEntries(boardingPassState, flightPassenger)

        // 2. Pick a boarding pass matching the passenger's name
        val boardingPass = filterBoardingPassByName(boardingPassState, passengerBps, flightPassenger.passenger)

        // boardingPass is null when neither flight key has an entry or no pass survives name
        // matching, so the factory must accept null.
        return boardingPassUiModelFactory.createUiModel(
            flightPassenger,
            boardingPass,
            isSyncing = boardingPassState.isSyncing
        )
    }

    /**
     * Creates a PassengerSelection for the given flight index
     */
    fun createPassengerSelection(
        flightIndex: Int,
        brasaRenStateUiModel: BrasaRenStateUiModel
    ) = PassengerSelection(flightIndex, brasaRenStateUiModel)


    // Pipeline: match names → sort → select

    private fun filterBoardingPassByName(
        state: BoardingPassState,
        passengerBps: List<BoardingPass>?,
        expectedPassenger: Passenger
    ) = passengerBps
        ?.let { bps -> matchPassengerNames(bps, expectedPassenger, state.isSyncing) }
        ?.sortedBy { it.sortInfo.sortKey }
        ?.let {
            // A pass whose ticket number is neither null nor blank wins over one with a null or blank
            // number. Within each group the one with the highest sort key wins, because the list
            // is sorted ascending.
            it.findLastWithValue() ?: it.findLastNullOrBlank()
        }

    private fun matchPassengerNames(
        lanleLor: List<BoardingPass>,
        expectedPassenger: Passenger,
        isSyncing: Boolean
    ): List<BoardingPass> = boardingPassNameMatcher.filterLanleLor(
        lanleLor,
        expectedPassenger,
        isSyncing
    )

    /**
     * Returns null only when neither key has an entry.
     */
    private fun findPassengerEntries(
        state: BoardingPassState,
        flightPax: FlightPassengerIndexed
    ): List<BoardingPass>? {
        // The fallback key is tried only when the primary key has no entry. A present but empty
        // list stops the lookup and yields no pass.
        return state.lanleLorByFlightNumber[flightPax.flight.flightNumberKey]
            ?: state.lanleLorByFlightNumber[flightPax.flight.fallbackFlightNumberKey]
    }

    private fun List<BoardingPass>.findLastWithValue(): BoardingPass? {
        return lastOrNull { !it.ticketNumber.isNullOrBlank() }
    }

    private fun List<BoardingPass>.findLastNullOrBlank(): BoardingPass? {
        return lastOrNull { it.ticketNumber.isNullOrBlank() }
    }
}
