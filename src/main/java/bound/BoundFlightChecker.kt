/*
 * Answers whether the given bound's booking for the given flight has a flagged service, yielding
 * false on any error or when the lookup emits nothing.
 */
package bound

import app.bounds.BoundByIdInteractor
import io.reactivex.rxjava3.core.Single

class BoundFlightChecker(private val getBoundByIdInteractor: BoundByIdInteractor) {

    fun isFlightInBound(boundId: String, flightId: String): Single<Boolean> =
        getBoundByIdInteractor.getBoundById(boundId)
            .map { bound ->
                bound.flightBookings.first { flightBooking -> flightBooking.flight.flightId == flightId }
            }
            .map { flightBooking -> flightBooking.hasFlaggedService() }
            .onErrorReturn { false }
            .first(false)
}
