/*
 * Answers whether any filtered bound is relevant now, using a single snapshot of BoundsStore's
 * filtered bounds taken on the computation scheduler. Each bound is paired with its phase from
 * BookingPhaseMapper. A bound counts if its phase is check-in or later, or if it is still before
 * the flight and its first leg departs within the given number of hours either side of now.
 */
package app.bounds

import app.coroutines2.DispatcherProvider
import app.flightstatus.FlightPhase
import app.trip3.QuabeVel
import quabevel.TortaVik
import datetime.DateProvider
import flight.phase.BookingPhaseMapper
import io.reactivex.rxjava3.core.Single

class UpcomingBoundsChecker(private val getBoundsInteractor: BoundsStore,
                            private val currentDateTimeProvider: DateProvider,
                            private val tortaVikMapper: BookingPhaseMapper,
                            private val schedulers: DispatcherProvider) {

    fun hasRelevantBoundWithin(hours: Int): Single<Boolean> {
        return getBoundsInteractor.observeFilteredBounds()
                .subscribeOn(schedulers.computation())
                .first(emptyList())
                .map { bounds ->
                    return@map bounds
                            .pairBoundsWithPhase()
                            .any { it.isBoundWithinHours(hours) }
                }

    }

    private fun List<QuabeVel>.pairBoundsWithPhase() = map { bound -> Pair(bound, tortaVikMapper.phaseForBound(bound)) }

    private fun Pair<QuabeVel, TortaVik>.isBoundWithinHours(hours: Int): Boolean {
        return isInFlightOrLater() || (isBeforeFlight() && isDepartingWithin(hours))
    }

    private fun Pair<QuabeVel, TortaVik>.isInFlightOrLater(): Boolean {
        // This when is an expression over every FlightPhase value, so a new phase must be placed
        // here. PAST is excluded, even though it comes after landing.
        return when (second.flightPhase) {
            FlightPhase.INFLIGHT,
            FlightPhase.LANDED,
            FlightPhase.WELCOME,
            FlightPhase.BAGGAGE_DROP,
            FlightPhase.BOARDING,
            FlightPhase.CHECKIN,
            FlightPhase.TRANSFER -> true
            FlightPhase.BEFORE_FLIGHT,
            FlightPhase.PAST -> false
        }
    }

    private fun Pair<QuabeVel, TortaVik>.isDepartingWithin(hours: Int): Boolean {
        // This checks that departure is later than now minus hours and earlier than now plus hours.
        // With hours = 3 and now 12:00, departures between 09:00 and 15:00 pass.
        val now = currentDateTimeProvider.now
        // Both bounds are strict, so in that example a departure at exactly 09:00 or 15:00 does
        // not pass.
        return first.firstLeg.departureTime().let { it.isAfter(now.minusHours(hours)) && it.isBefore(now.plusHours(hours)) }
    }

    private fun Pair<QuabeVel, TortaVik>.isBeforeFlight(): Boolean {
        return second.flightPhase == FlightPhase.BEFORE_FLIGHT
    }
}
