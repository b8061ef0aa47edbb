/*
 * Suspends until the first bound for the id is emitted, then returns the passengers of one flight
 * booking who have a non-blank ticket number.
 */
package app.passenger

import app.bounds.BoundByIdInteractor
import app.trip3.Passenger
import kotlinx.coroutines.rx3.await

class GetPassengersWithTicketNumberInteractor(
        private val boundByIdInteractor: BoundByIdInteractor
) {
    /**
     * firstOrError fails if the stream completes empty, and an out-of-range flightBookingIndex
     * throws rather than returning an empty list.
     */
    suspend operator fun invoke(boundId: String, flightBookingIndex: Int): List<Passenger> {
        return boundByIdInteractor
                .getBoundById(boundId)
                .firstOrError()
                .await()
                .flightBookings[flightBookingIndex]
                .passengers
                .filter { !it.ticketNumber.isNullOrBlank() }
    }
}
