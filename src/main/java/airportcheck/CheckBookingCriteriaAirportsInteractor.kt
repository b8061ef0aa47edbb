package airportcheck

import airport2.Airport
import app.airport.AirportRepository
import com.ixlelia.lhgroupapp.navigation.booking.BookingAirport
import io.reactivex.rxjava3.core.Single

/**
 * Looks the airports of booking criteria (e.g. from a deep link or another screen) up in the
 * airport data, so the search form only shows airports the app knows: both found gives
 * [AirportCheckResult.AirportCheckRoundTrip], only the destination found
 * [AirportCheckResult.AirportCheckSingle], otherwise [AirportCheckResult.AirportCheckFailure].
 * A blank code or one the repository does not know counts as not found.
 */
class CheckBookingCriteriaAirportsInteractor(
    private val airportRepository: AirportRepository,
) {

    fun checkAirports(origin: BookingAirport, destination: BookingAirport): Single<AirportCheckResult> =
        Single.zip(find(origin), find(destination)) { foundOrigin, foundDestination ->
            val originAirport = foundOrigin.firstOrNull()
            val destinationAirport = foundDestination.firstOrNull()
            when {
                destinationAirport == null -> AirportCheckResult.AirportCheckFailure
                originAirport == null -> AirportCheckResult.AirportCheckSingle(destinationAirport)
                else -> AirportCheckResult.AirportCheckRoundTrip(originAirport, destinationAirport)
            }
        }

    /** The airport with the code, as a list of zero or one element. */
    private fun find(bookingAirport: BookingAirport): Single<List<Airport>> =
        if (bookingAirport.iataCode.isBlank()) {
            Single.just(emptyList())
        } else {
            airportRepository.findByIataCode(bookingAirport.iataCode)
                .map { airport -> listOf(airport).filter { it.isNotEmpty() } }
                .onErrorReturnItem(emptyList())
        }
}
