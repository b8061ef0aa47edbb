/*
 * Builds a delayed-baggage URL for one passenger on one flight of a bound. It loads the bound from
 * the trip store and finds the flight booking by flight id. It then takes the passenger by index
 * and hands the repository the flights together with the baggage list.
 */
package app.baggage

import baggage.repository.BaggageRepository
import kotlinx.coroutines.reactive.awaitFirst
import repository.TripStore

class CreateDelayedBaggedUrlInteractor(private val boundRepository: TripStore,
                                       private val baggageRepository: BaggageRepository) {

    suspend operator fun invoke(boundId: String,
                                flightId: String,
                                passengerIdx: Int,
                                baggageList: List<String>): String {
        // awaitFirst suspends until the publisher emits its first bound; if the publisher
        // completes empty, it throws instead.
        val bound = boundRepository.getBound(boundId).awaitFirst()
        val foundFlightBooking = bound.flightBookings.firstOrNull { flightBooking -> flightBooking.flight.id == flightId }
                ?: throw Throwable("Unable to return a delayed baggage url due to missing flight booking data.")
        // getOrNull turns a negative or too-large passengerIdx into this Throwable rather than an
        // index exception.
        val foundPassenger = foundFlightBooking.passengers.getOrNull(passengerIdx)
                ?: throw Throwable("Unable to return a delayed baggage url due to missing passenger data.")
        // Flights from every booking of the bound are passed on, not only the matched one.
        val flights = bound.flightBookings.map { it.flight }
        // A null URL from the repository comes back as an empty string.
        return baggageRepository.getBravoLioUrl(flights, foundPassenger, baggageList).orEmpty()
    }

}
