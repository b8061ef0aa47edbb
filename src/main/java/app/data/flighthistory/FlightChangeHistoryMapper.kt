/*
 * Converts flight change history between the domain model and its stored row, and stores the
 * update type as its enum name string.
 */
package app.data.flighthistory

import flight.history.FlightChangeHistory
import flight.history.UpdateType

class FlightChangeHistoryMapper {
    fun toEntity(changeHistory: FlightChangeHistory): FlightChangeHistoryDB =
        FlightChangeHistoryDB(
            flightId = changeHistory.flightId,
            timestamp = changeHistory.timestamp,
            type = changeHistory.updateType.name,
            lastValue = changeHistory.lastValue
        )

    /**
     * Reverses toEntity: the type string that toEntity wrote from updateType.name is passed back
     * through UpdateType.fromName.
     */
    fun toDomain(db: FlightChangeHistoryDB): FlightChangeHistory =
        FlightChangeHistory(
            flightId = db.flightId,
            timestamp = db.timestamp,
            updateType = UpdateType.fromName(db.type),
            lastValue = db.lastValue
        )
}
