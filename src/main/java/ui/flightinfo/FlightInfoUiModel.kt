/*
 * Carries everything FlightInfo renders for one flight, and empty is an all-blank starting value.
 */
package ui.flightinfo

import flight.ui.FlightEventUiModel
import app.flightstatus.DisplayStatus

data class FlightInfoUiModel(
	val departureFlight: FlightEventUiModel,
	val arrivalFlight: FlightEventUiModel,
	val departureIataCode: String,
	val arrivalIataCode: String,
	val duration: String,
	val middleStatusUiModel: DisplayStatus,
	val isAnomalyFlightStatus: Boolean,
	val isCancelled: Boolean
) {
	companion object {
		val empty = FlightInfoUiModel(
			departureFlight = FlightEventUiModel.empty,
			arrivalFlight = FlightEventUiModel.empty,
			departureIataCode = "",
			arrivalIataCode = "",
			duration = "",
			middleStatusUiModel = DisplayStatus.empty,
			isAnomalyFlightStatus = false,
			isCancelled = false
		)
	}

	/**
	 * Declared in the body, this is computed once per instance and is left out of equals,
	 * hashCode, toString and the copy parameters.
	 */
	val isMiddleStatusVisible: Boolean = middleStatusUiModel.isVisible
}
