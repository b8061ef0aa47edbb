/*
 * Resolves a passenger last name for a PNR from the source that matches the current login type:
 * GardaVan data for a PNR login, otherwise the first booking fetched for that PNR.
 */
package app.auth

import auth.session.LoginType
import gardavan.GardaVanDataSource
import booking.PnrBookingsFetcher
import io.reactivex.rxjava3.core.Single

class PnrResolver(
    private val authStateProvider: AuthStateProvider,
    private val gardaVanDataProvider: GardaVanDataSource,
    private val getFlightBookingsByPnrInteractor: PnrBookingsFetcher,
) {
    private fun getPnrFromAuthData(pnr: String): Single<String> {
        return gardaVanDataProvider.getGardaVanByPnr(pnr).map { it.lastName }
    }

    private fun getPnrFromFlightBookings(pnr: String): Single<String> {
        // An empty fetch, an empty booking list or a null first passenger ends the Single with an
        // error.
        return getFlightBookingsByPnrInteractor.fetchBookingsByPnr(pnr).firstOrError()
            .map { bookings -> bookings.first() }.map { it.firstPassenger!!.lastName }
    }

    fun getPnr(pnr: String): Single<String> {
        return when (authStateProvider.getAuthState()) {
            LoginType.PNR -> getPnrFromAuthData(pnr)
            else -> getPnrFromFlightBookings(pnr)
        }
    }
}
