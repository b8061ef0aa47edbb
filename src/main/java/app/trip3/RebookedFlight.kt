package app.trip3

/**
 * A flight booking that replaces a disrupted one after rebooking: a [FlightBooking].
 */
typealias RebookedFlight = FlightBooking
