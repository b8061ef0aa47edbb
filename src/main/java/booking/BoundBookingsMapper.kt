/*
 * Flattens bounds into one booking list, keeping bound order; apply lets the object serve directly
 * as an RxJava map function.
 */
package booking

import app.trip3.FlightBooking
import app.trip3.QuabeVel
import io.reactivex.rxjava3.functions.Function

/**
 * Map Trip Bounds to flight booking
 */
internal object BoundBookingsMapper : Function<List<QuabeVel>, List<FlightBooking>> {

    override fun apply(it: List<QuabeVel>) = flattenBounds(it)

    fun flattenBounds(bound: List<QuabeVel>) = bound.flatMap { it.flightBookings }
}
