package booking

import app.bounds.BoundsStore
import app.trip3.FlightBooking
import io.reactivex.rxjava3.core.Flowable
import javax.inject.Inject

/**
 * Fetch and provide the bookings of all bounds
 *
 */
internal class BoundBookingsFetcher @Inject constructor(private val getBoundsInteractor: BoundsStore) {
    /**
     * fetch and provide the bookings of all bounds
     *
     */
    fun fetchBookings(): Flowable<List<FlightBooking>> = getBoundsInteractor.observeAllBounds().map(BoundBookingsMapper)
}
