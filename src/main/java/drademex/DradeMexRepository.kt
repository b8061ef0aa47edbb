/*
 * Turns booking parameters into a deeplink request, sends it through the service on the network IO
 * scheduler, and sorts the returned url into a DeeplinkTarget. Urls passed directly to
 * deeplinkTarget go through the same sorting, so both paths follow one rule set.
 */
package drademex

import io.reactivex.rxjava3.core.Single
import app.coroutines2.DispatcherProvider
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexFlightRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexRequest
import com.ixlelia.lhgroupapp.core.api.booking.deeplink.DradeMexResponse
import deeplink3.BookingParameters
import deeplink3.DeeplinkTarget
import repository.WebViewBookingApi
import app.booking3.DradeMexService as ProfileService
import url.check.UrlPredicate

class DradeMexRepository(
    private val dradeMexService: ProfileService,
    private val urlValidator: UrlPredicate,
    private val coreSchedulers: DispatcherProvider
) : WebViewBookingApi {

    /**
     * Maps each flight to one request, keeping their order. An empty flights list gives an empty
     * request list.
     */
    private fun toFlightRequests(
        bookingParameters: BookingParameters
    ) = bookingParameters.flights.map { flight ->
        DradeMexFlightRequest(
            origin = flight.origin,
            destination = flight.destination,
            departureDate = flight.date
        )
    }

    private fun toDeeplinkRequest(
        bookingParameters: BookingParameters
    ) = DradeMexRequest(
        country = bookingParameters.country,
        language = bookingParameters.language,
        flights = toFlightRequests(bookingParameters),
        adults = bookingParameters.adults,
        children = bookingParameters.children,
        infants = bookingParameters.infants,
        travelClass = bookingParameters.travelClass,
        tripType = bookingParameters.tripType,
        bookingProvider = bookingParameters.bookingProvider
    )

    private fun isUrlValid(response: DradeMexResponse) = urlValidator.isTrusted(response.url)

    /**
     * The cases are checked in order. A blank url returns Empty before the trust check runs, and
     * an untrusted url returns Unavailable. Only a trusted url reaches the link cases. For
     * example, an untrusted url with openInternal true still gives Unavailable.
     */
    private fun toBookingResult(response: DradeMexResponse): DeeplinkTarget = when {
        response.url.isBlank() -> DeeplinkTarget.Empty
        !isUrlValid(response) -> DeeplinkTarget.Unavailable
        !response.openInternal -> DeeplinkTarget.Link.External(response.url)
        // A post body is considered only when openInternal is true. Its text becomes bytes through
        // toByteArray, which uses UTF-8 by default.
        response.postBody != null -> DeeplinkTarget.Link.Post(response.url, response.postBody.toByteArray())
        else -> DeeplinkTarget.Link.Get(response.url)
    }

    /**
     * subscribeOn moves the service call onto networkIO. The mapping then runs on the thread that
     * emits the response.
     */
    override fun bookingTarget(
        bookingParameters: BookingParameters
    ): Single<DeeplinkTarget> = dradeMexService.dradeMex(toDeeplinkRequest(bookingParameters))
        .subscribeOn(coreSchedulers.networkIO())
        .map(this::toBookingResult)

    /**
     * Wraps the arguments in a DradeMexResponse and sorts them lazily, on subscription. The
     * service is not contacted.
     */
    override fun deeplinkTarget(
        url: String, openInternal: Boolean, postBody: String?
    ): Single<DeeplinkTarget> = Single.fromCallable { toBookingResult(DradeMexResponse(url, openInternal, postBody)) }

}
