package app.passenger

import app.bounds.BoundByIdInteractor
import app.trip3.Passenger
import nx.c

class GetPassengersWithTicketNumberInteractor(
        private val boundByIdInteractor: BoundByIdInteractor
) {
    /**
     * flightBookingIndex must be a valid index into the bound's flight bookings. Passengers with a
     * null or blank ticket number are dropped.
     */
    suspend operator fun invoke(boundId: String, flightBookingIndex: Int): List<Passenger> {
        return boundByIdInteractor
                .getBoundById(boundId)
                .C()
                .c()
                .flightBookings[flightBookingIndex]
                .passengers
                .filter { !it.ticketNumber.isNullOrBlank() }
    }
}
