/*
 * Builds the placeholder status model shown in place of a boarding pass for one passenger on one
 * flight. map derives an id from the passenger and flight number and asks the type factory for a
 * status. It then gets the subtitle and body text for that status from the text provider, and
 * picks the footer and text color locally. The status is the one key behind every text and color
 * choice, so typeOf has to run before any of them.
 */
package app.boardingpass.placeholder

import app.boardingpass.model.BoardingPassStatus
import app.boardingpass.model.BoardingPassStatusUiModel
import app.boardingpass3.BoardingPassIdFactory
import app.boardingpass3.FlightPassengerIndexed
import app.common.ResourceProvider
import app.res.ResourceIds
import lorvato.RouteIcons
import lorvato.boardingpass.mapper.FlightPassengerUiMapper

internal class BoardingPassPlaceHolderMapper(
        private val boardingPassPlaceHolderTypeFactory: BoardingPassPlaceHolderTypeFactory,
        private val boardingPassPlaceHolderTextProvider: BoardingPassPlaceHolderTextProvider,
        private val boardingPassIdMapper: BoardingPassIdFactory,
        private val flightPassengerUiModelMapper: FlightPassengerUiMapper,
        private val stringProvider: ResourceProvider) {

    /**
     * CHECK_IN and NO_DIGITAL_BOARDING_PASS get the emphasized color; every other status,
     * including FETCHING and RENDERING, falls to the regular one.
     */
    private fun textColorRes(type: BoardingPassStatus): Int = when (type) {
        BoardingPassStatus.CHECK_IN,
        BoardingPassStatus.NO_DIGITAL_BOARDING_PASS -> RouteIcons.emphasized
        else -> RouteIcons.regular
    }

    /**
     * Statuses without a footer, such as FETCHING or AIRLINE_OUTSIDE_OF_GROUP, return an empty
     * string rather than null, so the model always gets a string.
     */
    private fun footerText(type: BoardingPassStatus): String {
        return when (type) {
            BoardingPassStatus.CHECK_IN -> stringProvider.getStringFormatted(ResourceIds.checkInFooter)
            BoardingPassStatus.NO_DIGITAL_BOARDING_PASS -> stringProvider.getStringFormatted(ResourceIds.noDigitalBoardingPassFooter)
            BoardingPassStatus.NOT_LOADED,
            BoardingPassStatus.HTML_ERROR -> stringProvider.getStringFormatted(ResourceIds.notLoadedFooter)
            else -> ""
        }
    }

    fun map(flightPassenger: FlightPassengerIndexed, isMetadata: Boolean, htmlAvailable: Boolean): BoardingPassStatusUiModel {
        val boardingPassUiModelId = boardingPassIdMapper.createForPassenger(flightPassenger.passenger, flightPassenger.flight.flightNumber)
        val flightPassengerUiModel = flightPassengerUiModelMapper.toUiModel(flightPassenger)

        // isMetadata and htmlAvailable are passed through unchanged; in the factory they only
        // decide between HTML_ERROR and NOT_LOADED.
        val passengerStatus = boardingPassPlaceHolderTypeFactory.typeOf(boardingPassUiModelId, flightPassenger.passenger, isMetadata, htmlAvailable)
        val headerRes = boardingPassPlaceHolderTextProvider.subtitle(passengerStatus)
        val textRes = boardingPassPlaceHolderTextProvider.text(flightPassenger.passenger.firstName,
                flightPassenger.passenger.lastName,
                passengerStatus,
                flightPassenger.firstFlightAirlineName,
                flightPassenger.firstFlightAirlineIataCode)
        // Unlike the FETCHING and RENDERING mappers, this call passes a text color as a seventh
        // argument.
        return BoardingPassStatusUiModel(boardingPassUiModelId,
                flightPassengerUiModel,
                passengerStatus,
                headerRes,
                textRes,
                footerText(passengerStatus),
                textColorRes(passengerStatus))
    }
}
