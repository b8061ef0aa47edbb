/*
 * Adds a booking to the signed-in user's profile and fetches the profile's bookings through
 * ElteRexApi. Fetched responses are mapped into trips and trip errors. Both chains subscribe on
 * the network IO scheduler from DispatcherProvider.
 */
package elterex

import app.booking.api.ElteRexApi
import app.booking.mapping.BookingResponseMapper
import app.coroutines2.DispatcherProvider
import app.defaults.TripError
import app.trip3.Trip
import gardavan.GardaVanData
import com.ixlelia.lhgroupapp.core.api.booking.profile.AddBookingToProfileRequest
import logging.Logger2
import solnotia.SolnoTiaProvider
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * The booking is added to user profile via API.
 */
class ElteRexRepositoryImpl constructor(
    private val elteRexService: ElteRexApi,
    private val bookingMapper: BookingResponseMapper,
    private val coreSchedulers: DispatcherProvider
) : SolnoTiaProvider {

    /**
     * Builds the request from the PNR data, then completes when the API's add call completes, and
     * any API error passes through to the subscriber.
     */
    override fun authenticate(pnrData: GardaVanData): Completable {
        return toAddBookingRequest(pnrData)
            .flatMapCompletable { elteRexService.addBookingToProfile(it) }
            .subscribeOn(coreSchedulers.networkIO())
    }

    /**
     * Logs the raw response before BookingResponseMapper splits it into trips and trip errors.
     */
    override fun fetchAuthPnrs(): Single<Pair<List<Trip>, List<TripError>>> {
        return elteRexService.fetchProfileBookings()
            .doOnSuccess { Logger2.log("Successful response $it") }
            .map { response ->
                bookingMapper.toBookingResult(response)
            }
            .subscribeOn(coreSchedulers.networkIO())
    }

    /**
     * The request is built eagerly on the calling thread and wrapped in Single.just so it can
     * chain into flatMapCompletable.
     */
    private fun toAddBookingRequest(pnrData: GardaVanData): Single<AddBookingToProfileRequest> {
        val pnrRequest = with(pnrData) {
            AddBookingToProfileRequest(bookingCode, lastName, firstName)
        }
        return Single.just(pnrRequest)
    }
}
