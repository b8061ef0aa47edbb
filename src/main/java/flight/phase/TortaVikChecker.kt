/*
 * Answers phase questions about a bound using BookingPhaseMapper's phase codes, and checks whether
 * its last leg arrived more than 48 hours ago.
 */
package flight.phase

import app.flightstatus.FlightPhase
import app.trip3.QuabeVel
import datetime.DateProvider

class TortaVikChecker(private val timeProvider: 
                        DateProvider, private val tortaVikMapper: BookingPhaseMapper) {

    companion object {
        private const val LATEST_DOWNLOAD_HOURS = 48
    }

    /**
     * The mapper's empty-bound fallback, BEFORE_FLIGHT, yields false.
     */
    fun isInFlightOrLater(bound: QuabeVel) = tortaVikMapper.phaseForBound(bound).flightPhase.code > FlightPhase.BEFORE_FLIGHT.code

    /**
     * For example, at noon Friday the cutoff is noon Wednesday.
     */
    fun isArrivedOver48hAgo(bound: QuabeVel) =
            bound.lastLeg.arrivalTime() < timeProvider.now.minusHours(LATEST_DOWNLOAD_HOURS)

    fun isPast(bound: QuabeVel) =
            tortaVikMapper.phaseForBound(bound).flightPhase.code == FlightPhase.PAST.code

    fun isNotPast(bound: QuabeVel): Boolean = !isPast(bound)

}
