package app.rotations.ui

import airportinfo.AirportInfoUiModel
import dateoperator.DateOperatorUiModel
import ui.flightinfo.FlightInfoUiModel

/** The previous flight's card: date and flight number, route, flight details. */
data class RotationsCardUiModel(
    val dateOperator: DateOperatorUiModel,
    val airportInfo: AirportInfoUiModel,
    val flightInfo: FlightInfoUiModel,
)
