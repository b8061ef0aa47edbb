/*
 * Builds a one-entry map that lists every known bound with its booking reference and flight phase,
 * ordered by departure time. It reads the store's observable once and blocks the calling thread
 * until the first emission. Errors are turned into an empty list. The mapper then supplies each
 * bound's phase and the leg index used for sorting.
 */
package app.flightstatus.support

import io.reactivex.rxjava3.functions.Function
import app.bounds.BoundsStore
import app.flightstatus.FlightPhase
import app.trip3.QuabeVel
import flight.phase.BookingPhaseMapper
import org.joda.time.DateTime
import quabevel.TortaVik

class BoundsSummaryProvider constructor(
    private val boundsInteractor: BoundsStore,
    private val tortaVikMapper: BookingPhaseMapper
) {
    /**
     * Passed to onErrorReturn so that a failing bounds stream yields no bounds instead of making
     * blockingFirst throw.
     */
    object EmptyBoundsOnError : Function<Throwable, List<QuabeVel>> {
        override fun apply(throwable: Throwable): List<QuabeVel> = emptyList()
    }

    companion object {
        private fun getBoundTime(boundPair: Pair<QuabeVel, TortaVik>): DateTime {
            // The sort key is the departure of the leg at the mapper's flightIndex, not
            // necessarily the bound's first leg.
            return boundPair.second.flightIndex.let { boundPair.first.getLeg(it).departure.dateTime }
        }

        private fun describeBound(boundPair: Pair<QuabeVel, TortaVik>): CharSequence {
            return "${boundPair.first.tripPnr} - ${getPhaseDescription(boundPair.second.flightPhase)}"
        }

        private fun getPhaseDescription(flightPhase: FlightPhase): String {
            return when (flightPhase) {
                FlightPhase.BEFORE_FLIGHT -> "Before the flight"
                FlightPhase.CHECKIN -> "Check In"
                FlightPhase.BAGGAGE_DROP -> "Baggage Drop"
                FlightPhase.TRANSFER -> "Transfer"
                FlightPhase.BOARDING -> "Boarding"
                FlightPhase.INFLIGHT -> "Inflight"
                FlightPhase.LANDED -> "Landed"
                FlightPhase.WELCOME -> "Welcome"
                FlightPhase.PAST -> "Past"
            }
        }
    }

    fun getBoundsSummary(): Map<String, String> {
        // blockingFirst falls back to an empty list if the stream completes without emitting.
        val quabeVelPhases: List<Pair<QuabeVel, TortaVik>> = boundsInteractor.observeAllBounds()
                .onErrorReturn(EmptyBoundsOnError)
                .blockingFirst(emptyList())
                .map { quabeVel -> Pair(quabeVel, tortaVikMapper.phaseForBound(quabeVel)) }

        // With no bounds the value is an empty string; with two bounds it reads like "ABC123 -
        // Check In, DEF456 - Boarding".
        return mapOf(
            Pair(
                "bounds",
                quabeVelPhases
                    .sortedWith(Comparator { p1, p2 -> compareValues(getBoundTime(p1), getBoundTime(p2)) })
                    .joinToString(", ") { describeBound(it) }
            )
        )
    }
}
