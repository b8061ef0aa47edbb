/*
 * Finds the upcoming bound a boarding pass belongs to. findBoundFor takes the first bound list
 * TripStore emits for the pass's trip PNR. It keeps the bounds BoundFilter.filterUpcomingBounds
 * returns, then picks the first one holding a booking whose flight key equals the pass's
 * passengerKey.
 */
package app.boardingpass3

import app.bounds.BoundFilter
import app.trip3.BoardingPass2
import app.trip3.FlightBooking
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.functions.Function
import repository.TripStore

class BoundMatcher(
    private val boundRepository: TripStore,
    private val boundsFilter: BoundFilter
) {

    fun findBoundFor(boardingPass: BoardingPass2): Maybe<QuabeVel> {
        return boundRepository
            .boundsFor(boardingPass.tripPnr)
            .firstOrError()
            .map(BoundsFilterMapper(boundsFilter))
            .flatMapMaybe { bounds ->
                findFirstMatchingBound(bounds, boardingPass)
            }
    }

    private fun findFirstMatchingBound(bounds: List<QuabeVel>, boardingPass: BoardingPass2): Maybe<QuabeVel> {
        // A null from firstOrNull makes the Maybe complete empty rather than fail.
        return Maybe
            .fromCallable { bounds.firstOrNull { bound -> bound.flightBookings.hasPassengerFor(boardingPass) } }
    }

    private fun List<FlightBooking>.hasPassengerFor(boardingPass: BoardingPass2): Boolean {
        return any { it.flight.flightKey == boardingPass.passengerKey }
    }

    private class BoundsFilterMapper(
        private val boundsFilter: BoundFilter
    ) : Function<List<QuabeVel>, List<QuabeVel>> {

        override fun apply(t: List<QuabeVel>): List<QuabeVel> {
            return boundsFilter.filterUpcomingBounds(t)
        }
    }
}
