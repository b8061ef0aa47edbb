package app.data.flighthistory

/**
 * type holds an UpdateType name, as written by FlightChangeHistoryMapper.
 */
data class FlightChangeHistoryEntity(
    val flightId: String,
    val timestamp: Long,
    val type: String,
    val lastValue: String
)

/** The row under the name the DAO interface and the mapper use. */
typealias FlightChangeHistoryDB = FlightChangeHistoryEntity
