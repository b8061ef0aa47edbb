/*
 * Turns a bound into a two-dimensional array of placeholder boarding pass models, with one row per
 * flight booking and one column per passenger in name order.
 */
package lorvato.boardingpass.mapper

import app.boardingpass.placeholder.BoardingPassUiMapper
import app.trip3.QuabeVel
import app.boardingpass.model.BoardingPassUiModel

internal class FlightPassengerGridMapper(
    private val flightPassengerIndexedMapper: FlightPassengerIndexedMapper,
    private val fetchingUiModelFactory: BoardingPassUiMapper,
) {
    fun buildGrid(bound: QuabeVel): Array<Array<BoardingPassUiModel>> {
        val indexedPassengers = flightPassengerIndexedMapper.groupIndexedByFlight(bound)
        // The row and column indices stored in each indexed passenger match its position in this
        // array.
        val boardingPassUiModels = indexedPassengers.mapTo(mutableListOf()) { list ->
            list.map { indexed ->
                fetchingUiModelFactory.map(
                    indexed
                )
            }.toTypedArray<BoardingPassUiModel>()
        }
        return boardingPassUiModels.toTypedArray()
    }
}
