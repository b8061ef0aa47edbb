/*
 * Builds the check-in request (booking code plus first and last name) as an RxJava Single, either
 * from values the caller supplies or from a flight booking. For a booking, attributesFor reads the
 * current login type from the auth source. A PNR login takes the booking code and names from the
 * GardaVan lookup by the trip PNR. Any other login type takes them from the booking's first
 * passenger. The fromCallable paths build nothing until the Single is subscribed.
 */
package app.checkin6

import app.checkin9.CheckInRequest
import io.reactivex.rxjava3.core.Single
import auth.session.LoginType
import auth2.AuthSource
import gardavan.GardaVanDataSource
import app.trip3.FlightBooking

class CheckInAttributesProvider(
    private val authStateProvider: AuthSource,
    private val gardaVanDataProvider: GardaVanDataSource
) {

    private fun createAttributes(
        pnr: String,
        firstName: String,
        lastName: String
    ): CheckInRequest.Default = CheckInRequest.Default(pnr, firstName, lastName)

    private fun fromFlightBookingLazy(flightBooking: FlightBooking): Single<CheckInRequest> =
        Single.fromCallable { attributesFromBooking(flightBooking) }

    /**
     * A booking without a first passenger yields empty names rather than failing.
     */
    private fun attributesFromBooking(flight: FlightBooking): CheckInRequest.Default {
        return CheckInRequest.Default(
            bookingCode = flight.tripPnr,
            firstName = flight.firstPassenger?.firstName.orEmpty(),
            lastName = flight.firstPassenger?.lastName.orEmpty()
        )
    }

    /**
     * An error from the GardaVan lookup passes unchanged through map to the returned Single.
     */
    private fun fromGardaVanData(flightBooking: FlightBooking): Single<CheckInRequest> {
        return gardaVanDataProvider.getGardaVanByPnr(flightBooking.tripPnr)
            .map { gardaVanData ->
                CheckInRequest.Default(
                    bookingCode = gardaVanData.bookingCode,
                    firstName = gardaVanData.firstName,
                    lastName = gardaVanData.lastName
                )
            }
    }

    fun attributesFromPnr(pnr: String, firstName: String, lastName: String): Single<CheckInRequest> =
        Single.fromCallable { createAttributes(pnr, firstName, lastName) }

    fun attributesFor(flightBooking: FlightBooking): Single<CheckInRequest> {
        return when (authStateProvider.authState) {
            LoginType.PNR -> fromGardaVanData(flightBooking)
            else -> fromFlightBookingLazy(flightBooking)
        }
    }
}
