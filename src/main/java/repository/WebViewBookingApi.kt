package repository

import deeplink3.BookingParameters
import deeplink3.BookingWebUrl
import io.reactivex.rxjava3.core.Single

/**
 * Declares how booking parameters, or a deeplink URL with an internal-open flag and an optional
 * post body, become a BookingWebUrl, each delivered as a Single.
 */
interface WebViewBookingApi {

    fun bookingTarget(bookingParameters: BookingParameters): Single<BookingWebUrl>
    fun deeplinkTarget(
            url: String,
            openInternal: Boolean,
            postBody: String?
    ): Single<BookingWebUrl>
}
