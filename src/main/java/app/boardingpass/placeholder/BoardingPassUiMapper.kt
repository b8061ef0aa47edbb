/*
 * Builds a status model for a passenger whose boarding pass is being fetched. The status is fixed
 * to FETCHING rather than decided by the type factory. The id and passenger model come from the
 * same factories the placeholder mapper uses, and the texts from the shared text provider.
 */
package app.boardingpass.placeholder

import app.boardingpass.model.BoardingPassStatus
import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass3.BoardingPassIdFactory
import app.boardingpass3.FlightPassengerIndexed
import lorvato.boardingpass.mapper.FlightPassengerUiMapper

internal class BoardingPassUiMapper(private val boardingPassPlaceHolderTextProvider: BoardingPassPlaceHolderTextProvider,
                                    private val boardingPassIdMapper: BoardingPassIdFactory,
                                    private val flightPassengerUiModelMapper: FlightPassengerUiMapper) {

    fun map(flightPassenger: FlightPassengerIndexed): BoardingPassStatusUiModel {
        val boardingPassUiModelId = boardingPassIdMapper.createForPassenger(flightPassenger.passenger, flightPassenger.flight.flightNumber)
        val flightPassengerUiModel = flightPassengerUiModelMapper.toUiModel(flightPassenger)

        // With FETCHING, subtitle returns null and text returns the generic fetching string, so
        // the names and airline values passed below do not change the result.
        val passengerStatus = BoardingPassStatus.FETCHING
        val headerRes = boardingPassPlaceHolderTextProvider.subtitle(passengerStatus)
        val textRes = boardingPassPlaceHolderTextProvider.text(flightPassenger.passenger.firstName,
                flightPassenger.passenger.lastName,
                passengerStatus,
                flightPassenger.firstFlightAirlineName,
                flightPassenger.firstFlightAirlineIataCode)
        // The footer is an empty string and no text color argument is given, unlike the
        // placeholder mapper.
        return BoardingPassStatusUiModel(boardingPassUiModelId,
                flightPassengerUiModel,
                passengerStatus,
                headerRes,
                textRes,
                "")
    }
}
