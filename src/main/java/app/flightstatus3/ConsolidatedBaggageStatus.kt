package app.flightstatus3

/**
 * The baggage status that all of a flight booking's bags share (Same), none yet (Pending) or not one
 * (Absent): the BaggageStatusUpdate states, under the name the booking's baggage mapper uses.
 */
typealias ConsolidatedBaggageStatus = BaggageStatusUpdate
