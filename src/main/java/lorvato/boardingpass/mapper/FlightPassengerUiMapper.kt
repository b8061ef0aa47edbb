/*
 * Copies an indexed passenger's booking index as the row and passenger index as the column, plus
 * bound id, flight id and passenger names, into a GridPosition.
 */
package lorvato.boardingpass.mapper

import app.boardingpass3.FlightPassengerIndexed
import app.boardingpass.model.GridPosition

internal class FlightPassengerUiMapper {
    fun toUiModel(flightPassengerIndexed: FlightPassengerIndexed): GridPosition {
        return GridPosition(
            row = flightPassengerIndexed.flightLegIndex,
            col = flightPassengerIndexed.passengerIndex,
            boundId = flightPassengerIndexed.boundId,
            flightNumber = flightPassengerIndexed.flight.flightId,
            passengerFirstName = flightPassengerIndexed.passenger.firstName,
            passengerLastName = flightPassengerIndexed.passenger.lastName
        )
    }
}
