/*
 * Looks up a booking by passing the PNR and the optional last name to the boarding pass source,
 * returning its Single unchanged.
 */
package app.booking4

import io.reactivex.rxjava3.core.Single
import boardingpass.remote.BoardingPassRemoteSource
import http.HttpRequest

class BookingSearchService(private val repository: BoardingPassRemoteSource) {

    fun searchBooking(pnr: String, lastName: String?): Single<HttpRequest> {
        return repository.fetchBoardingPass(pnr, lastName)
    }
}
