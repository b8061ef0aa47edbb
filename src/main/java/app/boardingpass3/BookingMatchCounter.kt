package app.boardingpass3

import app.trip3.BoardingPass
import app.trip3.FlightBooking

class BookingMatchCounter {

    fun countMatches(
        bookings: List<FlightBooking>,
        mbps: List<BoardingPass>
    ): BookingMatchResult {

        // Count bookings that have a check-in state.
        val remainingBookings = bookings.count { booking ->
            booking.checkInState != FlightBooking.CheckInState.NONE
        }
        // If any booking has a check-in state, boarding passes are not counted at all.
        if (remainingBookings > 0) {
            return BookingMatchResult.Count(remainingBookings)
        }

        // Otherwise count the boarding passes whose carrier code matches one of the bookings.
        val bookingCarrierCodes = bookings
            .map { it.flight.marketingCarrier.iataCode }
        // A pass counts once even if several bookings share its carrier code. With no bookings,
        // nothing matches.
        val bookingMatches = mbps
            .count { mbp ->
                bookingCarrierCodes.any { bookingCarrierCode -> mbp.flightAirlineIataCode == bookingCarrierCode }
            }

        return if (bookingMatches > 0) {
            BookingMatchResult.Count(bookingMatches)
        } else {
            // None is returned instead of Count(0), so Count always holds a positive number.
            BookingMatchResult.None
        }
    }
}
