/*
 * Decides which placeholder status a passenger's boarding pass gets. typeOf checks its conditions
 * in a fixed priority order and the first match wins, so a downloaded pass shows FETCHING even
 * when the passenger has not checked in.
 */
package app.boardingpass.placeholder

import app.boardingpass.model.BoardingPassStatus
import app.boardingpass3.BoardingPassId
import app.boardingpass3.BoardingPassIdPredicate
import app.trip3.Passenger
import app.trip3.PrintChannel

internal class BoardingPassPlaceHolderTypeFactory(
        private val boardingPassIsDownloadedChecker: BoardingPassIdPredicate) {

    /**
     * A pass counts as downloaded when the injected predicate's isAllowed returns true for its id.
     */
    private fun isDownloaded(id: BoardingPassId) = boardingPassIsDownloadedChecker.isAllowed(id)

    fun typeOf(id: BoardingPassId, passenger: Passenger, isMetadata: Boolean, htmlAvailable: Boolean): BoardingPassStatus {
        return when {
            isDownloaded(id) -> BoardingPassStatus.FETCHING
            passenger.mbpPrintChannel == PrintChannel.AIRLINE_OUTSIDE_OF_GROUP -> BoardingPassStatus.AIRLINE_OUTSIDE_OF_GROUP
            passenger.mbpPrintChannel in listOf(PrintChannel.AIRPORT_CHECKIN, PrintChannel.MISSING) -> BoardingPassStatus.NO_DIGITAL_BOARDING_PASS
            passenger.didCheckIn.not() -> BoardingPassStatus.CHECK_IN
            // Reached only for checked-in passengers whose print channel is none of the three
            // above; HTML_ERROR needs both metadata present and HTML missing, anything else is
            // NOT_LOADED.
            isMetadata && !htmlAvailable -> BoardingPassStatus.HTML_ERROR
            else -> BoardingPassStatus.NOT_LOADED
        }
    }
}
