package booking

import app.bounds.BoundsByPnrInteractor
import app.trip3.FlightBooking
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/**
 * Fetch and provide pnr bookings
 *
 */
class PnrBookingsFetcher @Inject constructor(private val getBoundByPnrInteractor: BoundsByPnrInteractor) {

    /**
     * fetch and provide pnr bookings
     *
     */
    fun fetchBookingsByPnr(pnr: String): Flowable<List<FlightBooking>> =
        getBoundByPnrInteractor.getBoundsByPnr(pnr).map(PnrBoundsMapper)
}
