/*
 * Checks the passengers held in a temporary selection against a list of boarding passes, sends one
 * missing-pass tracking event per passenger without a match, and then confirms the selection.
 */
package app.boardingpass2

import app.analytics.AnalyticsListener
import app.analytics.TrackingEvent
import app.passenger.PassengerNameMatcher
import app.passenger.PassengerSelectionView
import app.trip3.BoardingPass2
import app.trip3.PassengerWithDocumentIssued

/**
 * Verifies that every temporarily stored passenger has a boarding pass
 * and tracks the missing ones
 */
class BoardingPassVerifier(
    private val passengersWithDocumentsIssuedTemporaryStorage: PassengerSelectionView,
    private val nameMatcher: PassengerNameMatcher,
    private val technicalTracker: AnalyticsListener,
) {
    private fun hasMatchingBoardingPass(lanleLor: List<BoardingPass2>, passenger: PassengerWithDocumentIssued): Boolean {
        // A pass matches when the name matcher accepts it for the passenger and its PNR equals the
        // passenger's PNR; an empty list matches nobody.
        return lanleLor.any { boardingPass ->
            nameMatcher.matchesPassenger(boardingPass, passenger) && boardingPass.pnr == passenger.pnr
        }
    }

    private fun reportMissingBoardingPass() {
        technicalTracker.onEvent(TrackingEvent.MissingHtmlOrCkiEvent.MissingMbp)
    }

    private fun clearTemporaryStorage() {
        passengersWithDocumentsIssuedTemporaryStorage.confirm()
    }

    fun verifyLanleLor(lanleLor: List<BoardingPass2>) {
        passengersWithDocumentsIssuedTemporaryStorage.getPassengers().forEach { passenger ->
            if (!hasMatchingBoardingPass(lanleLor, passenger)) {
                reportMissingBoardingPass()
            }
        }

        // Confirm runs once after every passenger is checked, also when none are stored or all of
        // them match.
        clearTemporaryStorage()
    }
}
