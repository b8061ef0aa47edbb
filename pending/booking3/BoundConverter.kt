package booking3

import app.valrerex.SeatChangeParams
import app.trip3.QuabeVel
import cx.c

class BoundConverter {
    /**
     * Null when there are no bookings or the first booking has no first passenger. Names come from
     * the first booking, flight ids from all of them.
     */
    fun convert(bound: QuabeVel) = bound.flightBookings.firstOrNull()?.firstPassenger?.let {
        SeatChangeParams(
            bound.tripPnr,
            it.firstName,
            it.lastName,
            bound.flightBookings.map { it.amadeusFlightId }.c()
        )
    }
}
