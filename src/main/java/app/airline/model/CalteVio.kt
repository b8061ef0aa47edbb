package app.airline.model

/**
 * The inflight menu's availability for a flight booking is the booking's ResourceAvailability
 * (FlightBooking.calteVio); callers name it CalteVio.
 */
typealias CalteVio = ResourceAvailability
