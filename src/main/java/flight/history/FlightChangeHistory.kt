/*
 * Holds one recorded change to a flight: its type, timestamp and last value.
 */
package flight.history

data class FlightChangeHistory(val flightId: String, val timestamp: Long, val updateType: UpdateType, val lastValue: String)
