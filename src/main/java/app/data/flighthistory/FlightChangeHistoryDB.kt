package app.data.flighthistory

/**
 * type holds an UpdateType name, as written by FlightChangeHistoryMapper.
 */
data class FlightChangeHistoryDB(
    val flightId: String,
    val timestamp: Long,
    val type: String,
    val lastValue: String
)
