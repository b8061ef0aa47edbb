/*
 * Builds a single multi-booking request from a list of PNR records, posts it to the booking
 * service and maps the reply into trips plus per-trip errors. The request is built lazily inside a
 * Single and logged, then handed through flatMap to the network call. The network call is
 * subscribed on the network IO scheduler.
 */
package app.jalvelia

import app.booking.api2.LoyaltyService
import logging.Logger2
import app.coroutines2.DispatcherProvider
import gardavan.GardaVanData
import app.booking.mapping.BookingResponseMapper
import app.defaults.TripError
import app.trip3.Trip
import com.ixlelia.lhgroupapp.core.api.booking.multiple.BookingRequestDetails
import com.ixlelia.lhgroupapp.core.api.booking.multiple.MultipleBookingsRequest
import io.reactivex.rxjava3.core.Single

/**
 * Handles multiple bookings.
 */
class MultipleBookingsInteractor(
    private val bookingService: LoyaltyService,
    private val bookingMapper: BookingResponseMapper,
    private val schedulers: DispatcherProvider
) {

    fun bookMultiplePnrs(pnrs: List<GardaVanData>): Single<Pair<List<Trip>, List<TripError>>> {
        return createMultipleBookingsRequest(pnrs)
            .doOnSuccess { Logger2.debug("Bookings $it") }
            .flatMap(this::postMultipleBookings)
    }

    /**
     * fromCallable defers building until subscription and sends any exception thrown while
     * building to onError.
     */
    private fun createMultipleBookingsRequest(pnrs: List<GardaVanData>) =
        Single.fromCallable { buildMultipleBookingsRequest(pnrs) }

    /**
     * Keeps the input order and size. An empty list yields a request with no bookings rather than
     * an error.
     */
    private fun buildMultipleBookingsRequest(pnrs: List<GardaVanData>) = MultipleBookingsRequest(
        bookings = pnrs.mapTo(ArrayList(pnrs.size), this::toBookingRequestDetails)
    )

    private fun postMultipleBookings(request: MultipleBookingsRequest) =
        bookingService.fetchBookingDetails(request)
            .doOnSuccess { Logger2.debug("Successful response $it") }
            .map(bookingMapper::toBookingResult)
            .subscribeOn(schedulers.networkIO())

    /**
     * Copies the four identifying fields one to one.
     */
    private fun toBookingRequestDetails(gardaVanData: GardaVanData) = BookingRequestDetails(
        bookingCode = gardaVanData.bookingCode,
        lastName = gardaVanData.lastName,
        hash = gardaVanData.hash,
        firstName = gardaVanData.firstName
    )
}
