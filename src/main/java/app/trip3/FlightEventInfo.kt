package app.trip3

/**
 * Departure or arrival of a flight (scheduled and best time, status, terminal, gate): a
 * [FlightEvent].
 */
typealias FlightEventInfo = FlightEvent
