/*
 * Counts the checked-in passengers of a bound. The bound stream from BoundByIdInteractor is
 * flattened across its flight bookings and reduced to a list size. It is then collapsed to a
 * Single holding the first count, so the caller gets one number per request.
 */
package app.passenger

import app.bounds.BoundByIdInteractor
import app.trip3.Passenger
import app.trip3.QuabeVel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class BoundPassengerCounter(
        private val getBoundByIdInteractor: BoundByIdInteractor
) {
    /**
     * Any upstream error becomes a count of 0, so errors from the bound stream do not fail the
     * resulting Single.
     */
    private object ZeroOnError : Function<Throwable, Int> {
        override fun apply(t: Throwable) = 0
    }

    /**
     * Keeps only passengers whose didCheckIn is true, across every flight booking; e.g. bookings
     * with 2 and 1 checked-in passengers give a list of 3.
     */
    private object PassengerFlattener : Function<QuabeVel, MutableList<Passenger>> {
        override fun apply(it: QuabeVel) = it.flightBookings.flatMap { flightBooking ->
            flightBooking.passengers.filter(Passenger::didCheckIn)
        }.toMutableList()
    }

    private object ListSizer : Function<MutableList<Passenger>, Int> {
        override fun apply(t: MutableList<Passenger>) = t.size
    }

    /**
     * first(0) takes only the first emitted count and yields 0 if the stream completes without
     * emitting.
     */
    fun countBoundPassengers(boundId: String): Single<Int> =
            getBoundByIdInteractor.getBoundById(boundId)
                    .map(PassengerFlattener)
                    .map(ListSizer)
                    .onErrorReturn(ZeroOnError)
                    .first(0)
}
