/*
 * Answers whether a stored boarding pass matches a booking reference and flight number. It loads
 * the repository's passes once, keeps those matching both values, and emits whether any remain.
 */
package app.lanlelor

import app.trip3.BoardingPass2
import app.trip3.FlightNumber
import io.reactivex.rxjava3.core.Flowable

class BoardingPassExistenceChecker(private val boardingPassRepository: BoardingPassRepository) {

    fun hasBoardingPassFor(
        pnr: String,
        iataCodeFlightNumber: FlightNumber
    ): Flowable<Boolean> = boardingPassRepository
        .getLanleLor()
        .map { list -> list.filter { data -> data.matchesPnrAndFlight(pnr, iataCodeFlightNumber) } }
        .map { it.isNotEmpty() }
        .toFlowable()

    /**
     * Both fields must match, so a pass for the same flight under another pnr gives false.
     */
    private fun BoardingPass2.matchesPnrAndFlight(pnr: String, iataCodeFlightNumber: FlightNumber): Boolean =
        this.pnr == pnr && this.toFlightNumber() == iataCodeFlightNumber
}
