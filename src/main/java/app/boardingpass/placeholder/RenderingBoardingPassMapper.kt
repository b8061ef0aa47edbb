/*
 * Turns an existing boarding-pass UI model into a RENDERING status model, reusing its id and
 * passenger model instead of building them again.
 */
package app.boardingpass.placeholder

import app.boardingpass.model.BoardingPassStatus
import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass.model.BoardingPassUiModel2

/**
 * The class is public but its constructor is internal, so only this module can create instances.
 */
class RenderingBoardingPassMapper internal constructor(private val boardingPassPlaceHolderTextProvider: BoardingPassPlaceHolderTextProvider) {

    fun map(baseUiModel: BoardingPassUiModel2): BoardingPassStatusUiModel {
        val boardingPassUiModelId = baseUiModel.boardingPassId
        val flightPassengerUiModel = baseUiModel.flightPassengerUiModel

        val passengerStatus = BoardingPassStatus.RENDERING
        val headerRes = boardingPassPlaceHolderTextProvider.subtitle(passengerStatus)
        // Airline name and code are passed empty because RENDERING never reaches the airline
        // branch of text.
        val textRes = boardingPassPlaceHolderTextProvider.text(flightPassengerUiModel.firstName,
                flightPassengerUiModel.lastName,
                passengerStatus,
                "",
                "")

        return BoardingPassStatusUiModel(boardingPassUiModelId,
                flightPassengerUiModel,
                passengerStatus,
                headerRes,
                textRes,
                "")
    }
}
