/*
 * Builds feedback UI data for the flight bookings of one bound, keyed by bound id, trip PNR and
 * flight id, and asks MembershipStatusResolver for each booking's membership status.
 */
package app.feedback.mapping

import app.membership.MembershipStatusResolver
import app.trip3.FlightBooking
import feedback3.FlightKey

class FeedbackFlightMapper(
  private val membershipStatusInteractor: MembershipStatusResolver,
) {

  fun mapFlightBookings(flightBookings: List<FlightBooking>, boundId: String): Map<FlightKey, FlightDataForFeedbackUiModel> {
    val flights = mutableMapOf<FlightKey, FlightDataForFeedbackUiModel>()
    // An empty list yields an empty map; if two bookings give equal keys, the later one replaces
    // the earlier. Feedback availability comes from whether the booking is operated by a group
    // carrier.
    flightBookings.forEach { booking ->
      flights[FlightKey(boundId, booking.tripPnr, booking.flight.flightId)] = booking.let { flightBooking ->
        FlightDataForFeedbackUiModel(
          feedbackAvailable = flightBooking.isOperatedByGroupCarrier(),
          flightId = flightBooking.flight.flightId,
          flightNumber = flightBooking.flight.flightNumber.toString(),
          tripPnr = flightBooking.tripPnr,
          airlineName = flightBooking.flight.airline.iataCode,
          departureIata = flightBooking.flight.departureAirport.iataCode,
          arrivalIata = flightBooking.flight.arrivalAirport.iataCode,
          date = flightBooking.flight.date,
          transportType = flightBooking.flight.transportMode,
          membershipStatus = membershipStatusInteractor.getMembershipStatus(flightBooking)
        )
      }
    }
    return flights
  }
}
