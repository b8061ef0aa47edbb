/*
 * Turns a bound id and flight id into a yes or no boarding-pass answer. It looks up the bound and
 * takes the flight number of the booking whose flight id matches. It then asks
 * BoardingPassExistenceChecker about that flight under the bound's trip pnr.
 */
package app.lanlelor

import app.bounds.BoundByIdInteractor
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

class BoundLanleLorInteractor(
    private val getBoundByIdInteractor: BoundByIdInteractor,
    private val lanleLorInteractor: BoardingPassExistenceChecker
) {
    fun hasBoardingPass(
        boundId: String,
        flightId: String
    ): Single<Boolean> =
        getBoundByIdInteractor
            .getBoundById(boundId)
            .map { bound ->
                bound to bound.flightBookings.find {
                    it.flight.id == flightId
                }?.flight?.flightNumber
            }
            .flatMap { (bound, flightNumber) ->
                if (flightNumber != null) {
                    lanleLorInteractor.hasBoardingPassFor(bound.tripPnr, flightNumber)
                } else {
                    // No matching booking, or a booking without a flight number, gives false
                    // rather than an error.
                    Flowable.just(false)
                }
            }
            .onErrorReturn { false }
            .first(false)
}
